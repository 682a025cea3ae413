/*
 * Exercises the browsing screens against the shared test server's catalogue: categories, search
 * with history, all-goods sorting, paging and layout, brand lists, weekday promotions, flash
 * sales, partner brands and self-operated picks. Each test builds an activity with Robolectric,
 * waits with waitUntil for the network-backed list the screen keeps in a private field, and
 * compares that list with what the server catalogue says should match. Intents started by one
 * screen are taken from its shadow and used to build the next screen, so extras flow from one
 * screen to the next as they would in the app. The helpers at the end read private lists by
 * reflection, find shown text views and tap the nearest clickable ancestor.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loadMore;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.adapter.HomeGoodsGrideRecyclerAdapter;
import com.example.xlw.adapter.HomeGoodsVerticalAdapter;
import com.example.xlw.bean.HotPinpaiItemBean;
import com.example.xlw.bean.PinpaiGoodsItemBean;
import com.example.xlw.bean.ProductDtoListBean;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.bean.SeckillProductListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;
import cn.iwgang.countdownview.CountdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Catalogue;

/** Categories, search, goods lists, flash sales, brands, self-operated picks. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Test
    public void aCategoryOpensTheGoodsOfThatCategoryOnly() {
        // HomeFragment's category grid entry "分类" opens this screen without extras.
        SearchTypeActivity types = Robolectric.buildActivity(SearchTypeActivity.class).setup().get();
        // Waiting for a right-hand entry of the initial category shows the category tree has
        // loaded before the left list is tapped.
        waitUntil(() -> find(types.findViewById(R.id.rv_right), "数码") != null);
        tap(types.findViewById(R.id.rv_left), "美妆个护");
        // find matches only shown views, so after the left category changes the earlier right-hand
        // entry must be gone.
        assertNull(find(types.findViewById(R.id.rv_right), "数码"));
        tap(types.findViewById(R.id.rv_right), "美妆");
        Intent next = shadowOf(types).getNextStartedActivity();
        // The category id travels as a string extra. 3 is the same id the server catalogue is
        // queried with below.
        assertEquals("3", next.getStringExtra("ProductCatID"));

        SearchAllGoodsActivity goods = Robolectric.buildActivity(SearchAllGoodsActivity.class, next).setup().get();
        List<ProductListBean> list = field(goods, "mHomeGoodsList");
        waitUntil(() -> !list.isEmpty());
        assertEquals("美妆", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
        // The screen's list must hold exactly as many goods as the catalogue has for category 3.
        // The loop then checks that each one really belongs to it.
        assertEquals(SERVER.catalogue.find(3, null).size(), list.size());
        for (ProductListBean bean : list) {
            assertEquals(3, goods(bean.ProductID).category);
        }
    }

    @Test
    public void searchListsMatchingGoodsKeepsTheWordInHistoryAndClearEmptiesIt() {
        TestServer.loggedIn("13700000001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitUntil(() -> find(search.findViewById(R.id.tf_hot), "耳机") != null);
        // Nothing has been searched yet, so the history block starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
        tap(search.findViewById(R.id.tf_hot), "耳机");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("耳机", next.getStringExtra("searchData"));
        SearchAllGoodsActivity found = Robolectric.buildActivity(SearchAllGoodsActivity.class, next).setup().get();
        List<ProductListBean> list = field(found, "mHomeGoodsList");
        waitUntil(() -> !list.isEmpty());
        // The count is compared with the server's keyword match, found with category 0. The loop
        // also checks that every name contains the word.
        assertEquals(SERVER.catalogue.find(0, "耳机").size(), list.size());
        for (ProductListBean bean : list) {
            assertTrue(bean.sName.contains("耳机"));
        }

        // A fresh SearchActivity reloads the history, so the word from the first search now
        // appears in tf_log.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitUntil(() -> again.findViewById(R.id.ll_search_history).getVisibility() == View.VISIBLE);
        assertTrue(find(again.findViewById(R.id.tf_log), "耳机") != null);
        // ll_del clears the history, and the block hides once it is empty.
        again.findViewById(R.id.ll_del).performClick();
        waitUntil(() -> again.findViewById(R.id.ll_search_history).getVisibility() == View.GONE);

        // After the clear only a later search is in the history.
        ((TextView) again.findViewById(R.id.edt_search)).setText("面霜");
        // Idling lets the text change settle before the search icon is clicked.
        ShadowLooper.idleMainLooper();
        again.findViewById(R.id.img_searc).performClick();
        SearchAllGoodsActivity second = Robolectric.buildActivity(SearchAllGoodsActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        List<ProductListBean> list2 = field(second, "mHomeGoodsList");
        waitUntil(() -> !list2.isEmpty());
        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup log = third.findViewById(R.id.tf_log);
        waitUntil(() -> log.getChildCount() > 0);
        // Exactly one tag shows that the cleared word did not come back next to the new one.
        assertEquals(1, log.getChildCount());
        assertEquals("面霜", ((TextView) log.getChildAt(0)).getText().toString());
    }

    @Test
    public void allGoodsSortByPriceToggleTheLayoutPageToTheEndAndShowTheEmptyView() {
        // total is read from the catalogue before the screen loads, so it can be compared with the
        // fully paged list later.
        int total = SERVER.catalogue.goods.size();
        // Home's banner "productList" opens all goods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllGoodsActivity.class).putExtra("from", "home")
                .putExtra("categoryID", "").putExtra("ProductCatID", "").putExtra("title", "").putExtra("searchData", "");
        SearchAllGoodsActivity goods = Robolectric.buildActivity(SearchAllGoodsActivity.class, intent).setup().get();
        List<ProductListBean> list = field(goods, "mHomeGoodsList");
        // The first page holds 18 goods. The next assertion makes sure the catalogue has more, so
        // loadMore has something to fetch.
        waitUntil(() -> list.size() == 18);
        assertTrue(total > 18);

        goods.findViewById(R.id.ll_price).performClick();
        // One price click sorts ascending. The first row becomes the catalogue's cheapest goods,
        // and each price is no higher than the next.
        waitUntil(() -> goods(list.get(0).ProductID).price == lowestPrice());
        for (int i = 1; i < list.size(); i++) {
            assertTrue(Double.parseDouble(list.get(i - 1).fPrice) <= Double.parseDouble(list.get(i).fPrice));
        }
        // Idling first lets the previous reply settle. The second click then flips to descending,
        // so the first row is no longer the cheapest.
        ShadowLooper.idleMainLooper();
        goods.findViewById(R.id.ll_price).performClick();
        waitUntil(() -> goods(list.get(0).ProductID).price != lowestPrice());
        for (int i = 1; i < list.size(); i++) {
            assertTrue(Double.parseDouble(list.get(i - 1).fPrice) >= Double.parseDouble(list.get(i).fPrice));
        }

        // The second page is the last: it brings the rest, the cheapest last.
        SmartRefreshLayout refresh = goods.findViewById(R.id.refreshLayout);
        loadMore(refresh);
        waitUntil(() -> list.size() == total);
        // The delta of 0.001 allows for double rounding when the prices are compared.
        assertEquals(lowestPrice(), goods(list.get(total - 1).ProductID).price, 0.001);

        RecyclerView rv = goods.findViewById(R.id.rv_goods);
        ShadowLooper.idleMainLooper();
        // ll_paiban toggles the layout. The first click swaps the grid adapter for the vertical
        // one, and the second click swaps it back.
        goods.findViewById(R.id.ll_paiban).performClick();
        assertTrue(rv.getAdapter() instanceof HomeGoodsVerticalAdapter);
        ShadowLooper.idleMainLooper();
        goods.findViewById(R.id.ll_paiban).performClick();
        assertTrue(rv.getAdapter() instanceof HomeGoodsGrideRecyclerAdapter);

        ((TextView) goods.findViewById(R.id.edt_search)).setText("没有这种商品");
        // Typing a word that matches nothing makes the screen clear its list, hide rv_goods and
        // show ll_not.
        waitUntil(() -> goods.findViewById(R.id.ll_not).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
        assertTrue(list.isEmpty());
    }

    @Test
    public void hotBrandsBySalesOpenTheBrandsGoodsSortedBySales() {
        HotPinpaiActivity hot = Robolectric.buildActivity(HotPinpaiActivity.class).setup().get();
        List<HotPinpaiItemBean> brands = field(hot, "mPinpaiList");
        // The list is complete once it has as many entries as the catalogue has brands.
        waitUntil(() -> brands.size() == SERVER.catalogue.brands.size());
        // Hot brands come in descending order of total sales. brandSales sums the sales of each
        // brand's goods, so row 0 must sum at least as much as row 1.
        assertTrue(brandSales(brands.get(0).lID) >= brandSales(brands.get(1).lID));
        RecyclerView rv = hot.findViewById(R.id.rv_pinpai);
        // The second laid-out row is the brand at brands.get(1), and the intent's typeId must
        // carry that brand's id.
        waitUntil(() -> rv.getChildCount() > 1);
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(hot).getNextStartedActivity();
        assertEquals("brand", next.getStringExtra("type"));
        assertEquals(brands.get(1).lID, next.getStringExtra("typeId"));

        SearchAllGoodsOtherActivity other = Robolectric.buildActivity(SearchAllGoodsOtherActivity.class, next).setup().get();
        List<ProductListBean> list = field(other, "mHomeGoodsList");
        waitUntil(() -> !list.isEmpty());
        // ll_xiaoliang sorts by sales. isSortedBySales checks that lSaleBase never rises from one
        // row to the next.
        other.findViewById(R.id.ll_xiaoliang).performClick();
        waitUntil(() -> isSortedBySales(list));
        int brand = Integer.parseInt(brands.get(1).lID);
        // The typeId string is parsed so it can be compared with the catalogue's int brand. The
        // count covers every catalogue goods of that brand.
        assertEquals(SERVER.catalogue.goods.values().stream().filter(g -> g.brand == brand).count(), list.size());
        for (ProductListBean bean : list) {
            assertEquals(brand, goods(bean.ProductID).brand);
        }
    }

    @Test
    public void superWeekdayGoodsOpenOnlyOnTheirDay() {
        // HomeFragment's img_xingqi opens the 超级星期三 activity (data/home.json id 1, Wednesdays).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllGoodsOtherActivity.class).putExtra("from", "xingqi")
                .putExtra("typeId", "1").putExtra("title", "超级星期三").putExtra("searchData", "").putExtra("type", "home");
        SearchAllGoodsOtherActivity other = Robolectric.buildActivity(SearchAllGoodsOtherActivity.class, intent).setup().get();
        List<ProductListBean> list = field(other, "mHomeGoodsList");
        waitUntil(() -> !list.isEmpty());
        // The expected tips and tap result depend on the real day the test runs. On a Wednesday
        // the session is running; on any other day it has not started.
        boolean wednesday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY;
        assertEquals(wednesday ? "距离本场结束还有" : "活动尚未开始", ((TextView) other.findViewById(R.id.tv_tips)).getText().toString());
        RecyclerView rv = other.findViewById(R.id.rv_goods);
        waitUntil(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(other).getNextStartedActivity();
        // On the session's day, the tap opens the first goods' detail. Otherwise no activity
        // starts and a toast gives the reason.
        if (wednesday) {
            assertEquals(list.get(0).ProductID, detail.getStringExtra("ProductID"));
        } else {
            assertNull(detail);
            assertEquals("活动尚未开始", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void flashSaleShowsTheSessionOnNowWithItsCountdownAndTheNextOnTap() {
        MiaoshaActivity miaosha = Robolectric.buildActivity(MiaoshaActivity.class).setup().get();
        List<SeckillProductListBean> sessions = field(miaosha, "mTabList");
        List<ProductDtoListBean> goods = field(miaosha, "mHomeGoodsList");
        // At least two sessions are needed so a second tab can be tapped later. Session 0 is the
        // one running now.
        waitUntil(() -> sessions.size() > 1);
        SeckillProductListBean now = sessions.get(0);
        assertEquals("ongoing", now.status);
        assertEquals("距结束", ((TextView) miaosha.findViewById(R.id.tv_ms_title)).getText().toString());
        long remain = ((CountdownView) miaosha.findViewById(R.id.cdv_miaosha)).getRemainTime();
        // getRemainTime is in milliseconds while the session times are in seconds, hence the
        // factor of 1000. For example, a dEndDate - nowTime of 3600 allows at most 3600000 ms.
        assertTrue(remain > 0 && remain <= (now.dEndDate - now.nowTime) * 1000);
        assertEquals(now.productDtoList.get(0).ProductID, goods.get(0).ProductID);

        RecyclerView tabs = miaosha.findViewById(R.id.rv_tab);
        waitUntil(() -> tabs.getChildCount() > 1);
        assertTrue(find(tabs, "火热抢购中") != null && find(tabs, "下场预告") != null);
        tabs.getChildAt(1).performClick();
        // Tapping a tab replaces the goods list with that session's goods and shows the second
        // countdown, which counts down to the start.
        assertEquals(sessions.get(1).productDtoList.get(0).ProductID, goods.get(0).ProductID);
        assertEquals(View.VISIBLE, miaosha.findViewById(R.id.cdv_miaosha2).getVisibility());
        assertEquals("距开始", ((TextView) miaosha.findViewById(R.id.tv_ms_title2)).getText().toString());
        // The third session counts down to its own start, later than the second's.
        ShadowLooper.idleMainLooper();
        // Idling before and after the tap lets the tab switch and the countdown restart finish
        // before the remaining time is read.
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        long third = ((CountdownView) miaosha.findViewById(R.id.cdv_miaosha2)).getRemainTime();
        assertTrue(third > (sessions.get(1).dStartDate - now.nowTime) * 1000);
    }

    @Test
    public void aFlashSaleSessionWithNoGoodsShowsTheEmptyList() {
        // Session times are epoch seconds. This single session started a minute ago and ends in an
        // hour, so it is running now.
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> session = new HashMap<>();
        session.put("dStartDate", now - 60);
        session.put("dEndDate", now + 3600);
        session.put("nowTime", now);
        session.put("productDtoList", new ArrayList<>());
        // replyOnce overrides only the next flash-sale list call, returning this one empty
        // session.
        TestServer.replyOnce("product/product/seckillProductList", call -> Collections.singletonList(session));
        MiaoshaActivity miaosha = Robolectric.buildActivity(MiaoshaActivity.class).setup().get();
        List<SeckillProductListBean> sessions = field(miaosha, "mTabList");
        waitUntil(() -> sessions.size() == 1);
        // tv_empty is found under rv_goods, which means the list shows its empty view as its
        // content.
        assertNotNull(miaosha.findViewById(R.id.rv_goods).findViewById(R.id.tv_empty));
    }

    @Test
    public void partnerBrandsShowTheFirstBrandsGoodsThenTheTappedOnes() {
        HezuoPinpaiActivity hezuo = Robolectric.buildActivity(HezuoPinpaiActivity.class).setup().get();
        List<PinpaiGoodsItemBean> goods = field(hezuo, "mGoodsList");
        waitUntil(() -> !goods.isEmpty());
        // The first load shows the goods of brand 2. Tapping a tab then swaps in brand 3 and
        // checks every row.
        assertEquals(2, goods(goods.get(0).ProductID).brand);
        tap(hezuo.findViewById(R.id.rv_tab), "花间");
        waitUntil(() -> goods(goods.get(0).ProductID).brand == 3);
        for (PinpaiGoodsItemBean bean : goods) {
            assertEquals(3, goods(bean.ProductID).brand);
        }
    }

    @Test
    public void selfOperatedPicksListTheShopsOwnGoodsOfTheTappedCategory() {
        JingpinYouxuanActivity picks = Robolectric.buildActivity(JingpinYouxuanActivity.class).setup().get();
        List<ProductListBean> goods = field(picks, "mHomeGoodsList");
        waitUntil(() -> !goods.isEmpty());
        tap(picks.findViewById(R.id.rv_tab), "美妆");
        // Tapping a category tab reloads the picks. A row-0 goods from category 3 shows that the
        // reload has arrived.
        waitUntil(() -> goods(goods.get(0).ProductID).category == 3);
        // The size must equal category 3's goods filtered to the self-operated ones, and every row
        // is checked as self-operated too.
        assertEquals(SERVER.catalogue.find(3, null).stream().filter(g -> g.self).count(), goods.size());
        for (ProductListBean bean : goods) {
            assertTrue(goods(bean.ProductID).self);
        }
    }

    // ---- helpers ----

    public static Catalogue.Goods goods(String id) {
        // Product ids arrive as strings in the app's beans. Parsing one looks up the server
        // catalogue's own record; a non-numeric id throws NumberFormatException.
        return SERVER.catalogue.goods(Integer.parseInt(id));
    }

    private static double lowestPrice() {
        // getAsDouble throws if the catalogue has no goods.
        return SERVER.catalogue.goods.values().stream().mapToDouble(g -> g.price).min().getAsDouble();
    }

    private static int brandSales(String brand) {
        // Brand ids are compared as strings, because the bean's lID is a String while the
        // catalogue's brand is an int.
        return SERVER.catalogue.goods.values().stream().filter(g -> String.valueOf(g.brand).equals(brand)).mapToInt(g -> g.sales).sum();
    }

    private static boolean isSortedBySales(List<ProductListBean> list) {
        // Ties are allowed, and any rise from row i - 1 to row i fails. Empty and single-row lists
        // count as sorted.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i - 1).lSaleBase < list.get(i).lSaleBase) {
                return false;
            }
        }
        return true;
    }

    /** A list the screen keeps (and its adapters show). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> field(Object screen, String name) {
        try {
            // getDeclaredField sees only fields declared on the screen's own class, not inherited
            // ones. setAccessible opens private fields.
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The returned object is the list the screen itself holds. waitUntil lambdas therefore
            // see later changes without calling this again.
            return (List<T>) field.get(screen);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The shown TextView under root whose text is exactly this. */
    public static TextView find(View root, String text) {
        // The search is depth-first in child order and returns the first shown match. Hidden views
        // with the same text are skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text's nearest clickable view (a list row, a tag), as a finger would. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // Walks up the parents until one has a click listener. The text must be present and shown,
        // because find otherwise returns null.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Idling before and after lets pending layout run first and lets the click's posted work
        // finish.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
