/*
 * Robolectric tests that drive the coin screens (daily sign-in, coin details and rules, the coin
 * mall, the browse-goods countdown and the task centre) against the in-process TestServer. Each
 * test logs in its own mobile number, seeds server state through WalletRoutes or the raw post
 * helper, then builds activities and polls with waitUntil for their asynchronous replies.
 * Assertions check both the on-screen text and the server-side Member record, above all
 * member.coins. Screen navigation and row reading come from WalletJobsTest's click, open, text and
 * rowText helpers; page resolves a pager's fragment view by its FragmentPagerAdapter tag.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loadMore;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.CartOrderJobsTest.address;
import static com.example.xlw.activity.CartOrderJobsTest.saveBuyAddress;
import static com.example.xlw.activity.WalletJobsTest.click;
import static com.example.xlw.activity.WalletJobsTest.login;
import static com.example.xlw.activity.WalletJobsTest.open;
import static com.example.xlw.activity.WalletJobsTest.rowText;
import static com.example.xlw.activity.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.bean.GrownItemBean;
import com.example.xlw.dialog.GoodTypeDialgo;
import com.example.xlw.dialog.LingjiangBigGiftDialog;
import com.example.xlw.dialog.LingjiangJinbiDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;
import shopserver.OrderRoutes;
import shopserver.WalletRoutes;

/** Daily sign-in, coins and their rules, the coin mall, the task centre and the browse-goods task. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CoinTaskJobsTest {

    /** A request of the app's own, as the member, to bring the server to a state (e.g. signed in today). */
    private static void post(Member member, String path, String form) throws Exception {
        // The path is appended directly to SERVER.baseUrl(), so callers pass it without a leading
        // slash, e.g. "user/signRecord/doSign".
        HttpURLConnection http = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        // The server tells members apart by this token header, so the request acts as the given
        // member without going through the app.
        http.setRequestProperty("token", member.token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Needed before getOutputStream, which would otherwise refuse to open a request body.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Reading the response code is what sends the request; asserting 200 makes a failed
        // seeding step fail here instead of in a later, less obvious assertion.
        assertEquals(200, http.getResponseCode());
        // Closing the reply stream finishes the exchange, so the server's state change is done
        // before the test goes on.
        http.getInputStream().close();
    }

    /** The page of a ViewPager-hosted fragment (FragmentPagerAdapter's tag). */
    private static View page(androidx.fragment.app.FragmentActivity activity, int pager, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", e.g.
        // position 1 of vp_jinbi is the rules page. The pager must already have created that page,
        // or findFragmentByTag returns null and getView throws.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
    }

    @Test
    public void signingInAddsCoinsOnceADay() {
        Member member = login("13400000011", "nosubmit");
        QiandaoActivity first = Robolectric.buildActivity(QiandaoActivity.class).setup().get();
        // A second screen opened before the sign-in keeps showing the sign button, so it can later
        // send a sign-in the server should refuse.
        QiandaoActivity stale = Robolectric.buildActivity(QiandaoActivity.class).setup().get();
        // Both screens must show today's reward before any click, or the second screen's state
        // could still be loading when it is used.
        waitUntil(() -> text(first, R.id.tv_today_gold).equals("5") && text(stale, R.id.tv_today_gold).equals("5"));
        assertEquals("再连续签到7天可获得", text(first, R.id.tv_lianxu_tips));
        assertEquals(7, ((RecyclerView) first.findViewById(R.id.rv_qiandao)).getAdapter().getItemCount());

        click(first.findViewById(R.id.tv_qiandao));
        waitUntil(() -> first.findViewById(R.id.tv_yiqiandao).getVisibility() == View.VISIBLE);
        assertEquals("5.00", text(first, R.id.tv_jinbi));
        // One sign-in lowers the streak tip from 7 days to 6.
        assertEquals("再连续签到6天可获得", text(first, R.id.tv_lianxu_tips));
        // The server record matches the 5 shown in tv_today_gold.
        assertEquals(5, member.coins);

        // A screen still showing the sign button: the server refuses a second sign-in today.
        click(stale.findViewById(R.id.tv_qiandao));
        // The refusal arrives as a toast and the balance stays at 5.
        waitUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, member.coins);

        click(first.findViewById(R.id.rl_detail));
        JinbiActivity coins = open(first, JinbiActivity.class);
        // The coin page shows the balance without decimals ("5"), while the sign-in screen and the
        // shop show "5.00".
        waitUntil(() -> text(coins, R.id.tv_jinbi).equals("5"));
        RecyclerView flows = coins.findViewById(R.id.rv_mingxi);
        waitUntil(() -> flows.getChildCount() == 1);
        assertEquals("签到第1天", rowText(flows, 0, R.id.tv_title));
        assertEquals("+5", rowText(flows, 0, R.id.tv_price));
        click(coins.findViewById(R.id.tv_ruler));
        // The rules link switches the pager to position 1 rather than opening a new screen.
        assertEquals(1, ((ViewPager) coins.findViewById(R.id.vp_jinbi)).getCurrentItem());
        View rules = page(coins, R.id.vp_jinbi, 1);
        // The rules page fills its title from a reply, so the test polls instead of asserting at
        // once.
        waitUntil(() -> "金币规则".equals(((TextView) rules.findViewById(R.id.tv_title)).getText().toString()));

        click(first.findViewById(R.id.fl_gold_shop));
        JinbiShopActivity shop = open(first, JinbiShopActivity.class);
        RecyclerView groups = shop.findViewById(R.id.rv_shop);
        // Two groups in the adapter, and at least one laid-out row, before row 0 is read.
        waitUntil(() -> groups.getAdapter().getItemCount() == 2 && groups.getChildCount() > 0);
        assertEquals("5.00", text(shop, R.id.tv_jinbi));
        assertEquals("数码好物", rowText(groups, 0, R.id.tv_title));
        // The first group's nested goods list holds two goods.
        assertEquals(2, ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_goods)).getAdapter().getItemCount());
    }

    @Test
    public void aGoldMallGoodsTakesItsCoinsAndACancelGivesThemBack() throws Exception {
        Member member = login("13400000015", "nosubmit");
        // Seeds 1000 coins as a single flow, enough for the 800-coin goods but not for a second,
        // 1500-coin one afterwards.
        WalletRoutes.coins(SERVER, member, "签到第1天", 1000);
        // A saved delivery address lets the order screen submit without asking for one.
        saveBuyAddress(address(member, "浙江省"));
        JinbiShopActivity shop = Robolectric.buildActivity(JinbiShopActivity.class).setup().get();
        RecyclerView groups = shop.findViewById(R.id.rv_shop);
        // Waits for the nested goods list of the first group to lay out both goods, since the
        // clicks below take its children.
        waitUntil(() -> groups.getChildCount() > 0 && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_goods)).getChildCount() == 2);
        click(((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_goods)).getChildAt(0));
        GoodsDetailActivity detail = open(shop, GoodsDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_gold).equals("+ 800金币"));
        click(detail.findViewById(R.id.tv_buy_gold));
        GoodTypeDialgo dialog = (GoodTypeDialgo) ShadowDialog.getLatestDialog();
        // Picks the first option of the first spec row, so the exchange button can proceed to an
        // order.
        click(((ViewGroup) ((RecyclerView) dialog.findViewById(R.id.rv_type)).getChildAt(0).findViewById(R.id.tfl_type)).getChildAt(0));
        TextView exchange = dialog.findViewById(R.id.tv_buy_gold);
        assertEquals("金币兑换", exchange.getText().toString());
        click(exchange);
        CommitOrderActivity order = open(detail, CommitOrderActivity.class);
        // The gold row shows from the layout on; the price reply fills it.
        waitUntil(() -> order.findViewById(R.id.ll_jinbi).getVisibility() == View.VISIBLE && !text(order, R.id.tv_jinbi).isEmpty());
        assertEquals("800", text(order, R.id.tv_jinbi));
        click(order.findViewById(R.id.tv_buy));
        waitUntil(order::isFinishing);
        // 1000 − 800 = 200 coins left once the order screen finishes.
        assertEquals(200, member.coins);

        // Too few coins left for the band: the detail's own not-enough state.
        click(((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_goods)).getChildAt(1));
        GoodsDetailActivity band = open(shop, GoodsDetailActivity.class);
        waitUntil(() -> text(band, R.id.tv_gold).equals("+ 1500金币"));
        // With 200 coins left and a 1500-coin price, the detail shows its not-enough notice
        // (tv_buzu).
        assertEquals(View.VISIBLE, band.findViewById(R.id.tv_buzu).getVisibility());

        // The order is cancelled by a direct request, not through the UI, using the member's first
        // order id from OrderRoutes.
        post(member, "order/order/cancel", "OrderID=" + OrderRoutes.ordersOf(SERVER, member).get(0).id);
        // The cancel refunds the 800 coins: 200 + 800 = 1000.
        assertEquals(1000, member.coins);
        JinbiActivity coins = Robolectric.buildActivity(JinbiActivity.class).setup().get();
        RecyclerView flows = coins.findViewById(R.id.rv_mingxi);
        // Three flows: the seeded 1000, the exchange and the refund; rows run newest first, so the
        // refund is row 0 and the exchange row 1.
        waitUntil(() -> flows.getChildCount() == 3);
        assertEquals("订单取消退回", rowText(flows, 0, R.id.tv_title));
        assertEquals("金币兑换", rowText(flows, 1, R.id.tv_title));
    }

    @Test
    public void coinDetailsPageThroughEveryFlowOnceAndAFailedPageIsAskedForAgain() {
        Member member = login("13400000016", "nosubmit");
        // 37 flows of 1 coin with distinct titles: two full pages of 18 plus one leftover row.
        for (int i = 1; i <= 37; i++) {
            WalletRoutes.coins(SERVER, member, "任务奖励" + i, 1);
        }
        JinbiActivity coins = Robolectric.buildActivity(JinbiActivity.class).setup().get();
        Fragment details = coins.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_jinbi + ":0");
        // Reads the fragment's own list by reflection, so the test counts loaded flows rather than
        // laid-out rows.
        List<GrownItemBean> flows = BrowseJobsTest.field(details, "mLogList");
        SmartRefreshLayout pages = details.getView().findViewById(R.id.refreshLayout);
        // First page 18 flows; the balance is 37 × 1 = 37.
        waitUntil(() -> flows.size() == 18 && text(coins, R.id.tv_jinbi).equals("37"));
        // After a page request that fails, the next loadMore must still bring rows 19–36 (18 →
        // 36), so a failed page does not advance the paging past it.
        TestServer.loadAFailedPage("user/membergoldflow/findGoldflowList", pages);
        loadMore(pages);
        waitUntil(() -> flows.size() == 36);
        loadMore(pages);
        waitUntil(() -> flows.size() == 37);
        // 37 distinct ssource values show each seeded flow appears once, with no row loaded twice
        // across pages or the retried one.
        assertEquals(37, flows.stream().map(flow -> flow.ssource).distinct().count());
    }

    @Test
    public void browsingGoodsCountsDownThenTheTaskWaitsForItsReward() {
        Member member = login("13400000012", "nosubmit");
        // As the task centre opens the goods list for its browse task.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllGoodsActivity.class);
        // Marks the goods list as opened by the task centre, which turns on the browse countdown.
        intent.putExtra("from", "task");
        // Empty values for the other extras the list screen takes from its intent.
        for (String extra : new String[]{"categoryID", "ProductCatID", "title", "searchData", "type"}) {
            intent.putExtra(extra, "");
        }
        SearchAllGoodsActivity search = Robolectric.buildActivity(SearchAllGoodsActivity.class, intent).setup().get();
        waitUntil(() -> text(search, R.id.cdv_time).equals("浏览 15 s"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.cdv_time).getVisibility());
        // Advances the main looper 16 s, one more than the 15 s countdown, so it finishes.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        waitUntil(() -> text(search, R.id.cdv_time).equals("去领奖"));

        // A fresh list screen shows "去领奖" at once, so the finished browse is remembered beyond the
        // first screen.
        SearchAllGoodsActivity again = Robolectric.buildActivity(SearchAllGoodsActivity.class, intent).setup().get();
        waitUntil(() -> text(again, R.id.cdv_time).equals("去领奖"));
        click(again.findViewById(R.id.cdv_time));
        DayTaskActivity tasks = open(again, DayTaskActivity.class);
        // tv_day switches the task pager to page 1, whose second row is the browse task.
        click(tasks.findViewById(R.id.tv_day));
        RecyclerView rows = page(tasks, R.id.vp_task, 1).findViewById(R.id.rv_task);
        waitUntil(() -> rows.getChildCount() == 2 && "领奖励".equals(rowText(rows, 1, R.id.tv_btn)));
        rows.getChildAt(1).findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LingjiangJinbiDialog);
        assertEquals("+10", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_gold)).getText().toString());
        // The browse reward raises the server balance from 0 to 10.
        assertEquals(10, member.coins);
    }

    @Test
    public void taskRewardsAreReceivedOnceAndTheBigGiftAfterAll() throws Exception {
        // Seeds server state before the task list loads: a signature, member type 1 and a new
        // member whose fromMemberId points at this one.
        Member member = login("13400000013", "success");
        member.sign = "每天进步一点";
        member.memberType = 1;
        SERVER.newMember("13400000014").fromMemberId = member.id;
        // The sign-in gives 5 coins, which is why the balances below start from 5.
        post(member, "user/signRecord/doSign", "");
        // Marks the browse-goods task complete directly on the server.
        post(member, "user/task/doTaskComplete", "taskType=browseProducts");

        DayTaskActivity tasks = Robolectric.buildActivity(DayTaskActivity.class).setup().get();
        View newcomer = page(tasks, R.id.vp_task, 0);
        RecyclerView rows = newcomer.findViewById(R.id.rv_task);
        TextView progress = newcomer.findViewById(R.id.tv_pb_sku);
        waitUntil(() -> rows.getChildCount() == 6 && "领奖励".equals(rowText(rows, 0, R.id.tv_btn)));
        // 0/6 while every reward is still unclaimed, even though tasks are completed.
        assertEquals("0/6", progress.getText().toString());
        click(newcomer.findViewById(R.id.img_gift));
        // The gift is refused until all six rewards are received.
        assertEquals("请先完成所有任务~", ShadowToast.getTextOfLatestToast());

        rows.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LingjiangJinbiDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+20", ((TextView) dialog.findViewById(R.id.tv_gold)).getText().toString());
        // 5 from the sign-in plus the first reward of 20.
        assertEquals(5 + 20, member.coins);
        // The row still offers the reward until the list reloads: a second claim is refused.
        rows.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5 + 20, member.coins);

        // after[i] is the balance expected once row i is claimed: rewards 20, 20, 50, 50, 100 and
        // 10 give 25, 45, 95, 145, 245 and 255.
        int[] after = {25, 45, 95, 145, 245, 255};
        for (int i = 1; i < 6; i++) {
            rows.getChildAt(i).findViewById(R.id.tv_btn).performClick();
            // Copied into a local so the lambda can capture it.
            int coins = after[i];
            waitUntil(() -> member.coins == coins);
        }
        // Lets the last reward dialog show before its close button is clicked, which reloads the
        // list.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        // Once the list reloads, all six rewards count as received.
        waitUntil(() -> "6/6".equals(progress.getText().toString()));
        assertEquals("已完成", rowText(rows, 5, R.id.tv_btn));
        click(newcomer.findViewById(R.id.img_gift));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LingjiangBigGiftDialog);
        // The big gift adds 200 to the 255 from sign-in and the six rewards.
        assertEquals(255 + 200, member.coins);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
