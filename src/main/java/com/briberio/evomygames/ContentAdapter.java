/*
 * Shows a list of Content items, each as a title and a thumbnail loaded through Glide. Tapping an
 * item opens WebViewActivity and passes the item's content string as the "link" extra. The adapter
 * keeps a reference to the list it receives, not a copy, so later changes to that list appear
 * after a notify call.
 */
package com.briberio.evomygames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.MyView> {
    private ArrayList<Content> contentArrayList;
    Context context;


    public ContentAdapter(Context context, ArrayList<Content> contentArrayList) {
        this.contentArrayList = contentArrayList;
        this.context = context;

    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item, parent, false);

        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        try {
            holder.textView.setText(contentArrayList.get(position).getTitle());

            // Image errors are caught separately here, so a bad or missing thumbnail URL still
            // leaves the title and the click handler bound.
            try {
                String strImageUrl = contentArrayList.get(position).getThumbnail();

                GlideUrl url = new GlideUrl(strImageUrl);
                Glide.with(context).load(url)
                        .into(holder.imageView);
            } catch (Exception e) {

            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // Uses the position captured at bind time to read the item's Content field
                    // when the click happens.
                    intent.putExtra("link", contentArrayList.get(position).getContent());
                    ((Activity) context).startActivity(intent);
                }

            });
        } catch (Exception e) {
            // Any other binding error is logged, and the row keeps whatever was set before the
            // failure.
            e.printStackTrace();
            Log.e("ContentAdapter", "Exception : " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return contentArrayList.size();
    }

    public class MyView extends RecyclerView.ViewHolder {

        public TextView textView;
        ImageView imageView;

        public MyView(View view) {
            super(view);
            // The title view is looked up by the textCategoryName id inside the content_item
            // layout.
            textView = view.findViewById(R.id.textCategoryName);
            imageView = view.findViewById(R.id.image_video);
        }
    }

}
