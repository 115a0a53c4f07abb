/*
 * Builds the home list of categories. Each row shows the category name, a three-column grid
 * preview of its first three items, and a "more" link. On every bind, a row's inner RecyclerView
 * gets a new ContentAdapter, but all rows share one RecycledViewPool. Tapping "more" opens
 * GameActivity with the row index and name, and GameActivity uses that index to pick a category
 * from its own parse of games.json. Both lists must therefore come from data in the same order.
 */
package com.briberio.evomygames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyView> {


    Context context;
    ContentAdapter contentAdapter;
    /**
     * Shared by every child RecyclerView, so item holders recycled in one row can be rebound in
     * another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private ArrayList<Content> contentArrayList = new ArrayList<>();
    private ArrayList<Category> categoryArrayList;
    private GridLayoutManager mGridLayoutManager;

    public CategoryAdapter(Context context, ArrayList<Category> categoryArrayList) {
        this.categoryArrayList = categoryArrayList;
        this.context = context;
        recycledViewPool = new RecyclerView.RecycledViewPool();

    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_recycler, parent, false);

        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        holder.textView.setText(categoryArrayList.get(position).getName());

        // Rebuilt on every bind, so the field only holds the preview list of the row bound last.
        contentArrayList = new ArrayList<>();
        // Takes exactly the first three items, so each category needs at least three contents or
        // get(index) throws.
        for (int index = 0; index < 3; index++) {
            contentArrayList.add(categoryArrayList.get(position).getContentArrayList().get(index));
        }

        contentAdapter = new ContentAdapter(context, contentArrayList);
        holder.recyclerview.setAdapter(contentAdapter);
        holder.recyclerview.setRecycledViewPool(recycledViewPool);
        holder.textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GameActivity.class);
                // The adapter position captured when this row was bound.
                intent.putExtra("position", position);
                intent.putExtra("name", categoryArrayList.get(position).getName());
                ((Activity) context).startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return categoryArrayList.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public TextView textView, textMore;
        RecyclerView recyclerview;
        LinearLayoutManager mLayoutManager;

        public MyView(View view) {
            super(view);

            textView = view.findViewById(R.id.textCategoryName);
            textMore = view.findViewById(R.id.textMore);
            recyclerview = view.findViewById(R.id.rv_child);

            mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Each holder overwrites the shared field. The grid it creates is set only on this
            // holder's child list, giving that list three columns.
            mGridLayoutManager = new GridLayoutManager(context, 3);
            recyclerview.setHasFixedSize(true);
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setLayoutManager(mGridLayoutManager);
        }


    }
}
