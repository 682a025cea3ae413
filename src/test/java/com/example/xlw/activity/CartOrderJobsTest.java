/*
 * Drives the cart and order flows under Robolectric on a fixed 360x800 dp screen: choosing specs
 * on a goods detail, buying now, editing the cart tab, checking out and submitting an order. Tests
 * seed cart rows and addresses directly on the shared test server, then open the screens and act
 * through clicks that idle the main looper. Afterwards they check both the UI and the server's
 * cart, order and stock records. Location is faked through the xlw.location system property plus
 * granted permissions, and the @After method clears that property so one test's location cannot
 * reach the next. The helpers at the end wrap clicks, text reads, seeding and the lookup of
 * started activities.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.bean.AddressDetailBean;
import com.example.xlw.dialog.GoodTypeDialgo;
import com.example.xlw.fragment.CarFragment;
import com.example.xlw.utils.SpUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.AddressRoutes;
import shopserver.CartRoutes;
import shopserver.Catalogue;
import shopserver.Member;
import shopserver.OrderRoutes;

/** Specs into the cart, buy now, editing the cart, checking it out, submitting the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CartOrderJobsTest {

    @After
    public void noLocation() {
        System.clearProperty("xlw.location");
    }

    @Test
    public void twoSpecsOfOneGoodsMakeTwoRowsAndStockIsKept() {
        Member member = TestServer.loggedIn("13900000001");
        GoodsDetailActivity detail = detail("101");
        // Spec index 0 is the first tag in the dialog's first spec row, and a count of 1 adds
        // successfully.
        GoodTypeDialgo dialog = specs(detail, 0, "1");
        click(dialog, R.id.tv_addto_car);
        waitUntil(() -> !dialog.isShowing());
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());

        // 黑色 has 3 in stock: 4 is refused by the dialog, 3 goes in.
        specs(detail, 1, "4");
        // The return value of specs is ignored here, because the test relies on the detail showing
        // the same dialog instance again.
        assertEquals("库存不足", text(dialog.getWindow().getDecorView(), R.id.tv_kucun));
        click(dialog, R.id.tv_addto_car);
        assertEquals("库存不足，请重新输入购买数量", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edt_num)).setText("3");
        click(dialog, R.id.tv_addto_car);
        waitUntil(() -> !dialog.isShowing());
        List<CartRoutes.Row> rows = CartRoutes.rows(SERVER, member);
        assertEquals(2, rows.size());
        // The server lists the first-added row first. Spec ids 1011 and 1012 correspond to spec
        // tags 0 and 1 of goods 101.
        assertEquals(1011, rows.get(0).specId);
        assertEquals(1, rows.get(0).quantity);
        assertEquals(1012, rows.get(1).specId);
        assertEquals(3, rows.get(1).quantity);

        // One more of 黑色 passes the dialog (it knows only the stock), the server counts the cart's 3.
        specs(detail, 1, "1");
        click(dialog, R.id.tv_addto_car);
        waitUntil(() -> "库存不足，该规格仅剩3件".equals(ShadowToast.getTextOfLatestToast()));
        // After a server refusal the dialog stays open, unlike after a successful add, which
        // closes it.
        assertTrue(dialog.isShowing());
        assertEquals(3, rows.get(1).quantity);
    }

    @Test
    public void theSpecDialogsMinusStopsAtOneAndZeroIsRefused() {
        TestServer.loggedIn("13900000007");
        GoodTypeDialgo dialog = specs(detail("101"), 0, "0");
        click(dialog, R.id.img_jian);
        // With 0 typed, minus leaves the count at 1 instead of going lower.
        assertEquals("1", ((TextView) dialog.findViewById(R.id.edt_num)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edt_num)).setText("0");
        click(dialog, R.id.tv_addto_car);
        // A typed 0 never passes through the minus button, so the add button checks the count
        // itself.
        assertEquals("购买数量不能小与1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowOpensTheOrderWithThatGoodsAndCount() {
        TestServer.loggedIn("13900000002");
        // The comma-separated location, coordinates followed by place names, goes into a system
        // property, and location permission is granted. See locatedIn.
        locatedIn("30.27,120.15,浙江省,杭州市,西湖区,文三路,文三路90号");
        GoodsDetailActivity detail = detail("104");
        GoodTypeDialgo dialog = specs(detail, 1, "2");
        click(dialog, R.id.tv_buy_now);
        Intent intent = next(detail, CommitOrderActivity.class);
        // info is a JSON array with one entry per goods: product id, count and sku. Here the sku
        // is 1042, for spec index 1 of goods 104.
        assertEquals("[{\"productId\":\"104\",\"count\":2,\"sku\":\"1042\"}]", intent.getStringExtra("info"));
        // Buy now sends orderCheckStatus 2, while the cart checkout below sends 1.
        assertEquals("2", intent.getStringExtra("orderCheckStatus"));

        // No address yet: the located area prices it, 2 x 279.00 and the goods' freight 10.00.
        SpUtils.saveAddressInfo(detail, "USER_BUY_ADDRESS", null);
        CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        waitUntil(() -> text(order, R.id.tv_all_count).length() > 0);
        assertEquals("共2件", text(order, R.id.tv_all_count));
        assertEquals("568.00", text(order, R.id.tv_all_price));
        // rv_goods groups the order's goods. Its first group holds an inner rv_child list whose
        // first row is the bought spec.
        RecyclerView child = ((RecyclerView) order.findViewById(R.id.rv_goods)).getChildAt(0).findViewById(R.id.rv_child);
        assertEquals("机械键盘", text(child.getChildAt(0), R.id.tv_goods_name));
        assertEquals("红轴", text(child.getChildAt(0), R.id.tv_goods_content));
        assertEquals("x2", text(child.getChildAt(0), R.id.tv_count));
    }

    @Test
    public void cartQuantitySelectionAndDeletesFollowTheServer() {
        Member member = TestServer.loggedIn("13900000003");
        put(member, 102, 1);
        put(member, 202, 2);
        CarFragment cart = cart();
        RecyclerView list = cart.getView().findViewById(R.id.rv_car);
        // put seeds the server directly, so the fragment shows both rows only after its own load.
        waitUntil(() -> list.getChildCount() == 2);
        // Newest first; both checked: 158.00 + 89.00.
        assertEquals("记忆棉枕头", text(list.getChildAt(0), R.id.tv_goods_name));
        assertEquals("247.00", total(cart));

        // Plus on row 1, goods 102 at 89.00, raises it from 1 to 2: 158.00 + 178.00 = 336.00.
        click(list.getChildAt(1).findViewById(R.id.img_jia));
        waitUntil(() -> "336.00".equals(total(cart)));
        // Unchecking row 0 drops its 158.00 and leaves 178.00. The server's first row is goods
        // 102, now at quantity 2.
        click(list.getChildAt(0).findViewById(R.id.img_check));
        waitUntil(() -> "178.00".equals(total(cart)));
        assertEquals(2, CartRoutes.rows(SERVER, member).get(0).quantity);
        // Typed: sent 2 s after the last key while the field has the focus.
        TextView count = list.getChildAt(1).findViewById(R.id.edt_num);
        count.requestFocus();
        count.setText("4");
        // Advancing the looper by 2 seconds fires the delayed send, giving 4 x 89.00 = 356.00.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> "356.00".equals(total(cart)));
        // ll_all checks every row again and adds back 158.00, for 514.00.
        click(cart, R.id.ll_all);
        waitUntil(() -> "514.00".equals(total(cart)));

        // Manage mode: mark one row, delete it.
        click(cart, R.id.tv_btn_gl);
        // In manage mode img_delete marks a row. tv_delete then asks for confirmation in a dialog,
        // which tv_agree accepts.
        click(list.getChildAt(0).findViewById(R.id.img_delete));
        click(cart, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(102, CartRoutes.rows(SERVER, member).get(0).goodsId);
        // Only goods 102 remains, still at 4 x 89.00.
        assertEquals("356.00", total(cart));
        // Clear.
        click(cart, R.id.ll_del);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        // The test waits on both the server rows and the shown total, since the total changes only
        // after the reply.
        waitUntil(() -> CartRoutes.rows(SERVER, member).isEmpty());
        waitUntil(() -> "0.00".equals(total(cart)));
    }

    @Test
    public void aClearedCountStepsFromOneWithMinusAndPlus() {
        Member member = TestServer.loggedIn("13900000006");
        put(member, 102, 2);
        CarFragment cart = cart();
        RecyclerView list = cart.getView().findViewById(R.id.rv_car);
        waitUntil(() -> list.getChildCount() == 1);
        ((TextView) list.getChildAt(0).findViewById(R.id.edt_num)).setText("");
        click(list.getChildAt(0).findViewById(R.id.img_jian));
        waitUntil(() -> CartRoutes.rows(SERVER, member).get(0).quantity == 1 && "89.00".equals(total(cart)));
        ((TextView) list.getChildAt(0).findViewById(R.id.edt_num)).setText("");
        // With the field emptied, plus also restarts from 1, which shows in the field right after
        // the click.
        click(list.getChildAt(0).findViewById(R.id.img_jia));
        assertEquals("1", text(list.getChildAt(0), R.id.edt_num));
    }

    @Test
    public void checkOutTakesOnlyTheCheckedRowsAndNoneIsRefused() {
        Member member = TestServer.loggedIn("13900000004");
        put(member, 102, 1);
        put(member, 203, 1);
        CarFragment cart = cart();
        RecyclerView list = cart.getView().findViewById(R.id.rv_car);
        waitUntil(() -> list.getChildCount() == 2);
        click(cart, R.id.ll_all);
        // Both rows start checked, so one click on ll_all unchecks them all and the total drops to
        // 0.00.
        waitUntil(() -> "0.00".equals(total(cart)));
        click(cart, R.id.tv_buy);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // next drains the started intents looking for the order screen. Null shows that none was
        // started.
        assertNull(next(cart.getActivity(), CommitOrderActivity.class));

        // Row 1 is goods 102, which was added first and is shown last. Checking only that row
        // gives 89.00.
        click(list.getChildAt(1).findViewById(R.id.img_check));
        waitUntil(() -> "89.00".equals(total(cart)));
        click(cart, R.id.tv_buy);
        Intent intent = next(cart.getActivity(), CommitOrderActivity.class);
        assertEquals("1", intent.getStringExtra("orderCheckStatus"));
        // The saved address prices it: only 充电宝, shipped free.
        saveBuyAddress(address(member, "广东省"));
        CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        waitUntil(() -> text(order, R.id.tv_all_count).length() > 0);
        assertEquals("共1件", text(order, R.id.tv_all_count));
        assertEquals("89.00", text(order, R.id.tv_all_price));
        RecyclerView child = ((RecyclerView) order.findViewById(R.id.rv_goods)).getChildAt(0).findViewById(R.id.rv_child);
        // A single inner row shows that the unchecked goods 203 stayed out of the order.
        assertEquals(1, child.getChildCount());
        assertEquals("快充充电宝 10000mAh", text(child.getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void submitKeepsAnUnpaidOrderTakesCartAndStockAndOpensPay() {
        Member member = TestServer.loggedIn("13900000005");
        put(member, 203, 2);
        put(member, 102, 1);
        // Server row 1 is goods 102, added second. Unchecking it on the server leaves only goods
        // 203 for checkout.
        CartRoutes.rows(SERVER, member).get(1).checked = false;
        // The stock of goods 203's spec 2031 is recorded before submitting, so the test can check
        // it drops by the 2 ordered.
        int stock = SERVER.catalogue.goods(203).spec(2031).stock;
        SpUtils.saveAddressInfo(RuntimeEnvironment.getApplication(), "USER_BUY_ADDRESS", null);
        locatedIn("43.8,87.6,新疆维吾尔自治区,乌鲁木齐市,天山区,解放路,解放路1号");
        // info is empty and orderCheckStatus is 1, as on the cart checkout path.
        Intent intent = new Intent().putExtra("info", "").putExtra("orderCheckStatus", "1").putExtra("dizhi", "");
        CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        // 2 x 129.00 and the goods' freight 6.00.
        waitUntil(() -> "264.00".equals(text(order, R.id.tv_all_price)));
        click(order, R.id.tv_buy);
        // With no address chosen, the submit is refused before any order reaches the server.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderRoutes.ordersOf(SERVER, member).isEmpty());

        // The address picked from the address book, the note from its dialog.
        AddressRoutes.Address home = address(member, "浙江省");
        click(order, R.id.ll_address_no);
        Intent pick = next(order, MyAddressActivity.class);
        // With from set to detail, tapping an address in the book finishes the book and fills the
        // order's address fields.
        assertEquals("detail", pick.getStringExtra("from"));
        MyAddressActivity book = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        RecyclerView addresses = book.findViewById(R.id.rv_address);
        waitUntil(() -> addresses.getChildCount() == 1);
        click(addresses.getChildAt(0));
        assertTrue(book.isFinishing());
        assertEquals(home.sName, text(order, R.id.tv_ad_name));
        // The total is checked again after the address change and stays at 264.00.
        waitUntil(() -> "264.00".equals(text(order, R.id.tv_all_price)));
        click(order, R.id.ll_beizhu);
        Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.edt_beizhu)).setText("工作日送达");
        click(note, R.id.tv_wancheng);

        click(order, R.id.tv_buy);
        // The order screen finishes once the server has accepted the order.
        waitUntil(order::isFinishing);
        OrderRoutes.Order placed = OrderRoutes.ordersOf(SERVER, member).get(0);
        assertEquals(OrderRoutes.Order.UNPAID, placed.state);
        // setScale(2) gives a fixed two-decimal form, so a BigDecimal total of 264 prints as
        // 264.00.
        assertEquals("264.00", placed.total.setScale(2).toPlainString());
        assertEquals("工作日送达", placed.remark);
        assertEquals(home.lID, placed.address.lID);
        // Stock drops by the 2 ordered, and only the unchecked goods 102 stays in the cart.
        assertEquals(stock - 2, SERVER.catalogue.goods(203).spec(2031).stock);
        List<CartRoutes.Row> rows = CartRoutes.rows(SERVER, member);
        assertEquals(1, rows.size());
        assertEquals(102, rows.get(0).goodsId);
        Intent pay = next(order, PayActivity.class);
        assertEquals(placed.sTradeNo, pay.getStringExtra("sTradeNo"));
        assertEquals("264.00", pay.getStringExtra("totalPrice"));
        // The time extra must exceed 29 minutes in milliseconds, that is 29 x 60000 = 1740000.
        assertTrue(pay.getLongExtra("time", 0) > 29 * 60000L);
    }

    // ---- helpers ----

    static void locatedIn(String location) {
        // The @After method clears this property again. The permissions are granted on the
        // application's shadow.
        System.setProperty("xlw.location", location);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static GoodsDetailActivity detail(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("ProductID", productId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // A filled title shows that the detail has finished loading from the server.
        waitUntil(() -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    /** Opens the spec dialog from the detail's cart button, picks a spec and types a count. */
    static GoodTypeDialgo specs(GoodsDetailActivity detail, int spec, String count) {
        click(detail.findViewById(R.id.tv_add_car));
        GoodTypeDialgo dialog = (GoodTypeDialgo) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView types = dialog.findViewById(R.id.rv_type);
        // Only the first spec group's tag row is used, and the spec argument indexes the tags
        // inside it.
        ViewGroup tags = types.getChildAt(0).findViewById(R.id.tfl_type);
        click(tags.getChildAt(spec));
        ((TextView) dialog.findViewById(R.id.edt_num)).setText(count);
        return dialog;
    }

    static void put(Member member, int goodsId, int count) {
        Catalogue.Goods goods = SERVER.catalogue.goods(goodsId);
        // Seeds the server cart with the goods' first spec, without going through the UI.
        CartRoutes.add(SERVER, member, goods, goods.specs.get(0), count);
    }

    static AddressRoutes.Address address(Member member, String province) {
        AddressRoutes.Address address = new AddressRoutes.Address();
        // Every field is fixed except the province and the receiver name. The result is the
        // address as the server stored it, and callers use its lID and sName.
        address.sName = "收货人" + member.id;
        address.sMobile = member.mobile;
        address.sProvince = province;
        address.sCity = "某市";
        address.sArea = "某区";
        address.sAddress = "幸福路1号";
        return AddressRoutes.add(SERVER, member, address);
    }

    static void saveBuyAddress(AddressRoutes.Address a) {
        Gson gson = new Gson();
        // A round trip through JSON maps the server address's fields onto the app's
        // AddressDetailBean by matching names.
        SpUtils.saveAddressInfo(RuntimeEnvironment.getApplication(), "USER_BUY_ADDRESS", gson.fromJson(gson.toJson(a), AddressDetailBean.class));
    }

    /** The main screen's cart tab, shown. */
    static CarFragment cart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the main activity's setup settle before child 3 of the bottom bar, the cart
        // tab, is clicked.
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = main.findViewById(R.id.bnb_main);
        click(tabs.getChildAt(3));
        // The fragment is found using its class name as the tag.
        return (CarFragment) main.getSupportFragmentManager().findFragmentByTag(CarFragment.class.getName());
    }

    /** The next started activity of that class, or null. */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent;
        // Each call pops one started intent, and intents for other classes are discarded, so a
        // later call will not see them.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        // Every click idles the main looper so posted work and immediate replies run before the
        // next assertion.
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    static void click(CarFragment fragment, int id) {
        click(fragment.getView().findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The bottom bar's total (the rows have a tv_price too). */
    static String total(CarFragment fragment) {
        // Looking inside ll_bottom keeps this from matching a row's tv_price.
        return text(fragment.getView().findViewById(R.id.ll_bottom), R.id.tv_price);
    }
}
