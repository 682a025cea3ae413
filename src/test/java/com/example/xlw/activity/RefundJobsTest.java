/*
 * Robolectric tests of after-sale refunds and returns on a fixed 360×800 dp screen. Orders are
 * placed, paid and moved to shipped with helpers from the order and payment tests. The screens are
 * then driven: the apply form, the after-sale list and the refund detail. `RefundRoutes`' records
 * on the test server are checked alongside the screens. The `refund` helper skips the apply screen
 * by posting the server's apply form itself, so the list and detail tests start from a known 30.00
 * refund. `pick` and `find` drive the wheel pickers shown in dialogs.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.CartOrderJobsTest.click;
import static com.example.xlw.activity.CartOrderJobsTest.next;
import static com.example.xlw.activity.CartOrderJobsTest.text;
import static com.example.xlw.activity.OrderListJobsTest.detail;
import static com.example.xlw.activity.OrderListJobsTest.inState;
import static com.example.xlw.activity.OrderListJobsTest.place;
import static com.example.xlw.activity.OrderListJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.example.xlw.R;
import com.example.xlw.TestServer;

import java.net.URLEncoder;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;
import shopserver.OrderRoutes;
import shopserver.OrderRoutes.Order;
import shopserver.RefundRoutes;
import shopserver.RefundRoutes.Refund;

/** After-sale refunds and returns of an order's item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RefundJobsTest {

    @Test
    public void aReturnOfOneItemIsAppliedForListedAndShownOnTheOrder() {
        Member member = TestServer.loggedIn("13000001201");
        PayJobsTest.pay(member);
        // `PayJobsTest.pay` leaves the member one paid order; `inState` moves it to shipped, where
        // the refund button shows.
        Order order = inState(OrderRoutes.ordersOf(SERVER, member).get(0), Order.SHIPPED);
        OrderDetailActivity detail = detail(order);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tuikuan).getVisibility());
        click(detail, R.id.tv_tuikuan);
        // `next` returns the intent the detail screen started, so the apply screen gets the extras
        // the detail put in it.
        TuikuanTuihuoActivity apply = Robolectric.buildActivity(TuikuanTuihuoActivity.class,
                next(detail, TuikuanTuihuoActivity.class)).setup().get();
        // The most that can come back, 79.00, is loaded from the server; the checks below depend
        // on it being shown.
        waitUntil(() -> "79.00".equals(text(apply, R.id.tv_price)));

        // Above the most it can get back: the field is set back to it. No reason: refused.
        ((TextView) apply.findViewById(R.id.edt_price)).setText("100");
        // Typing 100 is above that most, so the field is set back to "79.00".
        assertEquals("79.00", text(apply, R.id.edt_price));
        click(apply, R.id.tv_upload);
        assertEquals("请输入申请原因", ShadowToast.getTextOfLatestToast());

        // The type picker's index 1 is "退货退款", a return with refund, as the next line checks.
        click(apply, R.id.ll_tk_type);
        pick(1);
        assertEquals("退货退款", text(apply, R.id.tv_type));
        ((TextView) apply.findViewById(R.id.edt_price)).setText("60");
        ((TextView) apply.findViewById(R.id.edt_reason)).setText("尺码不合适");
        click(apply, R.id.tv_upload);
        waitUntil(apply::isFinishing);
        assertTrue(ShadowToast.showedToast("售后申请已提交"));// screens of earlier tests also hear its event
        // A new refund is appended to the server's list, so the last entry is the one just applied
        // for.
        Refund refund = RefundRoutes.refunds(SERVER).get(RefundRoutes.refunds(SERVER).size() - 1);
        assertEquals("60.00", refund.amount.toPlainString());
        // A return with refund starts in "waitconfirmgoodapply"; the list below shows it as
        // waiting for the seller to confirm the return.
        assertEquals("waitconfirmgoodapply", refund.state);

        // Submitting opens the after-sale list, started by the apply screen.
        OrderTuikuanTuihuoActivity list = Robolectric.buildActivity(OrderTuikuanTuihuoActivity.class,
                next(apply, OrderTuikuanTuihuoActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_shouhou);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("等待卖家确认退货退款", text(rows.getChildAt(0), R.id.tv_state_content));
        assertEquals("退款退货", text(rows.getChildAt(0), R.id.tv_state));
        // The row shows the applied 60.00, not the 79.00 most.
        assertEquals("¥60.00", text(rows.getChildAt(0), R.id.tv_lastprice));
        // The order's only item is under after-sale now: no refund button on the order.
        assertEquals(View.GONE, detail(order).findViewById(R.id.tv_tuikuan).getVisibility());
    }

    @Test
    public void theListCancelsAnOpenRefundAndDeletesAClosedOne() throws Exception {
        Member member = TestServer.loggedIn("13000001202");
        // An open refund of type "applyRefund", with no proof pictures.
        Refund refund = refund(member, "applyRefund", "");
        OrderTuikuanTuihuoActivity list = Robolectric.buildActivity(OrderTuikuanTuihuoActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_shouhou);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("等待卖家确认退款", text(rows.getChildAt(0), R.id.tv_state_content));
        // Cancelling asks first; the dialog's `tv_agree` confirms.
        click(rows.getChildAt(0).findViewById(R.id.tv_quxiaotuikuan));
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        // The same row turns to "退款关闭" in place, and the server's record reads "closed".
        waitUntil(() -> "退款关闭".equals(text(rows.getChildAt(0), R.id.tv_state_content)));
        assertEquals("closed", refund.state);

        // Only a closed refund can then be deleted, again after a confirming dialog; the record
        // leaves the server's list.
        click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(() -> ShadowToast.showedToast("删除售后记录成功"));
        assertTrue(!RefundRoutes.refunds(SERVER).contains(refund));
    }

    @Test
    public void theDetailCopiesTheNumberPreviewsTheProofAndCancels() throws Exception {
        Member member = TestServer.loggedIn("13000001203");
        // The proof is an image hosted on the test server, so the detail's proof list gets one
        // picture to show.
        Refund refund = refund(member, "applyRefund", SERVER.image("proof"));
        // The detail takes the refund id as a string extra "lID".
        TuikuanDetailActivity detail = Robolectric.buildActivity(TuikuanDetailActivity.class,
                new Intent().putExtra("lID", refund.id + "")).setup().get();
        // The refund number is filled only once the detail has loaded; the later checks wait on
        // that.
        waitUntil(() -> text(detail, R.id.tv_tuikuan_no).length() > 0);
        assertEquals("等待卖家确认退款", text(detail, R.id.tv_state_content));
        // 30.00 is the `fRefundApply` the `refund` helper posted.
        assertEquals("¥30.00", text(detail, R.id.tv_tuikuan_price_two));
        click(detail, R.id.tv_fz);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // `tv_fz` copies the refund number, exactly as the server holds it, to the clipboard.
        assertEquals(refund.refundNo, clip.getPrimaryClip().getItemAt(0).getText().toString());
        RecyclerView proof = detail.findViewById(R.id.rv_pinzheng);
        assertEquals(1, proof.getChildCount());
        click(proof.getChildAt(0));
        // Tapping the proof picture starts another screen to preview it.
        assertTrue(shadowOf(detail).getNextStartedActivity() != null);

        click(detail, R.id.tv_quxiaotuikuan);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitUntil(detail::isFinishing);
        assertEquals("closed", refund.state);
        // After the apply and the cancel, the refund's log holds two entries.
        assertEquals(2, refund.log.size());
    }

    @Test
    public void aReturnTrackingNumberIsEnteredAndShownInTheDetail() throws Exception {
        Member member = TestServer.loggedIn("13000001204");
        Refund refund = refund(member, "refundAndReturn", "");
        // `RefundRoutes.agree` plays the seller agreeing, which is what shows the button to enter
        // a return tracking number.
        RefundRoutes.agree(SERVER, refund);
        TuikuanDetailActivity detail = Robolectric.buildActivity(TuikuanDetailActivity.class,
                new Intent().putExtra("lID", refund.id + "")).setup().get();
        waitUntil(() -> "卖家已同意，等待退货".equals(text(detail, R.id.tv_state_content)));
        click(detail, R.id.tv_youji);
        Dialog put = ShadowDialog.getLatestDialog();
        click(put, R.id.tv_agree);
        // Confirming before a courier company is chosen is refused with a toast.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        long loaded = System.currentTimeMillis() + 1000;// the companies arrive while the dialog shows
        waitUntil(() -> System.currentTimeMillis() > loaded);
        click(put, R.id.ll_wuliu_name);
        // Index 1 of the loaded companies is "中通快递".
        pick(1);
        assertEquals("中通快递", ((TextView) put.findViewById(R.id.tv_wuliu_name)).getText().toString());
        ((TextView) put.findViewById(R.id.edt_wuliu_no)).setText("ZT7788");
        click(put, R.id.tv_agree);
        // Confirming sends the company and number. The detail reloads to show both and moves to
        // "已退货，等待审核"; the server's record reads "returned".
        waitUntil(() -> "ZT7788".equals(text(detail, R.id.tv_wuliudanhao)));
        assertEquals("中通快递", text(detail, R.id.tv_wuliuname));
        assertEquals("已退货，等待审核", text(detail, R.id.tv_state_content));
        assertEquals("returned", refund.state);
    }

    // ---- helpers ----

    /** A refund of 30.00 for the one item of a shipped order, applied for through the server's path. */
    private static Refund refund(Member member, String type, String pics) throws Exception {
        // A placed order of one item, moved to shipped; only then does the server accept a refund
        // for it.
        Order order = inState(place(member, 402, 1), Order.SHIPPED);
        // The form names the order's item as the order id followed by "-1". It asks for 30 on one
        // unit, with the reason and picture list URL-encoded; an empty `pics` posts an empty
        // `sPics`.
        String form = "lDetailId=" + order.id + "-1&sRefundType=" + type + "&sReason=" + URLEncoder.encode("质量问题", "UTF-8")
                + "&fRefundApply=30&num=1&sPics=" + URLEncoder.encode(pics, "UTF-8");
        // The apply must come back with code "10000"; any other reply fails the helper before a
        // refund is read.
        assertEquals("10000", post(member, "order/refund/apply", form).get("code").getAsString());
        return RefundRoutes.refunds(SERVER).get(RefundRoutes.refunds(SERVER).size() - 1);
    }

    /** Turns the open picker's wheel to the index and confirms (ChooseWuliuDialgo's tv_sure, the picker's 确定). */
    private static void pick(int index) {
        // Works on whichever dialog showed last, so callers open the picker just before calling.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, v -> v instanceof NumberPicker)).setValue(index);
        // Then taps the confirm view: either the dialog's `tv_sure` or a `TextView` reading "确定",
        // whichever comes first in the tree.
        click(find(root, v -> v.getId() == R.id.tv_sure || v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
    }

    /**
     * A depth-first search that tests a view before its children, and the children in order. It
     * returns the first match, or null when nothing in the tree matches. A view that is not a
     * `ViewGroup` ends the loop at once.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
