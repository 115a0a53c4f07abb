/*
 * Builds the main screen from the games.json asset: onCreate parses its "Category" array once into
 * categoriesData, which both the drawer's CategoryAdapter and the tab pager read. The pager has
 * one page more than there are categories, page 0 being Home, so page p shows category p-1. The
 * drawer toggle gets the action bar's home button before the activity's own menu handling.
 */
package com.briberio.evomygames;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Tabs of games (Home, then one per category of games.json) and a drawer listing every category.
 */
public class MainActivity extends AppCompatActivity {
    public static final String tag = "MainActivity";
    private String mJsonFileName = "games.json";
    /**
     * Stays empty if the asset or its "Category" key fails to load, leaving one Home tab and an
     * empty drawer, since getCount gives 0 + 1.
     */
    private ArrayList<Category> categoriesData = new ArrayList<>();
    ViewPager viewPager;
    RecyclerView recyclerviewCategory;
    ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            JSONObject jsonGames = Utility.loadJSONFromAsset(this, mJsonFileName);
            // getJSONArray throws when the key is absent; the catch below only logs it, and the
            // screen is still built.
            categoriesData.addAll(Category.getCategoryList(jsonGames.getJSONArray("Category")));
        } catch (Exception e) {
            Logcat.e(tag, "onCreate:" + e.toString());
        }

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the listener is attached so the toggle's icon matches the drawer's current
        // open or closed state.
        drawerToggle.syncState();

        // Drawer rows follow the asset's order, which GameActivity's "position" relies on.
        recyclerviewCategory = findViewById(R.id.drawer_list);
        recyclerviewCategory.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewCategory.setAdapter(new CategoryAdapter(this, categoriesData));

        // A state adapter makes a new TabFragment for a tab that comes back.
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Gets the pager position unshifted; only getPageTitle maps it to a category, so
                // position 11 is titled from categoriesData.get(10).
                return TabFragment.getInstance(position);
            }

            @Override
            public int getCount() {
                // With the asset's 16 categories this gives 17 pages.
                return categoriesData.size() + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Home" : categoriesData.get(position - 1).getName();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home button to open or close the drawer; any other item falls
        // through to the superclass.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
