package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's after-sale paths: the refund form of an order line, applying for a refund (only the money,
 * or the money with the goods sent back), the member's refunds, their detail with the log of steps, cancelling,
 * deleting, and the return's tracking number. The shop's answer has no screen in the app: {@link #agree} and
 * {@link #refuse} give it.
 */
public class RefundRoutes {

    public static final String REFUND = "applyRefund";
    public static final String RETURN = "refundAndReturn";
    /** States in which the member may still cancel. */
    static final List<String> OPEN = Arrays.asList("waitconfirmapply", "denyapply", "agreeapply", "denyconfirmreceive",
            "waitconfirmgoodapply", "refusesreturngoods");

    /** One step of a refund's log. */
    public static class Step {
        public final int id;
        public final long time;
        public final String state;
        public final String message;
        public final String who;

        Step(int id, long time, String state, String message, String who) {
            this.id = id;
            this.time = time;
            this.state = state;
            this.message = message;
            this.who = who;
        }
    }

    public static class Refund {
        public int id;
        public String refundNo;
        public int memberId;
        public OrderRoutes.Order order;
        /** The order line's index. */
        public int line;
        public int count;
        /** REFUND or RETURN. */
        public String type;
        public BigDecimal amount;
        public String reason;
        public List<String> pictures = new ArrayList<>();
        /** waitconfirmapply / waitconfirmgoodapply, then agreeapply, returned, success, closed, denyapply... */
        public String state;
        public long created;
        public String logisticsCode;
        public String logisticsName;
        public String logisticsNo;
        /** Oldest first. */
        public final List<Step> log = new ArrayList<>();
    }

    private static final Map<ShopServer, List<Refund>> REFUNDS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final AtomicInteger NEXT_STEP = new AtomicInteger(1);
    private static final String[][] COMPANIES = {{"SF", "顺丰速运"}, {"ZTO", "中通快递"}, {"YTO", "圆通速递"},
            {"STO", "申通快递"}, {"YD", "韵达快递"}, {"EMS", "EMS"}, {"JD", "京东物流"}};

    /** All refunds of the server, oldest first (the list itself; callers change it under its lock). */
    public static List<Refund> refunds(ShopServer s) {
        return REFUNDS.computeIfAbsent(s, k -> new ArrayList<>());
    }

    /** Whether the order's line has a refund that is not closed. */
    public static boolean refunding(OrderRoutes.Order order, int line) {
        for (List<Refund> list : REFUNDS.values()) {
            synchronized (list) {
                for (Refund refund : list) {
                    if (refund.order == order && refund.line == line && !"closed".equals(refund.state)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The shop agrees: a refund of money only is paid back; a return waits for the goods. */
    public static void agree(ShopServer s, Refund refund) {
        synchronized (refund) {
            if ("waitconfirmapply".equals(refund.state)) {
                payBack(s, refund);
            } else if ("waitconfirmgoodapply".equals(refund.state)) {
                step(refund, "agreeapply", "卖家同意退货，请将商品寄回并填写物流单号", "商家");
            } else if ("returned".equals(refund.state)) {
                payBack(s, refund);
            } else {
                throw new ShopServer.Refused("34010", "售后单当前状态不能处理");
            }
        }
    }

    /** The shop refuses the application. */
    public static void refuse(ShopServer s, Refund refund, String why) {
        synchronized (refund) {
            if ("waitconfirmapply".equals(refund.state)) {
                step(refund, "denyapply", "卖家拒绝退款：" + why, "商家");
            } else if ("waitconfirmgoodapply".equals(refund.state)) {
                step(refund, "refusesreturngoods", "卖家拒绝退货退款：" + why, "商家");
            } else if ("returned".equals(refund.state)) {
                step(refund, "denyconfirmreceive", "卖家拒绝确认收货：" + why, "商家");
            } else {
                throw new ShopServer.Refused("34010", "售后单当前状态不能处理");
            }
        }
    }

    /** The money goes back the way it was paid: to the commission balance, or by WeChat Pay's own refund. */
    private static void payBack(ShopServer s, Refund refund) {
        if ("commission".equals(refund.order.payType)) {
            Member member = s.memberById(refund.memberId);
            synchronized (member) {
                member.commission = member.commission.add(refund.amount);
            }
        }
        step(refund, "success", "退款成功，退款金额：¥" + CartRoutes.money(refund.amount), "商家");
    }

    private static void step(Refund refund, String state, String message, String who) {
        refund.state = state;
        synchronized (refund.log) {
            refund.log.add(new Step(NEXT_STEP.getAndIncrement(), System.currentTimeMillis(), state, message, who));
        }
    }

    static void register(ShopServer s) {
        // The order's lines; fTotal is the most that num of the chosen line can get back.
        s.route("order/refund/applyPage", c -> {
            Member member = c.member();
            Line line = line(s, member, c.get("sDetailId"));
            int num = count(c.get("num"), line);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (int i = 0; i < line.order.items.size(); i++) {
                Map<String, Object> item = OrderListRoutes.line(line.order, i);
                item.put("lQuantity", line.order.items.get(i).count);
                item.put("lHasRefund", refunding(line.order, i) ? 1 : 0);
                item.put("num", 1);
                item.put("PintuanID", null);
                goods.add(item);
            }
            Map<String, Object> supplier = new LinkedHashMap<>();
            supplier.put("sName", OrderListRoutes.supplier(line.order));
            supplier.put("sMobile", "400-800-8888");
            supplier.put("sProvince", "浙江省");
            supplier.put("sCity", "杭州市");
            supplier.put("sArea", "余杭区");
            supplier.put("sAddress", "文一西路1号 售后部");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fTotal", CartRoutes.money(max(line, num)));
            data.put("StatusID", OrderListRoutes.STATUS.get(line.order.state));
            data.put("supplierInfo", supplier);
            data.put("sProductInfoList", goods);
            return data;
        });
        s.route("order/refund/apply", c -> {
            Member member = c.member();
            Line line = line(s, member, c.get("lDetailId"));
            int num = count(c.get("num"), line);
            String type = c.get("sRefundType", "");
            if (!REFUND.equals(type) && !RETURN.equals(type)) {
                throw new ShopServer.Refused("34003", "请选择退款类型");
            }
            if (RETURN.equals(type) && OrderRoutes.Order.PAID.equals(line.order.state)) {
                throw new ShopServer.Refused("34004", "未发货的订单只能申请仅退款");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.get("fRefundApply", "").trim());
            } catch (NumberFormatException e) {
                throw new ShopServer.Refused("34005", "请输入申请退款金额");
            }
            if (amount.signum() <= 0) {
                throw new ShopServer.Refused("34005", "请输入申请退款金额");
            }
            if (amount.compareTo(max(line, num)) > 0) {
                throw new ShopServer.Refused("34006", "退款金额不能超过¥" + CartRoutes.money(max(line, num)));
            }
            String reason = c.get("sReason", "").trim();
            if (reason.isEmpty()) {
                throw new ShopServer.Refused("34007", "请输入申请原因");
            }
            if (reason.length() > 200) {
                throw new ShopServer.Refused("34008", "申请原因最多200个字符");
            }
            Refund refund = new Refund();
            for (String pic : c.get("sPics", "").split(",")) {
                if (!pic.trim().isEmpty()) {
                    refund.pictures.add(pic.trim());
                }
            }
            if (refund.pictures.size() > 9) {
                throw new ShopServer.Refused("34009", "最多上传9张凭证");
            }
            List<Refund> all = refunds(s);
            synchronized (all) {
                if (refunding(line.order, line.index)) {
                    throw new ShopServer.Refused("34002", "该商品已申请售后，不能重复申请");
                }
                refund.id = NEXT_ID.getAndIncrement();
                refund.refundNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", refund.id);
                refund.memberId = member.id;
                refund.order = line.order;
                refund.line = line.index;
                refund.count = num;
                refund.type = type;
                refund.amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);
                refund.reason = reason;
                refund.created = System.currentTimeMillis();
                step(refund, REFUND.equals(type) ? "waitconfirmapply" : "waitconfirmgoodapply",
                        "买家发起了" + (REFUND.equals(type) ? "仅退款" : "退货退款") + "申请，退款金额：¥"
                                + CartRoutes.money(refund.amount) + "，原因：" + reason, member.name);
                all.add(refund);
            }
            return true;
        });
        s.route("order/refund/findList", c -> {
            Member member = c.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Refund refund : mine(s, member)) {
                list.add(item(refund));
            }
            int page = c.getInt("page", 1);
            int pageSize = c.getInt("pageSize", 18);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isMore", page * pageSize < list.size());
            data.put("refundList", Catalogue.page(list, page, pageSize));
            return data;
        });
        s.route("order/refund/detail", c -> {
            Refund refund = refund(s, c.member(), c.get("lID"));
            List<Map<String, Object>> log = new ArrayList<>();
            synchronized (refund.log) {
                for (Step step : refund.log) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("lid", String.valueOf(step.id));
                    item.put("refundid", refund.id);
                    item.put("statusid", step.state);
                    item.put("smessage", step.message);
                    item.put("swhodo", step.who);
                    item.put("dnewdate", OrderListRoutes.date(step.time));
                    log.add(0, item);// newest first
                }
            }
            Map<String, Object> sRefund = item(refund);
            sRefund.put("sReturnGoodLogisticsName", refund.logisticsName);
            sRefund.put("sReturnGoodLogisticsNo", refund.logisticsNo);
            Map<String, Object> address = null;
            if (RETURN.equals(refund.type)) {
                address = new LinkedHashMap<>();
                address.put("supplierPeopleName", OrderListRoutes.supplier(refund.order) + "售后部");
                address.put("supplierPhone", "400-800-8888");
                address.put("supplierAddress", "浙江省杭州市余杭区文一西路1号 售后部");
                address.put("supplierReturnMsg", "请勿寄到付，包裹内附上售后编号");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("izSendBack", RETURN.equals(refund.type) && "agreeapply".equals(refund.state));
            data.put("sRefund", sRefund);
            data.put("returnGoodAddressDto", address);
            data.put("sRefundLog", log);
            data.put("voucherList", new ArrayList<>(refund.pictures));
            return data;
        });
        s.route("order/refund/cancle", c -> {
            Member member = c.member();
            Refund refund = refund(s, member, c.get("lID"));
            synchronized (refund) {
                if (!OPEN.contains(refund.state)) {
                    throw new ShopServer.Refused("34011", "售后单当前状态不能取消");
                }
                step(refund, "closed", "买家取消了售后申请", member.name);
            }
            return true;
        });
        s.route("order/refund/del", c -> {
            Refund refund = refund(s, c.member(), c.get("lID"));
            if (!"success".equals(refund.state) && !"closed".equals(refund.state)) {
                throw new ShopServer.Refused("34012", "售后单未结束，不能删除");
            }
            List<Refund> all = refunds(s);
            synchronized (all) {
                all.remove(refund);
            }
            return true;
        });
        s.route("order/refund/findExpressCompanyList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] company : COMPANIES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", company[0]);
                item.put("sName", company[1]);
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        s.route("order/refund/saveLogisticsNumber", c -> {
            Member member = c.member();
            Refund refund = refund(s, member, c.get("lID"));
            String name = c.get("sName", "").trim();
            String number = c.get("numberNo", "").trim();
            if (name.isEmpty()) {
                throw new ShopServer.Refused("34013", "请选择快递公司");
            }
            if (number.isEmpty()) {
                throw new ShopServer.Refused("34014", "请填写物流单号");
            }
            synchronized (refund) {
                if (!"agreeapply".equals(refund.state)) {
                    throw new ShopServer.Refused("34015", "卖家同意退货后才能填写物流单号");
                }
                refund.logisticsCode = c.get("code");
                refund.logisticsName = name;
                refund.logisticsNo = number;
                step(refund, "returned", "买家已寄回商品，" + name + " 运单号：" + number, member.name);
            }
            return true;
        });
    }

    /** An order line of the member, found by its DetailID. */
    private static class Line {
        OrderRoutes.Order order;
        int index;
    }

    private static Line line(ShopServer s, Member member, String detailId) {
        String id = detailId == null ? "" : detailId;
        int dash = id.indexOf('-');
        Line line = new Line();
        line.order = OrderListRoutes.order(s, member, dash < 0 ? id : id.substring(0, dash));
        line.index = OrderListRoutes.lineIndex(line.order, id);
        String state = line.order.state;
        if (!OrderRoutes.Order.PAID.equals(state) && !OrderRoutes.Order.SHIPPED.equals(state)
                && !OrderRoutes.Order.RECEIVED.equals(state)) {
            throw new ShopServer.Refused("34001", "该订单当前状态不能申请售后");
        }
        return line;
    }

    private static int count(String num, Line line) {
        int count;
        try {
            count = Integer.parseInt(num == null ? "1" : num.trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Refused("34016", "退款数量有误");
        }
        int bought = line.order.items.get(line.index).count;
        if (count < 1 || count > bought) {
            throw new ShopServer.Refused("34016", "退款数量须在1到" + bought + "件之间");
        }
        return count;
    }

    /** The most num of the line can get back: what they cost; the order's freight too while it is unshipped. */
    private static BigDecimal max(Line line, int num) {
        OrderRoutes.Item item = line.order.items.get(line.index);
        BigDecimal max = item.price.multiply(BigDecimal.valueOf(num));
        if (OrderRoutes.Order.PAID.equals(line.order.state)) {
            max = max.add(item.freight);
        }
        return max;
    }

    private static List<Refund> mine(ShopServer s, Member member) {
        List<Refund> all = refunds(s);
        List<Refund> mine = new ArrayList<>();
        synchronized (all) {
            for (Refund refund : all) {
                if (refund.memberId == member.id) {
                    mine.add(0, refund);
                }
            }
        }
        return mine;
    }

    private static Refund refund(ShopServer s, Member member, String id) {
        for (Refund refund : mine(s, member)) {
            if (String.valueOf(refund.id).equals(id)) {
                return refund;
            }
        }
        throw new ShopServer.Refused("34000", "售后单不存在");
    }

    /** A refund as RefundListBean (and the detail's SRefundBean) reads it. */
    private static Map<String, Object> item(Refund refund) {
        OrderRoutes.Item goods = refund.order.items.get(refund.line);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("lID", String.valueOf(refund.id));
        item.put("sRefundNo", refund.refundNo);
        item.put("OrderNo", refund.order.sTradeNo);
        item.put("sName", goods.name);
        item.put("sSKU", goods.specName);
        item.put("sPic", goods.picture);
        item.put("lQuantity", String.valueOf(refund.count));
        item.put("fRefund", CartRoutes.money(refund.amount));
        item.put("fOrderTotal", CartRoutes.money(refund.order.total));
        item.put("fPaid", CartRoutes.money(refund.order.total));
        item.put("sReason", refund.reason);
        item.put("sMessage", REFUND.equals(refund.type) ? "申请仅退款" : "申请退货退款");
        item.put("lRefundType", refund.type);
        item.put("StatusID", refund.state);
        item.put("dNewDate", OrderListRoutes.date(refund.created));
        return item;
    }
}
