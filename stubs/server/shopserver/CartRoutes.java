package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's cart paths: adding goods of a spec, the cart list with the checked rows' total,
 * quantities, checking rows and deleting them. Each member's cart is kept here by member id.
 */
public class CartRoutes {

    /** One cart row: a spec of a goods and its quantity. */
    public static class Row {
        public final String id;
        public final int goodsId;
        public final int specId;
        public int quantity;
        public boolean checked = true;

        Row(String id, int goodsId, int specId, int quantity) {
            this.id = id;
            this.goodsId = goodsId;
            this.specId = specId;
            this.quantity = quantity;
        }
    }

    private static final Map<ShopServer, Map<Integer, List<Row>>> CARTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** The member's cart rows, oldest first (the list itself; callers change it under its lock). */
    public static List<Row> rows(ShopServer s, Member member) {
        return CARTS.computeIfAbsent(s, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(member.id, k -> new ArrayList<>());
    }

    /** The member's checked rows that can be bought now. */
    public static List<Row> checkedRows(ShopServer s, Member member) {
        List<Row> rows = rows(s, member);
        List<Row> checked = new ArrayList<>();
        synchronized (rows) {
            for (Row row : rows) {
                if (row.checked && "normal".equals(status(s, row))) {
                    checked.add(row);
                }
            }
        }
        return checked;
    }

    /** Takes rows out of the member's cart. */
    public static void remove(ShopServer s, Member member, List<Row> gone) {
        List<Row> rows = rows(s, member);
        synchronized (rows) {
            rows.removeAll(gone);
        }
    }

    static void register(ShopServer s) {
        // sSKU is the spec's id; goods with a single spec may come without it.
        s.route("order/orderCheckOut/innerShoppingTrolley", c -> {
            Catalogue.Goods goods = s.catalogue.goods(c.getInt("ProductID", 0));
            add(s, c.member(), goods, spec(goods, c.get("sSKU")), c.getInt("lQuantity", 1));
            return true;
        });
        // Newest rows first; totalPrice is the checked rows' sum.
        s.route("order/orderCheckOut/findCheckOutList", c -> {
            Member member = c.member();
            List<Row> rows = rows(s, member);
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            synchronized (rows) {
                for (int i = rows.size() - 1; i >= 0; i--) {
                    Row row = rows.get(i);
                    Catalogue.Goods goods = s.catalogue.goods(row.goodsId);
                    Catalogue.Spec spec = goods.spec(row.specId);
                    String status = status(s, row);
                    if (row.checked && "normal".equals(status)) {
                        total = total.add(BigDecimal.valueOf(spec.price).multiply(BigDecimal.valueOf(row.quantity)));
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("checkOutId", row.id);
                    item.put("ProductID", String.valueOf(goods.id));
                    item.put("sName", goods.name);
                    item.put("sValue", spec.name);
                    item.put("sMasterPic", s.catalogue.picture(goods, 0));
                    item.put("fPrice", money(spec.price));
                    item.put("fMemberProfit", money(spec.price * 0.05));
                    item.put("fVipMemberProfit", money(spec.price * 0.10));
                    item.put("lQuantity", row.quantity);
                    item.put("lLimit", 0);
                    item.put("status", status);
                    item.put("checked", row.checked);
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("totalPrice", money(total));
            data.put("checkOrderList", Catalogue.page(list, c.getInt("page", 1), c.getInt("pageSize", 30)));
            return data;
        });
        s.route("order/orderCheckOut/changeQuantity", c -> {
            Row row = row(s, c.member(), c.get("id"));
            int num = c.getInt("num", 0);
            if (num < 1) {
                throw new ShopServer.Refused("31001", "购买数量不能小于1");
            }
            Catalogue.Spec spec = s.catalogue.goods(row.goodsId).spec(row.specId);
            if (num > spec.stock) {
                throw new ShopServer.Refused("31002", "库存不足，该规格仅剩" + spec.stock + "件");
            }
            row.quantity = num;
            return true;
        });
        // type 1 checks all, 2 unchecks all, 3 checks the row id, 4 unchecks it; rows that can't be bought stay unchecked.
        s.route("order/orderCheckOut/changeSelectStatus", c -> {
            Member member = c.member();
            int type = c.getInt("type", 0);
            if (type == 1 || type == 2) {
                List<Row> rows = rows(s, member);
                synchronized (rows) {
                    for (Row row : rows) {
                        row.checked = type == 1 && "normal".equals(status(s, row));
                    }
                }
            } else if (type == 3 || type == 4) {
                Row row = row(s, member, c.get("id"));
                if (type == 3 && !"normal".equals(status(s, row))) {
                    throw new ShopServer.Refused("31003", "该商品库存不足");
                }
                row.checked = type == 3;
            } else {
                throw new ShopServer.Refused("31004", "参数错误");
            }
            return true;
        });
        // ids joined by commas, a trailing comma allowed.
        s.route("order/orderCheckOut/delByList", c -> {
            Member member = c.member();
            List<String> ids = new ArrayList<>();
            for (String id : c.get("ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            List<Row> rows = rows(s, member);
            synchronized (rows) {
                for (Iterator<Row> it = rows.iterator(); it.hasNext(); ) {
                    if (ids.contains(it.next().id)) {
                        it.remove();
                    }
                }
            }
            return true;
        });
    }

    /** Puts count of the spec into the member's cart: onto its row if it has one, within the spec's stock. */
    public static Row add(ShopServer s, Member member, Catalogue.Goods goods, Catalogue.Spec spec, int count) {
        if (count < 1) {
            throw new ShopServer.Refused("31001", "购买数量不能小于1");
        }
        List<Row> rows = rows(s, member);
        synchronized (rows) {
            Row row = null;
            for (Row r : rows) {
                if (r.goodsId == goods.id && r.specId == spec.id) {
                    row = r;
                }
            }
            int quantity = count + (row == null ? 0 : row.quantity);
            if (quantity > spec.stock) {
                throw new ShopServer.Refused("31002", "库存不足，该规格仅剩" + spec.stock + "件");
            }
            if (row == null) {
                row = new Row("C" + NEXT_ID.getAndIncrement(), goods.id, spec.id, quantity);
                rows.add(row);
            } else {
                row.quantity = quantity;
            }
            return row;
        }
    }

    /** The goods' spec named by its id; without one, the goods' only spec. */
    static Catalogue.Spec spec(Catalogue.Goods goods, String sku) {
        if (sku == null || sku.isEmpty()) {
            if (goods.specs.size() == 1) {
                return goods.specs.get(0);
            }
            throw new ShopServer.Refused("31000", "请选择商品规格");
        }
        try {
            return goods.spec(Integer.parseInt(sku.trim()));
        } catch (NumberFormatException e) {
            throw new ShopServer.Refused("30001", "商品规格不存在");
        }
    }

    /** "normal", or "understock" when the spec has fewer than the row's quantity. */
    static String status(ShopServer s, Row row) {
        return row.quantity > s.catalogue.goods(row.goodsId).spec(row.specId).stock ? "understock" : "normal";
    }

    private static Row row(ShopServer s, Member member, String id) {
        List<Row> rows = rows(s, member);
        synchronized (rows) {
            for (Row row : rows) {
                if (row.id.equals(id)) {
                    return row;
                }
            }
        }
        throw new ShopServer.Refused("31005", "购物车中没有该商品");
    }

    static String money(double amount) {
        return money(BigDecimal.valueOf(amount));
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
