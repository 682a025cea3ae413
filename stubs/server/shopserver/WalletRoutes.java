package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's wallet paths: the commission balance with its records, withdrawal to a bank card within
 * the rule, income from the commission records, the daily sign-in, coins and their records, the coin mall, and
 * the task centre. Rules and rewards come from data/wallet.json; each member's records are kept here by id.
 * Other areas change a balance through {@link #commission} and {@link #coins}, so that the records follow.
 */
public class WalletRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<ShopServer, WalletRoutes> WALLETS = new ConcurrentHashMap<>();

    /** One change of a balance: commission (amount in yuan) or coins. */
    static class Flow {
        final String source;
        /** The income column of a commission record (incomeKinds), or null when it is no income. */
        final String kind;
        final BigDecimal amount;
        final LocalDateTime time = LocalDateTime.now();

        Flow(String source, String kind, BigDecimal amount) {
            this.source = source;
            this.kind = kind;
            this.amount = amount;
        }
    }

    static class Withdrawal {
        int id;
        BigDecimal amount;
        String card;
        String status = "审核中";
        final LocalDateTime time = LocalDateTime.now();
    }

    /** What the wallet keeps for one member. */
    static class Purse {
        final List<Flow> commission = new ArrayList<>();
        final List<Flow> coins = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        LocalDate lastSign;
        /** Day of the seven-day sign-in round that lastSign was. */
        int signDay;
        /** Task key -> the last day the app reported it done (doTaskComplete). */
        final Map<String, LocalDate> reported = new HashMap<>();
        /** Task id -> the day its reward was received. */
        final Map<String, LocalDate> received = new HashMap<>();
    }

    static class Task {
        String id;
        String list;
        String sType;
        String key;
        String name;
        String describe;
        int reward;
    }

    private final ShopServer s;
    private final JsonObject data;
    private final List<Task> tasks = new ArrayList<>();
    private final Set<String> reportedByApp = new HashSet<>();
    private final Map<Integer, Purse> purses = new HashMap<>();
    private int nextWithdrawalId = 1;

    private WalletRoutes(ShopServer s) {
        this.s = s;
        data = s.seed("wallet").getAsJsonObject();
        for (Task task : s.gson.fromJson(data.get("tasks"), Task[].class)) {
            tasks.add(task);
        }
        for (JsonElement key : data.getAsJsonArray("reportedByApp")) {
            reportedByApp.add(key.getAsString());
        }
    }

    static void register(ShopServer s) {
        WalletRoutes w = new WalletRoutes(s);
        WALLETS.put(s, w);

        s.route("user/member/wallet", c -> w.wallet(c.member()));
        s.route("user/member/findCommissionList", c -> w.commissionList(c.member(), c.getInt("page", 1), c.getInt("pageSize", 10)));
        s.route("user/memberwithdraw/getWithdrawalRule", c -> w.withdrawalRule(c.member()));
        s.route("user/memberwithdraw/withdrawalCommission", c -> w.withdraw(c.member(), c.get("fAmount"), c.get("CardId")));
        s.route("user/memberwithdraw/listPage", c -> w.withdrawals(c.member(), c.getInt("page", 1), c.getInt("pageSize", 10)));
        s.route("user/member/myIncome", c -> w.myIncome(c.member()));
        s.route("user/signRecord/getSignInfo", c -> w.signInfo(c.member()));
        s.route("user/signRecord/doSign", c -> w.sign(c.member()));
        s.route("user/membergoldflow/findGoldflowList", c -> w.coinList(c.member(), c.getInt("page", 1), c.getInt("pageSize", 10)));
        s.route("product/yunYinProduct/getGoldCoinMallHome", c -> w.goldMall(c.memberOrNull()));
        s.route("user/task/findTaskList", c -> w.taskList(c.member(), c.get("type")));
        s.route("user/task/getTodayTaskCompleteInfo", c -> w.todayTask(c.member(), c.get("taskType")));
        s.route("user/task/doTaskComplete", c -> w.completeTask(c.member(), c.get("taskType")));
        s.route("user/task/doReceiveRewards", c -> w.receive(c.member(), c.get("taskId")));
    }

    static WalletRoutes of(ShopServer s) {
        return WALLETS.get(s);
    }

    // ---- for the other areas ----

    /** Changes the member's commission balance by amount (negative: spent) and records it with its source. */
    public static void commission(ShopServer s, Member member, String source, String kind, BigDecimal amount) {
        WalletRoutes w = of(s);
        synchronized (w) {
            member.commission = member.commission.add(amount);
            w.purse(member).commission.add(new Flow(source, kind, amount));
        }
    }

    /** Changes the member's coins by amount (negative: spent) and records it with its source. */
    public static void coins(ShopServer s, Member member, String source, int amount) {
        WalletRoutes w = of(s);
        synchronized (w) {
            member.coins += amount;
            w.purse(member).coins.add(new Flow(source, null, BigDecimal.valueOf(amount)));
        }
    }

    /** The Mine tab's income figures and unclaimed tasks, as HuiyuanBean reads them beside the member centre. */
    public static Map<String, Object> mineIncome(ShopServer s, Member member) {
        WalletRoutes w = of(s);
        synchronized (w) {
            LocalDate today = LocalDate.now();
            Map<String, Object> income = new LinkedHashMap<>();
            income.put("fTodayIncome", money(w.income(member, today, today, null)));
            income.put("fYesterdayIncome", money(w.income(member, today.minusDays(1), today.minusDays(1), null)));
            income.put("fHistoryIncome", money(w.income(member, LocalDate.MIN, today, null)));
            int unclaimed = 0;
            for (Task task : w.tasks) {
                if ("unclaimed".equals(w.status(member, task))) {
                    unclaimed++;
                }
            }
            income.put("unclaimedTaskNum", unclaimed);
            return income;
        }
    }

    // ---- wallet and withdrawal ----

    private Purse purse(Member member) {
        return purses.computeIfAbsent(member.id, id -> new Purse());
    }

    /** QianbaoBean: balance, growth, whether the member earns by sharing. */
    private synchronized Object wallet(Member member) {
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("fCommission", money(member.commission));
        wallet.put("fGrouth", String.valueOf(member.growth));
        wallet.put("lIsCanShare", member.memberType > 0 ? "1" : "0");
        return wallet;
    }

    /** QianbaoYuerBean: the commission records, newest first, as YuEDetailAdapter reads them. */
    private synchronized Object commissionList(Member member, int page, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Flow> flows = purse(member).commission;
        for (int i = flows.size() - 1; i >= 0; i--) {
            Flow flow = flows.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ssource", flow.source);
            row.put("dnewdate", TIME.format(flow.time));
            row.put("famount", flow.amount);
            rows.add(row);
        }
        return pageOf(rows, page, pageSize, "list");
    }

    private JsonObject rule() {
        return data.getAsJsonObject("withdrawalRule");
    }

    /** TixianRuleBean: the balance, the least amount, and whether the member may withdraw now. */
    private synchronized Object withdrawalRule(Member member) {
        BigDecimal min = rule().get("minWithdraw").getAsBigDecimal();
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("balance", money(member.commission));
        rule.put("minWithdraw", min);
        rule.put("withdrawTrue", String.valueOf("success".equals(member.authentication) && member.commission.compareTo(min) >= 0));
        return rule;
    }

    /** Takes the amount from the balance to one of the member's bank cards, within the rule. */
    private synchronized Object withdraw(Member member, String fAmount, String cardId) {
        if (!"success".equals(member.authentication)) {
            throw new ShopServer.Refused("40001", "请先完成实名认证");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(fAmount.trim());
        } catch (RuntimeException e) {
            throw new ShopServer.Refused("40002", "请输入正确的提现金额");
        }
        BigDecimal min = rule().get("minWithdraw").getAsBigDecimal();
        BigDecimal max = rule().get("maxWithdraw").getAsBigDecimal();
        if (amount.compareTo(min) < 0) {
            throw new ShopServer.Refused("40003", "提现金额不能低于" + money(min) + "元");
        }
        if (amount.compareTo(max) > 0) {
            throw new ShopServer.Refused("40004", "单笔提现不能超过" + money(max) + "元");
        }
        if (amount.compareTo(member.commission) > 0) {
            throw new ShopServer.Refused("40005", "可提现余额不足");
        }
        String card = ProfileRoutes.bankCardName(s, member, cardId);
        if (card == null) {
            throw new ShopServer.Refused("40006", "请选择银行卡");
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = nextWithdrawalId++;
        withdrawal.amount = amount.setScale(2, RoundingMode.HALF_UP);
        withdrawal.card = card;
        purse(member).withdrawals.add(withdrawal);
        commission(s, member, "提现至" + card, null, withdrawal.amount.negate());
        return true;
    }

    /** TixianListBean: the member's withdrawals, newest first. */
    private synchronized Object withdrawals(Member member, int page, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Withdrawal> list = purse(member).withdrawals;
        for (int i = list.size() - 1; i >= 0; i--) {
            Withdrawal w = list.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("lID", String.valueOf(w.id));
            row.put("MemberID", String.valueOf(member.id));
            row.put("dNewDate", TIME.format(w.time));
            row.put("fAmount", w.amount);
            row.put("StatusID", w.status);
            row.put("sNote", w.card);
            rows.add(row);
        }
        return pageOf(rows, page, pageSize, "list");
    }

    // ---- income ----

    /** Sum of the income records between two days (inclusive), of one kind or of all (kind null). */
    private BigDecimal income(Member member, LocalDate from, LocalDate to, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Flow flow : incomeFlows(member, from, to, kind)) {
            sum = sum.add(flow.amount);
        }
        return sum;
    }

    private List<Flow> incomeFlows(Member member, LocalDate from, LocalDate to, String kind) {
        List<Flow> found = new ArrayList<>();
        for (Flow flow : purse(member).commission) {
            LocalDate day = flow.time.toLocalDate();
            if (flow.kind != null && (kind == null || kind.equals(flow.kind)) && !day.isBefore(from) && !day.isAfter(to)) {
                found.add(flow);
            }
        }
        return found;
    }

    /** One of TodayIncomeBean, YesterdayIncomeBean, ThirtyDaysIncomeBean: count and sum of each income kind. */
    private Map<String, Object> incomeGrid(Member member, LocalDate from, LocalDate to) {
        String[][] fields = {{"sharebuy", "lSharebuyNum", "fSharebuyIncome"}, {"sellerprofit", "lSellerprofitNum", "fsellerprofitIncome"},
                {"buygoods", "lBuygoodsNum", "fBuygoodscome"}, {"team", "lTeambuyNum", "fTeamIncome"},
                {"allbillprofit", "lAllbillprofitNum", "fAllbillprofitIncome"}};
        Map<String, Object> grid = new LinkedHashMap<>();
        for (String[] f : fields) {
            grid.put(f[1], String.valueOf(incomeFlows(member, from, to, f[0]).size()));
            grid.put(f[2], money(income(member, from, to, f[0])));
        }
        return grid;
    }

    /** ShouyiBean: the member, this and last month, and the grids of today, yesterday and the last thirty days. */
    private synchronized Object myIncome(Member member) {
        LocalDate today = LocalDate.now();
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (Withdrawal w : purse(member).withdrawals) {
            withdrawn = withdrawn.add(w.amount);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("sName", member.name);
        info.put("sAvatarPath", member.avatar != null ? member.avatar : s.image("avatar_" + member.id));
        info.put("lGrouth", String.valueOf(member.growth));
        info.put("fWithdraw", money(member.commission));
        info.put("fCash", money(member.commission.add(withdrawn)));
        info.put("lIsCanShare", member.memberType > 0 ? "1" : "0");

        YearMonth month = YearMonth.from(today);
        YearMonth last = month.minusMonths(1);
        Map<String, Object> months = new LinkedHashMap<>();
        months.put("fThisMouthIncome", money(income(member, month.atDay(1), today, null)));
        months.put("lThisMouthOrderNUm", String.valueOf(incomeFlows(member, month.atDay(1), today, null).size()));
        months.put("fLastMouthIncome", money(income(member, last.atDay(1), last.atEndOfMonth(), null)));
        months.put("lLastMouthOrderNUm", String.valueOf(incomeFlows(member, last.atDay(1), last.atEndOfMonth(), null).size()));

        Map<String, Object> income = new LinkedHashMap<>();
        income.put("memberInfo", info);
        income.put("mouthIncome", java.util.Collections.singletonList(months));
        income.put("todayIncome", incomeGrid(member, today, today));
        income.put("yesterdayIncome", incomeGrid(member, today.minusDays(1), today.minusDays(1)));
        income.put("thirtyDaysIncome", incomeGrid(member, today.minusDays(29), today));
        return income;
    }

    // ---- sign-in and coins ----

    private JsonArray signDays() {
        return data.getAsJsonObject("signIn").getAsJsonArray("days");
    }

    /** The day of the round the member is on: signed today, or signed yesterday with the round not done; else 0. */
    private int signedDays(Purse purse) {
        LocalDate today = LocalDate.now();
        if (today.equals(purse.lastSign)) {
            return purse.signDay;
        }
        if (today.minusDays(1).equals(purse.lastSign) && purse.signDay < signDays().size()) {
            return purse.signDay;
        }
        return 0;
    }

    private static int gold(JsonElement day) {
        return day.getAsJsonObject().get("gold").getAsInt() + day.getAsJsonObject().get("extra").getAsInt();
    }

    /** QiandaoBean: coins, today's reward, the round with the days signed, the gift day and the rules. */
    private synchronized Object signInfo(Member member) {
        Purse purse = purse(member);
        JsonArray days = signDays();
        boolean signedToday = LocalDate.now().equals(purse.lastSign);
        int signed = signedDays(purse);
        int giftDay = days.size();
        List<Map<String, Object>> config = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            if (day.get("extra").getAsInt() > 0 && giftDay == days.size()) {
                giftDay = i + 1;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("lID", i + 1);
            row.put("lcontinueday", day.get("day").getAsInt());
            row.put("sname", "第" + (i + 1) + "天");
            row.put("fgold", money(day.get("gold").getAsBigDecimal()));
            row.put("fextragold", money(day.get("extra").getAsBigDecimal()));
            config.add(row);
        }
        int toGift = giftDay - signed;
        if (toGift <= 0) {
            toGift += days.size();
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", data.getAsJsonObject("signIn").get("title").getAsString());
        info.put("signRules", data.getAsJsonObject("signIn").get("rules").getAsString());
        info.put("allGolds", member.coins);
        info.put("todaySingGold", String.valueOf(gold(days.get(signedToday ? signed - 1 : signed))));
        info.put("signFlag", signedToday);
        info.put("daysSignedIn", signed);
        info.put("continuityDays", toGift);
        info.put("giftBag", String.valueOf(giftDay));
        info.put("signConfigList", config);
        return info;
    }

    /** Once a day: the next day of the round (or day 1 after a break), its coins added. */
    private synchronized Object sign(Member member) {
        Purse purse = purse(member);
        LocalDate today = LocalDate.now();
        if (today.equals(purse.lastSign)) {
            throw new ShopServer.Refused("40010", "今天已经签到过了");
        }
        purse.signDay = signedDays(purse) + 1;
        purse.lastSign = today;
        coins(s, member, "签到第" + purse.signDay + "天", gold(signDays().get(purse.signDay - 1)));
        return true;
    }

    /** JinbiListBean: the coins and their records, newest first. */
    private synchronized Object coinList(Member member, int page, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Flow> flows = purse(member).coins;
        for (int i = flows.size() - 1; i >= 0; i--) {
            Flow flow = flows.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ssource", flow.source);
            row.put("dnewdate", TIME.format(flow.time));
            row.put("famount", flow.amount.intValue());
            rows.add(row);
        }
        Map<String, Object> list = pageOf(rows, page, pageSize, "grouthflowList");
        list.put("gold", String.valueOf(member.coins));
        return list;
    }

    /** JinbiShopBean: the member's coins and the coin-mall groups (data/browse.json, as the goods lists show them). */
    private Object goldMall(Member member) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement e : s.seed("browse").getAsJsonObject().getAsJsonObject("groups").getAsJsonArray("goldMall")) {
            JsonObject g = e.getAsJsonObject();
            String typeId = g.get("typeId").getAsString();
            String typeName = g.get("typeName").getAsString();
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonElement item : g.getAsJsonArray("goods")) {
                Catalogue.Goods product = s.catalogue.goods(item.getAsInt());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ProductID", String.valueOf(product.id));
                row.put("sName", product.name);
                row.put("fGold", String.valueOf(product.gold));
                row.put("fPrice", money(BigDecimal.valueOf(product.price)));
                row.put("fShowPrice", money(BigDecimal.valueOf(product.originalPrice)));
                row.put("sContent", product.name);
                row.put("sRecomm", "原价" + money(BigDecimal.valueOf(product.originalPrice)) + "元");
                row.put("sMasterPic", s.catalogue.picture(product, 0));
                row.put("typeId", typeId);
                row.put("typeName", typeName);
                goods.add(row);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("typeId", typeId);
            group.put("typeName", typeName);
            group.put("productGoldList", goods);
            groups.add(group);
        }
        Map<String, Object> mall = new LinkedHashMap<>();
        mall.put("userGold", member != null ? member.coins : 0);
        mall.put("list", groups);
        return mall;
    }

    // ---- tasks ----

    /** Whether the member has done what the task asks (a daily task: today). */
    private boolean done(Member member, Task task) {
        Purse purse = purse(member);
        LocalDate today = LocalDate.now();
        boolean daily = "daily".equals(task.list);
        switch (task.key) {
            case "sign":
                return purse.lastSign != null && (!daily || today.equals(purse.lastSign));
            case "signature":
                return member.sign != null && !member.sign.isEmpty();
            case "authentication":
                return "success".equals(member.authentication);
            case "invite":
                for (Member m : s.members.values()) {
                    if (m.fromMemberId == member.id) {
                        return true;
                    }
                }
                return false;
            case "vip":
                return member.memberType > 0;
            default:
                LocalDate reported = purse.reported.get(task.key);
                return reported != null && (!daily || today.equals(reported));
        }
    }

    /** toFinish, inProgress (verification under review), unclaimed (done, reward waiting) or completed. */
    private String status(Member member, Task task) {
        LocalDate received = purse(member).received.get(task.id);
        if (received != null && (!"daily".equals(task.list) || LocalDate.now().equals(received))) {
            return "completed";
        }
        if (done(member, task)) {
            return "unclaimed";
        }
        if ("authentication".equals(task.key) && "check".equals(member.authentication)) {
            return "inProgress";
        }
        return "toFinish";
    }

    /** TaskBean: the tasks of one list (newcomer, daily) with their status; for newcomers also the big gift. */
    private synchronized Object taskList(Member member, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int all = 0, completed = 0, gold = 0;
        for (Task task : tasks) {
            if (!task.list.equals(type)) {
                continue;
            }
            String status = status(member, task);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("lID", task.id);
            row.put("sType", task.sType);
            row.put("sTaskName", task.name);
            row.put("sTaskDescribe", task.describe);
            row.put("sIcon", s.image("task_" + task.id));
            row.put("reward", task.reward);
            row.put("sTaskStatus", status);
            rows.add(row);
            all++;
            gold += task.reward;
            if ("completed".equals(status)) {
                completed++;
            }
        }
        if (all == 0) {
            throw new ShopServer.Refused("40020", "没有这类任务");
        }
        JsonObject gift = data.getAsJsonObject("giftBag");
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("allTaskNum", all);
        list.put("compTaskNum", completed);
        list.put("allGoldNum", gold);
        list.put("giftBagTaskId", gift.get("id").getAsString());
        list.put("isHave", completed == all);
        list.put("isGetFlag", purse(member).received.containsKey(gift.get("id").getAsString()));
        list.put("taskList", rows);
        return list;
    }

    private Task dailyTask(String key) {
        for (Task task : tasks) {
            if ("daily".equals(task.list) && task.key.equals(key)) {
                return task;
            }
        }
        throw new ShopServer.Refused("40021", "没有这个任务");
    }

    /** TodayTaskBean: today's status of a daily task and how long the app counts down for it. */
    private synchronized Object todayTask(Member member, String taskType) {
        Map<String, Object> today = new LinkedHashMap<>();
        today.put("flag", status(member, dailyTask(taskType)));
        today.put("time", data.get("browseSeconds").getAsInt());
        return today;
    }

    /** The app reports a task it counts itself (browsing goods) as done today; its rewards wait to be received. */
    private synchronized Object completeTask(Member member, String taskType) {
        if (!reportedByApp.contains(taskType)) {
            throw new ShopServer.Refused("40021", "没有这个任务");
        }
        purse(member).reported.put(taskType, LocalDate.now());
        return true;
    }

    /** Adds a done task's reward once (a daily task: once a day), or the big gift once all newcomer tasks are completed. */
    private synchronized Object receive(Member member, String taskId) {
        Purse purse = purse(member);
        JsonObject gift = data.getAsJsonObject("giftBag");
        if (gift.get("id").getAsString().equals(taskId)) {
            if (purse.received.containsKey(taskId)) {
                throw new ShopServer.Refused("40022", "已领取过礼包");
            }
            for (Task task : tasks) {
                if ("newcomer".equals(task.list) && !"completed".equals(status(member, task))) {
                    throw new ShopServer.Refused("40023", "请先完成所有任务~");
                }
            }
            purse.received.put(taskId, LocalDate.now());
            coins(s, member, gift.get("name").getAsString(), gift.get("reward").getAsInt());
            return gift.get("reward").getAsInt();
        }
        for (Task task : tasks) {
            if (task.id.equals(taskId)) {
                String status = status(member, task);
                if ("completed".equals(status)) {
                    throw new ShopServer.Refused("40022", "奖励已领取");
                }
                if (!"unclaimed".equals(status)) {
                    throw new ShopServer.Refused("40024", "任务还没有完成");
                }
                purse.received.put(taskId, LocalDate.now());
                coins(s, member, task.name, task.reward);
                return task.reward;
            }
        }
        throw new ShopServer.Refused("40021", "没有这个任务");
    }

    // ---- helpers ----

    private static <T> Map<String, Object> pageOf(List<T> rows, int page, int pageSize, String listName) {
        Map<String, Object> paged = new LinkedHashMap<>();
        paged.put("isMore", page * pageSize < rows.size());
        paged.put(listName, Catalogue.page(rows, page, pageSize));
        return paged;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
