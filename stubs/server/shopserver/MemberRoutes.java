package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's member paths: the VIP centre and buying VIP (an order for the VIP goods; paying it
 * makes the member VIP, through {@link #paid}), identities and equities, growth with its records, partner
 * applications (city, industry, community) and their progress, the team (members invited directly or further
 * down) and the monthly spending ranking. Team and ranking come from the server's members and their paid orders;
 * data/member.json holds the VIP goods, the rules, existing agents and seed members invited by the test user.
 */
public class MemberRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Map<ShopServer, MemberRoutes> AREAS = new ConcurrentHashMap<>();
    /** Ids of the orders made here (VIP and seed orders), apart from OrderRoutes' own. */
    private static final AtomicInteger NEXT_ORDER_ID = new AtomicInteger(90001);

    /** One change of a member's growth. */
    static class GrowthFlow {
        final String source;
        final int amount;
        final LocalDateTime time;
        boolean expired;

        GrowthFlow(String source, int amount, LocalDateTime time) {
            this.source = source;
            this.amount = amount;
            this.time = time;
        }
    }

    /** A partner application, as ApplyJinduItemBean reads it (the form's fields kept beside it). */
    static class Application {
        String lID;
        transient int memberId;
        /** 1 行业合伙人, 2 区代理, 3 市代理, 4 省代理, 5 社区团长. */
        String sellerType;
        /** 0 pending, 1 approved, 2 refused, 3 cancelled. */
        String sState = "0";
        String dNewDate;
        String sRefuseReason = "";
        transient Map<String, String> form;
    }

    private final ShopServer s;
    private final JsonObject data;
    private final JsonObject vip;
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final Map<String, String> parents = new HashMap<>();
    private final Map<Integer, List<GrowthFlow>> growth = new HashMap<>();
    private final Map<Integer, LocalDate> vipEnds = new HashMap<>();
    private final Set<String> vipOrders = new HashSet<>();
    private final List<Application> applications = new ArrayList<>();
    private int nextApplicationId = 1;
    private boolean seeded;

    private MemberRoutes(ShopServer s) {
        this.s = s;
        data = s.seed("member").getAsJsonObject();
        vip = data.getAsJsonObject("vip");
        for (JsonElement province : s.seed("areas").getAsJsonArray()) {
            area(province.getAsJsonObject(), null);
        }
    }

    static void register(ShopServer s) {
        MemberRoutes m = new MemberRoutes(s);
        AREAS.put(s, m);
        m.seedMembers();

        s.route("user/member/myVip", c -> m.ready().myVip(c.member()));
        s.route("order/order/buyVip", c -> m.ready().buyVip(c.member(), c.get("vipNO")));
        s.route("user/member/myEquities", c -> m.ready().myEquities(c.member()));
        s.route("user/member/growthEquities", c -> m.ready().growthEquities(c.member()));
        s.route("user/membergrouthflow/findList", c -> m.ready().growthList(c.member(), c.getInt("page", 1),
                c.getInt("pageSize", 10), c.get("startDate", ""), c.get("endDate", "")));
        s.route("shop/seller/findEquities", c -> m.ready().findEquities(c.member(), c.get("type", "")));
        s.route("shop/seller/applyCityPartner", c -> m.ready().applyCity(c.member(), c.form));
        s.route("shop/seller/applyIndustryPartner", c -> m.ready().applyIndustry(c.member(), c.form));
        s.route("shop/seller/applyCommunityPartner", c -> m.ready().applyCommunity(c.member(), c.form));
        s.route("shop/seller/sellerPageList", c -> m.ready().applicationList(c.member(), c.getInt("page", 1), c.getInt("pageSize", 10)));
        s.route("shop/seller/cancelSellerApply", c -> m.ready().cancel(c.member(), c.get("lID")));
        s.route("user/member/myTeam", c -> m.ready().team(c.member(), c.getInt("page", 1), c.getInt("pageSize", 10), c.get("type", "all")));
        s.route("user/member/myTeamMemberConsumeInfo", c -> m.ready().teamMemberInfo(c.member(), c.get("id")));
        s.route("order/order/consumptionList", c -> m.ready().ranking(c.member(), c.get("timestamp"), c.getInt("listType", 0),
                c.getInt("limit", 100)));
    }

    /** The area, its seed orders made once the server has its address (their pictures need it). */
    static MemberRoutes of(ShopServer s) {
        return AREAS.get(s).ready();
    }

    private synchronized MemberRoutes ready() {
        if (!seeded) {
            seeded = true;
            seedOrders();
        }
        return this;
    }

    // ---- for the other areas ----

    /** A paid order (PayRoutes calls this): the VIP order makes the member VIP; every order brings growth. */
    public static void paid(ShopServer s, Member member, OrderRoutes.Order order) {
        MemberRoutes m = of(s);
        synchronized (m) {
            if (m.vipOrders.contains(order.sTradeNo)) {
                LocalDate today = LocalDate.now();
                LocalDate end = m.vipEnds.get(member.id);
                LocalDate from = end != null && !end.isBefore(today) ? end : today;
                m.vipEnds.put(member.id, from.plusDays(m.vip.get("days").getAsInt()));
                member.memberType = Math.max(member.memberType, 1);
                m.addGrowth(member, "开通VIP会员", m.vip.get("growth").getAsInt(), LocalDateTime.now());
            } else {
                m.addGrowth(member, "购物消费", m.orderGrowth(order), LocalDateTime.now());
            }
        }
    }

    /** Changes the member's growth and records it with its source. */
    public static void growth(ShopServer s, Member member, String source, int amount) {
        MemberRoutes m = of(s);
        synchronized (m) {
            m.addGrowth(member, source, amount, LocalDateTime.now());
        }
    }

    /** What memberCentre adds for the member: identity, its name, and the inviter's code. */
    public static Map<String, Object> identity(ShopServer s, Member member) {
        MemberRoutes m = of(s);
        synchronized (m) {
            m.sync(member);
            JsonObject identity = m.identityOf(member);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("sIndentity", identity.get("sIndentity").getAsString());
            info.put("sIndentityName", identity.get("name").getAsString());
            Member inviter = s.memberById(member.fromMemberId);
            info.put("sFromMemberInvite", inviter != null ? inviter.invite : "");
            return info;
        }
    }

    // ---- VIP ----

    private synchronized Object myVip(Member member) {
        sync(member);
        LocalDate end = vipEnds.get(member.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("bVip", member.memberType >= 1);
        info.put("fPrice", vip.get("price").getAsString());
        info.put("vipNO", vip.get("vipNO").getAsString());
        info.put("totalCommission", WalletRoutes.mineIncome(s, member).get("fHistoryIncome"));
        info.put("background", s.image(vip.get("background").getAsString()));
        info.put("endTime", end != null ? DAY.format(end) : "");
        return info;
    }

    /** An unpaid order for the VIP goods; PayActivity pays it by its trade number. */
    private Object buyVip(Member member, String vipNO) {
        if (!vip.get("vipNO").getAsString().equals(vipNO)) {
            throw new ShopServer.Refused("50001", "会员商品不存在");
        }
        OrderRoutes.Item item = new OrderRoutes.Item();
        item.name = vip.get("name").getAsString();
        item.specName = vip.get("vipNO").getAsString();
        item.picture = s.image(vip.get("background").getAsString());
        item.price = new BigDecimal(vip.get("price").getAsString());
        item.count = 1;
        item.freight = BigDecimal.ZERO;
        item.supplierName = "平台自营";
        OrderRoutes.Order order = order(member, item, System.currentTimeMillis());
        synchronized (this) {
            vipOrders.add(order.sTradeNo);
        }
        addOrder(order);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("background", item.picture);
        info.put("totalPrice", money(order.total));
        info.put("sTradeNo", order.sTradeNo);
        info.put("lTimes", order.secondsToPay());
        return info;
    }

    private OrderRoutes.Order order(Member member, OrderRoutes.Item item, long created) {
        OrderRoutes.Order order = new OrderRoutes.Order();
        order.id = NEXT_ORDER_ID.getAndIncrement();
        order.sTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(created)) + String.format("%04d", order.id);
        order.memberId = member.id;
        order.items.add(item);
        order.goodsTotal = item.amount();
        order.freight = item.freight;
        order.total = order.goodsTotal.add(order.freight);
        order.remark = "";
        order.created = created;
        return order;
    }

    private void addOrder(OrderRoutes.Order order) {
        List<OrderRoutes.Order> all = OrderRoutes.orders(s);
        synchronized (all) {
            all.add(order);
        }
    }

    // ---- identity, equities, growth ----

    private JsonObject identityOf(Member member) {
        JsonObject found = null;
        for (JsonElement e : data.getAsJsonArray("identities")) {
            if (e.getAsJsonObject().get("type").getAsInt() <= member.memberType) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private synchronized Object myEquities(Member member) {
        sync(member);
        JsonObject identity = identityOf(member);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("lID", String.valueOf(member.id));
        info.put("sName", member.name);
        info.put("sAvatarPath", avatar(member));
        info.put("sMobile", member.mobile);
        info.put("sIdentity", identity.get("sIndentity").getAsString());
        info.put("sIndentityName", identity.get("name").getAsString());
        info.put("sInvite", member.invite);
        info.put("fGrouth", String.valueOf(member.growth));
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("identities")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("name", o.get("name").getAsString());
            picture.put("picUrl", s.image(o.get("picture").getAsString()));
            picture.put("unlock", o.get("type").getAsInt() <= member.memberType);
            pictures.add(picture);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("member", info);
        result.put("indentityList", pictures);
        return result;
    }

    private synchronized Object growthEquities(Member member) {
        sync(member);
        JsonObject rules = data.getAsJsonObject("growth");
        LocalDateTime now = LocalDateTime.now();
        int validDays = rules.get("validDays").getAsInt();
        int soonBuckle = 0;
        for (GrowthFlow flow : flows(member)) {
            if (flow.amount > 0 && !flow.expired
                    && flow.time.plusDays(validDays).isBefore(now.plusDays(rules.get("noticeDays").getAsInt()))) {
                soonBuckle += flow.amount;
            }
        }
        int expect = 0;
        for (OrderRoutes.Order order : OrderRoutes.ordersOf(s, member)) {
            if (OrderRoutes.Order.UNPAID.equals(order.state) && order.secondsToPay() > 0) {
                expect += vipOrders.contains(order.sTradeNo) ? vip.get("growth").getAsInt() : orderGrowth(order);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("growth", member.growth);
        info.put("expectGrowth", String.valueOf(expect));
        info.put("soonBuckleGrowth", String.valueOf(soonBuckle));

        List<Map<String, Object>> pictures = new ArrayList<>();
        for (JsonElement e : rules.getAsJsonArray("equities")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("name", o.get("name").getAsString());
            picture.put("lightUpPicPath", s.image("equity_on_" + pictures.size()));
            picture.put("lightDownPicPath", s.image("equity_off_" + pictures.size()));
            picture.put("reach", member.growth >= o.get("growth").getAsInt());
            pictures.add(picture);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("growthInfoDto", info);
        result.put("growthRule", rules.get("rule").getAsString());
        result.put("equityPicPathDtoList", pictures);
        List<Map<String, Object>> bars = new ArrayList<>();
        for (JsonElement e : rules.getAsJsonArray("levels")) {
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("name", e.getAsJsonObject().get("name").getAsString());
            bar.put("growth", e.getAsJsonObject().get("growth").getAsInt());
            bars.add(bar);
        }
        result.put("growthHistogramDtoList", bars);
        return result;
    }

    /** The member's growth records, newest first, between two days (both included; "" = open). */
    private synchronized Object growthList(Member member, int page, int pageSize, String start, String end) {
        sync(member);
        LocalDate from = start.isEmpty() ? LocalDate.MIN : day(start);
        LocalDate to = end.isEmpty() ? LocalDate.MAX : day(end);
        if (from.isAfter(to)) {
            throw new ShopServer.Refused("50002", "开始时间不能晚于结束时间");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<GrowthFlow> flows = flows(member);
        for (int i = flows.size() - 1; i >= 0; i--) {
            GrowthFlow flow = flows.get(i);
            LocalDate day = flow.time.toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ssource", flow.source);
                row.put("dnewdate", TIME.format(flow.time));
                row.put("famount", flow.amount);
                rows.add(row);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isMore", page * pageSize < rows.size());
        result.put("grouthflowList", Catalogue.page(rows, page, pageSize));
        return result;
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (RuntimeException e) {
            throw new ShopServer.Refused("50003", "日期格式有误");
        }
    }

    private List<GrowthFlow> flows(Member member) {
        return growth.computeIfAbsent(member.id, k -> new ArrayList<>());
    }

    private void addGrowth(Member member, String source, int amount, LocalDateTime time) {
        if (amount != 0) {
            flows(member).add(new GrowthFlow(source, amount, time));
            member.growth += amount;
        }
    }

    private int orderGrowth(OrderRoutes.Order order) {
        return order.total.multiply(data.getAsJsonObject("growth").get("perYuan").getAsBigDecimal())
                .setScale(0, RoundingMode.DOWN).intValue();
    }

    /** Growth past its validity is taken off; a VIP past its end is an ordinary member again. */
    private void sync(Member member) {
        LocalDateTime now = LocalDateTime.now();
        int validDays = data.getAsJsonObject("growth").get("validDays").getAsInt();
        List<GrowthFlow> flows = flows(member);
        for (GrowthFlow flow : new ArrayList<>(flows)) {
            LocalDateTime expiry = flow.time.plusDays(validDays);
            if (flow.amount > 0 && !flow.expired && !expiry.isAfter(now)) {
                flow.expired = true;
                flows.add(new GrowthFlow("成长值过期", -flow.amount, expiry));
                member.growth -= flow.amount;
            }
        }
        flows.sort(Comparator.comparing(f -> f.time));
        LocalDate end = vipEnds.get(member.id);
        if (end != null && end.isBefore(LocalDate.now()) && member.memberType == 1) {
            member.memberType = 0;
        }
    }

    // ---- partner applications ----

    private void area(JsonObject o, String parent) {
        String id = o.get("lID").getAsString();
        areas.put(id, o);
        parents.put(id, parent);
        if (o.has("children")) {
            for (JsonElement child : o.getAsJsonArray("children")) {
                area(child.getAsJsonObject(), id);
            }
        }
    }

    /** type: 1 行业合伙人, 2 城市合伙人 (区/市/省代), 3 社区团长. */
    private synchronized Object findEquities(Member member, String type) {
        JsonObject partner = data.getAsJsonObject("partners").getAsJsonObject(type);
        if (partner == null) {
            throw new ShopServer.Refused("50010", "没有这个合伙人类型");
        }
        Set<String> sellerTypes = new HashSet<>();
        for (JsonElement t : partner.getAsJsonArray("sellerTypes")) {
            sellerTypes.add(t.getAsString());
        }
        boolean applied = false;
        boolean have = false;
        for (Application a : applications) {
            if (a.memberId == member.id && sellerTypes.contains(a.sellerType)) {
                applied |= a.sState.equals("0") || a.sState.equals("1");
                have |= a.sState.equals("1");
            }
        }
        List<Map<String, String>> agents = new ArrayList<>();
        for (Map<String, String> agent : agents()) {
            if (sellerTypes.contains(agent.get("sellerType"))) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("provinceName", name(agent.get("provinceID")));
                row.put("cityName", name(agent.get("cityID")));
                row.put("areaName", name(agent.get("areaID")));
                agents.add(row);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isApply", applied);
        result.put("isHave", have);
        result.put("text", partner.get("text").getAsString());
        result.put("agentList", agents);
        return result;
    }

    /** The seed agents and the approved applications, with their regions. */
    private List<Map<String, String>> agents() {
        List<Map<String, String>> agents = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("agents")) {
            Map<String, String> agent = new HashMap<>();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                agent.put(field.getKey(), field.getValue().getAsString());
            }
            agents.add(agent);
        }
        for (Application a : applications) {
            if (a.sState.equals("1")) {
                Map<String, String> agent = new HashMap<>(a.form);
                agent.put("sellerType", a.sellerType);
                agents.add(agent);
            }
        }
        return agents;
    }

    private String name(String areaId) {
        JsonObject area = areaId == null ? null : areas.get(areaId);
        return area == null ? "" : area.get("sName").getAsString();
    }

    private Object applyCity(Member member, Map<String, String> form) {
        String sellerType = form.getOrDefault("sellerType", "");
        if (!sellerType.matches("[234]")) {
            throw new ShopServer.Refused("50011", "请选择代理类型");
        }
        person(form);
        // 省代: the province only; 市代: with its city; 区代: down to the area (the app sends "" below the type's level).
        int depth = 5 - Integer.parseInt(sellerType);
        String[] keys = {"provinceID", "cityID", "areaID"};
        for (int i = 0; i < depth; i++) {
            String id = form.getOrDefault(keys[i], "");
            if (!areas.containsKey(id) || !java.util.Objects.equals(parents.get(id), i == 0 ? null : form.get(keys[i - 1]))) {
                throw new ShopServer.Refused("50012", "请选择期望地区");
            }
        }
        return apply(member, sellerType, form, keys[depth - 1]);
    }

    private Object applyIndustry(Member member, Map<String, String> form) {
        person(form);
        if (form.getOrDefault("sCooperationIntention", "").trim().isEmpty()) {
            throw new ShopServer.Refused("50013", "请输入合作意向");
        }
        if (!form.getOrDefault("sAgentManage", "").matches("[01]")) {
            throw new ShopServer.Refused("50014", "请选择品牌代理经验");
        }
        return apply(member, "1", form, null);
    }

    private Object applyCommunity(Member member, Map<String, String> form) {
        person(form);
        String[] keys = {"provinceID", "cityID", "areaID", "streetID", "communityID"};
        for (int i = 0; i < keys.length; i++) {
            String id = form.getOrDefault(keys[i], "");
            if (!areas.containsKey(id) || !java.util.Objects.equals(parents.get(id), i == 0 ? null : form.get(keys[i - 1]))) {
                throw new ShopServer.Refused("50012", "请选择期望地区");
            }
        }
        if (form.getOrDefault("screenshotPath", "").isEmpty()) {
            throw new ShopServer.Refused("50015", "请上传社区群截图");
        }
        return apply(member, "5", form, "communityID");
    }

    /** The applicant's own fields, checked as the forms check them. */
    private static void person(Map<String, String> form) {
        if (form.getOrDefault("sName", "").trim().isEmpty()) {
            throw new ShopServer.Refused("50020", "请输入姓名");
        }
        if (!form.getOrDefault("sMobile", "").matches("1\\d{10}")) {
            throw new ShopServer.Refused("50021", "联系方式输入不正确");
        }
        if (!form.getOrDefault("sEmail", "").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new ShopServer.Refused("50022", "请输入正确的邮箱");
        }
        if (!form.getOrDefault("sIDCard", "").matches("\\d{17}[\\dXx]")) {
            throw new ShopServer.Refused("50023", "输入正确的身份证号");
        }
        if (form.getOrDefault("sIDCardPositivePath", "").isEmpty() || form.getOrDefault("sIDCardBackPath", "").isEmpty()) {
            throw new ShopServer.Refused("50024", "请上传身份证照片");
        }
    }

    /** Keeps a pending application; one pending or approved per kind and member, one agent per region. */
    private synchronized Object apply(Member member, String sellerType, Map<String, String> form, String regionKey) {
        boolean city = sellerType.matches("[234]");
        for (Application a : applications) {
            if (a.memberId == member.id && (a.sState.equals("0") || a.sState.equals("1"))
                    && (a.sellerType.equals(sellerType) || city && a.sellerType.matches("[234]"))) {
                throw new ShopServer.Refused("50030", "您已提交过申请，请勿重复申请");
            }
        }
        if (regionKey != null) {
            for (Map<String, String> agent : agents()) {
                if (agent.get("sellerType").equals(sellerType) && form.get(regionKey).equals(agent.get(regionKey))) {
                    throw new ShopServer.Refused("50031", "该地区已有代理");
                }
            }
        }
        Application a = new Application();
        a.lID = String.valueOf(nextApplicationId++);
        a.memberId = member.id;
        a.sellerType = sellerType;
        a.dNewDate = TIME.format(LocalDateTime.now());
        a.form = new LinkedHashMap<>(form);
        applications.add(a);
        return true;
    }

    private synchronized Object applicationList(Member member, int page, int pageSize) {
        List<Application> mine = new ArrayList<>();
        for (Application a : applications) {
            if (a.memberId == member.id) {
                mine.add(0, a);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isMore", page * pageSize < mine.size());
        result.put("list", Catalogue.page(mine, page, pageSize));
        return result;
    }

    private synchronized Object cancel(Member member, String id) {
        for (Application a : applications) {
            if (a.lID.equals(id) && a.memberId == member.id) {
                if (!a.sState.equals("0")) {
                    throw new ShopServer.Refused("50032", "该申请不是待审核状态，无法取消");
                }
                a.sState = "3";
                return true;
            }
        }
        throw new ShopServer.Refused("50033", "申请记录不存在");
    }

    // ---- team ----

    /** How far below the leader the member was invited: 1 directly, 2 by a direct member...; 0 not in the team. */
    private int depth(Member leader, Member member) {
        int depth = 0;
        Set<Integer> seen = new HashSet<>();
        for (Member m = member; m != null && m.fromMemberId != 0 && seen.add(m.id); m = s.memberById(m.fromMemberId)) {
            depth++;
            if (m.fromMemberId == leader.id) {
                return depth;
            }
        }
        return 0;
    }

    /** The leader's team, newest first. */
    private List<Member> teamOf(Member leader) {
        List<Member> team = new ArrayList<>();
        for (Member member : s.members.values()) {
            if (member != leader && depth(leader, member) > 0) {
                team.add(member);
            }
        }
        team.sort(Comparator.comparingInt((Member m) -> m.id).reversed());
        return team;
    }

    /** type: all, direct, indirect (invited by a direct member), other (further down). */
    private Object team(Member leader, int page, int pageSize, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member member : teamOf(leader)) {
            int depth = depth(leader, member);
            if (type.equals("all") || type.equals("direct") && depth == 1 || type.equals("indirect") && depth == 2
                    || type.equals("other") && depth > 2) {
                Map<String, Object> row = teamInfo(member);
                row.put("isDerict", depth == 1);
                row.put("newlyAdded", member.created.startsWith(DAY.format(LocalDate.now())));
                rows.add(row);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isMore", page * pageSize < rows.size());
        result.put("list", Catalogue.page(rows, page, pageSize));
        return result;
    }

    private Object teamMemberInfo(Member leader, String id) {
        Member member = id != null && id.matches("\\d+") ? s.memberById(Integer.parseInt(id)) : null;
        if (member == null || depth(leader, member) == 0) {
            throw new ShopServer.Refused("50040", "该会员不是您的团队成员");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("memberTeamDto", teamInfo(member));
        return result;
    }

    /** A team member as MemberTeamDtoBean reads it: their own team and today's paid orders. */
    private Map<String, Object> teamInfo(Member member) {
        String today = DAY.format(LocalDate.now());
        List<Member> team = teamOf(member);
        int addedToday = 0;
        for (Member m : team) {
            if (m.created.startsWith(today)) {
                addedToday++;
            }
        }
        BigDecimal spent = BigDecimal.ZERO;
        int orders = 0;
        for (OrderRoutes.Order order : paidOrders()) {
            if (order.memberId == member.id && localDate(order.paid).equals(LocalDate.now())) {
                spent = spent.add(order.total);
                orders++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", String.valueOf(member.id));
        info.put("memberName", member.name);
        info.put("account", member.account);
        info.put("mobile", member.mobile);
        info.put("avatarPath", avatar(member));
        info.put("newDate", member.created);
        info.put("teamMemberNum", String.valueOf(team.size()));
        info.put("todayAddNum", String.valueOf(addedToday));
        info.put("todayOrderNum", String.valueOf(orders));
        info.put("todayConsumeAmount", money(spent));
        return info;
    }

    // ---- ranking ----

    /** listType 0: the month of the timestamp; 1: the month before it. Members ranked by what they paid then. */
    private Object ranking(Member me, String timestamp, int listType, int limit) {
        long millis = timestamp != null && timestamp.matches("\\d+") ? Long.parseLong(timestamp) : System.currentTimeMillis();
        YearMonth month = YearMonth.from(localDate(millis)).minusMonths(listType == 1 ? 1 : 0);
        Map<Integer, BigDecimal> paid = new HashMap<>();
        for (OrderRoutes.Order order : paidOrders()) {
            if (YearMonth.from(localDate(order.paid)).equals(month)) {
                paid.merge(order.memberId, order.total, BigDecimal::add);
            }
        }
        List<Integer> ranked = new ArrayList<>(paid.keySet());
        ranked.sort(Comparator.comparing((Integer id) -> paid.get(id)).reversed().thenComparing(id -> id));
        JsonObject rules = data.getAsJsonObject("ranking");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < limit; i++) {
            list.add(rankRow(s.memberById(ranked.get(i)), i, paid.get(ranked.get(i)), rules));
        }
        int myIndex = ranked.indexOf(me.id);
        Map<String, Object> mine = rankRow(me, myIndex, paid.getOrDefault(me.id, BigDecimal.ZERO), rules);
        if (myIndex < 0) {
            mine.put("ranking", "未上榜");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("memberOrderConsumption", mine);
        result.put("orderConsumptionList", list);
        result.put("consumptionRankingRules", rules.get("rules").getAsString());
        return result;
    }

    private Map<String, Object> rankRow(Member member, int index, BigDecimal amount, JsonObject rules) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ranking", String.valueOf(index + 1));
        row.put("reward", index >= 0 && index < rules.getAsJsonArray("rewards").size()
                ? rules.getAsJsonArray("rewards").get(index).getAsString() : "0");
        row.put("memberName", member.name);
        row.put("memberAvatar", avatar(member));
        row.put("memberId", String.valueOf(member.id));
        row.put("monthTotalPaid", money(amount));
        return row;
    }

    /** Orders that were paid and not cancelled. */
    private List<OrderRoutes.Order> paidOrders() {
        List<OrderRoutes.Order> all = OrderRoutes.orders(s);
        List<OrderRoutes.Order> paid = new ArrayList<>();
        synchronized (all) {
            for (OrderRoutes.Order order : all) {
                if (order.paid > 0 && !OrderRoutes.Order.UNPAID.equals(order.state)
                        && !OrderRoutes.Order.CANCELLED.equals(order.state)) {
                    paid.add(order);
                }
            }
        }
        return paid;
    }

    // ---- seed ----

    /** The test user and the members they invited (and those invited by them). */
    private void seedMembers() {
        JsonObject team = data.getAsJsonObject("team");
        JsonObject leader = team.getAsJsonObject("leader");
        s.newMember(leader.get("mobile").getAsString()).name = leader.get("name").getAsString();
        for (JsonElement e : team.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member member = s.newMember(o.get("mobile").getAsString());
            member.name = o.get("name").getAsString();
            member.fromMemberId = s.members.get(o.get("inviter").getAsString()).id;
        }
    }

    /** The seed members' paid orders, with the growth they brought. */
    private void seedOrders() {
        int n = 0;
        for (JsonElement e : data.getAsJsonObject("team").getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member member = s.members.get(o.get("mobile").getAsString());
            for (JsonElement orderElement : o.getAsJsonArray("orders")) {
                JsonObject seed = orderElement.getAsJsonObject();
                Catalogue.Goods goods = s.catalogue.goods(seed.get("goods").getAsInt());
                Catalogue.Spec spec = goods.specs.get(0);
                OrderRoutes.Item item = new OrderRoutes.Item();
                item.goodsId = goods.id;
                item.specId = spec.id;
                item.name = goods.name;
                item.specName = spec.name;
                item.picture = s.catalogue.picture(goods, 0);
                item.price = BigDecimal.valueOf(spec.price);
                item.count = seed.get("count").getAsInt();
                item.freight = BigDecimal.ZERO;
                item.supplierId = goods.self ? 0 : goods.brand;
                item.supplierName = goods.self ? "平台自营" : s.catalogue.brands.get(goods.brand).name;
                // This month's orders early today (so today and this month at any hour); earlier months' on their 10th day.
                int monthsAgo = seed.get("monthsAgo").getAsInt();
                LocalDateTime time = monthsAgo == 0 ? java.time.LocalDate.now().atStartOfDay().plusSeconds(n++)
                        : YearMonth.now().minusMonths(monthsAgo).atDay(10).atTime(12, n++);
                long millis = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                OrderRoutes.Order order = order(member, item, millis);
                order.address = address(member);
                order.state = OrderRoutes.Order.DONE;
                order.payType = "commission";
                order.paid = millis;
                order.shipped = millis;
                order.received = millis;
                addOrder(order);
                addGrowth(member, "购物消费", orderGrowth(order), time);
            }
        }
    }

    private static AddressRoutes.Address address(Member member) {
        AddressRoutes.Address address = new AddressRoutes.Address();
        address.sName = member.name;
        address.sMobile = member.mobile;
        address.sProvince = "北京市";
        address.sCity = "北京市";
        address.sArea = "朝阳区";
        address.sAddress = "建国路88号";
        return address;
    }

    // ---- helpers ----

    private String avatar(Member member) {
        return member.avatar != null ? member.avatar : s.image("avatar_" + member.id);
    }

    private static LocalDate localDate(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
