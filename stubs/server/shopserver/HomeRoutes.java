package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's home paths: the home page (banners, category grid, activity images and rows,
 * brand flip cards, goods tabs) from data/home.json and the catalogue, the goods lists of the home tabs
 * and of the search screen, and the app version the server holds with the update file it serves.
 */
class HomeRoutes {

    /** Reward of a member / a VIP member for selling a goods, as a share of its price. */
    static final BigDecimal MEMBER_PROFIT = new BigDecimal("0.05");
    static final BigDecimal VIP_PROFIT = new BigDecimal("0.10");

    static void register(ShopServer s) {
        JsonObject home = s.seed("home").getAsJsonObject();
        // Files are kept on the first request: the server's address is known only once it runs.
        Map<String, String> kept = new LinkedHashMap<>();

        s.route("shop/home/index", c -> homeIndex(s, home, kept));

        // categoryID: a home goods tab (0 or empty = all goods); ProductCatID: a catalogue category from
        // the category grid / SearchTypeActivity; searchData: a keyword in the name; sortType: 1 as the
        // catalogue lists them, 2 price up, 3 price down, 4 sales, 5 newest (later ids first, the
        // catalogue has no dates); type "kuajin" (from the Maker tab) keeps the cross-border goods that
        // data/browse.json lists, other types select nothing more.
        s.route("product/product/homeCommonProductList", c -> {
            BrowseRoutes.recordSearch(c.memberOrNull(), c.get("searchData"));
            List<Catalogue.Goods> found = s.catalogue.find(c.getInt("categoryID", 0), c.get("searchData"));
            int productCat = c.getInt("ProductCatID", 0);
            if (productCat != 0) {
                found.removeIf(g -> g.category != productCat);
            }
            if ("kuajin".equals(c.get("type"))) {
                List<Integer> crossBorder = new ArrayList<>();
                for (JsonElement id : s.seed("browse").getAsJsonObject().getAsJsonArray("crossBorder")) {
                    crossBorder.add(id.getAsInt());
                }
                found.removeIf(g -> !crossBorder.contains(g.id));
            }
            Comparator<Catalogue.Goods> order = sort(c.get("sortType", "1"));
            if (order != null) {
                found.sort(order);
            }
            int page = c.getInt("page", 1);
            int pageSize = c.getInt("pageSize", 10);
            return productPage(s, found, page, pageSize);
        });

        // The version the server holds; the app offers the update when it is newer than its own.
        s.route("base/mallconfig/androidinfo", c -> {
            JsonObject android = home.getAsJsonObject("android");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bUpdate", android.get("bUpdate").getAsInt());
            data.put("androidVer", android.get("androidVer").getAsString());
            data.put("sAndroidUrl", keep(s, kept, android.get("file").getAsString(),
                    ("stand-in update package " + android.get("androidVer").getAsString()).getBytes(StandardCharsets.UTF_8)));
            data.put("sAndroidVerDesp", android.get("sAndroidVerDesp").getAsString());
            return data;
        });
    }

    private static Map<String, Object> homeIndex(ShopServer s, JsonObject home, Map<String, String> kept) {
        Catalogue catalogue = s.catalogue;
        Map<String, Object> data = new LinkedHashMap<>();

        List<Map<String, Object>> banners = new ArrayList<>();
        int pos = 1;
        for (JsonElement e : home.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("sPic", s.image(b.get("pic").getAsString()));
            // A link of the app's own (buyVip, productList, ...) or the address of a page the server keeps.
            banner.put("sLink", b.has("link") ? b.get("link").getAsString()
                    : keep(s, kept, b.get("page").getAsString(), b.get("html").getAsString().getBytes(StandardCharsets.UTF_8)));
            banner.put("lPos", String.valueOf(pos++));
            banners.add(banner);
        }
        data.put("scrollList", banners);

        // The category grid: the catalogue's categories, then the entry that opens all categories.
        List<Map<String, Object>> grid = new ArrayList<>();
        for (Catalogue.Category category : catalogue.categories.values()) {
            grid.add(entry(String.valueOf(category.id), category.name, s.image(category.icon)));
        }
        JsonObject all = home.getAsJsonObject("categoryEntry");
        grid.add(entry("0", all.get("name").getAsString(), s.image(all.get("pic").getAsString())));
        data.put("categorylist", grid);

        List<Map<String, Object>> activities = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("lID", a.get("id").getAsString());
            activity.put("type", a.get("type").getAsString());
            activity.put("brandid", a.has("brand") ? a.get("brand").getAsString() : null);
            activity.put("sName", a.get("name").getAsString());
            activity.put("spic", a.get("pic").getAsString());
            activity.put("spicpath", s.image(a.get("pic").getAsString()));
            activities.add(activity);
        }
        data.put("yunyinDataList", activities);

        // Flip cards: the first list holds the fronts, the second the backs, card by card.
        List<Map<String, Object>> fronts = new ArrayList<>();
        List<Map<String, Object>> backs = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("flipCards")) {
            JsonArray pair = e.getAsJsonArray();
            fronts.add(flipBrand(s, catalogue.brands.get(pair.get(0).getAsInt())));
            backs.add(flipBrand(s, catalogue.brands.get(pair.get(1).getAsInt())));
        }
        List<List<Map<String, Object>>> flipList = new ArrayList<>();
        flipList.add(fronts);
        flipList.add(backs);
        data.put("flipList", flipList);

        // Goods tabs: the featured tab (all goods), then one per catalogue category.
        List<Map<String, Object>> tabs = new ArrayList<>();
        JsonObject featured = home.getAsJsonObject("featuredTab");
        tabs.add(tab(featured.get("id").getAsInt(), featured.get("name").getAsString(), s.image(featured.get("pic").getAsString())));
        for (Catalogue.Category category : catalogue.categories.values()) {
            tabs.add(tab(category.id, category.name, s.image(category.icon)));
        }
        data.put("lovecategorylist", tabs);
        return data;
    }

    private static Map<String, Object> entry(String id, String name, String pic) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("lID", id);
        entry.put("sName", name);
        entry.put("sPic", pic);
        return entry;
    }

    private static Map<String, Object> tab(int id, String name, String pic) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("lID", id);
        tab.put("sName", name);
        tab.put("sPic", pic);
        return tab;
    }

    private static Map<String, Object> flipBrand(ShopServer s, Catalogue.Brand brand) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("brandID", String.valueOf(brand.id));
        card.put("sName", brand.name);
        card.put("spicPath", s.image(brand.logo));
        return card;
    }

    static synchronized String keep(ShopServer s, Map<String, String> kept, String name, byte[] bytes) {
        return kept.computeIfAbsent(name, n -> s.keepFile(n, bytes));
    }

    /** The order of a sortType, or null to keep the catalogue's order. */
    static Comparator<Catalogue.Goods> sort(String sortType) {
        switch (sortType) {
            case "2":
                return Comparator.comparingDouble(g -> g.price);
            case "3":
                return Comparator.comparingDouble((Catalogue.Goods g) -> g.price).reversed();
            case "4":
                return Comparator.comparingInt((Catalogue.Goods g) -> g.sales).reversed();
            case "5":
                return Comparator.comparingInt((Catalogue.Goods g) -> g.id).reversed();
            default:
                return null;
        }
    }

    /** One page of goods as HomeBottomBean reads it: {list, isMore}. */
    static Map<String, Object> productPage(ShopServer s, List<Catalogue.Goods> goods, int page, int pageSize) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalogue.Goods g : Catalogue.page(goods, page, pageSize)) {
            list.add(listItem(s, g));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isMore", (long) page * pageSize < goods.size());
        return data;
    }

    /** A goods as the lists' ProductListBean reads it: fPrice the price, fShowPrice the struck-out original. */
    static Map<String, Object> listItem(ShopServer s, Catalogue.Goods g) {
        BigDecimal price = BigDecimal.valueOf(g.price).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ProductID", String.valueOf(g.id));
        item.put("sName", g.name);
        item.put("sMasterPic", s.catalogue.picture(g, 0));
        item.put("sRecomm", s.catalogue.categories.get(g.category).name + (g.self ? " · 自营" : ""));
        item.put("fPrice", price.toPlainString());
        item.put("fShowPrice", BigDecimal.valueOf(g.originalPrice).setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.put("fMemberProfit", price.multiply(MEMBER_PROFIT).setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.put("fVipMemberProfit", price.multiply(VIP_PROFIT).setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.put("lSaleBase", g.sales);
        return item;
    }
}
