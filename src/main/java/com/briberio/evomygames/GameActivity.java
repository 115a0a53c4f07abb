/*
 * Shows every item of one category in a three-column grid. onCreate reads the category index and
 * name from the intent and sets the title. It runs GetGames only when Utility reports a network.
 * GetGames loads games.json from assets in the background, then on the main thread parses the
 * Category array, copies the chosen category's items into contentGameArrayList and calls loadList
 * to attach a ContentAdapter. Without a network no adapter is set, and the grid stays empty.
 */
package com.briberio.evomygames;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameActivity extends AppCompatActivity {
    public static final String tag = "GameActivity";
    RecyclerView recyclerviewGames;
    ContentAdapter adapter;
    private GridLayoutManager mLayoutManager;
    private String mJsonFileName = "games.json";
    ContentAdapter gameAdapter;
    ArrayList<Content> contentGameArrayList = new ArrayList<>();
    private ArrayList<Category> categoriesData = new ArrayList<>();


    ProgressDialog pd;
    int position = 0;
    String strName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        try {
            // Any failure here, including a missing view or a view of another type, is swallowed
            // so the screen still opens without a banner.
            AdsUtils.loadBanner(GameActivity.this, findViewById(R.id.admob_banner));
        } catch (Exception e) {

        }


        // Defaults to 0, the first category, when the intent has no position extra.
        position = getIntent().getIntExtra("position", 0);
        strName = getIntent().getStringExtra("name");
        getSupportActionBar().setTitle("" + strName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerviewGames = findViewById(R.id.recyclerview);
        mLayoutManager = new GridLayoutManager(GameActivity.this, 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerviewGames.setLayoutManager(mLayoutManager);

        if (Utility.isNetworkAvailable(GameActivity.this)) {
            new GetGames().execute();
        }


    }

    private void loadList() {
        adapter = new ContentAdapter(this, contentGameArrayList);
        recyclerviewGames.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();
        Logcat.e(tag, "size:" + categoriesData.size());
    }

    public class GetGames extends AsyncTask<String, Integer, JSONObject> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                pd = new ProgressDialog(GameActivity.this);
                pd.show();
            } catch (Exception e) {

            }
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {

                Logcat.e(tag, "doInBackground:" + mJsonFileName);
                // Any exception from reading or parsing the asset is swallowed and null is
                // returned. onPostExecute then treats the null as no data.
                return Utility.loadJSONFromAsset(GameActivity.this, mJsonFileName);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObjectGames) {
            super.onPostExecute(jsonObjectGames);

            try {
                // With a null result, toString throws, and the catch logs the error instead.
                Logcat.e(tag, "jsonGames:" + jsonObjectGames.toString());
            } catch (Exception e) {
                Logcat.e(tag, "onPostExecute:" + e.toString());
            }

            try {
                if (jsonObjectGames != null && jsonObjectGames.has("Category") && !jsonObjectGames.isNull("Category")) {
                    JSONArray jsonArrayCategory = jsonObjectGames.getJSONArray("Category");
                    // An index past the end of categoriesData throws on the next line. The catch
                    // then leaves the list empty, and the screen shows nothing.
                    categoriesData.addAll(Category.getCategoryList(jsonArrayCategory));
                    contentGameArrayList.addAll(categoriesData.get(position).contentArrayList);
                }
            } catch (Exception e) {

            }
            try {
                // The dialog is dismissed whether or not parsing succeeded.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            } catch (Exception e) {

            }

            // Reached on every path, so the adapter is attached even when the list is empty.
            loadList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
