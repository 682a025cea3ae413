/*
 * Robolectric tests of the Home tab as filled from the test server: the banner, the category grid,
 * the activity and card rows, the goods tabs with paging and refresh, and the screen each entry
 * opens. home() finds the Home fragment by its class-name tag. goods() finds the child goods
 * fragment for a category id, returning null until that fragment has a view, so waits use it as a
 * readiness check. clickBanner() and click() tap a view and return the last intent that tap
 * started.
 */
package com.example.xlw.fragment;

import static com.example.xlw.TestServer.loadMore;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.activity.HotPinpaiActivity;
import com.example.xlw.activity.LoginPhoneActivity;
import com.example.xlw.activity.MiaoshaActivity;
import com.example.xlw.activity.MyVipActivity;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.activity.SearchAllGoodsOtherActivity;
import com.example.xlw.activity.SearchTypeActivity;
import com.example.xlw.activity.WebTitleBaseHtmlAcitivity;
import com.example.xlw.activity.WelcomeActivity;
import com.example.xlw.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Home tab from the server, its goods tabs, and where its banners and entries lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {


    @Test
    public void fromTheStartMainShowsTheHomeFilledFromTheServer() {
        SpUtils.putIsAgree(RuntimeEnvironment.getApplication(), true);
        SpUtils.putIsLogin(RuntimeEnvironment.getApplication(), false);
        // Starting from WelcomeActivity means Main is built from the exact intent the splash
        // started.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        View view = home.getView();
        // The first page of the featured goods (category 0) holds 18 items.
        waitUntil(() -> goods(home, 0) != null && goods(home, 0).getAdapter().getItemCount() == 18);

        assertEquals(5, ((Banner) view.findViewById(R.id.banner_home)).getRealCount());
        RecyclerView grid = view.findViewById(R.id.rv_fenlei);
        assertEquals(5, grid.getAdapter().getItemCount());
        // The fifth grid cell, index 4, is the fixed "分类" entry.
        assertEquals("分类", ((TextView) grid.getChildAt(4).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.rv_huodong)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) view.findViewById(R.id.rv_card)).getAdapter().getItemCount());
        ViewPager pager = view.findViewById(R.id.vp_order);
        String[] tabs = {"精选", "数码", "家居", "美妆", "食品"};
        assertEquals(tabs.length, pager.getAdapter().getCount());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], pager.getAdapter().getPageTitle(i));
        }
    }

    @Test
    public void goodsTabsPageTheirCategoryAndPullToRefreshStartsOver() {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitUntil(() -> goods(home, 0) != null && goods(home, 0).getAdapter().getItemCount() == 18);
        SmartRefreshLayout goodsRefresh = ((View) goods(home, 0).getParent()).findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load. A second in looper time covers the
        // footer animation, after which the second page brings the list to 20.
        assertTrue(goodsRefresh.autoLoadMore());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the footer's animation, then the request
        waitUntil(() -> goods(home, 0).getAdapter().getItemCount() == 20);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // With 20 goods the second page was the last, so a further auto load-more is refused.
        assertFalse(goodsRefresh.autoLoadMore()); // 20 goods: the second page was the last

        ViewPager pager = home.getView().findViewById(R.id.vp_order);
        pager.setCurrentItem(3);
        // Moving the pager to index 3 creates that tab's goods fragment, filtered by category id
        // 3. It holds five goods, the first being 保湿面霜.
        waitUntil(() -> goods(home, 3) != null && goods(home, 3).getAdapter().getItemCount() == 5);
        assertEquals("保湿面霜", nameOf(goods(home, 3), 0));

        ((SmartRefreshLayout) home.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Refreshing the whole Home returns the pager to the first tab and reloads its 18 featured
        // goods.
        waitUntil(() -> pager.getCurrentItem() == 0 && goods(home, 0) != null && goods(home, 0).getAdapter().getItemCount() == 18);
    }

    @Test
    public void aGoodsPageThatFailedToLoadIsAskedForAgain() {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitUntil(() -> goods(home, 0) != null && goods(home, 0).getAdapter().getItemCount() == 18);
        SmartRefreshLayout goodsRefresh = ((View) goods(home, 0).getParent()).findViewById(R.id.refreshLayout);
        // After a page of this list has failed to load, another load-more has to ask for it again,
        // reaching 20 goods.
        TestServer.loadAFailedPage("product/product/homeCommonProductList", goodsRefresh);
        loadMore(goodsRefresh);
        waitUntil(() -> goods(home, 0).getAdapter().getItemCount() == 20);
    }

    @Test
    public void backToTopScrollsTheGoodsUp() {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitUntil(() -> goods(home, 0) != null && goods(home, 0).getAdapter().getItemCount() == 18);
        RecyclerView list = goods(home, 0);
        // Scrolling to the last of the 18 moves the first visible row past 0. The back-to-top
        // button has to bring it back to 0.
        list.scrollToPosition(17);
        ShadowLooper.idleMainLooper();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        home.getView().findViewById(R.id.img_top).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void eachBannerOpensTheScreenOfItsLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        Banner banner = home.getView().findViewById(R.id.banner_home);
        waitUntil(() -> banner.getRealCount() == 5);

        // buyVip needs a log-in: without one it opens the phone log-in.
        assertEquals(LoginPhoneActivity.class.getName(), clickBanner(main, banner, 0).getComponent().getClassName());
        TestServer.loggedIn("13600000010");
        assertEquals(MyVipActivity.class.getName(), clickBanner(main, banner, 0).getComponent().getClassName());
        Intent all = clickBanner(main, banner, 1);
        assertEquals(SearchAllGoodsActivity.class.getName(), all.getComponent().getClassName());
        // The all-goods banner passes an empty category id.
        assertEquals("", all.getStringExtra("ProductCatID"));
        assertEquals(HotPinpaiActivity.class.getName(), clickBanner(main, banner, 2).getComponent().getClassName());
        assertEquals(MiaoshaActivity.class.getName(), clickBanner(main, banner, 3).getComponent().getClassName());
        Intent web = clickBanner(main, banner, 4);
        assertEquals(WebTitleBaseHtmlAcitivity.class.getName(), web.getComponent().getClassName());
        // The web banner's link has to start with the server's base URL followed by file/.
        assertTrue(web.getStringExtra("type").startsWith(TestServer.SERVER.baseUrl() + "file/"));
    }

    @Test
    public void categoryGridActivityImagesAndFlipCardsOpenTheirLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        View view = home.getView();
        RecyclerView grid = view.findViewById(R.id.rv_fenlei);
        waitUntil(() -> grid.getAdapter().getItemCount() == 5 && grid.getChildCount() == 5);
        // Clearing earlier starts ensures click() returns only what the following taps start.
        shadowOf(main).clearNextStartedActivities();

        Intent beauty = click(main, grid.getChildAt(2));
        assertEquals(SearchAllGoodsActivity.class.getName(), beauty.getComponent().getClassName());
        // Grid cell 2 opens the 美妆 list with category id "3" and the category name as title.
        assertEquals("3", beauty.getStringExtra("ProductCatID"));
        assertEquals("美妆", beauty.getStringExtra("title"));
        assertEquals(SearchTypeActivity.class.getName(), click(main, grid.getChildAt(4)).getComponent().getClassName());

        // The weekday image opens the other goods list with typeId "1" and type "home". The first
        // activity row passes typeId "4".
        Intent wednesday = click(main, view.findViewById(R.id.img_xingqi));
        assertEquals(SearchAllGoodsOtherActivity.class.getName(), wednesday.getComponent().getClassName());
        assertEquals("1", wednesday.getStringExtra("typeId"));
        assertEquals("home", wednesday.getStringExtra("type"));
        assertEquals(MiaoshaActivity.class.getName(), click(main, view.findViewById(R.id.img_miaosha)).getComponent().getClassName());
        RecyclerView rows = view.findViewById(R.id.rv_huodong);
        assertEquals("4", click(main, rows.getChildAt(0)).getStringExtra("typeId"));

        RecyclerView cards = view.findViewById(R.id.rv_card);
        Intent brand = click(main, cards.getChildAt(0).findViewById(R.id.img_qian));
        assertEquals("brand", brand.getStringExtra("type"));
        // The first flip card's front image opens the brand list with typeId "1".
        assertEquals("1", brand.getStringExtra("typeId"));
    }

    // ---- helpers ----

    private static HomeFragment home(MainActivity main) {
        // Idling first lets pending fragment transactions commit, so the tag lookup finds the Home
        // fragment.
        ShadowLooper.idleMainLooper();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    /** The goods list of the home tab for a category (0 = featured), or null before it is made. */
    private static RecyclerView goods(HomeFragment home, int categoryId) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Only a goods fragment that is added and has a view matches. The arguments are read
            // without a null check, so each HomeGoodsFragment is expected to carry categoryID.
            if (f instanceof HomeGoodsFragment && f.isAdded() && f.getView() != null
                    && f.getArguments().getInt("categoryID") == categoryId) {
                return f.getView().findViewById(R.id.rv_goods);
            }
        }
        return null;
    }

    private static String nameOf(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Clicks the banner's page of the given real position and returns the screen it starts. */
    private static Intent clickBanner(MainActivity main, Banner banner, int realPosition) {
        // When the banner loops, its adapter has an extra page before the first real one, so real
        // position 0 is adapter position 1. For example, with 5 real banners the real ones sit at
        // adapter positions 1 to 5.
        int position = banner.isInfiniteLoop() ? realPosition + 1 : realPosition;
        banner.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // Child 0 of the ViewPager2 is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return click(main, pages.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks a view and returns the last screen started from the main screen or its application. */
    private static Intent click(Activity main, View view) {
        // Moving the clock one second first lets a tap that follows soon after an earlier one get
        // past the click debouncing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the click debouncing
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent last = null;
        // Drains every intent started from the activity and keeps the last. If none was started
        // there, it falls back to the application's started intents, and returns null if neither
        // has one.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            last = next;
        }
        if (last == null) {
            last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return last;
    }
}
