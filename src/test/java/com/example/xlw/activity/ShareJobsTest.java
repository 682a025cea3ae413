/*
 * Robolectric tests that drive the real share and customer-service screens against the shared
 * TestServer and check what they hand on: the clipboard text, the links decoded from the QR codes
 * on the posters, the bytes of the saved poster image, the failure toasts, and the chat library's
 * Information. Each test first logs in its own mobile number through member(), which also stores
 * the invite code in preferences. mine() and goodsDetail() then open a screen and wait until
 * server data has reached a known view. qrText() reads a poster's QR image back with ZXing, so the
 * assertions compare whole link strings.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.failOnce;
import static com.example.xlw.TestServer.loggedIn;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.dialog.GoodShareDialgo;
import com.example.xlw.fragment.MineFragment;
import com.example.xlw.utils.SpUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Catalogue;
import shopserver.Member;

/** The invite code, the invite poster, the goods poster, customer service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareJobsTest {

    @Test
    public void mineCopiesTheInviteCode() {
        Member member = member("13200000003");
        MainActivity main = mine(member);
        // Tapping the copy icon next to the invite code puts that code on the system clipboard as
        // the first item of the primary clip.
        main.findViewById(R.id.img_fz).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(member.invite, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void invitePosterCarriesTheInviteLinkAndIsSaved() throws Exception {
        Member member = member("13200000001");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        RecyclerView picker = invite.findViewById(R.id.forecast_city_picker);
        // The adapter reports 3 * 600 = 1800 items, so position 300 is inside the list. Waiting
        // for its view holder means a poster page has been bound and laid out before its views are
        // read.
        waitUntil(() -> picker.findViewHolderForAdapterPosition(300) != null);
        assertEquals(3 * 600, picker.getAdapter().getItemCount());
        View poster = picker.findViewHolderForAdapterPosition(300).itemView;
        assertEquals(member.invite, ((TextView) poster.findViewById(R.id.tv_code)).getText().toString());
        // The poster's QR code has to decode to the home link carrying this member's invite code
        // as inviterCode.
        assertEquals("https://shop.example/mp/home?inviterCode=" + member.invite,
                qrText((ImageView) poster.findViewById(R.id.img_code)));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow resolver gives the next insert the id after the one set here. The saved
        // image's insert therefore lands on EXTERNAL_CONTENT_URI/1, whose output stream is
        // registered next to capture the bytes in saved.
        shadowOf(invite.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(invite.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        // Granting the storage permission up front lets the save tap go straight to writing the
        // image.
        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        invite.findViewById(R.id.ll_save).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The captured bytes must decode as an image, and its size must equal the poster frame's
        // on-screen width and height.
        Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        View frame = poster.findViewById(R.id.fl_haibao);
        assertEquals(frame.getWidth(), image.getWidth());
        assertEquals(frame.getHeight(), image.getHeight());
    }

    @Test
    public void shareToWechatReportsTheAbsentApp() {
        // Only the log-in matters here, so the returned member is not kept.
        member("13200000002");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        RecyclerView picker = invite.findViewById(R.id.forecast_city_picker);
        waitUntil(() -> picker.findViewHolderForAdapterPosition(300) != null);
        // No WeChat app is installed under Robolectric, so the moments share ends in the failure
        // toast. The test also expects the Umeng-agree flag to read true afterwards.
        invite.findViewById(R.id.ll_wx_pyq).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtils.getIsUmengAgree(invite, false));
    }

    @Test
    public void goodsPosterCarriesTheGoodsLinkAndSharesToTheAbsentApp() throws Exception {
        Member member = member("13200000005");
        // Takes the first goods in the catalogue's iteration order, so the test depends on
        // whatever the server lists first.
        Catalogue.Goods goods = SERVER.catalogue.goods.values().iterator().next();
        GoodsDetailActivity detail = goodsDetail(goods);
        detail.findViewById(R.id.img_share).performClick();
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof GoodShareDialgo && poster.isShowing());
        assertEquals(goods.name, ((TextView) poster.findViewById(R.id.tv_goods_name)).getText().toString());
        // The goods link carries both the member's invite code and the goods id, in that order.
        assertEquals("https://shop.example/mp/goods?inviterCode=" + member.invite + "&ProductID=" + goods.id,
                qrText((ImageView) poster.findViewById(R.id.img_code)));

        // Runs the queued main-thread work before the share tap, so anything the dialog posted
        // while opening has run.
        ShadowLooper.idleMainLooper();
        poster.findViewById(R.id.ll_wx).performClick();
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
        // A failed share also dismisses the poster dialog.
        assertFalse(poster.isShowing());
    }

    @Test
    public void mineOpensCustomerServiceWithTheMembersInformation() {
        Member member = member("13200000004");
        MainActivity main = mine(member);
        // a new message in the chat shows the count on Mine's badge; opening the chat hides it
        main.sendBroadcast(new Intent("sobot_unreadCountBrocast").putExtra("noReadCount", 3));
        ShadowLooper.idleMainLooper();
        TextView badge = main.findViewById(R.id.tv_kefu_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        main.findViewById(R.id.fl_kefu).performClick();
        Information opened = ZCSobotApi.getOpenedInformation();
        // The chat is opened with the member id as a string for partner id and the mobile number
        // as the user phone.
        assertEquals(member.id + "", opened.getPartnerid());
        assertEquals(member.mobile, opened.getUser_tels());
        assertEquals(View.GONE, badge.getVisibility());

        // an order card tapped in the chat opens that order; other links are left to the chat
        assertTrue(ZCSobotApi.getNewHyperlinkListener().onUrlClick(main, "orderDetail=77"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("orderID"));
        assertFalse(ZCSobotApi.getNewHyperlinkListener().onUrlClick(main, "https://shop.example/help"));
        assertFalse(ZCSobotApi.getNewHyperlinkListener().onUrlClick(main, "https://shop.example/help/orderDetail"));
    }

    @Test
    public void customerServiceOnMineWaitsForTheMemberCentre() {
        Member member = member("13200000007");
        // Makes the first member-centre request fail, so Mine has no member data when first shown
        // and shows the busy toast.
        failOnce("user/member/memberCentre");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(4).performClick();
        waitUntil(() -> ShadowToast.showedToast("服务器繁忙，请稍后重试"));
        // No assertion follows this tap; the chat is only checked after a second tap, once the
        // member centre has loaded.
        main.findViewById(R.id.fl_kefu).performClick(); // nothing to open the chat with yet

        View mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        TextView code = main.findViewById(R.id.tv_mine_yqcode);
        waitUntil(() -> member.invite.equals(code.getText().toString()));
        main.findViewById(R.id.fl_kefu).performClick();
        assertEquals(member.id + "", ZCSobotApi.getOpenedInformation().getPartnerid());
    }

    @Test
    public void goodsDetailOpensCustomerServiceWithTheGoodsCard() {
        Member member = member("13200000006");
        Catalogue.Goods goods = SERVER.catalogue.goods.values().iterator().next();
        GoodsDetailActivity detail = goodsDetail(goods);
        detail.findViewById(R.id.ll_kefu).performClick();
        Information opened = ZCSobotApi.getOpenedInformation();
        assertEquals(member.id + "", opened.getPartnerid());
        assertEquals(goods.name, opened.getConsultingContent().getSobotGoodsTitle());

        // the goods card tapped in the chat opens that goods
        assertTrue(ZCSobotApi.getNewHyperlinkListener().onUrlClick(detail, opened.getConsultingContent().getSobotGoodsFromUrl()));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goods.id + "", next.getStringExtra("ProductID"));
    }

    private static GoodsDetailActivity goodsDetail(Catalogue.Goods goods) {
        // The goods id is passed as a string extra, the same form the chat's goods card later
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("ProductID", goods.id + "");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TextView stock = detail.findViewById(R.id.tv_pb_sku);
        // The stock label only starts with "剩余" once the goods detail has arrived from the server,
        // so views read after this hold server data.
        waitUntil(() -> stock.getText().toString().startsWith("剩余"));
        return detail;
    }

    /** The Mine tab, once it shows the member centre. */
    private static MainActivity mine(Member member) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling first lets MainActivity commit its tab fragments before the bottom bar is used.
        ShadowLooper.idleMainLooper();
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(4).performClick();
        TextView code = main.findViewById(R.id.tv_mine_yqcode);
        // Returns only once Mine shows this member's invite code, which is the sign the member
        // centre has loaded.
        waitUntil(() -> member.invite.equals(code.getText().toString()));
        return main;
    }

    private static Member member(String mobile) {
        // Logs the member in on the test server, then stores the invite code under USER_sInvite in
        // preferences, which the screens here read.
        Member member = loggedIn(mobile);
        // as LoginPhoneActivity.loginSuccess leaves it
        SpUtils.putString(RuntimeEnvironment.getApplication(), "USER_sInvite", member.invite);
        return member;
    }

    private static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the ARGB pixels row by row, using the bitmap width as the stride, into the array
        // ZXing's luminance source expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // TRY_HARDER makes the reader search the image more thoroughly. decode throws when it
        // finds no readable QR code, which fails the test.
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}
