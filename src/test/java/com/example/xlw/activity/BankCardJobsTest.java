/*
 * Drives the bank-card flow end to end under Robolectric against the shared in-process test
 * server. A logged-in member who has a pay password opens the card list from the bottom bar, adds
 * a card with the SMS code the server recorded, then unbinds it from the card's detail screen.
 * Every step that waits on a server reply goes through waitUntil, and the assertions check both
 * the screens and the server's own card records. The steps must run in this order, because the
 * detail screen can only be opened once the list shows the added row.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loggedIn;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.ProfileScreens.click;
import static com.example.xlw.activity.ProfileScreens.confirm;
import static com.example.xlw.activity.ProfileScreens.open;
import static com.example.xlw.activity.ProfileScreens.row;
import static com.example.xlw.activity.ProfileScreens.text;
import static com.example.xlw.activity.ProfileScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;
import shopserver.ProfileRoutes;

/** Bank cards from the Mine tab, added with an SMS code and unbound behind the pay password. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

    @Test
    public void cardIsAddedThenUnboundOnlyWithTheRightPayPassword() {
        String mobile = "13300007501";
        Member member = loggedIn(mobile);
        // The unbind step checks the pay password set here on the server. The same authentication
        // flag is copied into local preferences once the activity exists.
        member.authentication = "success";
        member.payPassword = "123456";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpUtils.putString(main, "USER_isAuthentication", "success");
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(4).performClick();
        click(main, R.id.ll_bankcard);
        MyBankCardActivity cards = open(main, MyBankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_bank);

        click(cards, R.id.ll_add);
        AddBankCardActivity add = open(cards, AddBankCardActivity.class);
        // The phone field starts filled with the logged-in member's mobile.
        assertEquals(mobile, text(add, R.id.edt_phone));
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_card_no, "6225880112233445");
        type(add, R.id.edt_bank_part, "北京分行");
        // The bank list arrives from the server; then the bank is picked from it.
        waitUntil(() -> {
            click(add, R.id.tv_bank);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Item 5 of the bank picker dialog must be the bank asserted on the next line.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("招商银行", text(add, R.id.tv_bank));
        click(add, R.id.cv_register_countdown);
        // The countdown click asks the server to send a code, and the test reads that code back
        // from the server's SMS log.
        waitUntil(() -> SERVER.lastSms(mobile) != null);
        type(add, R.id.edt_code, SERVER.lastSms(mobile));
        click(add, R.id.tv_add);
        waitUntil(add::isFinishing);
        // The list reloads after the add screen finishes. Only then does the server hold exactly
        // one card, whose id is read next.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        String id = ProfileRoutes.bankCards(SERVER, member).get(0).lID;
        // The card name ends with the last four digits of 6225880112233445, which are 3445.
        assertEquals("招商银行(尾号3445)", ProfileRoutes.bankCardName(SERVER, member, id));

        row(list, 0).performClick();
        BankCardDetailActivity detail = open(cards, BankCardDetailActivity.class);
        assertEquals("**** **** **** 3445", text(detail, R.id.tv_bank_cardno));
        click(detail, R.id.tv_jie);
        confirm();
        Dialog pay = ShadowDialog.getLatestDialog();
        EditText password = pay.findViewById(R.id.splitEdit1);
        // Setting six digits in the split password field submits them without a button. A wrong
        // password keeps the detail screen open and leaves the card on the server.
        password.setText("111111");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals(1, ProfileRoutes.bankCards(SERVER, member).size());

        // The field is emptied first so the correct password goes in as a fresh six-digit value.
        password.setText("");
        password.setText("123456");
        waitUntil(detail::isFinishing);
        assertEquals(0, ProfileRoutes.bankCards(SERVER, member).size());
        // Once the detail screen finishes, the list must also refresh down to no rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }
}
