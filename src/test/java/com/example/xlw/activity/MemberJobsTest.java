/*
 * Exercises the member-centre screens against the shared test SERVER: VIP purchase paid from
 * commission, the Mine tab, equities, growth records, city, industry and community partner
 * applications with their history, team tabs and the spending ranking. Tests first seed server
 * state directly through the route helper classes (WalletRoutes, MemberRoutes, OrderRoutes,
 * RefundRoutes, ProfileRoutes). They then build activities and poll with waitUntil until replies
 * have been drawn. A screen started by a click is followed with open, which takes the started
 * intent from the Robolectric shadow and builds the target activity from it. Other helpers walk
 * view trees to find rows by their text, turn picker wheels, and choose regions level by level.
 * Fragment pages are reached by the tag FragmentPagerAdapter gives them.
 */
package com.example.xlw.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.dialog.QianbaoPayDialog;
import com.example.xlw.dialog.TuanduiDialog;
import com.example.xlw.fragment.ApplyChengshiFragment;
import com.example.xlw.fragment.ApplyShequFragment;
import com.example.xlw.fragment.MineFragment;
import com.example.xlw.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;
import shopserver.MemberRoutes;
import shopserver.OrderRoutes;
import shopserver.ProfileRoutes;
import shopserver.RefundRoutes;
import shopserver.WalletRoutes;

/** VIP, equities, growth, partner applications and their progress, the team, the ranking. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * The host's part: Robolectric's ImageView.setImageURI(file) fails on JDK 17 (a file-descriptor close that
     * needs java.io opened, then its image decoder); this decodes the file as the view would and shows it.
     */
    @Implements(ImageView.class)
    public static class FileUriImageView extends org.robolectric.shadows.ShadowView {
        /**
         * The ImageView instance this shadow stands behind, on which the bitmap is set.
         */
        @RealObject
        ImageView real;

        @Implementation
        public void setImageURI(Uri uri) {
            // A null URI clears the image. Otherwise the file at the URI's path is decoded and
            // shown as a bitmap.
            real.setImageBitmap(uri == null ? null : BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Test
    @Config(shadows = FileUriImageView.class)
    public void vipBoughtWithCommissionShowsInTheVipCentre() {
        Member member = TestServer.loggedIn("13100001001");
        // The pay password is set both on the server and in the local flag, so paying from the
        // wallet asks for it.
        member.payPassword = "123456";
        SpUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "USER_bIsHavePayPassWord", true);
        // A commission of 500 funds the purchase. After the 399.00 VIP price the balance is 500 -
        // 399 = 101.00, as checked below.
        WalletRoutes.commission(SERVER, member, "团队收益", "team", new BigDecimal("500"));
        MyVipActivity centre = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        waitUntil(() -> text(centre, R.id.tv_price).equals("399.00元/"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_buy).getVisibility());

        click(centre.findViewById(R.id.tv_buy));
        BuyVipActivity buy = open(centre, BuyVipActivity.class);
        waitUntil(() -> text(buy, R.id.tv_js_price).equals("¥399.00"));
        click(buy.findViewById(R.id.tv_buy));
        PayActivity pay = open(buy, PayActivity.class);
        RecyclerView ways = pay.findViewById(R.id.rv_pay);
        // Two payment ways are listed. The second one opens the QianbaoPayDialog.
        waitUntil(() -> ways.getChildCount() == 2);
        click(ways.getChildAt(1));
        click(pay.findViewById(R.id.tv_pay));
        // The test expects that entering all six digits submits the payment, with no further
        // click.
        QianbaoPayDialog dialog = (QianbaoPayDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.splitEdit1)).setText("123456");

        // The VIP centre built earlier is still open and is expected to refresh itself. After
        // that, the buy button is hidden, expiry is 365 days from today, and growth is 1000.
        waitUntil(() -> centre.findViewById(R.id.ll_is_vip).getVisibility() == View.VISIBLE);
        assertEquals(1, member.memberType);
        assertEquals(new BigDecimal("101.00"), member.commission);
        assertEquals(View.GONE, centre.findViewById(R.id.tv_buy).getVisibility());
        assertEquals(LocalDate.now().plusDays(365) + "到期", text(centre, R.id.tv_time));
        assertEquals(1000, member.growth);
    }

    @Test
    public void mineShowsTheMembersCardsOrderBadgesAndBannerPages() {
        Member member = TestServer.loggedIn("13100001008");
        ProfileRoutes.BankCard card = new ProfileRoutes.BankCard();
        card.lID = "8001";
        ProfileRoutes.bankCards(SERVER, member).add(card);
        // Four orders are seeded: one unpaid, two paid and one shipped, plus one refund awaiting
        // confirmation. These give the expected badges "1 2 1 0 1".
        for (String state : new String[]{OrderRoutes.Order.UNPAID, OrderRoutes.Order.PAID, OrderRoutes.Order.PAID, OrderRoutes.Order.SHIPPED}) {
            OrderRoutes.Order order = new OrderRoutes.Order();
            order.memberId = member.id;
            order.total = BigDecimal.ZERO;
            order.state = state;
            order.created = System.currentTimeMillis();
            // Adds under the list's own lock, the same lock spentThisMonth takes while reading it.
            synchronized (OrderRoutes.orders(SERVER)) {
                OrderRoutes.orders(SERVER).add(order);
            }
        }
        RefundRoutes.Refund refund = new RefundRoutes.Refund();
        refund.memberId = member.id;
        refund.state = "waitconfirmapply";
        synchronized (RefundRoutes.refunds(SERVER)) {
            RefundRoutes.refunds(SERVER).add(refund);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The fifth bottom-navigation item is the one that shows MineFragment, which is looked up
        // by its class-name tag.
        click(((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(4));
        View mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        waitUntil(() -> text(mine.findViewById(R.id.tv_bank_num)).equals("1张"));
        assertEquals("0张", text(mine.findViewById(R.id.tv_youhuiquan)));
        assertEquals("1 2 1 0 1", text(mine.findViewById(R.id.tv_dfk_num)) + " " + text(mine.findViewById(R.id.tv_dfh_num)) + " "
                + text(mine.findViewById(R.id.tv_dsh_num)) + " " + text(mine.findViewById(R.id.tv_ysh_num)) + " " + text(mine.findViewById(R.id.tv_tksh_num)));
        // The completed-orders badge holds 0 and is expected to be INVISIBLE rather than showing
        // the zero.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_ysh_num).getVisibility());

        Banner banner = mine.findViewById(R.id.banner_mine);
        // The five banner pages open these screens in order. The last page's "type" extra must be
        // a file URL served by the test server.
        assertEquals(5, banner.getRealCount());
        Class<?>[] pages = {MyVipActivity.class, SearchAllGoodsActivity.class, HotPinpaiActivity.class, MiaoshaActivity.class,
                WebTitleBaseHtmlAcitivity.class};
        Intent opened = null;
        for (int i = 0; i < pages.length; i++) {
            opened = clickBanner(main, banner, i);
            assertEquals(pages[i].getName(), opened.getComponent().getClassName());
        }
        assertTrue(opened.getStringExtra("type").startsWith(SERVER.baseUrl() + "file/"));
    }

    @Test
    public void equitiesShowTheMembersIdentity() {
        Member member = TestServer.loggedIn("13100001002");
        // memberType 3 is expected to show the city-partner identity, together with the seeded 88
        // growth points and the member's invite code.
        member.memberType = 3;
        MemberRoutes.growth(SERVER, member, "购物消费", 88);
        MyQuanyiActivity equities = Robolectric.buildActivity(MyQuanyiActivity.class).setup().get();
        waitUntil(() -> text(equities, R.id.tv_shenfen).equals("城市合伙人"));
        assertEquals("88", text(equities, R.id.tv_mine_czz));
        assertEquals(member.invite, text(equities, R.id.tv_mine_yqcode));
    }

    @Test
    public void growthShowsItsRecordsAndFiltersThemByDate() {
        Member member = TestServer.loggedIn("13100001003");
        MemberRoutes.growth(SERVER, member, "购物消费", 2500);
        GrowQuanyiActivity growth = Robolectric.buildActivity(GrowQuanyiActivity.class).setup().get();
        // With 2500 growth points nothing is due to be deducted, and the identity is the
        // ordinary-user one.
        waitUntil(() -> text(growth, R.id.tv_mine_czz).equals("2500") && text(growth, R.id.tv_jijiang_kou).equals("即将扣除: 0"));
        assertEquals("普通用户", text(growth, R.id.tv_mine_shenfen));

        click(growth.findViewById(R.id.ll_mingxi));
        GrownMingxiActivity records = open(growth, GrownMingxiActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_order);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // Querying without a date range is refused with a toast before any screen is opened.
        click(records.findViewById(R.id.tv_cha));
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
        String today = LocalDate.now().toString();
        ((TextView) records.findViewById(R.id.tv_time_start)).setText(LocalDate.now().minusYears(1).toString());
        ((TextView) records.findViewById(R.id.tv_time_end)).setText(LocalDate.now().minusDays(1).toString());
        click(records.findViewById(R.id.tv_cha));
        // A range ending yesterday and a range ending today each open a detail screen. Only the
        // second finds today's single record; the first shows the empty-list row.
        GrownMingxiDetailActivity before = open(records, GrownMingxiDetailActivity.class);
        ((TextView) records.findViewById(R.id.tv_time_end)).setText(today);
        click(records.findViewById(R.id.tv_cha));
        GrownMingxiDetailActivity upToToday = open(records, GrownMingxiDetailActivity.class);
        RecyclerView found = upToToday.findViewById(R.id.rv_order);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        RecyclerView none = before.findViewById(R.id.rv_order);
        waitUntil(() -> row(none, "暂无成长值明细") != null);
    }

    @Test
    public void cityApplicationIsCheckedListsInHistoryAndCanBeCancelled() throws Exception {
        TestServer.loggedIn("13100001004");
        // The inviter is the seeded member 13100000001, referenced by its invite code.
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "USER_sFromMemberInvite",
                SERVER.members.get("13100000001").invite);
        ChengshiHehuorenActivity screen = Robolectric.buildActivity(ChengshiHehuorenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ApplyChengshiFragment form = (ApplyChengshiFragment) page(screen, R.id.vp_shequ, 0);
        View v = form.getView();
        person(v);
        click(v.findViewById(R.id.tv_apply));
        // Without the pictures the form refuses with a toast. Results for request codes 7 and 6
        // then supply both ID pictures.
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());

        form.onActivityResult(7, Activity.RESULT_OK, photo());
        form.onActivityResult(6, Activity.RESULT_OK, photo());
        click(v.findViewById(R.id.ll_daili_leixing));
        pick(0);// 区代
        assertEquals("区代", ((TextView) v.findViewById(R.id.tv_daili_type)).getText().toString());
        click(v.findViewById(R.id.ll_address));
        // The first district already has an agent and is refused. A second district is then
        // accepted.
        region(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_province, R.id.rv_city, R.id.rv_area}, "北京市", "北京市", "海淀区");
        click(v.findViewById(R.id.tv_apply));
        waitUntil(() -> "该地区已有代理".equals(ShadowToast.getTextOfLatestToast()));

        click(v.findViewById(R.id.ll_address));
        region(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_province, R.id.rv_city, R.id.rv_area}, "北京市", "北京市", "朝阳区");
        click(v.findViewById(R.id.tv_apply));
        waitUntil(() -> "申请成功，耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting the application starts the history screen, which shows one pending row for a
        // district agent.
        ApplyHistoryActivity history = open(screen, ApplyHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_jindu);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("区代理", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("待审核", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());

        // Cancelling asks for confirmation. The row then stays, shows the cancelled state and
        // hides its bottom actions.
        click(rows.getChildAt(0).findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        waitUntil(() -> rows.getChildCount() == 1
                && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString().equals("已取消"));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void cityAndProvinceAgentsAreKeptPendingAndAHeldCityIsRefused() throws Exception {
        // Type 1 asks for a city, so the region dialog stops after two levels. A city already held
        // is refused, while another city is accepted and the form's screen finishes.
        ApplyChengshiFragment city = agentForm("13100001009", 1);// 市代
        View v = city.getView();
        click(v.findViewById(R.id.ll_address));
        region(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_province, R.id.rv_city}, "上海市", "上海市");
        click(v.findViewById(R.id.tv_apply));
        waitUntil(() -> "该地区已有代理".equals(ShadowToast.getTextOfLatestToast()));
        click(v.findViewById(R.id.ll_address));
        region(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_province, R.id.rv_city}, "北京市", "北京市");
        click(v.findViewById(R.id.tv_apply));
        waitUntil(city.getActivity()::isFinishing);

        // A province application for the same province as the pending city one is also accepted
        // and listed as pending.
        ApplyChengshiFragment province = agentForm("13100001010", 2);// 省代
        click(province.getView().findViewById(R.id.ll_address));
        region(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_province}, "北京市");
        click(province.getView().findViewById(R.id.tv_apply));
        waitUntil(province.getActivity()::isFinishing);
        RecyclerView rows = open(province.getActivity(), ApplyHistoryActivity.class).findViewById(R.id.rv_jindu);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("省代理", text(rows.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("待审核", text(rows.getChildAt(0).findViewById(R.id.tv_state)));
    }

    @Test
    public void industryApplicationIsKeptAndClosesTheForm() throws Exception {
        TestServer.loggedIn("13100001005");
        HangyeHehuorenActivity screen = Robolectric.buildActivity(HangyeHehuorenActivity.class).setup().get();
        // Waits for the one-item list to load before filling the form, which lives directly in the
        // activity's window.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rv_dl)).getAdapter().getItemCount() == 1);
        View v = screen.getWindow().getDecorView();
        person(v);
        screen.onActivityResult(7, Activity.RESULT_OK, photo());
        screen.onActivityResult(6, Activity.RESULT_OK, photo());
        click(v.findViewById(R.id.ll_jingyan));
        pick(0);// 有
        click(v.findViewById(R.id.tv_apply_btn));
        // The intention text is required. Once it is filled, the screen finishes and starts the
        // history screen.
        assertEquals("请输入合作意向", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.edt_yixiang)).setText("代理数码品牌");
        click(v.findViewById(R.id.tv_apply_btn));
        waitUntil(screen::isFinishing);
        open(screen, ApplyHistoryActivity.class);

        HangyeHehuorenActivity again = Robolectric.buildActivity(HangyeHehuorenActivity.class).setup().get();
        // Opened again, the screen shows the existing application: the apply button is disabled
        // and the second section is visible.
        waitUntil(() -> !again.findViewById(R.id.tv_apply).isEnabled());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_second).getVisibility());
    }

    @Test
    public void communityLeaderApplicationNeedsTheGroupScreenshot() throws Exception {
        TestServer.loggedIn("13100001006");
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "USER_sFromMemberInvite", "ABC");
        ShequTuanzhangActivity screen = Robolectric.buildActivity(ShequTuanzhangActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ApplyShequFragment form = (ApplyShequFragment) page(screen, R.id.vp_shequ, 0);
        View v = form.getView();
        person(v);
        form.onActivityResult(7, Activity.RESULT_OK, photo());
        form.onActivityResult(6, Activity.RESULT_OK, photo());
        click(v.findViewById(R.id.ll_address));
        // Community leaders choose five levels, down to the community itself.
        region(ShadowDialog.getLatestDialog(), new int[]{R.id.rv_province, R.id.rv_city, R.id.rv_area, R.id.rv_jiedao, R.id.rv_shequ},
                "北京市", "北京市", "东城区", "东华门街道", "韶九社区");
        click(v.findViewById(R.id.tv_apply));
        // The group screenshot arrives through the result for request code 9. Without it the
        // application is refused.
        assertEquals("请上传社区群截图", ShadowToast.getTextOfLatestToast());
        form.onActivityResult(9, Activity.RESULT_OK, photo());
        click(v.findViewById(R.id.tv_apply));
        waitUntil(() -> "申请成功，耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        ApplyHistoryActivity history = open(screen, ApplyHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_jindu);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("社区团长", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void teamTabsListDirectAndIndirectMembers() {
        TestServer.loggedIn("13100000001");
        MyTuanduiActivity team = Robolectric.buildActivity(MyTuanduiActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The seeded member's team has three tabs. The whole list holds 7 rows, and the direct and
        // indirect tabs hold 3 each.
        assertEquals("全部 直属 间接", tabs(team));
        RecyclerView all = list(team, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 7);
        RecyclerView direct = list(team, 1);
        waitUntil(() -> direct.getAdapter().getItemCount() == 3);
        assertEquals("张伟 李静 王小明", names(direct));
        RecyclerView indirect = list(team, 2);
        waitUntil(() -> indirect.getAdapter().getItemCount() == 3);
        assertEquals("刘洋 陈晨 赵敏", names(indirect));

        // The third direct row is scrolled into view first. Clicking it opens a TuanduiDialog with
        // that member's team count and today's spending.
        click(rowAt(direct, 2));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof TuanduiDialog);
        waitUntil(() -> text(info.findViewById(R.id.tv_num)).equals("团队成员：3"));
        assertEquals("今日累计消费：¥ 538.00", text(info.findViewById(R.id.tv_order_price)));
    }

    @Test
    public void rankingOrdersMembersBySpending() {
        Member member = TestServer.loggedIn("13100001007");
        OrderRoutes.Order order = new OrderRoutes.Order();
        order.sTradeNo = "H13RANK1";
        order.memberId = member.id;
        order.total = new BigDecimal("520.00");
        order.state = OrderRoutes.Order.PAID;
        order.created = System.currentTimeMillis();
        order.paid = order.created;
        synchronized (OrderRoutes.orders(SERVER)) {
            OrderRoutes.orders(SERVER).add(order);
        }
        PaihangbanActivity ranking = Robolectric.buildActivity(PaihangbanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Page 0 lists the seeded leaders and does not rank the member, even though the member
        // paid 520.00 today.
        View last = page(ranking, R.id.vp_paihangban, 0).getView();
        waitUntil(() -> text(last.findViewById(R.id.tv_first_name)).equals("李静"));
        assertEquals("¥ 597.00", text(last.findViewById(R.id.tv_first_price)));
        assertEquals("王小明", text(last.findViewById(R.id.tv_second_name)));
        assertEquals("陈晨", text(last.findViewById(R.id.tv_third_name)));
        assertEquals("奖励：500元", text(last.findViewById(R.id.tv_first_reward)));
        assertEquals("未上榜", text(last.findViewById(R.id.tv_my_pm)));

        View now = page(ranking, R.id.vp_paihangban, 1).getView();
        waitUntil(() -> text(now.findViewById(R.id.tv_my_xf)).equals("¥ 520.00"));
        // The amounts drop their two-character prefix. The top three must be non-increasing.
        double first = amount(now, R.id.tv_first_price), second = amount(now, R.id.tv_second_price);
        assertTrue(first >= second && second >= amount(now, R.id.tv_third_price));
        // The member's expected rank is one more than the number of members who spent more than
        // 520 this month. For example, two such members give rank "3".
        int above = 0;
        for (Member m : SERVER.members.values()) {
            above += spentThisMonth(m) > 520 ? 1 : 0;
        }
        assertEquals(String.valueOf(above + 1), text(now.findViewById(R.id.tv_my_pm)));

        click(now.findViewById(R.id.tv_ruler));
        // The rules link starts the rules screen, passing the rule text in the "ruler" extra.
        Intent rules = shadowOf(ranking).getNextStartedActivity();
        assertEquals(PaihangbanRulerActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("ruler").contains("消费排行榜规则"));
    }

    // ---- helpers ----

    /** Clicks the banner's page of the given real position and returns the screen it starts. */
    private static Intent clickBanner(Activity main, Banner banner, int realPosition) {
        // A looping banner's adapter positions are one ahead of its real positions, so real page 0
        // is clicked at adapter position 1.
        int position = banner.isInfiniteLoop() ? realPosition + 1 : realPosition;
        banner.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // Clicks the item view that the ViewPager2's inner RecyclerView holds for that adapter
        // position.
        click(((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The 城市合伙人 form of a logged-in member, filled in, with the agent type picked (0 区代, 1 市代, 2 省代). */
    private static ApplyChengshiFragment agentForm(String mobile, int type) throws Exception {
        // Every form built here uses the same invite code "ABC" and the same applicant details and
        // pictures. Only the agent type differs, and the region is left for the caller to choose.
        TestServer.loggedIn(mobile);
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "USER_sFromMemberInvite", "ABC");
        ChengshiHehuorenActivity screen = Robolectric.buildActivity(ChengshiHehuorenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ApplyChengshiFragment form = (ApplyChengshiFragment) page(screen, R.id.vp_shequ, 0);
        person(form.getView());
        form.onActivityResult(7, Activity.RESULT_OK, photo());
        form.onActivityResult(6, Activity.RESULT_OK, photo());
        click(form.getView().findViewById(R.id.ll_daili_leixing));
        pick(type);
        return form;
    }

    /** What the member paid this month (orders paid and not cancelled). */
    private static double spentThisMonth(Member m) {
        // Counts only orders paid, not cancelled, and paid within the current year-month in the
        // system time zone. This is the rule the ranking assertion is checked against.
        double sum = 0;
        synchronized (OrderRoutes.orders(SERVER)) {
            for (OrderRoutes.Order o : OrderRoutes.orders(SERVER)) {
                sum += o.memberId == m.id && o.paid > 0 && !o.state.equals(OrderRoutes.Order.CANCELLED)
                        && java.time.YearMonth.from(java.time.Instant.ofEpochMilli(o.paid).atZone(java.time.ZoneId.systemDefault()))
                        .equals(java.time.YearMonth.now()) ? o.total.doubleValue() : 0;
            }
        }
        return sum;
    }

    private static double amount(View root, int id) {
        // Drops the first two characters before parsing, so "¥ 597.00" gives 597.0.
        return Double.parseDouble(text(root.findViewById(id)).substring(2));
    }

    private static void person(View v) {
        ((EditText) v.findViewById(R.id.edt_name)).setText("周立");
        ((EditText) v.findViewById(R.id.edt_phone)).setText("13100001999");
        ((EditText) v.findViewById(R.id.edt_email)).setText("zhouli@example.com");
        ((EditText) v.findViewById(R.id.edt_idcard)).setText("11010519900307283X");
    }

    /** The picker's result for one chosen picture, as PictureSelector hands it back. */
    private static Intent photo() throws Exception {
        // An empty temporary PNG stands for the chosen picture, used as both its path and its
        // compressed path.
        File file = File.createTempFile("h13", ".png");
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // PictureSelector packs the one-item list into the result intent the forms read in
        // onActivityResult.
        return PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media)));
    }

    /** Turns the open option picker's wheel to the index and confirms. */
    private static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Turns the first WheelView found in the latest dialog. If no view there reads "确定",
        // nothing is confirmed.
        find(picker.getWindow().getDecorView(), WheelView.class).setCurrentItem(index);
        for (View view : all(picker.getWindow().getDecorView())) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals("确定")) {
                click(view);
                return;
            }
        }
    }

    /** Chooses one region per level in a region dialog, each from its list once it has loaded. */
    private static void region(Dialog dialog, int[] lists, String... names) {
        // The number of names sets how many levels are chosen, so lists must hold at least that
        // many ids. Each list is clicked only once its row has loaded.
        for (int i = 0; i < names.length; i++) {
            RecyclerView list = dialog.findViewById(lists[i]);
            String name = names[i];
            waitUntil(() -> row(list, name) != null);
            click(row(list, name));
        }
        // The dialog is expected to close by itself after the last level is chosen.
        waitUntil(() -> !dialog.isShowing());
    }

    /**
     * Returns the list child whose subtree has a TextView with exactly this text, or null. Only
     * children currently laid out are searched.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View view : all(list.getChildAt(i))) {
                if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Pre-order walk that puts the root first and then each child's subtree in child order.
     */
    private static java.util.List<View> all(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /**
     * Returns the first match in all's order and fails the test if there is none.
     */
    private static <T> T find(View root, Class<T> type) {
        for (View view : all(root)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The pager's fragment at that page, shown. */
    private static Fragment page(Activity activity, int pager, int index) {
        // Switching pages and idling lets the adapter create the fragment before it is looked up
        // by the tag FragmentPagerAdapter gives it, "android:switcher:<pager id>:<index>".
        ViewPager vp = activity.findViewById(pager);
        vp.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + index);
    }

    private static RecyclerView list(Activity team, int index) {
        return page(team, R.id.vp_tuandui, index).getView().findViewById(R.id.rv_tuandui);
    }

    private static String tabs(Activity team) {
        ViewPager vp = team.findViewById(R.id.vp_tuandui);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            titles.append(i > 0 ? " " : "").append(vp.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }

    private static String names(RecyclerView list) {
        // Each row is reached through rowAt, because rows outside the small test screen are not
        // laid out.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i > 0 ? " " : "").append(text(rowAt(list, i).findViewById(R.id.tv_name)));
        }
        return names.toString();
    }

    /** The row at that position, scrolled into view (the test screen is small). */
    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolls first and waits, since the layout manager only returns views for positions that
        // have been laid out.
        waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity started last of that class, built with the intent it used. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Drains started intents until one targets the screen, discarding the others. It fails if
        // none matches, and otherwise builds the screen from that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(screen.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
