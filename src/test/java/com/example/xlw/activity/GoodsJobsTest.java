/*
 * Robolectric tests for the goods detail, the all-reviews screen, collecting goods and the
 * favourites and browsing-history screen, run against the in-process TestServer. Each screen is
 * built through open, which records its controller in a static list; the @After method destroys
 * them all, so no earlier screen lays out during the next test. Server-side state is checked by
 * reading GoodsRoutes' static maps (collects, browses, reviews, seckills) directly. Tests that
 * change shared state, a seckill entry or the location system property, undo it in a finally
 * block.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.dialog.GoodBaozhangDialgo;
import com.example.xlw.dialog.GoodCanshuDialgo;
import com.example.xlw.fragment.CollectFragment;
import com.example.xlw.fragment.FootFragment;
import com.example.xlw.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sobot.chat.api.model.Information;
import com.youth.banner.Banner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.AddressRoutes;
import shopserver.GoodsRoutes;
import shopserver.Member;

/** The goods detail, all reviews, collecting, favourites and browsing history. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /** The screens a test opened: closed after it, so that none of their views lays out in the next test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs after every test and takes each screen through pause, stop and destroy in that
     * lifecycle order.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Emptied so the next test neither destroys these screens again nor keeps them in the
        // list.
        opened.clear();
    }

    @Test
    public void detailShowsEachGoodsWithShippingToTheDefaultAddress() {
        Member member = member("13800000001");
        AddressRoutes.Address address = new AddressRoutes.Address();
        address.sName = "张三";
        address.sMobile = member.mobile;
        address.sProvince = "广东省";
        address.sCity = "深圳市";
        address.sArea = "南山区";
        address.sAddress = "科技园路1号";
        // bDefault = 1 makes this the default address, which the detail uses for delivery and
        // shipping.
        address.bDefault = 1;
        AddressRoutes.add(SERVER, member, address);

        GoodsDetailActivity pillow = detail("202");
        // The shipping fee arrives after the title that detail() waits for, so the test waits for
        // tv_youfei too.
        waitUntil(() -> text(pillow, R.id.tv_youfei).length() > 0);
        assertEquals("记忆棉枕头", text(pillow, R.id.tv_title));
        assertTrue(text(pillow, R.id.tv_price).startsWith("79"));
        assertEquals("剩余80件", text(pillow, R.id.tv_pb_sku));
        assertEquals("共1种规格可选", text(pillow, R.id.tv_sku_all));
        // Two spaces separate the label from the address.
        assertEquals("配送至  科技园路1号", text(pillow, R.id.tv_province));
        // Free to the Guangdong address; the same goods is "不包邮" to the Xinjiang location in the
        // next test.
        assertEquals("免邮", text(pillow, R.id.tv_youfei));
        assertEquals(3, ((Banner) pillow.findViewById(R.id.banner_goods)).getRealCount());
        assertEquals("4", text(pillow, R.id.tv_pl_num));
        // The detail shows 4 as the review count but only 2 reviews in its preview list.
        assertEquals(2, ((RecyclerView) pillow.findViewById(R.id.rv_pingjia)).getAdapter().getItemCount());
        WebView web = pillow.findViewById(R.id.web_detail);
        // The description is loaded as HTML data into the WebView, and its markup names the goods'
        // image file.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("goods_202_1.png"));
        pillow.findViewById(R.id.ll_baozhang).performClick();
        assertTrue(shown(GoodBaozhangDialgo.class));
        // Runs pending main-looper work between opening the two dialogs.
        ShadowLooper.idleMainLooper();
        pillow.findViewById(R.id.ll_canshu).performClick();
        assertTrue(shown(GoodCanshuDialgo.class));

        GoodsDetailActivity keyboard = detail("104");
        waitUntil(() -> text(keyboard, R.id.tv_youfei).length() > 0);
        assertEquals("机械键盘", text(keyboard, R.id.tv_title));
        assertTrue(text(keyboard, R.id.tv_price).startsWith("269"));
        assertEquals("剩余30件", text(keyboard, R.id.tv_pb_sku));
        assertEquals("不包邮", text(keyboard, R.id.tv_youfei));
        // Browse history keeps both views newest first: 104 was opened after 202.
        assertEquals(List.of(104, 202), browsed(member));
    }

    @Test
    public void withoutAnAddressTheLocationDecidesShippingAndFreeGoodsPayInRemoteAreas() {
        member("13800000002");
        // Location permissions are granted so that, with no saved address, the detail can take its
        // delivery place from the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // The location comes from this system property; its last field is the full address the
        // detail then shows.
        System.setProperty("xlw.location", "43.82,87.61,新疆维吾尔自治区,乌鲁木齐市,天山区,解放北路,新疆乌鲁木齐市天山区解放北路8号");
        try {
            GoodsDetailActivity pillow = detail("202");
            waitUntil(() -> text(pillow, R.id.tv_youfei).length() > 0);
            assertEquals("配送至  新疆乌鲁木齐市天山区解放北路8号", text(pillow, R.id.tv_province));
            assertEquals("不包邮", text(pillow, R.id.tv_youfei));
        } finally {
            // Cleared in finally, so later tests never see this location even if an assertion
            // fails.
            System.clearProperty("xlw.location");
        }
    }

    @Test
    public void seckillGoodsShowsTheCountdownToItsStart() {
        GoodsRoutes.Seckill seckill = new GoodsRoutes.Seckill();
        // Epoch seconds; starting 90 s from now means the seckill has not begun, hence the "before
        // start" tip.
        seckill.start = System.currentTimeMillis() / 1000 + 90;
        seckill.end = seckill.start + 3600;
        seckill.limit = 2;
        seckill.price = 49;
        // Registered in the server's static seckill map under goods 303, and removed in finally.
        GoodsRoutes.seckills.put(303, seckill);
        try {
            GoodsDetailActivity detail = detail("303");
            assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ms_time).getVisibility());
            assertEquals("距离本场开始还有", text(detail, R.id.tv_tips));
            assertEquals("限购2件", text(detail, R.id.tv_limit));
            assertTrue(text(detail, R.id.tv_price).startsWith("49"));
            assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_buy_kill).getVisibility());
            // While a seckill is set, the seckill buy bar replaces the normal buy buttons.
            assertEquals(View.GONE, detail.findViewById(R.id.ll_buy_btn).getVisibility());
        } finally {
            GoodsRoutes.seckills.remove(303);
        }
    }

    @Test
    public void allReviewsPageAndARankTabListsOnlyItsReviews() {
        GoodsDetailActivity detail = detail("101");
        detail.findViewById(R.id.ll_all).performClick();
        // The started intent is taken from the detail and opened explicitly, as Robolectric does
        // not start it on its own.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        AllPingjiaActivity all = open(AllPingjiaActivity.class, intent);
        RecyclerView tabs = all.findViewById(R.id.rv_tab);
        RecyclerView list = all.findViewById(R.id.rv_pingjia);
        // Five rank tabs and a first page of 18 reviews.
        waitUntil(() -> tabs.getAdapter().getItemCount() == 5 && list.getAdapter().getItemCount() == 18);

        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 23);

        // Tab 2 lists only 3-star reviews.
        row(tabs, 2).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        List<String> medium = new ArrayList<>();
        // Builds the expected rows from the server's own 3-star reviews, in the server's order.
        for (GoodsRoutes.Review review : GoodsRoutes.reviews.get(101)) {
            if (review.star == 3) {
                medium.add(review.name + review.content + review.date);
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            // The empty string makes the concatenation a String from the first two CharSequences.
            shown.add(((TextView) row.findViewById(R.id.tv_name)).getText() + "" + ((TextView) row.findViewById(R.id.tv_content)).getText()
                    + ((TextView) row.findViewById(R.id.tv_time)).getText());
        }
        // The comparison checks order as well as content.
        assertEquals(medium, shown);
        assertEquals("（3）", ((TextView) row(tabs, 2).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void collectFromTheStarThenUncollectShowsInFavourites() {
        Member member = member("13800000003");
        GoodsDetailActivity detail = detail("301");
        assertEquals("收藏", text(detail, R.id.tv_collect));
        detail.findViewById(R.id.img_collect).performClick();
        waitUntil(() -> text(detail, R.id.tv_collect).equals("已收藏"));
        // The server now holds exactly one collect record for this member.
        assertEquals(List.of(301), collected(member));
        RecyclerView favourites = fragment(collectFoot(0), CollectFragment.class).getView().findViewById(R.id.rv_collect);
        waitUntil(() -> favourites.getAdapter().getItemCount() == 1);
        assertEquals("保湿面霜", ((TextView) row(favourites, 0).findViewById(R.id.tv_goods_name)).getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Uncollecting goes through ll_collect, while collecting used img_collect.
        detail.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> text(detail, R.id.tv_collect).equals("收藏"));
        assertEquals(List.of(), collected(member));
        // A new favourites screen reloads the list; with nothing collected, its empty message is
        // found by walking every text view under rv_collect.
        View empty = fragment(collectFoot(0), CollectFragment.class).getView().findViewById(R.id.rv_collect);
        waitUntil(() -> texts(empty).contains("暂未收藏商品"));
    }

    @Test
    public void collectingFromAStaleDetailIsRefusedWithTheServersMessage() {
        Member member = member("13800000004");
        GoodsDetailActivity first = detail("402");
        // Both screens load before any collect, so the second still shows "收藏" after the first has
        // collected.
        GoodsDetailActivity second = detail("402");
        first.findViewById(R.id.img_collect).performClick();
        waitUntil(() -> text(first, R.id.tv_collect).equals("已收藏"));
        second.findViewById(R.id.img_collect).performClick();
        waitUntil(() -> "已收藏该商品".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves a single record for goods 402.
        assertEquals(List.of(402), collected(member));
    }

    @Test
    public void historyListsViewedGoodsNewestFirstAndDeletesOnlyTheChosen() {
        Member member = member("13800000005");
        for (String id : new String[]{"201", "302", "403"}) {
            // Opening each detail adds a browse record on the server.
            detail(id);
        }
        View view = fragment(collectFoot(1), FootFragment.class).getView();
        RecyclerView rows = view.findViewById(R.id.rv_foot);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Names run newest first: 403, then 302, then 201.
        assertEquals(List.of("红枣枸杞茶", "丝绒口红", "纯棉四件套"), names(rows));

        view.findViewById(R.id.tv_guanli).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_bottom).getVisibility());
        // None chosen: the code sends nothing and the history stays.
        view.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(403, 302, 201), browsed(member));

        // Rows 0 and 2 are goods 403 and 201, leaving 302 as the only history once they are
        // deleted.
        row(rows, 0).findViewById(R.id.img_check).performClick();
        row(rows, 2).findViewById(R.id.img_check).performClick();
        assertEquals("删除 (2)", ((TextView) view.findViewById(R.id.tv_delete)).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(List.of("丝绒口红"), names(rows));
        assertEquals(List.of(302), browsed(member));
    }

    @Test
    public void favouritesSelectAllThenUncheckOneDeletesTheOthers() throws Exception {
        Member member = member("13800000006");
        for (String id : new String[]{"102", "203", "304"}) {
            // Seeds three collects with direct requests instead of through the detail screens.
            post("product/productCollect/doCollection", "productId=" + id + "&type=1", member.token);
        }
        View view = fragment(collectFoot(0), CollectFragment.class).getView();
        RecyclerView rows = view.findViewById(R.id.rv_collect);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        view.findViewById(R.id.tv_guanli).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.findViewById(R.id.ll_all).performClick();
        assertEquals("删除 (3)", ((TextView) view.findViewById(R.id.tv_delete)).getText().toString());
        // Unchecking one row after select-all lowers the count from 3 to 2; that row's goods, 203,
        // is the one left.
        row(rows, 1).findViewById(R.id.img_check).performClick();
        assertEquals("删除 (2)", ((TextView) view.findViewById(R.id.tv_delete)).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(List.of(203), collected(member));
    }

    // ---- helpers ----

    /** A logged-in member, with the chat settings LoginPhoneActivity saves. */
    private static Member member(String mobile) {
        // TestServer.loggedIn returns the member the app then acts as.
        Member member = TestServer.loggedIn(mobile);
        Information info = new Information();
        // The chat partner id is the member id as text.
        info.setPartnerid(member.id + "");
        SpUtils.saveObject(RuntimeEnvironment.getApplication(), "KEFU_infomation", info);
        return member;
    }

    /** The detail as the goods lists open it (HomeGoodsFragment: extra "ProductID"), once loaded. */
    private static GoodsDetailActivity detail(String productId) {
        SERVER.baseUrl(); // starts the server and points the app at it before the first request
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("ProductID", productId);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent);
        // Callers get a detail whose first reply has arrived; values that come later still need
        // their own wait.
        waitUntil(() -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    /** CollectFootActivity as MineFragment opens it: tab 0 favourites, 1 history. */
    private static Activity collectFoot(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectFootActivity.class);
        intent.putExtra("tab", tab);
        Activity activity = open(CollectFootActivity.class, intent);
        // Runs pending main-looper work so the screen's fragments exist before fragment() looks
        // for them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so closeScreens destroys it after the test.
        opened.add(controller);
        return controller.get();
    }

    private static Fragment fragment(Activity activity, Class<?> type) {
        // Returns the first fragment of the given type; with none, the test fails with an
        // AssertionError naming the type.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling makes the RecyclerView bind the row, and the wait allows for the layout that
        // follows, so rows off-screen can be read.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Loops over the adapter's count instead of laid-out children, and row() scrolls each one
        // into view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a view and its children show. */
    private static String texts(View view) {
        // Each TextView's text is added followed by a newline, then every child's texts,
        // recursively and depth first.
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static boolean shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog of the type that is still showing counts.
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static List<Integer> collected(Member member) {
        // A member with no records gets an empty list, since goods() treats null as none.
        return goods(GoodsRoutes.collects.get(member.id));
    }

    private static List<Integer> browsed(Member member) {
        return goods(GoodsRoutes.browses.get(member.id));
    }

    private static List<Integer> goods(List<GoodsRoutes.Record> records) {
        List<Integer> goods = new ArrayList<>();
        if (records != null) {
            // Walks a copy of the server's list rather than the list itself.
            for (GoodsRoutes.Record record : new ArrayList<>(records)) {
                goods.add(record.goods);
            }
        }
        return goods;
    }

    /** A request to the server as the app would send it. */
    private static void post(String path, String form, String token) throws Exception {
        // No method is set: HttpURLConnection sends POST once setDoOutput is true and a body is
        // written.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; asserting 200 makes a failed seeding step
        // fail here.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
