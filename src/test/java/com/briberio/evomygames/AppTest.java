/*
 * Robolectric tests that run the app on the bundled games.json: the splash screen's launch intent
 * into MainActivity, the tab pager and drawer, the category screen GameActivity, playing a game in
 * WebViewActivity, the offline path, and Category and Content parsing. startApp builds
 * SplashActivity, replays the intent it started into MainActivity and idles the main looper so
 * loaded grids are filled. Ads are checked through UnityAds' init flag and the "UnityAds" log read
 * through ShadowLog. Counts such as 16 categories, 15 Home picks and 24 Kids games come from the
 * asset.
 */
package com.briberio.evomygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void setUp() {
        // GetGames reads the asset at once, so its result waits only on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the launcher and follows GeneralSDK's launch intent to MainActivity. */
    private MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Without this idle, onPostExecute would not yet have run and the Home grid would have no
        // adapter.
        idle();
        return main;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView tabGrid(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // instantiateItem gives back the fragment already made for that page, or makes one, and
        // the test reads its package-private recyclerview.
        return ((TabFragment) pager.getAdapter().instantiateItem(pager, tab)).recyclerview;
    }

    @Test
    public void splashStartsAdsAndOpensMainThroughTheAppScheme() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(splash.getString(R.string.app_scheme) + "://", intent.getDataString());
        assertEquals(MainActivity.class.getName(),
                splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
        // True only if the splash called UnityAds.initialize during setup.
        assertTrue(UnityAds.isInitialized());
    }

    @Test
    public void tabsShowHomePicksThenEachCategory() {
        MainActivity main = startApp();
        ViewPager pager = main.findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();

        assertEquals(17, adapter.getCount());
        assertEquals("Home", adapter.getPageTitle(0));
        assertEquals("Puzzle", adapter.getPageTitle(2));
        // Page 0 is Home, whose grid shows 15 picks rather than any single category.
        assertEquals(15, tabGrid(main, 0).getAdapter().getItemCount());

        // Page 11 is only made once it is current, because the adapter resumes just the current
        // fragment; setCurrentItem plus idle lets its grid exist before tabGrid reads it.
        pager.setCurrentItem(11);
        idle();
        assertEquals("Kids", adapter.getPageTitle(11));
        assertEquals(24, tabGrid(main, 11).getAdapter().getItemCount());
    }

    @Test
    public void drawerListsCategoriesAndMoreOpensTheirScreen() {
        RecyclerView drawer = startApp().findViewById(R.id.drawer_list);
        // Drawer row 1 is the second category, which the pager shows on page 2, hence the same
        // "Puzzle" title.
        CategoryAdapter.MyView row = (CategoryAdapter.MyView) drawer.findViewHolderForAdapterPosition(1);

        assertEquals(16, drawer.getAdapter().getItemCount());
        assertEquals("Puzzle", row.textView.getText().toString());
        assertEquals(3, row.recyclerview.getAdapter().getItemCount());

        row.textMore.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is the drawer index 1, not the pager page 2 that shows Puzzle.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("Puzzle", intent.getStringExtra("name"));
    }

    @Test
    public void categoryScreenShowsItsGamesUnderItsNameWithBanner() {
        // GameActivity is built directly without the splash, so UnityAds is initialised here;
        // otherwise BannerView.load reports a failure instead of loaded.
        UnityAds.initialize(null, AdsUtils.UNITY_GAMEID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("position", 10).putExtra("name", "Kids");
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle();

        assertEquals("Kids", game.getSupportActionBar().getTitle());
        assertEquals(24, game.recyclerviewGames.getAdapter().getItemCount());
        LinearLayout banner = game.findViewById(R.id.admob_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A loaded banner is added as the layout's first child.
        assertTrue(banner.getChildAt(0) instanceof BannerView);

        // The home button closes this screen, where in MainActivity it toggles the drawer.
        shadowOf(game).clickMenuItem(android.R.id.home);
        assertTrue(game.isFinishing());
    }

    @Test
    public void tappingAGamePlaysItsLinkWithAVideoAd() {
        RecyclerView grid = tabGrid(startApp(), 0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // The first Home pick is game 12 of the first category.
        assertEquals("http://localhost/1/12", intent.getStringExtra("link"));
        WebViewActivity play = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = play.findViewById(R.id.webview);
        assertEquals("http://localhost/1/12", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The first "UnityAds" log entry beginning "show " proves the play screen reached
        // UnityAds.show.
        assertTrue(ShadowLog.getLogsForTag("UnityAds").get(0).msg.startsWith("show "));
    }

    @Test
    public void offlineNoAdLoadsAndGridsStayEmpty() {
        UnityAds.initialize(null, AdsUtils.UNITY_GAMEID);
        // A null active network is how the device is made offline for everything built below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);

        MainActivity main = startApp();
        // No adapter at all, unlike a failed load, which the next lines show gives an adapter with
        // zero items.
        assertNull(tabGrid(main, 0).getAdapter());
        // An asset that fails to load leaves the tab's grid empty.
        ViewPager pager = main.findViewById(R.id.viewpager);
        TabFragment tab = (TabFragment) pager.getAdapter().instantiateItem(pager, 0);
        // GetGames is an inner class, so it is made through the fragment with tab.new and its
        // onPostExecute is called by hand.
        tab.new GetGames().onPostExecute(null);
        assertEquals(0, tab.recyclerview.getAdapter().getItemCount());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        // Built with no extras; offline it neither sets an adapter on its grid nor adds a banner.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle();
        assertNull(game.recyclerviewGames.getAdapter());
        LinearLayout banner = game.findViewById(R.id.admob_banner);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        Robolectric.buildActivity(WebViewActivity.class, intent.putExtra("link", "http://localhost/1/1")).setup();
        // UnityAds was initialised above, so the empty log shows the offline play screen asked for
        // no video ad.
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
    }

    @Test
    public void categoryListFillsFieldsFromKeysAndLeavesMissingOnesNull() throws Exception {
        // The second object has only a JSON-null Name and no other keys, covering both the absent
        // and the null case.
        ArrayList<Category> list = Category.getCategoryList(new JSONArray(
                "[{\"ID\":7,\"Name\":\"A\",\"Icon\":\"i\",\"Content\":[{\"Title\":\"T\",\"Content\":\"c\"}]},"
                        + "{\"Name\":null}]"));

        assertEquals(7, list.get(0).ID);
        assertEquals("A", list.get(0).getName());
        assertEquals("i", list.get(0).Icon);
        assertEquals("T", list.get(0).getContentArrayList().get(0).getTitle());
        assertEquals("c", list.get(0).getContentArrayList().get(0).getContent());
        // No "Thumbnail" key, so the field stays null.
        assertNull(list.get(0).getContentArrayList().get(0).getThumbnail());
        assertEquals(0, list.get(1).ID);
        assertNull(list.get(1).getName());
        assertNull(list.get(1).Icon);
        assertNull(list.get(1).getContentArrayList());
    }

    @Test
    public void contentKeepsThumbnailAndLargeThumbnailApart() throws Exception {
        // Both keys are given at once to check each fills its own field without overwriting the
        // other.
        Content content = Content.getContentList(new JSONArray(
                "[{\"Thumbnail\":\"small\",\"Thumbnail_Large\":\"large\"}]")).get(0);

        assertEquals("small", content.getThumbnail());
        assertEquals("large", content.getThumbnailLarge());
    }
}
