package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's order paths and the orders themselves. order/order/create prices the goods (from the
 * cart's checked rows, or from the goods the app names) with freight and totals; with orderState "1" it
 * also keeps the order, takes the goods out of stock and the cart (and a gold-mall goods' coins from the member),
 * and answers its trade number.
 * Other areas reach the orders through the public static methods below.
 */
public class OrderRoutes {

    /** Minutes an unpaid order waits for payment. */
    public static final int PAY_MINUTES = 30;
    /** Freight of goods shipped free elsewhere to a remote province. */
    static final double REMOTE_FREIGHT = 10;

    /** One goods line of an order: a spec of a goods, its unit price then and the count. */
    public static class Item {
        public int goodsId;
        public int specId;
        public String name;
        public String specName;
        public String picture;
        public BigDecimal price;
        /** Coins per unit of a gold-mall goods, 0 for ordinary goods. */
        public int gold;
        public int count;
        /** The line's freight (once per line, whatever the count). */
        public BigDecimal freight;
        public int supplierId;
        public String supplierName;

        public BigDecimal amount() {
            return price.multiply(BigDecimal.valueOf(count));
        }
    }

    public static class Order {
        public static final String UNPAID = "unpaid";
        public static final String PAID = "paid";
        public static final String SHIPPED = "shipped";
        public static final String RECEIVED = "received";
        public static final String DONE = "done";
        public static final String CANCELLED = "cancelled";

        public int id;
        public String sTradeNo;
        public int memberId;
        public List<Item> items = new ArrayList<>();
        /** A copy of the address at the time of ordering. */
        public AddressRoutes.Address address;
        public String location;
        public BigDecimal goodsTotal;
        public BigDecimal freight;
        public BigDecimal total;
        /** Coins taken for the order's gold-mall goods (given back if it is cancelled). */
        public int gold;
        public String remark;
        /** One of UNPAID, PAID, SHIPPED, RECEIVED, DONE, CANCELLED. */
        public String state = UNPAID;
        /** "commission" or "wechatpay" once paid. */
        public String payType;
        /** Times in milliseconds; 0 until it happens. */
        public long created;
        public long paid;
        public long shipped;
        public long received;
        public long cancelled;

        public int count() {
            int count = 0;
            for (Item item : items) {
                count += item.count;
            }
            return count;
        }

        /** Seconds left to pay, 0 once past. */
        public long secondsToPay() {
            return Math.max(0, (created + PAY_MINUTES * 60000L - System.currentTimeMillis()) / 1000);
        }
    }

    private static final Map<ShopServer, List<Order>> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** All orders of the server, oldest first (the list itself; callers change it under its lock). */
    public static List<Order> orders(ShopServer s) {
        return ORDERS.computeIfAbsent(s, k -> new ArrayList<>());
    }

    /** The member's orders, newest first. */
    public static List<Order> ordersOf(ShopServer s, Member member) {
        List<Order> all = orders(s);
        List<Order> mine = new ArrayList<>();
        synchronized (all) {
            for (Order order : all) {
                if (order.memberId == member.id) {
                    mine.add(0, order);
                }
            }
        }
        return mine;
    }

    /** The member's order of that trade number; refused when there is none. */
    public static Order order(ShopServer s, Member member, String sTradeNo) {
        for (Order order : ordersOf(s, member)) {
            if (order.sTradeNo.equals(sTradeNo)) {
                return order;
            }
        }
        throw new ShopServer.Refused("32000", "订单不存在");
    }

    static void register(ShopServer s) {
        // orderCheckStatus "1": the cart's checked rows; "2": info = [{"productId","count","sku"}].
        // orderState "2": prices only; "1": keeps the order.
        s.route("order/order/create", c -> {
            Member member = c.member();
            boolean fromCart = "1".equals(c.get("orderCheckStatus"));
            boolean place = "1".equals(c.get("orderState"));
            List<CartRoutes.Row> rows = fromCart ? CartRoutes.checkedRows(s, member) : null;
            AddressRoutes.Address address = c.get("AddressID", "").matches("\\d+")
                    ? AddressRoutes.find(s, member, Integer.parseInt(c.get("AddressID"))) : null;
            if (place && address == null) {
                throw new ShopServer.Refused("32002", "请选择收货地址");
            }
            // Freight follows the province: the address's, or else the first part of sLocation.
            String province = address != null ? address.sProvince : c.get("sLocation", "").split(",")[0];
            List<Item> items = new ArrayList<>();
            if (fromCart) {
                for (CartRoutes.Row row : rows) {
                    items.add(item(s, s.catalogue.goods(row.goodsId), row.specId + "", row.quantity, province));
                }
            } else {
                for (JsonElement element : info(c.get("info"))) {
                    JsonObject goods = element.getAsJsonObject();
                    String sku = goods.has("sku") && !goods.get("sku").isJsonNull() ? goods.get("sku").getAsString() : null;
                    items.add(item(s, s.catalogue.goods(Integer.parseInt(goods.get("productId").getAsString())), sku,
                            goods.get("count").getAsInt(), province));
                }
            }
            if (items.isEmpty()) {
                throw new ShopServer.Refused("32001", "请选择商品");
            }
            if (!place) {
                return priced(items);
            }
            int gold = 0;
            for (Item item : items) {
                gold += item.gold * item.count;
            }
            if (gold > member.coins) {
                throw new ShopServer.Refused("32005", "金币不足");
            }
            Order order;
            synchronized (s.catalogue) {
                for (Item item : items) {
                    stock(s, item);
                }
                for (Item item : items) {
                    Catalogue.Goods goods = s.catalogue.goods(item.goodsId);
                    goods.spec(item.specId).stock -= item.count;
                    goods.sales += item.count;
                }
            }
            order = new Order();
            order.id = NEXT_ID.getAndIncrement();
            order.sTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", order.id);
            order.memberId = member.id;
            order.items = items;
            order.address = copy(address);
            order.location = c.get("sLocation");
            order.remark = c.get("note", "");
            order.goodsTotal = BigDecimal.ZERO;
            order.freight = BigDecimal.ZERO;
            for (Item item : items) {
                order.goodsTotal = order.goodsTotal.add(item.amount());
                order.freight = order.freight.add(item.freight);
            }
            order.total = order.goodsTotal.add(order.freight);
            order.gold = gold;
            if (gold > 0) {
                WalletRoutes.coins(s, member, "金币兑换", -gold);
            }
            order.created = System.currentTimeMillis();
            List<Order> all = orders(s);
            synchronized (all) {
                all.add(order);
            }
            if (fromCart) {
                CartRoutes.remove(s, member, rows);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sTradeNo", order.sTradeNo);
            data.put("totalPrice", CartRoutes.money(order.total));
            data.put("lTimes", order.secondsToPay());
            return data;
        });
    }

    private static JsonArray info(String info) {
        try {
            return JsonParser.parseString(info).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ShopServer.Refused("32003", "商品信息有误");
        }
    }

    /** A goods line priced now: a running flash sale's price and limit; freight as getProductShip tells it. */
    private static Item item(ShopServer s, Catalogue.Goods goods, String sku, int count, String province) {
        if (count < 1) {
            throw new ShopServer.Refused("31001", "购买数量不能小于1");
        }
        Catalogue.Spec spec = CartRoutes.spec(goods, sku);
        Item item = new Item();
        item.goodsId = goods.id;
        item.specId = spec.id;
        item.name = goods.name;
        item.specName = spec.name;
        item.picture = s.catalogue.picture(goods, 0);
        item.price = BigDecimal.valueOf(spec.price);
        item.gold = goods.gold;
        GoodsRoutes.Seckill seckill = GoodsRoutes.seckills.get(goods.id);
        long now = System.currentTimeMillis() / 1000;
        if (seckill != null && seckill.start <= now && now < seckill.end) {
            if (seckill.limit > 0 && count > seckill.limit) {
                throw new ShopServer.Refused("32004", "秒杀商品限购" + seckill.limit + "件");
            }
            item.price = BigDecimal.valueOf(seckill.price);
        }
        item.count = count;
        item.freight = !GoodsRoutes.shipPaid(goods, province) ? BigDecimal.ZERO
                : BigDecimal.valueOf(goods.freight > 0 ? goods.freight : REMOTE_FREIGHT);
        item.supplierId = goods.self ? 0 : goods.brand;
        item.supplierName = goods.self ? "平台自营" : s.catalogue.brands.get(goods.brand).name;
        stock(s, item);
        return item;
    }

    private static void stock(ShopServer s, Item item) {
        int stock = s.catalogue.goods(item.goodsId).spec(item.specId).stock;
        if (item.count > stock) {
            throw new ShopServer.Refused("31002", item.name + "(" + item.specName + ")库存不足，仅剩" + stock + "件");
        }
    }

    /** The goods by supplier and the freight lines, as CommitOrderBean reads them. */
    private static Map<String, Object> priced(List<Item> items) {
        Map<Integer, Map<String, Object>> goodsGroups = new LinkedHashMap<>();
        Map<Integer, Map<String, Object>> priceGroups = new LinkedHashMap<>();
        int totalNum = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Item item : items) {
            Map<String, Object> goodsGroup = goodsGroups.computeIfAbsent(item.supplierId, k -> group("suppliserName", item));
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("lID", String.valueOf(item.goodsId));
            product.put("sName", item.name);
            product.put("sValue", item.specName);
            product.put("sMasterPic", item.picture);
            product.put("fPrice", CartRoutes.money(item.price));
            product.put("count", item.count);
            list(goodsGroup, "productList").add(product);

            Map<String, Object> priceGroup = priceGroups.computeIfAbsent(item.supplierId, k -> {
                Map<String, Object> g = group("supperlierName", item);
                g.put("suppliserId", item.supplierId);
                g.put("shipPrice", BigDecimal.ZERO);
                g.put("productPrice", BigDecimal.ZERO);
                return g;
            });
            priceGroup.put("shipPrice", ((BigDecimal) priceGroup.get("shipPrice")).add(item.freight));
            priceGroup.put("productPrice", ((BigDecimal) priceGroup.get("productPrice")).add(item.amount()));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("sName", item.name);
            line.put("price", CartRoutes.money(item.amount()));
            line.put("productFGold", item.gold > 0 ? String.valueOf(item.gold * item.count) : null);
            line.put("count", item.count);
            line.put("shipPrice", CartRoutes.money(item.freight));
            list(priceGroup, "productPriceList").add(line);

            totalNum += item.count;
            total = total.add(item.amount()).add(item.freight);
        }
        for (Map<String, Object> g : priceGroups.values()) {
            g.put("shipPrice", CartRoutes.money((BigDecimal) g.get("shipPrice")));
            g.put("productPrice", CartRoutes.money((BigDecimal) g.get("productPrice")));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalNum", totalNum);
        data.put("totalPrice", CartRoutes.money(total));
        data.put("productInfoList", new ArrayList<>(goodsGroups.values()));
        data.put("priceList", new ArrayList<>(priceGroups.values()));
        return data;
    }

    private static Map<String, Object> group(String nameKey, Item item) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put(nameKey, item.supplierName);
        return group;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> group, String key) {
        return (List<Object>) group.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static AddressRoutes.Address copy(AddressRoutes.Address a) {
        AddressRoutes.Address copy = new AddressRoutes.Address();
        copy.lID = a.lID;
        copy.sName = a.sName;
        copy.sMobile = a.sMobile;
        copy.sProvince = a.sProvince;
        copy.sCity = a.sCity;
        copy.sArea = a.sArea;
        copy.sStreet = a.sStreet;
        copy.sCommunity = a.sCommunity;
        copy.sAddress = a.sAddress;
        copy.bDefault = a.bDefault;
        return copy;
    }
}
