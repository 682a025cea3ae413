/*
 * Covers the pay screen reached by buying one item of goods 202 (spec 2021, 79.00) in the app.
 * `pay` runs the commit screen with a saved address and returns the `PayActivity` it launches.
 * Tests choose commission payment through the second option row and enter a password in
 * `QianbaoPayDialog`. The outcome is then checked on the server's order and the member's balance.
 * The stored "USER_bIsHavePayPassWord" flag decides whether paying asks for the password or sends
 * the member to set one by SMS code. Other tests cover WeChat Pay with no WeChat, abandoning on
 * back, and the success screen's two exits.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.CartOrderJobsTest.address;
import static com.example.xlw.activity.CartOrderJobsTest.click;
import static com.example.xlw.activity.CartOrderJobsTest.next;
import static com.example.xlw.activity.CartOrderJobsTest.saveBuyAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.dialog.PayQianbaoFailDialog;
import com.example.xlw.dialog.QianbaoPayDialog;
import com.example.xlw.utils.SpUtils;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;
import shopserver.OrderRoutes;

/** Paying an order placed in the app by WeChat Pay or commission, abandoning it, after payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PayJobsTest {

    @Test
    public void commissionPaysWithTheRightPasswordOnly() {
        Member member = TestServer.loggedIn("13900000011");
        member.payPassword = "123456";
        member.commission = new BigDecimal("300.00");
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "USER_bIsHavePayPassWord", true);
        PayActivity pay = pay(member);
        OrderRoutes.Order order = OrderRoutes.ordersOf(SERVER, member).get(0);
        // Row 1 of the pay options is commission; row 0, left selected in the WeChat test, is
        // WeChat Pay.
        click(((RecyclerView) pay.findViewById(R.id.rv_pay)).getChildAt(1));

        click(pay.findViewById(R.id.tv_pay));
        QianbaoPayDialog dialog = (QianbaoPayDialog) ShadowDialog.getLatestDialog();
        // Filling in the six digits is all it takes to submit; no button is pressed.
        password(dialog, "654321");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayQianbaoFailDialog);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderRoutes.Order.UNPAID, order.state);
        // Paying without a verified password is refused by the server too.
        assertEquals("请先验证支付密码", payDirectly(member, order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_again));
        // The retry button on the failure dialog must clear the same password dialog's input.
        assertEquals("", ((TextView) dialog.findViewById(R.id.splitEdit1)).getText().toString());

        password(dialog, "123456");
        waitUntil(pay::isFinishing);
        assertEquals(OrderRoutes.Order.PAID, order.state);
        assertEquals("commission", order.payType);
        // With the 79.00 shown on the commit screen as the total, 300.00 - 79.00 = 221.00 should
        // remain.
        assertEquals(new BigDecimal("300.00").subtract(order.total), member.commission);
        assertEquals(PaySuccessActivity.class.getName(), next(pay, PaySuccessActivity.class).getComponent().getClassName());
    }

    @Test
    public void commissionBelowTheTotalShowsTheServersMessage() {
        Member member = TestServer.loggedIn("13900000012");
        member.payPassword = "123456";
        // A balance of 10.00 is below the 79.00 order, so the server must refuse and leave both
        // the order and the balance as they were.
        member.commission = new BigDecimal("10.00");
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "USER_bIsHavePayPassWord", true);
        PayActivity pay = pay(member);
        click(((RecyclerView) pay.findViewById(R.id.rv_pay)).getChildAt(1));
        click(pay.findViewById(R.id.tv_pay));
        password((QianbaoPayDialog) ShadowDialog.getLatestDialog(), "123456");
        waitUntil(() -> "佣金余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(OrderRoutes.Order.UNPAID, OrderRoutes.ordersOf(SERVER, member).get(0).state);
        assertEquals(new BigDecimal("10.00"), member.commission);
    }

    @Test
    public void withoutAPayPasswordItIsSetByCodeFirst() {
        Member member = TestServer.loggedIn("13900000013");
        // With the flag false, paying by commission shows a tip instead of the password dialog.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "USER_bIsHavePayPassWord", false);
        PayActivity pay = pay(member);
        click(((RecyclerView) pay.findViewById(R.id.rv_pay)).getChildAt(1));
        click(pay.findViewById(R.id.tv_pay));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("暂未设置支付密码", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        click(tips.findViewById(R.id.tv_agree));
        Intent intent = next(pay, SetPayPasswordActivity.class);
        // The set-password screen gets the member's mobile number, which receives the code.
        assertEquals(member.mobile, intent.getStringExtra("phone"));

        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class, intent).setup().get();
        click(set.findViewById(R.id.cv_register_countdown));
        // The code is sent asynchronously, so the test waits until the server has recorded an SMS
        // for this number.
        waitUntil(() -> SERVER.lastSms(member.mobile) != null);
        ((TextView) set.findViewById(R.id.et_code)).setText(SERVER.lastSms(member.mobile));
        ((TextView) set.findViewById(R.id.et_password)).setText("246810");
        ((TextView) set.findViewById(R.id.et_password_again)).setText("246810");
        click(set.findViewById(R.id.btn_next));
        waitUntil(set::isFinishing);
        assertEquals("246810", member.payPassword);
        // Setting the password must also flip the stored flag, so the next payment asks for the
        // password.
        assertTrue(SpUtils.getBoolean(pay, "USER_bIsHavePayPassWord", false));
    }

    @Test
    public void weChatPayAsksTheServerThenSaysWeChatIsAbsent() {
        Member member = TestServer.loggedIn("13900000014");
        PayActivity pay = pay(member);
        // Paying with the default WeChat option must end in the not-installed toast and leave the
        // order unpaid.
        click(pay.findViewById(R.id.tv_pay));
        String absent = pay.getString(R.string.not_install_we_chat);
        waitUntil(() -> absent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderRoutes.Order.UNPAID, OrderRoutes.ordersOf(SERVER, member).get(0).state);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void backAsksFirstAndAbandoningLeavesTheOrderUnpaid() {
        Member member = TestServer.loggedIn("13900000015");
        PayActivity pay = pay(member);
        pay.onBackPressed();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof DialogSureTips);
        assertEquals("确定放弃支付吗？", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        click(tips.findViewById(R.id.tv_agree));
        // `tv_agree` in this dialog keeps the member on the pay screen.
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        // `tv_colse` is the button that abandons payment and closes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_colse));
        assertTrue(pay.isFinishing());
        assertEquals(OrderRoutes.Order.UNPAID, OrderRoutes.ordersOf(SERVER, member).get(0).state);
    }

    @Test
    public void paySuccessGoesHomeOrToTheOrders() {
        PaySuccessActivity home = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        click(home.findViewById(R.id.ll_home));
        assertTrue(home.isFinishing());
        // Going home finishes the screen without starting the order list, so `next` finds no such
        // intent.
        assertNull(next(home, MyOrderActivity.class));

        PaySuccessActivity orders = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        click(orders.findViewById(R.id.tv_order));
        assertTrue(orders.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), next(orders, MyOrderActivity.class).getComponent().getClassName());
    }

    /** Places an order for one 记忆棉枕头 in the app (buy now, saved address) and opens the pay screen it leads to. */
    static PayActivity pay(Member member) {
        // The buy-now screen reads the saved buy address, so the "dizhi" extra is left empty.
        saveBuyAddress(address(member, "上海市"));
        Intent intent = new Intent().putExtra("info", "[{\"productId\":\"202\",\"count\":1,\"sku\":\"2021\"}]")
                .putExtra("orderCheckStatus", "2").putExtra("dizhi", "");
        CommitOrderActivity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        // The commit screen prices the order asynchronously, so the test waits for 79.00 before
        // buying.
        waitUntil(() -> "79.00".equals(((TextView) order.findViewById(R.id.tv_all_price)).getText().toString()));
        click(order.findViewById(R.id.tv_buy));
        waitUntil(order::isFinishing);
        // The pay screen is built from the very intent the commit screen started, with its trade
        // number and amount.
        return Robolectric.buildActivity(PayActivity.class, next(order, PayActivity.class)).setup().get();
    }

    static void password(QianbaoPayDialog dialog, String password) {
        ((TextView) dialog.findViewById(R.id.splitEdit1)).setText(password);
    }

    /** base/pay/create by commission straight to the server, as a client that skipped the password; its message. */
    static String payDirectly(Member member, OrderRoutes.Order order) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(SERVER.baseUrl() + "base/pay/create").openConnection();
            http.setRequestProperty("token", member.token);
            http.setDoOutput(true);
            // Asks for a commission payment of the order with the member's token but without the
            // password step.
            http.getOutputStream().write(("sTradeNo=" + order.sTradeNo + "&TypeID=commission").getBytes("UTF-8"));
            return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject().get("message").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
