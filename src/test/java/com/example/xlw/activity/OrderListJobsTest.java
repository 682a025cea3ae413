/*
 * Covers what a member can do with orders after buying: the tabbed order list, the order detail
 * screen, logistics, and goods reviews. Each test logs in its own phone number, places orders over
 * HTTP with `place`, and forces them into a state with `inState`. It then drives the real
 * activities under Robolectric and checks both the screen and the server's objects in `SERVER`.
 * `list` and `detail` wait for asynchronously loaded data before returning. Later assertions can
 * therefore read child views directly.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.CartOrderJobsTest.address;
import static com.example.xlw.activity.CartOrderJobsTest.click;
import static com.example.xlw.activity.CartOrderJobsTest.next;
import static com.example.xlw.activity.CartOrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.CartRoutes;
import shopserver.GoodsRoutes;
import shopserver.Member;
import shopserver.OrderListRoutes;
import shopserver.OrderRoutes;
import shopserver.OrderRoutes.Order;

/** The orders after purchase, from the order list, its tabs and the order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OrderListJobsTest {

    @Test
    public void eachTabListsOnlyItsOrders() {
        // The counts asserted below assume this member owns only the six orders placed here.
        Member member = TestServer.loggedIn("13000001101");
        String[] states = {Order.UNPAID, Order.PAID, Order.SHIPPED, Order.RECEIVED, Order.DONE, Order.CANCELLED};
        List<Order> placed = new ArrayList<>();
        for (String state : states) {
            // One order per state, placed in `states` order, so `placed.get(i)` matches
            // `states[i]` and the cancelled order is the newest.
            placed.add(inState(place(member, 401, 1), state));
        }
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        for (int tab = 0; tab < 6; tab++) {
            ((ViewPager) orders.findViewById(R.id.vp_myorder)).setCurrentItem(tab);
            RecyclerView list = list(orders, tab);
            // Tab 0 lists all six orders; each other tab holds the single order of its state.
            int count = tab == 0 ? 6 : 1;
            // Both conditions are needed: the adapter can report its items before layout has
            // attached any child, and `getChildAt(0)` below needs a laid-out row.
            waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
            // Newest first: the cancelled one heads the whole list.
            Order first = placed.get(tab == 0 ? 5 : tab - 1);
            assertEquals(first.sTradeNo, text(list.getChildAt(0), R.id.tv_order_no));
            if (tab == 0) {
                assertEquals("交易关闭", text(list.getChildAt(0), R.id.tv_state));
            }
        }
    }

    @Test
    public void detailShowsTheOrderCopiesItsNumberAndCountsDown() {
        Member member = TestServer.loggedIn("13000001102");
        Order order = place(member, 402, 2);
        OrderDetailActivity detail = detail(order);
        // Goods 402 costs 69.00 each (see the single-item pay test), so the two ordered give 2 ×
        // 69.00 = 138.00.
        assertEquals("待付款：¥138.00", text(detail, R.id.tv_title));
        assertEquals(order.sTradeNo, text(detail, R.id.tv_order_no));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_time).getVisibility());
        // A just-placed unpaid order should still have more than 29 × 60000 = 1,740,000 ms on its
        // payment countdown.
        assertTrue(((com.example.xlw.view.ZkCountdownView) detail.findViewById(R.id.cdv_time)).getRemainTime() > 29 * 60000L);
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        assertEquals("x2", text(goods.getChildAt(0), R.id.tv_count));
        // The copy button beside the order number should put exactly that number on the clipboard.
        click(detail, R.id.tv_order_no_fz);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.sTradeNo, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPendingOrderIsPaidFromTheList() {
        Member member = TestServer.loggedIn("13000001103");
        Order order = place(member, 402, 1);
        // The "tab" extra opens the order screen on the unpaid tab, index 1.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        RecyclerView list = list(orders, 1);
        waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.ll_fukuan));
        Intent pay = next(orders, PayActivity.class);
        assertEquals(order.sTradeNo, pay.getStringExtra("sTradeNo"));
        assertEquals("69.00", pay.getStringExtra("totalPrice"));
        // The "time" extra is the remaining payment time in milliseconds, checked the same way as
        // the detail countdown.
        assertTrue(pay.getLongExtra("time", 0) > 29 * 60000L);
    }

    @Test
    public void cancelClosesAnUnpaidOrderAndReturnsTheStock() {
        Member member = TestServer.loggedIn("13000001104");
        // The stock of spec 4021 is read before the order is placed. The assertion after
        // cancelling shows that all 3 units came back.
        int stock = SERVER.catalogue.goods(402).spec(4021).stock;
        Order order = place(member, 402, 3);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        RecyclerView list = list(orders, 1);
        waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.tv_quxiao));
        // Cancelling goes through a confirmation dialog, and `tv_agree` confirms it.
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> ShadowToast.showedToast("取消订单成功"));
        assertEquals(Order.CANCELLED, order.state);
        assertEquals(stock, SERVER.catalogue.goods(402).spec(4021).stock);
        OrderDetailActivity detail = detail(order);
        assertEquals("交易关闭", text(detail, R.id.tv_title));
        assertEquals("订单关闭原因:买家取消订单", text(detail, R.id.tv_close_reason));
    }

    @Test
    public void remindAsksTheShopToShipAPaidOrder() {
        Member member = TestServer.loggedIn("13000001105");
        Order order = inState(place(member, 402, 1), Order.PAID);
        OrderDetailActivity detail = detail(order);
        assertEquals("等待商家发货", text(detail, R.id.tv_title));
        click(detail, R.id.tv_cuifahuo);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> ShadowToast.showedToast("催发货成功"));
        // Reminding only sets a flag in the list routes' extra data for the order; the order's
        // state is not checked.
        assertTrue(OrderListRoutes.extra(order).reminded);
    }

    @Test
    public void confirmMovesAShippedOrderToReceived() {
        Member member = TestServer.loggedIn("13000001106");
        Order order = inState(place(member, 402, 1), Order.SHIPPED);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        RecyclerView list = list(orders, 3);
        waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.tv_querenshouhuo));
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> ShadowToast.showedToast("确认收货成功"));
        assertEquals(Order.RECEIVED, order.state);
        ((ViewPager) orders.findViewById(R.id.vp_myorder)).setCurrentItem(4);
        RecyclerView received = list(orders, 4);
        // Waiting for `tv_state` as well as a child makes sure the row that carries the state
        // label has been bound.
        waitUntil(() -> received.getChildCount() == 1 && received.getChildAt(0).findViewById(R.id.tv_state) != null);
        assertEquals("已收货", text(received.getChildAt(0), R.id.tv_state));
    }

    @Test
    public void confirmInTheAllTabKeepsTheOrderListedAsReceived() {
        Member member = TestServer.loggedIn("13000001112");
        Order order = inState(place(member, 402, 1), Order.SHIPPED);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView all = list(orders, 0);
        waitUntil(() -> all.getChildCount() == 1);
        click(all.getChildAt(0).findViewById(R.id.tv_querenshouhuo));
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> ShadowToast.showedToast("确认收货成功"));
        assertEquals(Order.RECEIVED, order.state);
        // Unlike a state tab, the all tab must keep the order as its single row and only change
        // its label.
        waitUntil(() -> all.getChildCount() == 1 && all.getChildAt(0).findViewById(R.id.tv_state) != null);
        assertEquals("已收货", text(all.getChildAt(0), R.id.tv_state));
    }

    @Test
    public void buyAgainPutsTheGoodsBackInTheCart() {
        Member member = TestServer.loggedIn("13000001107");
        Order order = inState(place(member, 402, 2), Order.DONE);
        OrderDetailActivity detail = detail(order);
        click(detail, R.id.tv_again);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> ShadowToast.showedToast("已添加到购物车"));
        // Buying again must create exactly one cart row with the ordered spec and the order's
        // count of 2.
        List<CartRoutes.Row> rows = CartRoutes.rows(SERVER, member);
        assertEquals(1, rows.size());
        assertEquals(4021, rows.get(0).specId);
        assertEquals(2, rows.get(0).quantity);
    }

    @Test
    public void deleteRemovesAFinishedOrderAndIsRefusedForOthers() throws Exception {
        Member member = TestServer.loggedIn("13000001108");
        Order paid = inState(place(member, 402, 1), Order.PAID);
        Order done = inState(place(member, 402, 1), Order.DONE);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("tab", 5)).setup().get();
        RecyclerView list = list(orders, 5);
        waitUntil(() -> list.getChildCount() == 1);
        // Tab 5 lists only the done order, so the paid one is not on screen and row 0 is the done
        // order.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> ShadowToast.showedToast("删除订单成功"));
        assertFalse(OrderRoutes.ordersOf(SERVER, member).contains(done));
        // The paid order is deleted straight over HTTP because no row offers it. The server must
        // refuse with its message.
        assertEquals("只有已完成或已关闭的订单可以删除", post(member, "order/order/del", "OrderID=" + paid.id).get("message").getAsString());
    }

    @Test
    public void theAddressOfAnUnpaidOrderIsChangedFromTheAddressBook() {
        Member member = TestServer.loggedIn("13000001109");
        Order order = place(member, 402, 1);
        // `place` already saved a Shanghai address, so after this the book holds two entries, as
        // the wait below expects.
        address(member, "江苏省");
        OrderDetailActivity detail = detail(order);
        click(detail, R.id.ll_qiehuan);
        Intent pick = next(detail, MyAddressActivity.class);
        // The "from" extra set to "detail" marks the address book as picking an address for this
        // order.
        assertEquals("detail", pick.getStringExtra("from"));
        MyAddressActivity book = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        RecyclerView addresses = book.findViewById(R.id.rv_address);
        waitUntil(() -> addresses.getChildCount() == 2);
        // The row order of the two addresses is not fixed, so the Jiangsu row is picked by its
        // text.
        View jiangsu = text(addresses.getChildAt(0), R.id.tv_address).contains("江苏省") ? addresses.getChildAt(0) : addresses.getChildAt(1);
        click(jiangsu);
        waitUntil(() -> ShadowToast.showedToast("修改收货地址成功"));
        assertEquals("江苏省", order.address.sProvince);
        // The detail screen refreshes its address after the change, so the text is waited for
        // rather than asserted at once.
        waitUntil(() -> text(detail, R.id.tv_address).startsWith("江苏省"));
    }

    @Test
    public void logisticsShowTheTrackingNumberAndTrace() {
        Member member = TestServer.loggedIn("13000001110");
        Order order = inState(place(member, 402, 1), Order.PAID);
        // A 402 order is marked shipped with a company, a tracking number, and one trace line,
        // which must appear as the first log row.
        OrderListRoutes.ship(SERVER, order, "顺丰速运", "SF1000001", "【杭州】快件已到达杭州转运中心");
        OrderDetailActivity detail = detail(order);
        click(detail, R.id.tv_wuliu);
        Intent intent = next(detail, WuliuDetailActivity.class);
        WuliuDetailActivity wuliu = Robolectric.buildActivity(WuliuDetailActivity.class, intent).setup().get();
        waitUntil(() -> text(wuliu, R.id.tv_wuliu_no).length() > 0);
        assertEquals("SF1000001", text(wuliu, R.id.tv_wuliu_no));
        assertEquals("顺丰速运", text(wuliu, R.id.tv_wuliu_gongsi));
        RecyclerView log = wuliu.findViewById(R.id.rv_log);
        assertEquals(3, log.getAdapter().getItemCount());
        assertEquals("【杭州】快件已到达杭州转运中心", text(log.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void aReviewWithTextAndAPictureIsStoredAndShownAndAnEmptyOneIsRefused() throws Exception {
        Member member = TestServer.loggedIn("13000001111");
        // The order must be shipped so that confirming receipt in the detail unlocks the review
        // button on its goods row.
        Order order = inState(place(member, 305, 1), Order.SHIPPED);
        OrderDetailActivity detail = detail(order);
        click(detail, R.id.tv_querenshouhuo);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        // The review entry is ready only once the goods row's button reads "去评价".
        waitUntil(() -> goods.getChildCount() == 1 && "去评价".equals(text(goods.getChildAt(0), R.id.tv_pingjia)));
        click(goods.getChildAt(0).findViewById(R.id.tv_pingjia));
        FuwuPingjiaActivity review = Robolectric.buildActivity(FuwuPingjiaActivity.class, next(detail, FuwuPingjiaActivity.class)).setup().get();

        // Submitting with no rating and no text must be refused first for the missing stars.
        click(review, R.id.tv_right);
        assertEquals("请对本次服务进行星数评价", ShadowToast.getTextOfLatestToast());
        View stars = review.findViewById(R.id.rb_pingjia);
        // A touch one pixel inside the right edge of the rating bar selects the top rating, stored
        // as 5 below.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        click(review, R.id.tv_right);
        // With a rating but no text the screen still refuses and stays open.
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());

        ((TextView) review.findViewById(R.id.edt_beizhu)).setText("面膜很服帖，补水效果好");
        // The permissions are granted up front so that tapping the add-picture slot opens the
        // picker rather than a permission request.
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(((RecyclerView) review.findViewById(R.id.rv_add)).getChildAt(0).findViewById(R.id.fiv));
        // The picker was started for a result; that result is faked here with one `LocalMedia`
        // pointing at an empty temp file.
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        File file = File.createTempFile("h11", ".png");
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The compress path is set as well as the path, so the picture resolves whichever of the
        // two the review screen reads.
        media.setCompressPath(file.getPath());
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        click(review, R.id.tv_right);
        // The review screen finishing is the sign that the submission was accepted.
        waitUntil(review::isFinishing);

        GoodsRoutes.Review stored = GoodsRoutes.reviews.get(305).get(0);
        assertEquals("面膜很服帖，补水效果好", stored.content);
        assertEquals(5, stored.star);
        assertEquals(1, stored.pictureUrls.size());
        // The picture must have been uploaded, since its stored URL lies under the test server's
        // `file/` path.
        assertTrue(stored.pictureUrls.get(0).startsWith(SERVER.baseUrl() + "file/"));
        // Submitting the review also moves the order from received to done.
        assertEquals(Order.DONE, order.state);
        AllPingjiaActivity all = Robolectric.buildActivity(AllPingjiaActivity.class,
                new Intent().putExtra("productID", "305")).setup().get();
        RecyclerView reviews = all.findViewById(R.id.rv_pingjia);
        waitUntil(() -> reviews.getChildCount() > 0);
        assertEquals("面膜很服帖，补水效果好", text(reviews.getChildAt(0), R.id.tv_content));
    }

    // ---- helpers ----

    /** Places an order through order/order/create with the member's token, to a new address. */
    static Order place(Member member, int goodsId, int count) {
        // Each call saves a new Shanghai address for the member, so repeated calls add addresses
        // to the book.
        int address = address(member, "上海市").lID;
        // Builds a one-item JSON array such as `[{"productId":"402","count":2}]`, then URL-encodes
        // it into the form body.
        String info = "[{\"productId\":\"" + goodsId + "\",\"count\":" + count + "}]";
        try {
            JsonObject reply = post(member, "order/order/create", "orderCheckStatus=2&orderState=1&AddressID=" + address
                    + "&info=" + URLEncoder.encode(info, "UTF-8"));
            // The reply carries only the trade number, which is used to look up the live
            // server-side `Order` that tests read and mutate.
            return OrderRoutes.order(SERVER, member, reply.getAsJsonObject("data").get("sTradeNo").getAsString());
        } catch (java.io.IOException e) {
            // Any I/O failure fails the test, so callers do not have to declare `IOException`.
            throw new AssertionError(e);
        }
    }

    /** Moves the order on the server to the state, the way the shop and the member would get it there. */
    static Order inState(Order order, String state) {
        // Every state except unpaid and cancelled first passes through paid, with a payment time
        // set.
        if (!state.equals(Order.UNPAID) && !state.equals(Order.CANCELLED)) {
            order.state = Order.PAID;
            order.paid = System.currentTimeMillis();
        }
        // Shipped, received and done orders also get a shipment with tracking number "ZT" plus the
        // order id. For DONE, for example, the order goes paid, then shipped, then done.
        if (state.equals(Order.SHIPPED) || state.equals(Order.RECEIVED) || state.equals(Order.DONE)) {
            OrderListRoutes.ship(SERVER, order, "中通快递", "ZT" + order.id);
        }
        // Only the requested state is kept at the end, whatever the earlier steps set.
        order.state = state;
        return order;
    }

    /**
     * Sends a form body with the member's token header and parses the whole reply as one JSON
     * object.
     */
    static JsonObject post(Member member, String path, String form) throws java.io.IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        http.setRequestProperty("token", member.token);
        // Turning on output makes `HttpURLConnection` send the request as a POST once the body is
        // written.
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes("UTF-8"));
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }

    static OrderDetailActivity detail(Order order) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderID", order.id + "")).setup().get();
        // The order number appears only after the detail has loaded from the server.
        waitUntil(() -> text(detail, R.id.tv_order_no).length() > 0);
        return detail;
    }

    /** The list of the order screen's tab. */
    static RecyclerView list(MyOrderActivity orders, int tab) {
        // Indexed by tab: 0 all, 1 unpaid, 2 awaiting shipment, 3 awaiting receipt, 4 received, 5
        // finished. An index outside 0–5 throws.
        String[] names = {"OrderAllFragment", "OrderWaitPayFragment", "OrderWaitFahuoFragment", "OrderWaitShouhuoFragment",
                "OrderYiShouhuoFragment", "OrderFinishFragment"};
        // The pager creates tab fragments and their views only after attaching, so the call waits
        // until the tab's fragment has a view.
        waitUntil(() -> fragment(orders, names[tab]) != null);
        return fragment(orders, names[tab]).getView().findViewById(R.id.rv_order);
    }

    private static Fragment fragment(MyOrderActivity orders, String name) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by simple class name and must already have a view; the first
            // match is returned, otherwise null.
            if (f.getClass().getSimpleName().equals(name) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
