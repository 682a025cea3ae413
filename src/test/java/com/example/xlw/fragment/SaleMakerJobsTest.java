/*
 * Robolectric tests that start MainActivity, click a child of the bottom navigation bar to open
 * the Sale or Maker tab, then find that tab's fragment and watch its private lists fill from the
 * test server. The first test checks that the Sale tab lists only category 1 goods until the tab
 * labelled 美妆专场 is tapped, after which four category 3 goods replace them. The second checks the
 * Maker tab's sections and that its month picks lead with a top seller. It then checks that three
 * tiles each start their screen, and opens the cross-border tile's Intent for real. The third
 * pages the month picks past a failed page to the end, then again after a refresh. Every fragment
 * lookup idles the main looper first, so pending fragment transactions have run.
 */
package com.example.xlw.fragment;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loadMore;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.BrowseJobsTest.field;
import static com.example.xlw.activity.BrowseJobsTest.goods;
import static com.example.xlw.activity.BrowseJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.activity.BrowseJobsTest;
import com.example.xlw.activity.HezuoPinpaiActivity;
import com.example.xlw.activity.JingpinYouxuanActivity;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.bean.HomeBusinessListBean;
import com.example.xlw.bean.MonthProductListBean;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.bean.homeCorssListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Sale tab's venue and the Maker tab with its tiles. */
@RunWith(RobolectricTestRunner.class)
public class SaleMakerJobsTest {

    @Test
    public void saleTabListsTheFirstVenueTypesGoodsThenTheTappedTypes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(1).performClick();
        CuxiaoFragmentThree sale = fragment(main.getSupportFragmentManager(), CuxiaoFragmentThree.class);
        // The test keeps this reference and reads it again after each load, so it relies on the
        // fragment filling this same list rather than replacing it.
        List<ProductListBean> goods = field(sale, "mHomeGoodsList");
        waitUntil(() -> !goods.isEmpty());
        assertEquals(View.VISIBLE, sale.getView().findViewById(R.id.img_big_pic).getVisibility());
        for (ProductListBean bean : goods) {
            // Each listed good is looked up by its ProductID through goods(), and every one must
            // be of category 1.
            assertEquals(1, goods(bean.ProductID).category);
        }
        tap(sale.getView().findViewById(R.id.rv_tab), "美妆专场");
        // The wait ends only when the first entry is a category 3 good, which shows the list was
        // refilled for the tapped venue rather than added to, and exactly 4 entries are then
        // expected.
        waitUntil(() -> goods(goods.get(0).ProductID).category == 3);
        assertEquals(4, goods.size());
    }

    @Test
    public void makerTabShowsItsSectionsAndItsTilesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(2).performClick();
        ChuangkexiangNewFragment maker = fragment(main.getSupportFragmentManager(), ChuangkexiangNewFragment.class);
        List<homeCorssListBean> cross = field(maker, "mKuajingGoodsList");
        List<HomeBusinessListBean> school = field(maker, "mShangxueyuanList");
        // The banner must report three real pages (getRealCount, not the looped count) as well as
        // a non-empty cross-border list before the other sections are checked.
        waitUntil(() -> !cross.isEmpty() && ((Banner) maker.getView().findViewById(R.id.banner_chuangke)).getRealCount() == 3);
        assertEquals(3, school.size());
        assertEquals(View.VISIBLE, maker.getView().findViewById(R.id.ll_ziying_view).getVisibility());
        // The month picks live in a child fragment, so they are found through the Maker fragment's
        // child FragmentManager, not the activity's.
        ChuangkeTuijianFragment month = fragment(maker.getChildFragmentManager(), ChuangkeTuijianFragment.class);
        List<MonthProductListBean> picks = field(month, "mTuijianGoodsList");
        waitUntil(() -> !picks.isEmpty());
        // The month's picks: the best sellers first.
        int best = SERVER.catalogue.goods.values().stream().mapToInt(g -> g.sales).max().getAsInt();
        assertEquals(best, goods(picks.get(0).ProductID).sales);

        assertOpens(main, maker, R.id.img_pinpai, HezuoPinpaiActivity.class);
        assertOpens(main, maker, R.id.ll_ziying, JingpinYouxuanActivity.class);
        Intent kuajing = assertOpens(main, maker, R.id.ll_kuajin, SearchAllGoodsActivity.class);
        // The Intent the tile sent is reused unchanged to build the screen, so the extras the tile
        // put in it decide what the shop lists.
        SearchAllGoodsActivity all = Robolectric.buildActivity(SearchAllGoodsActivity.class, kuajing).setup().get();
        List<ProductListBean> list = field(all, "mHomeGoodsList");
        waitUntil(() -> !list.isEmpty());
        // The cross-border shop lists exactly the goods browse.json names, of which the tab shows the first.
        assertEquals(SERVER.seed("browse").getAsJsonObject().getAsJsonArray("crossBorder").size(), list.size());
        boolean listed = false;
        // listed turns true if any listed good has the ProductID of the tab's first cross-border
        // item; |= keeps it true once set.
        for (ProductListBean bean : list) {
            listed |= bean.ProductID.equals(cross.get(0).ProductID);
        }
        assertTrue(listed);
    }

    @Test
    public void makerMonthPicksAskAFailedPageAgainAndPageToTheEndAgainAfterARefresh() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(2).performClick();
        ChuangkexiangNewFragment maker = fragment(main.getSupportFragmentManager(), ChuangkexiangNewFragment.class);
        ChuangkeTuijianFragment month = fragment(maker.getChildFragmentManager(), ChuangkeTuijianFragment.class);
        List<MonthProductListBean> picks = field(month, "mTuijianGoodsList");
        SmartRefreshLayout pages = month.getView().findViewById(R.id.refreshLayout);
        // The first page of 18 picks must be in before a later page is made to fail.
        waitUntil(() -> picks.size() == 18);
        // pageToTheEnd then first expects the list still at 18, so the failed page must add
        // nothing, and a further load more must bring the last 2.
        TestServer.loadAFailedPage("product/product/findMakerHomeMonthData", pages);
        pageToTheEnd(pages, picks);
        // A refresh of the tab (event 10028) starts the picks over, and they page to the end again.
        ((SmartRefreshLayout) maker.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Idling one second lets the refresh and its posted work run; pageToTheEnd then needs the
        // list back at 18, so the refresh must have dropped the 2 extra picks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pageToTheEnd(pages, picks);
    }

    /** The first page of 18 picks, then load more: the second page, of 2, is the last. */
    private static void pageToTheEnd(SmartRefreshLayout pages, List<MonthProductListBean> picks) {
        waitUntil(() -> picks.size() == 18);
        loadMore(pages);
        waitUntil(() -> picks.size() == 20);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // autoLoadMore() returns false when the layout will not start another load, which is the
        // sign here that the second page was the last.
        assertFalse(pages.autoLoadMore());
    }

    /**
     * Idles the main looper so pending UI work has run, clicks the view, and returns the next
     * Intent recorded by the MainActivity shadow, which also records starts made from its
     * fragments. A click that starts nothing leaves next null and fails with a
     * NullPointerException.
     */
    private static Intent assertOpens(MainActivity main, Fragment tab, int id, Class<?> screen) {
        ShadowLooper.idleMainLooper();
        tab.getView().findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Idles the main looper so pending fragment transactions commit, then returns the first
     * fragment of the given type among those the manager holds directly; fragments nested in them
     * are not searched.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
