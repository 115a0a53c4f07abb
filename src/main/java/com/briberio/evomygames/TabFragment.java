/*
 * Shows one grid of game entries for a tab, with the tab index kept in the fragment arguments.
 * getInstance stores the index and onCreate reads it back. onViewCreated sets up a three-column
 * grid and starts GetGames only when a network is reported available. GetGames parses the bundled
 * games file into categories and puts a synthetic Home category in front. It then calls loadList,
 * which copies the chosen category's items into the list backing the adapter.
 */
package com.briberio.evomygames;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TabFragment extends Fragment {
    public static final String tag = "TabFragment";
    /**
     * Tab index read in onCreate and used by loadList as an index into categoriesData, where index
     * 0 is Home after a successful load.
     */
    int position;
    /**
     * Filled by GetGames and then replaced with a new list that has Home first, so loadList only
     * sees data once onPostExecute has run.
     */
    private ArrayList<Category> categoriesData = new ArrayList<>();
    private TextView textView;
    RecyclerView recyclerview;
    ContentAdapter contentAdapter;
    CategoryAdapter categoryAdapter;
    private GridLayoutManager mLayoutManager;
    private String mJsonFileName = "games.json";
    /**
     * Backing list handed to ContentAdapter; loadList only appends to it.
     */
    private ArrayList<Content> contentArrayList = new ArrayList<>();
    private ArrayList<Content> contentArrayListHome = new ArrayList<>();

    /**
     * The index travels under key pos, which onCreate reads with getArguments, so the fragment
     * must be created through this method.
     */
    public static Fragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        TabFragment frag = new TabFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("pos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerview = view.findViewById(R.id.recyclerview);

        // Three columns per row, scrolling vertically.
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(mLayoutManager);

        // Without a network the task never runs, so loadList is not called and no adapter is set
        // on the grid.
        if (Utility.isNetworkAvailable(getActivity())) {
            new GetGames().execute();
        }

    }

    /**
     * Reads mJsonFileName from the assets off the main thread, then builds the category list on the
     * main thread.
     */
    public class GetGames extends AsyncTask<String, Integer, JSONObject> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Creation is wrapped so a failure here does not stop the task; pd then stays
                // null, which the dismiss check below allows for.
                pd = new ProgressDialog(getActivity());
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                Logcat.e(tag, "doInBackground:" + mJsonFileName);
                // Utility already returns null on a read or parse failure, and any other exception
                // here also becomes null.
                return Utility.loadJSONFromAsset(getActivity(), mJsonFileName);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonGames) {
            super.onPostExecute(jsonGames);
            try {
                // A null result makes toString throw, and the catch logs that instead of stopping
                // the method.
                Logcat.e(tag, "jsonGames:" + jsonGames.toString());
            } catch (Exception ex) {
                Logcat.e(tag, "onPostExecute:" + ex.toString());
            }
            try {
                if (jsonGames != null && jsonGames.has("Category") && !jsonGames.isNull("Category")) {
                    // If any category or item index below is past the end, the exception is
                    // swallowed and categoriesData keeps the first parse without Home.
                    JSONArray jsAll = jsonGames.getJSONArray("Category");
                    categoriesData.addAll(Category.getCategoryList(jsAll));

                    // Hand-picked items for the "Home" category
                    contentArrayListHome.add(categoriesData.get(0).getContentArrayList().get(11));
                    contentArrayListHome.add(categoriesData.get(4).getContentArrayList().get(12));
                    contentArrayListHome.add(categoriesData.get(2).getContentArrayList().get(13));
                    contentArrayListHome.add(categoriesData.get(5).getContentArrayList().get(6));
                    contentArrayListHome.add(categoriesData.get(9).getContentArrayList().get(15));
                    contentArrayListHome.add(categoriesData.get(7).getContentArrayList().get(7));
                    contentArrayListHome.add(categoriesData.get(8).getContentArrayList().get(17));
                    contentArrayListHome.add(categoriesData.get(3).getContentArrayList().get(18));
                    contentArrayListHome.add(categoriesData.get(1).getContentArrayList().get(19));
                    contentArrayListHome.add(categoriesData.get(5).getContentArrayList().get(10));
                    contentArrayListHome.add(categoriesData.get(15).getContentArrayList().get(16));
                    contentArrayListHome.add(categoriesData.get(13).getContentArrayList().get(12));
                    contentArrayListHome.add(categoriesData.get(10).getContentArrayList().get(23));
                    contentArrayListHome.add(categoriesData.get(14).getContentArrayList().get(21));
                    contentArrayListHome.add(categoriesData.get(12).getContentArrayList().get(9));
                    Category category = new Category();
                    category.setID(0);
                    category.setContentArrayList(contentArrayListHome);
                    category.setIcon("");
                    category.setName("Home");

                    // Rebuilding puts Home at index 0 and shifts every parsed category up by one,
                    // so position 3 shows the parsed category at index 2.
                    categoriesData = new ArrayList<>();
                    categoriesData.add(category);
                    categoriesData.addAll(Category.getCategoryList(jsAll));

                }
            } catch (Exception ignored) {
            }
            try {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            } catch (Exception ignored) {
            }

            // Runs even after a failed load, so the grid always gets an adapter, possibly over an
            // empty list.
            loadList();
        }
    }

    /**
     * Shows the entry of categoriesData at position, or an empty grid when there is none.
     */
    private void loadList() {
        // When Home was not inserted, the same position points one category later than intended; a
        // position at or past the size shows nothing.
        if (position < categoriesData.size()) {
            for (int i = 0; i < categoriesData.get(position).getContentArrayList().size(); i++) {
                contentArrayList.add(categoriesData.get(position).getContentArrayList().get(i));
            }
        }

        // A new adapter is built over the shared list on each call.
        contentAdapter = new ContentAdapter(getActivity(), contentArrayList);
        recyclerview.setAdapter(contentAdapter);
        contentAdapter.notifyDataSetChanged();
        Logcat.e(tag, "size:" + categoriesData.size());
    }

}
