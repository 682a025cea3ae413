package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's catalogue: categories, brands and goods with their specs, from data/goods.json; the
 * gold-mall goods (bought with coins and a cash part) have ids of their own and stay out of the ordinary lists.
 */
public class Catalogue {

    public static class Category {
        public int id;
        public String name;
        public String icon;
    }

    public static class Brand {
        public int id;
        public String name;
        public String logo;
    }

    public static class Spec {
        public int id;
        public String name;
        public double price;
        public int stock;
    }

    public static class Goods {
        public int id;
        public String name;
        public int category;
        public int brand;
        public double price;
        public double originalPrice;
        public int sales;
        public double freight;
        /** Sold by the shop itself. */
        public boolean self;
        /** Coins a gold-mall goods costs beside its price (0 for ordinary goods). */
        public int gold;
        public List<Spec> specs;

        public Spec spec(int specId) {
            for (Spec spec : specs) {
                if (spec.id == specId) {
                    return spec;
                }
            }
            throw new ShopServer.Refused("30001", "商品规格不存在");
        }

        public int stock() {
            int stock = 0;
            for (Spec spec : specs) {
                stock += spec.stock;
            }
            return stock;
        }
    }

    public final Map<Integer, Category> categories = new LinkedHashMap<>();
    public final Map<Integer, Brand> brands = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final Map<Integer, Goods> goldGoods = new LinkedHashMap<>();
    private final ShopServer server;

    Catalogue(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("goods").getAsJsonObject();
        for (Category c : server.gson.fromJson(seed.get("categories"), Category[].class)) {
            categories.put(c.id, c);
        }
        for (Brand b : server.gson.fromJson(seed.get("brands"), Brand[].class)) {
            brands.put(b.id, b);
        }
        for (Goods g : server.gson.fromJson(seed.get("goods"), Goods[].class)) {
            goods.put(g.id, g);
        }
        for (Goods g : server.gson.fromJson(seed.get("goldGoods"), Goods[].class)) {
            goldGoods.put(g.id, g);
        }
    }

    /** An ordinary or a gold-mall goods. */
    public Goods goods(int id) {
        Goods g = goods.containsKey(id) ? goods.get(id) : goldGoods.get(id);
        if (g == null) {
            throw new ShopServer.Refused("30000", "商品不存在");
        }
        return g;
    }

    /** Goods of a category (0 = all) whose name contains the keyword (null or empty = any). */
    public List<Goods> find(int category, String keyword) {
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if ((category == 0 || g.category == category) && (keyword == null || keyword.isEmpty() || g.name.contains(keyword))) {
                found.add(g);
            }
        }
        return found;
    }

    /** The goods' main picture (index 0) and its other pictures, drawn by the server. */
    public String picture(Goods g, int index) {
        return server.image("goods_" + g.id + "_" + index);
    }

    /** One page (numbered from 1) of a list. */
    public static <T> List<T> page(List<T> list, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
