/*
 * Robolectric tests of the wallet: the balance and its records, withdrawal gated by verification
 * state, withdrawing to a bank card, and income totals. Commissions are posted straight into the
 * test server with WalletRoutes, which changes the member's balance there. Each test then opens a
 * screen and waits for the matching text. The helpers login, text, click, open and rowText are
 * package-visible statics. open() follows the app from one screen to the next by building the
 * screen from the intent the previous screen started.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.fragment.MineFragment;
import com.example.xlw.utils.SpUtils;
import com.sobot.chat.api.model.Information;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;
import shopserver.ProfileRoutes;
import shopserver.WalletRoutes;

/** The wallet, its balance details, withdrawing commission to a bank card, and income. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** A logged-in member as the log-in leaves the app (chat settings, verification state). */
    static Member login(String mobile, String authentication) {
        // Sets the verification state both on the server's member and under USER_isAuthentication
        // in preferences. It also stores a chat Information with the member id as partner id under
        // KEFU_infomation.
        Member member = TestServer.loggedIn(mobile);
        member.authentication = authentication;
        Information information = new Information();
        information.setPartnerid(String.valueOf(member.id));
        SpUtils.saveObject(RuntimeEnvironment.getApplication(), "KEFU_infomation", information);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "USER_isAuthentication", authentication);
        return member;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        // Idling both before and after the click means posted work has run before the tap, and the
        // tap's results are visible when the caller reads views.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity opened last of that class, started with the activity's intent. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Started intents are taken in order and any of another class are dropped, so the last
        // matching start is not guaranteed; the first match is used.
        while (intent != null && !intent.getComponent().getClassName().equals(screen.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // Comparing against null instead of dereferencing gives a readable failure when the screen
        // never started.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String rowText(RecyclerView list, int row, int id) {
        // findViewByPosition returns null for a row that is not laid out, so callers first wait
        // for the child count.
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheBalanceAndItsRecords() {
        Member member = login("13400000001", "nosubmit");
        // 120.50 of commission plus a -20.00 payment leaves 100.50, the balance the wallet must
        // show.
        WalletRoutes.commission(SERVER, member, "分享购买佣金", "sharebuy", new BigDecimal("120.50"));
        WalletRoutes.commission(SERVER, member, "订单支付", null, new BigDecimal("-20.00"));
        MyQianbaoActivity wallet = Robolectric.buildActivity(MyQianbaoActivity.class).setup().get();
        waitUntil(() -> text(wallet, R.id.tv_yuer).equals("100.50"));

        click(wallet.findViewById(R.id.tv_detail));
        YuEDetailActivity details = open(wallet, YuEDetailActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_order);
        // Both counts are checked, so the rows are bound as well as present in the adapter.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // Row 0 holds the record posted last. Amounts are shown with a sign and one decimal, e.g.
        // 120.50 as "+120.5".
        assertEquals("订单支付", rowText(rows, 0, R.id.tv_title));
        assertEquals("-20.0", rowText(rows, 0, R.id.tv_price));
        assertEquals("+120.5", rowText(rows, 1, R.id.tv_price));
    }

    @Test
    public void withdrawingFollowsTheVerificationState() {
        login("13400000002", "nosubmit");
        MyQianbaoActivity wallet = Robolectric.buildActivity(MyQianbaoActivity.class).setup().get();
        click(wallet.findViewById(R.id.tv_tixian));
        // With state nosubmit, the withdraw tap shows the verify-first toast and opens
        // AuthActivity.
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        // The state is read from preferences at tap time, so changing it to check sends the same
        // tap to the under-review screen.
        SpUtils.putString(wallet, "USER_isAuthentication", "check");
        click(wallet.findViewById(R.id.tv_tixian));
        assertEquals(AuthShenheZhongActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawalToAChosenCardWithinTheRuleLowersTheBalanceAndLists() {
        Member member = login("13400000003", "success");
        WalletRoutes.commission(SERVER, member, "团队收益", "team", new BigDecimal("6000"));
        ProfileRoutes.BankCard card = new ProfileRoutes.BankCard();
        card.lID = "h14-1";
        card.sBankName = "招商银行";
        card.sBankPart = "招商银行";
        card.sBankCardNo = "6225880112345678";
        // The card is added to the server's card list for this member, so the card screen loads it
        // like any saved card.
        ProfileRoutes.bankCards(SERVER, member).add(card);

        MyQianbaoActivity wallet = Robolectric.buildActivity(MyQianbaoActivity.class).setup().get();
        click(wallet.findViewById(R.id.tv_tixian));
        ShouyiTixianActivity tixian = open(wallet, ShouyiTixianActivity.class);
        waitUntil(() -> text(tixian, R.id.tv_yuer).equals("6000.00"));
        assertEquals(View.GONE, tixian.findViewById(R.id.tv_tips).getVisibility());

        click(tixian.findViewById(R.id.ll_bank_name));
        MyBankCardActivity cards = open(tixian, MyBankCardActivity.class);
        RecyclerView cardRows = cards.findViewById(R.id.rv_bank);
        waitUntil(() -> cardRows.getChildCount() == 1);
        cardRows.getChildAt(0).findViewById(R.id.ll_view).performClick();
        ShadowLooper.idleMainLooper();
        // Picking the card returns its bank name and the last four digits of 6225880112345678,
        // i.e. "5678".
        assertEquals("招商银行(5678)", text(tixian, R.id.tv_bank_name));

        // Above the rule's largest amount: the server refuses with its message.
        EditText price = tixian.findViewById(R.id.edt_price);
        // 5500 is above the 5000.00 single-withdrawal limit, so the server refuses and its message
        // becomes the toast.
        price.setText("5500");
        click(tixian.findViewById(R.id.tv_tixian));
        waitUntil(() -> "单笔提现不能超过5000.00元".equals(ShadowToast.getTextOfLatestToast()));
        // Above the balance, which was spent elsewhere since the screen loaded it.
        WalletRoutes.commission(SERVER, member, "订单支付", null, new BigDecimal("-5900"));
        price.setText("150");
        click(tixian.findViewById(R.id.tv_tixian));
        waitUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, member.commission.compareTo(new BigDecimal("100")));

        // 80 fits within the remaining 100, so it goes through and leaves 20.
        price.setText("80");
        click(tixian.findViewById(R.id.tv_tixian));
        waitUntil(() -> {
            // peek leaves the intent queued, so the later open() calls still see the screens
            // started after it.
            Intent next = shadowOf(tixian).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(TixianSuccessActivity.class.getName());
        });
        assertEquals(0, member.commission.compareTo(new BigDecimal("20")));

        click(tixian.findViewById(R.id.tv_right));
        TixianMingxiActivity records = open(tixian, TixianMingxiActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_order);
        waitUntil(() -> rows.getChildCount() == 1);
        // The new withdrawal is listed once, as under review, with "+80.0".
        assertEquals("审核中", rowText(rows, 0, R.id.tv_title));
        assertEquals("+80.0", rowText(rows, 0, R.id.tv_price));
    }

    @Test
    public void incomeShowsOnItsScreenAndOnMineBehindTheEye() {
        Member member = login("13400000004", "nosubmit");
        // 30 + 12.5 = 42.50, expected both as today's income and as the total.
        WalletRoutes.commission(SERVER, member, "分享购买佣金", "sharebuy", new BigDecimal("30"));
        WalletRoutes.commission(SERVER, member, "自购返佣", "buygoods", new BigDecimal("12.5"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(4));
        View mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        TextView today = mine.findViewById(R.id.tv_price_today);
        // Mine starts with the amounts masked as "******". The first tap on the eye reveals them,
        // and the second masks them again.
        waitUntil(() -> today.getText().toString().equals("******"));
        click(mine.findViewById(R.id.img_yanjing));
        assertEquals("42.50", today.getText().toString());
        assertEquals("42.50", ((TextView) mine.findViewById(R.id.tv_price_all)).getText().toString());
        click(mine.findViewById(R.id.img_yanjing));
        assertEquals("******", today.getText().toString());

        click(mine.findViewById(R.id.ll_mine_shouyi));
        MyShouyiActivity income = open(main, MyShouyiActivity.class);
        // The income screen splits the two commission types: 30.00 for the share purchase, and "1"
        // with 12.50 for the own-purchase type. 42.50 shows as both current and withdrawable.
        waitUntil(() -> text(income, R.id.tv_today_two).equals("30.00"));
        assertEquals("1", text(income, R.id.tv_today_five));
        assertEquals("12.50", text(income, R.id.tv_today_six));
        assertEquals("42.50", text(income, R.id.tv_yue_now_price));
        assertEquals("42.50", text(income, R.id.tv_tixian_price));
    }
}
