/*
 * Serves a shop's order routes from in-memory state. Each route finds the member's order through
 * order(), which first runs expire(). That way an unpaid order whose time to pay has run out is
 * closed, its stock and coins handed back, before any state check is made. Data kept beside the
 * order lives in EXTRAS by order id and is created on first use by extra(). ship moves a paid
 * order to shipped, confirm moves a shipped one to received, and reviewing every line of a
 * received order makes it done. Cancel and expiry close an unpaid order, and only done or closed
 * orders can be deleted.
 */
package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's paths for orders after purchase: lists by status, detail, cancel, remind, confirm receipt,
 * buy again, delete, change address, logistics and reviews of the bought goods. What the orders keep beside
 * OrderRoutes.Order (close reason, reminder, tracking number and trace, reviewed lines) is kept here by order id.
 * Shipping is the shop's side: {@link #ship} ships a paid order.
 */
public class OrderListRoutes {

    /** The app's StatusID of each order state. */
    static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put(OrderRoutes.Order.UNPAID, "unpaid");
        STATUS.put(OrderRoutes.Order.PAID, "paid");
        STATUS.put(OrderRoutes.Order.SHIPPED, "delivered");
        STATUS.put(OrderRoutes.Order.RECEIVED, "receive");
        STATUS.put(OrderRoutes.Order.DONE, "success");
        STATUS.put(OrderRoutes.Order.CANCELLED, "closed");
    }

    /** One step of an order's logistics trace. */
    public static class Step {
        public final long time;
        /** paid, delivered, transport, received, success (as OrderWuliuLogAdapter reads them). */
        public final String status;
        public final String message;

        Step(long time, String status, String message) {
            this.time = time;
            this.status = status;
            this.message = message;
        }
    }

    /** What an order keeps besides OrderRoutes.Order. */
    public static class Extra {
        public String closeReason;
        public boolean reminded;
        public String expressCompany;
        public String expressNo;
        /** Oldest first. */
        public final List<Step> trace = new ArrayList<>();
        /** Indexes of the order's lines that have been reviewed. */
        public final List<Integer> reviewed = new ArrayList<>();
    }

    private static final Map<Integer, Extra> EXTRAS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_REVIEW = new AtomicInteger(100000);

    public static Extra extra(OrderRoutes.Order order) {
        return EXTRAS.computeIfAbsent(order.id, k -> new Extra());
    }

    /** The shop ships a paid order: tracking number, then the carrier's steps in order (each a "transport" step). */
    public static void ship(ShopServer s, OrderRoutes.Order order, String company, String number, String... transport) {
        synchronized (order) {
            if (!OrderRoutes.Order.PAID.equals(order.state)) {
                throw new ShopServer.Refused("33001", "订单不是待发货状态");
            }
            Extra extra = extra(order);
            long now = System.currentTimeMillis();
            extra.expressCompany = company;
            extra.expressNo = number;
            extra.trace.add(new Step(order.paid > 0 ? order.paid : now, "paid", "订单已支付，等待商家发货"));
            extra.trace.add(new Step(now, "delivered", "商家已发货，" + company + " 运单号：" + number));
            for (String step : transport) {
                extra.trace.add(new Step(now, "transport", step));
            }
            order.state = OrderRoutes.Order.SHIPPED;
            order.shipped = now;
        }
    }

    /** The member's order of that id; refused when there is none. */
    public static OrderRoutes.Order order(ShopServer s, Member member, String orderId) {
        for (OrderRoutes.Order order : OrderRoutes.ordersOf(s, member)) {
            if (String.valueOf(order.id).equals(orderId)) {
                return expire(s, order);
            }
        }
        throw new ShopServer.Refused("32000", "订单不存在");
    }

    /** An unpaid order past its time to pay is closed (and its goods go back to stock, its coins to the member). */
    static OrderRoutes.Order expire(ShopServer s, OrderRoutes.Order order) {
        synchronized (order) {
            if (OrderRoutes.Order.UNPAID.equals(order.state) && order.secondsToPay() == 0) {
                close(s, order, "超时未支付，订单自动关闭");
            }
        }
        return order;
    }

    private static void close(ShopServer s, OrderRoutes.Order order, String reason) {
        synchronized (s.catalogue) {
            for (OrderRoutes.Item item : order.items) {
                Catalogue.Goods goods = s.catalogue.goods(item.goodsId);
                goods.spec(item.specId).stock += item.count;
                goods.sales -= item.count;
            }
        }
        if (order.gold > 0) {
            WalletRoutes.coins(s, s.memberById(order.memberId), "订单取消退回", order.gold);
        }
        order.state = OrderRoutes.Order.CANCELLED;
        order.cancelled = System.currentTimeMillis();
        extra(order).closeReason = reason;
    }

    /** The Mine tab's order badges, as HuiyuanBean reads them beside the member centre: orders by state, refunds under way. */
    static Map<String, Object> mineCounts(ShopServer s, Member member) {
        Map<String, Integer> states = new HashMap<>();
        for (OrderRoutes.Order order : OrderRoutes.ordersOf(s, member)) {
            states.merge(expire(s, order).state, 1, Integer::sum);
        }
        int refunding = 0;
        List<RefundRoutes.Refund> refunds = RefundRoutes.refunds(s);
        synchronized (refunds) {
            for (RefundRoutes.Refund refund : refunds) {
                if (refund.memberId == member.id && !"success".equals(refund.state) && !"closed".equals(refund.state)) {
                    refunding++;
                }
            }
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("unpainNum", states.getOrDefault(OrderRoutes.Order.UNPAID, 0));
        counts.put("painNum", states.getOrDefault(OrderRoutes.Order.PAID, 0));
        counts.put("deliveredNum", states.getOrDefault(OrderRoutes.Order.SHIPPED, 0));
        counts.put("receiveNum", states.getOrDefault(OrderRoutes.Order.RECEIVED, 0));
        counts.put("refundingNum", refunding);
        return counts;
    }

    static void register(ShopServer s) {
        // StatusID: all, unpaid, paid, delivered, receive, success, closed; newest first.
        s.route("order/order/list", c -> {
            Member member = c.member();
            String status = c.get("StatusID", "all");
            List<Map<String, Object>> list = new ArrayList<>();
            for (OrderRoutes.Order order : OrderRoutes.ordersOf(s, member)) {
                expire(s, order);
                if ("all".equals(status) || status.equals(STATUS.get(order.state))) {
                    list.add(listItem(order));
                }
            }
            int page = c.getInt("page", 1);
            int pageSize = c.getInt("pageSize", 18);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isMore", page * pageSize < list.size());
            data.put("list", Catalogue.page(list, page, pageSize));
            return data;
        });
        s.route("order/order/detail", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (int i = 0; i < order.items.size(); i++) {
                OrderRoutes.Item item = order.items.get(i);
                Map<String, Object> line = line(order, i);
                line.put("lHasRefund", RefundRoutes.refunding(order, i) ? "1" : "0");
                line.put("isComment", extra(order).reviewed.contains(i));
                line.put("orderType", "normal");
                line.put("CartID", null);
                line.put("PintuanID", null);
                lines.add(line);
            }
            AddressRoutes.Address a = order.address;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalNum", order.count());
            data.put("orderDetail", lines);
            data.put("order", orderItem(order));
            data.put("lTimes", lTimes(order));
            data.put("userName", a.sName);
            data.put("sMobile", a.sMobile);
            data.put("sProvince", text(a.sProvince));
            data.put("sCity", text(a.sCity));
            data.put("sArea", text(a.sArea));
            data.put("sStreet", text(a.sStreet));
            data.put("sCommunity", text(a.sCommunity));
            data.put("sAddress", text(a.sAddress));
            return data;
        });
        s.route("order/order/cancel", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            synchronized (order) {
                if (!OrderRoutes.Order.UNPAID.equals(order.state)) {
                    throw new ShopServer.Refused("33002", "只有待付款的订单可以取消");
                }
                close(s, order, "买家取消订单");
            }
            return true;
        });
        s.route("order/order/remind", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            if (!OrderRoutes.Order.PAID.equals(order.state)) {
                throw new ShopServer.Refused("33003", "只有待发货的订单可以提醒发货");
            }
            extra(order).reminded = true;
            return true;
        });
        s.route("order/order/confirm", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            synchronized (order) {
                if (!OrderRoutes.Order.SHIPPED.equals(order.state)) {
                    throw new ShopServer.Refused("33004", "只有待收货的订单可以确认收货");
                }
                order.state = OrderRoutes.Order.RECEIVED;
                order.received = System.currentTimeMillis();
                extra(order).trace.add(new Step(order.received, "received", "买家已签收"));
            }
            return true;
        });
        // Every line of the order back into the cart, within the stock; nothing goes in if one line can't.
        s.route("order/order/buyAgain", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            List<CartRoutes.Row> rows = CartRoutes.rows(s, member);
            synchronized (rows) {
                for (OrderRoutes.Item item : order.items) {
                    Catalogue.Spec spec = s.catalogue.goods(item.goodsId).spec(item.specId);
                    int inCart = 0;
                    for (CartRoutes.Row row : rows) {
                        if (row.goodsId == item.goodsId && row.specId == item.specId) {
                            inCart = row.quantity;
                        }
                    }
                    if (inCart + item.count > spec.stock) {
                        throw new ShopServer.Refused("31002", item.name + "(" + item.specName + ")库存不足，仅剩" + spec.stock + "件");
                    }
                }
                for (OrderRoutes.Item item : order.items) {
                    Catalogue.Goods goods = s.catalogue.goods(item.goodsId);
                    CartRoutes.add(s, member, goods, goods.spec(item.specId), item.count);
                }
            }
            return true;
        });
        s.route("order/order/del", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            if (!OrderRoutes.Order.DONE.equals(order.state) && !OrderRoutes.Order.CANCELLED.equals(order.state)) {
                throw new ShopServer.Refused("33005", "只有已完成或已关闭的订单可以删除");
            }
            List<OrderRoutes.Order> all = OrderRoutes.orders(s);
            synchronized (all) {
                all.remove(order);
            }
            return true;
        });
        s.route("order/order/updateAddress", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            AddressRoutes.Address address = c.get("AddressID", "").matches("\\d+")
                    ? AddressRoutes.find(s, member, Integer.parseInt(c.get("AddressID"))) : null;
            if (address == null) {
                throw new ShopServer.Refused("32002", "请选择收货地址");
            }
            synchronized (order) {
                if (!OrderRoutes.Order.UNPAID.equals(order.state)) {
                    throw new ShopServer.Refused("33006", "只有待付款的订单可以修改收货地址");
                }
                AddressRoutes.Address copy = new AddressRoutes.Address();
                copy.lID = address.lID;
                copy.sName = address.sName;
                copy.sMobile = address.sMobile;
                copy.sProvince = address.sProvince;
                copy.sCity = address.sCity;
                copy.sArea = address.sArea;
                copy.sStreet = address.sStreet;
                copy.sCommunity = address.sCommunity;
                copy.sAddress = address.sAddress;
                order.address = copy;
            }
            return true;
        });
        s.route("order/order/logistics", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            Extra extra = extra(order);
            if (extra.expressNo == null) {
                throw new ShopServer.Refused("33007", "订单暂无物流信息");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            for (int i = 0; i < order.items.size(); i++) {
                Map<String, Object> line = line(order, i);
                line.put("lHasRefund", RefundRoutes.refunding(order, i) ? 1 : 0);
                lines.add(line);
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Map<String, Object>> steps = new ArrayList<>();
            synchronized (extra) {
                for (Step step : extra.trace) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("time", format.format(new Date(step.time)));
                    item.put("status", step.status);
                    item.put("message", step.message);
                    steps.add(0, item);// newest first
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sExpressCompany", extra.expressCompany);
            data.put("sExpressNo", extra.expressNo);
            data.put("orderDetail", lines);
            data.put("num", order.count());
            data.put("OrderLogistics", steps);
            return data;
        });
        // A review of one line of a received order; once every line is reviewed the order is done.
        s.route("product/product/productComment", c -> {
            Member member = c.member();
            OrderRoutes.Order order = order(s, member, c.get("OrderID"));
            int index = lineIndex(order, c.get("OrderDetailID"));
            String comment = c.get("sComment", "").trim();
            int star = c.getInt("lStar", 0);
            if (star < 1 || star > 5) {
                throw new ShopServer.Refused("33010", "请对本次服务进行星数评价");
            }
            if (comment.isEmpty()) {
                throw new ShopServer.Refused("33011", "请输入评价");
            }
            if (comment.length() > 200) {
                throw new ShopServer.Refused("33012", "评价最多200个字符");
            }
            Extra extra = extra(order);
            synchronized (order) {
                if (!OrderRoutes.Order.RECEIVED.equals(order.state) && !OrderRoutes.Order.DONE.equals(order.state)) {
                    throw new ShopServer.Refused("33013", "确认收货后才能评价");
                }
                if (extra.reviewed.contains(index)) {
                    throw new ShopServer.Refused("33014", "该商品已评价");
                }
                OrderRoutes.Item item = order.items.get(index);
                GoodsRoutes.Review review = new GoodsRoutes.Review();
                review.id = NEXT_REVIEW.getAndIncrement();
                review.goods = item.goodsId;
                review.name = member.name;
                review.avatar = member.avatar;
                review.star = star;
                review.content = comment;
                for (String pic : c.get("sPic", "").split(",")) {
                    if (!pic.trim().isEmpty()) {
                        review.pictureUrls.add(pic.trim());
                    }
                }
                review.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                GoodsRoutes.addReview(review);
                extra.reviewed.add(index);
                if (extra.reviewed.size() == order.items.size() && OrderRoutes.Order.RECEIVED.equals(order.state)) {
                    order.state = OrderRoutes.Order.DONE;
                    extra.trace.add(new Step(System.currentTimeMillis(), "success", "交易成功"));
                }
            }
            return true;
        });
    }

    /** A line's DetailID: the order's id and the line's place in it. */
    static String detailId(OrderRoutes.Order order, int index) {
        return order.id + "-" + (index + 1);
    }

    static int lineIndex(OrderRoutes.Order order, String detailId) {
        for (int i = 0; i < order.items.size(); i++) {
            if (detailId(order, i).equals(detailId)) {
                return i;
            }
        }
        throw new ShopServer.Refused("32005", "订单商品不存在");
    }

    /** The fields of a goods line that the detail, logistics and refund beans share. */
    static Map<String, Object> line(OrderRoutes.Order order, int index) {
        OrderRoutes.Item item = order.items.get(index);
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("DetailID", detailId(order, index));
        line.put("lID", detailId(order, index));
        line.put("ProductID", String.valueOf(item.goodsId));
        line.put("sName", item.name);
        line.put("sValue", item.specName);
        line.put("sSKU", item.specName);
        line.put("iSkuID", String.valueOf(item.specId));
        line.put("sMasterPic", item.picture);
        line.put("fPrice", CartRoutes.money(item.price));
        line.put("lQuantity", String.valueOf(item.count));
        return line;
    }

    private static Map<String, Object> listItem(OrderRoutes.Order order) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (OrderRoutes.Item item : order.items) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("sName", item.name);
            g.put("sMasterPic", item.picture);
            g.put("sSKU", item.specName);
            g.put("lQuantity", String.valueOf(item.count));
            goods.add(g);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("OrderID", order.id);
        data.put("sTradeNo", order.sTradeNo);
        data.put("orderNo", order.sTradeNo);
        data.put("StatusID", STATUS.get(order.state));
        data.put("sName", supplier(order));
        data.put("supperlierName", supplier(order));
        data.put("dNewDate", date(order.created));
        data.put("fTotal", CartRoutes.money(order.total));
        data.put("fShip", order.freight.intValue());
        data.put("fGold", order.gold > 0 ? String.valueOf(order.gold) : null);
        data.put("fPaid", goods);
        data.put("lTimes", lTimes(order));
        data.put("backIncome", null);
        data.put("lOrderRemindState", extra(order).reminded ? 1 : 0);
        data.put("bVirtual", false);
        return data;
    }

    private static Map<String, Object> orderItem(OrderRoutes.Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("OrderID", order.id);
        data.put("sTradeNo", order.sTradeNo);
        data.put("orderNo", order.sTradeNo);
        data.put("sName", order.sTradeNo);// the screen shows and copies it as the order number
        data.put("StatusID", STATUS.get(order.state));
        data.put("supperlierName", supplier(order));
        data.put("dNewDate", date(order.created));
        data.put("sNote", order.remark);
        data.put("fSumProduct", CartRoutes.money(order.goodsTotal));
        data.put("fShip", CartRoutes.money(order.freight));
        data.put("fTotal", CartRoutes.money(order.total));
        data.put("fPaid", CartRoutes.money(order.paid > 0 ? order.total : BigDecimal.ZERO));
        data.put("fGold", order.gold > 0 ? String.valueOf(order.gold) : null);
        data.put("lTimes", lTimes(order));
        data.put("closeReson", extra(order).closeReason);
        data.put("lOrderRemindState", extra(order).reminded ? "1" : "0");
        data.put("bVirtual", false);
        return data;
    }

    static String supplier(OrderRoutes.Order order) {
        return order.items.isEmpty() ? "" : order.items.get(0).supplierName;
    }

    private static long lTimes(OrderRoutes.Order order) {
        return OrderRoutes.Order.UNPAID.equals(order.state) ? order.secondsToPay() : 0;
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
