/*
 * Serves the browsing paths that register installs, building JSON-ready maps from the catalogue
 * and the browse seed on each call. Goods lists are picked by group, filtered by keyword, ordered
 * by sort, turned into items by goodsItem and cut into pages by page. recordSearch keeps each
 * member's search history and word counts in a synchronized weak map, and hotWords ranks words by
 * those counts. seckillSessions derives flash-sale sessions from the current time and also stores
 * each listed goods' earliest unfinished session in GoodsRoutes.seckills, so calling that path
 * changes what GoodsRoutes reads.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in server's browsing paths: the category tree, search words and each member's own search
 * history, goods lists by activity / brand / gold-mall group / sale venue / boutique category, flash-sale
 * sessions, hot and partner brands, and the Maker tab. Goods come from the Catalogue; the rest from
 * data/browse.json (whose "groups" other areas may read for the same typeIds).
 */
public class BrowseRoutes {

    /** Share of the price a member earns on a sale, and a VIP member. */
    static final BigDecimal MEMBER_PROFIT = new BigDecimal("0.05");
    static final BigDecimal VIP_PROFIT = new BigDecimal("0.10");
    /** How many words a member's search history keeps. */
    static final int HISTORY_SIZE = 10;
    static final int HOT_WORDS = 10;

    /** A member's searches: the history shown to them (newest first) and how often each word was searched. */
    static class Searches {
        final Deque<String> history = new ArrayDeque<>();
        final Map<String, Integer> counts = new HashMap<>();
    }

    private static final Map<Member, Searches> SEARCHES = Collections.synchronizedMap(new WeakHashMap<Member, Searches>());

    static void register(ShopServer s) {
        JsonObject browse = s.seed("browse").getAsJsonObject();
        Catalogue catalogue = s.catalogue;

        s.route("product/productClassify/findProductCatList", c -> categoryTree(s, browse.getAsJsonArray("categoryTree")));

        // ---- search words ----
        s.route("product/searchhistory/findSearchRelate", c -> hotWords(s, browse.getAsJsonArray("hotWords")));
        s.route("product/searchhistory/findUserSearch", c -> {
            Member member = c.member();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (SEARCHES) {
                for (String word : searches(member).history) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("memberid", member.id);
                    item.put("skeyword", word);
                    item.put("sname", word);
                    list.add(item);
                }
            }
            return list;
        });
        s.route("product/searchhistory/delSearchList", c -> {
            Member member = c.member();
            synchronized (SEARCHES) {
                searches(member).history.clear();
            }
            return true;
        });

        // ---- goods lists ----
        s.route("product/yunYinProduct/getCommonProductListByTypeId", c -> {
            String type = c.get("type", "");
            String typeId = c.get("typeId", "");
            List<Catalogue.Goods> goods = new ArrayList<>();
            boolean canBuy = true;
            long timeMillis = 0;
            switch (type) {
                case "brand":
                    for (Catalogue.Goods g : catalogue.goods.values()) {
                        if (String.valueOf(g.brand).equals(typeId)) {
                            goods.add(g);
                        }
                    }
                    break;
                case "boutique":
                    // 精品优选: the shop's own goods of one category
                    for (Catalogue.Goods g : catalogue.goods.values()) {
                        if (g.self && String.valueOf(g.category).equals(typeId)) {
                            goods.add(g);
                        }
                    }
                    break;
                case "saleVenue":
                    goods = goodsOf(catalogue, find(browse.getAsJsonObject("saleVenue").getAsJsonArray("types"), "lID", typeId));
                    break;
                case "goldMall":
                    JsonObject group = find(browse.getAsJsonObject("groups").getAsJsonArray("goldMall"), "typeId", typeId);
                    goods = goodsOf(catalogue, group);
                    break;
                case "home":
                    // An activity of the home page (data/home.json): a brand's day lists the brand's goods,
                    // the others the goods browse.json gives their type; 每日上新 the newest goods.
                    JsonObject activity = find(s.seed("home").getAsJsonObject().getAsJsonArray("activities"), "id", typeId);
                    if (activity == null) {
                        throw new ShopServer.Refused("30011", "活动不存在");
                    }
                    JsonObject rule = browse.getAsJsonObject("groups").getAsJsonObject("homeActivities")
                            .getAsJsonObject(activity.get("type").getAsString());
                    if (activity.has("brand")) {
                        goods = catalogueOfBrand(catalogue, activity.get("brand").getAsInt());
                    } else if (rule != null && rule.has("newest")) {
                        goods = sort(new ArrayList<>(catalogue.goods.values()), "5");
                        goods = new ArrayList<>(goods.subList(0, Math.min(goods.size(), rule.get("newest").getAsInt())));
                    } else {
                        goods = goodsOf(catalogue, rule);
                    }
                    // A weekday activity (超级星期三...) sells only on its day, until midnight.
                    if (rule != null && rule.has("weekday")) {
                        canBuy = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1 == rule.get("weekday").getAsInt();
                        timeMillis = canBuy ? System.currentTimeMillis() : 0;
                    }
                    break;
                default:
                    throw new ShopServer.Refused("30010", "未知的商品分组");
            }
            String keyword = c.get("searchData", "");
            List<Catalogue.Goods> found = new ArrayList<>();
            for (Catalogue.Goods g : goods) {
                if (g.name.contains(keyword)) {
                    found.add(g);
                }
            }
            Map<String, Object> data = goodsPage(s, sort(found, c.get("sortType", "1")), c);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("list");
            for (Map<String, Object> item : list) {
                int gold = catalogue.goods(Integer.parseInt((String) item.get("ProductID"))).gold;
                if (gold > 0) {
                    item.put("fGold", String.valueOf(gold));
                }
            }
            data.put("isCanBuy", canBuy);
            data.put("timeMillis", timeMillis);
            return data;
        });

        // ---- the Sale tab ----
        s.route("product/yunYinProduct/getSaleVenueHome", c -> {
            JsonObject venue = browse.getAsJsonObject("saleVenue");
            Map<String, Object> saleVenue = new LinkedHashMap<>();
            saleVenue.put("lID", venue.get("lID").getAsString());
            saleVenue.put("sName", venue.get("sName").getAsString());
            saleVenue.put("spic", venue.get("pic").getAsString());
            saleVenue.put("spicpath", s.image(venue.get("pic").getAsString()));
            saleVenue.put("type", venue.get("type").getAsString());
            List<Map<String, Object>> types = new ArrayList<>();
            for (JsonElement e : venue.getAsJsonArray("types")) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("lID", t.get("lID").getAsString());
                type.put("sName", t.get("sName").getAsString());
                type.put("sort", t.get("sort").getAsString());
                types.add(type);
            }
            types.sort(Comparator.comparing(t -> Integer.parseInt((String) t.get("sort"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("saleVenue", saleVenue);
            data.put("saleVenueTypeList", types);
            return data;
        });

        // ---- flash sales ----
        s.route("product/product/seckillProductList", c -> seckillSessions(s, browse.getAsJsonObject("seckill"), System.currentTimeMillis()));

        // ---- brands ----
        s.route("product/product/findHotBrandList", c -> {
            List<Map<String, Object>> brands = new ArrayList<>();
            for (Catalogue.Brand b : hotBrands(catalogue)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("lID", String.valueOf(b.id));
                item.put("sname", b.name);
                item.put("spic", b.logo);
                item.put("spicpath", s.image(b.logo));
                item.put("lproductnum", String.valueOf(catalogueOfBrand(catalogue, b.id).size()));
                item.put("bshow", true);
                brands.add(item);
            }
            return page(brands, c);
        });
        s.route("product/product/findCooperationBrandList", c -> {
            List<Map<String, Object>> brands = new ArrayList<>();
            for (JsonElement e : browse.getAsJsonArray("cooperationBrands")) {
                Catalogue.Brand b = catalogue.brands.get(e.getAsInt());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("lID", String.valueOf(b.id));
                item.put("sName", b.name);
                brands.add(item);
            }
            Map<String, Object> data = page(brands, c);
            data.put("brandList", data.remove("list"));
            return data;
        });
        s.route("product/product/findBrandProductList", c -> {
            String brand = c.get("BrandId", "");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Catalogue.Goods g : catalogue.goods.values()) {
                if (String.valueOf(g.brand).equals(brand)) {
                    goods.add(goodsDetailItem(s, g));
                }
            }
            return page(goods, c);
        });

        // ---- 精品优选 ----
        s.route("product/product/findSelfCatList", c -> {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Catalogue.Category cat : catalogue.categories.values()) {
                for (Catalogue.Goods g : catalogue.goods.values()) {
                    if (g.self && g.category == cat.id) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("lID", String.valueOf(cat.id));
                        item.put("sName", cat.name);
                        cats.add(item);
                        break;
                    }
                }
            }
            Map<String, Object> boutique = new LinkedHashMap<>();
            boutique.put("spicpath", s.image(browse.get("boutiquePic").getAsString()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("boutiqueIndex", boutique);
            data.put("selfCatList", cats);
            return data;
        });

        // ---- the Maker tab ----
        s.route("base/banner/list", c -> {
            String type = c.get("type", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : browse.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("type").getAsString().equals(type)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("sImgPath", s.image(b.get("pic").getAsString()));
                    item.put("sLink", b.get("sLink").getAsString());
                    item.put("start", b.get("start").getAsString());
                    item.put("end", b.get("end").getAsString());
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        s.route("product/product/findMakerHomeData", c -> makerHome(s, browse));
        // 每月推荐: the best sellers first
        s.route("product/product/findMakerHomeMonthData", c -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Catalogue.Goods g : sort(new ArrayList<>(catalogue.goods.values()), "4")) {
                goods.add(goodsDetailItem(s, g));
            }
            Map<String, Object> data = page(goods, c);
            data.put("monthProductList", data.remove("list"));
            return data;
        });
    }

    // ---- search history: HomeRoutes' homeCommonProductList records each search here ----

    /**
     * Puts a logged-in member's searched word at the top of their history (once) and counts it for the
     * hot words; no member or an empty word records nothing.
     */
    public static void recordSearch(Member member, String word) {
        if (member == null || word == null || word.trim().isEmpty()) {
            return;
        }
        word = word.trim();
        synchronized (SEARCHES) {
            Searches searches = searches(member);
            searches.history.remove(word);
            searches.history.addFirst(word);
            while (searches.history.size() > HISTORY_SIZE) {
                searches.history.removeLast();
            }
            searches.counts.merge(word, 1, Integer::sum);
        }
    }

    private static Searches searches(Member member) {
        return SEARCHES.computeIfAbsent(member, m -> new Searches());
    }

    /** The words members search most, then the seed's hot words. */
    private static List<String> hotWords(ShopServer s, JsonArray seed) {
        Map<String, Integer> counts = new HashMap<>();
        synchronized (SEARCHES) {
            for (Member m : s.members.values()) {
                Searches searches = SEARCHES.get(m);
                if (searches != null) {
                    searches.counts.forEach((word, n) -> counts.merge(word, n, Integer::sum));
                }
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort(Comparator.comparing((String w) -> -counts.get(w)).thenComparing(w -> w));
        for (JsonElement e : seed) {
            if (!words.contains(e.getAsString())) {
                words.add(e.getAsString());
            }
        }
        return words.subList(0, Math.min(HOT_WORDS, words.size()));
    }

    // ---- goods ----

    /** sortType: 1 综合 (catalogue order), 2 price rising, 3 price falling, 4 sales, 5 newest (highest id). */
    public static List<Catalogue.Goods> sort(List<Catalogue.Goods> goods, String sortType) {
        switch (sortType) {
            case "2":
                goods.sort(Comparator.comparingDouble(g -> g.price));
                break;
            case "3":
                goods.sort(Comparator.comparingDouble((Catalogue.Goods g) -> g.price).reversed());
                break;
            case "4":
                goods.sort(Comparator.comparingInt((Catalogue.Goods g) -> g.sales).reversed());
                break;
            case "5":
                goods.sort(Comparator.comparingInt((Catalogue.Goods g) -> g.id).reversed());
                break;
            default:
                break;
        }
        return goods;
    }

    /** A goods list item as ProductListBean reads it. */
    public static Map<String, Object> goodsItem(ShopServer s, Catalogue.Goods g) {
        BigDecimal price = BigDecimal.valueOf(g.price);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ProductID", String.valueOf(g.id));
        item.put("sName", g.name);
        item.put("sRecomm", s.catalogue.brands.get(g.brand).name);
        item.put("sMasterPic", s.catalogue.picture(g, 0));
        item.put("fPrice", money(price));
        item.put("fShowPrice", money(BigDecimal.valueOf(g.originalPrice)));
        item.put("fMemberProfit", money(price.multiply(MEMBER_PROFIT)));
        item.put("fVipMemberProfit", money(price.multiply(VIP_PROFIT)));
        item.put("lSaleBase", g.sales);
        return item;
    }

    /** A list item with stock and sales as text (PinpaiGoodsItemBean, MonthProductListBean, homeCorssListBean). */
    private static Map<String, Object> goodsDetailItem(ShopServer s, Catalogue.Goods g) {
        Map<String, Object> item = goodsItem(s, g);
        item.put("lSaleBase", String.valueOf(g.sales));
        item.put("lSale", String.valueOf(g.sales));
        item.put("lStock", String.valueOf(g.stock()));
        item.put("sContent", g.name);
        item.put("sProductParams", g.specs.size() + "种规格");
        return item;
    }

    private static Map<String, Object> goodsPage(ShopServer s, List<Catalogue.Goods> goods, ShopServer.Call c) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Catalogue.Goods g : goods) {
            items.add(goodsItem(s, g));
        }
        return page(items, c);
    }

    /** One page ("page" from 1, "pageSize") of a list: {list, isMore}. */
    static Map<String, Object> page(List<Map<String, Object>> all, ShopServer.Call c) {
        int page = c.getInt("page", 1);
        int pageSize = c.getInt("pageSize", 18);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", Catalogue.page(all, page, pageSize));
        data.put("isMore", page * pageSize < all.size());
        return data;
    }

    private static List<Catalogue.Goods> goodsOf(Catalogue catalogue, JsonObject group) {
        List<Catalogue.Goods> goods = new ArrayList<>();
        if (group != null) {
            for (JsonElement e : group.getAsJsonArray("goods")) {
                goods.add(catalogue.goods(e.getAsInt()));
            }
        }
        return goods;
    }

    private static List<Catalogue.Goods> catalogueOfBrand(Catalogue catalogue, int brand) {
        List<Catalogue.Goods> goods = new ArrayList<>();
        for (Catalogue.Goods g : catalogue.goods.values()) {
            if (g.brand == brand) {
                goods.add(g);
            }
        }
        return goods;
    }

    /** Brands by the sales of their goods, best first. */
    private static List<Catalogue.Brand> hotBrands(Catalogue catalogue) {
        List<Catalogue.Brand> brands = new ArrayList<>(catalogue.brands.values());
        Map<Integer, Integer> sales = new HashMap<>();
        for (Catalogue.Goods g : catalogue.goods.values()) {
            sales.merge(g.brand, g.sales, Integer::sum);
        }
        brands.sort(Comparator.comparing((Catalogue.Brand b) -> -sales.getOrDefault(b.id, 0)));
        return brands;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- categories ----

    /** First level -> second level -> third level; a third level's lID is the Catalogue category. */
    private static List<Map<String, Object>> categoryTree(ShopServer s, JsonArray tree) {
        List<Map<String, Object>> firsts = new ArrayList<>();
        for (JsonElement f : tree) {
            List<Map<String, Object>> seconds = new ArrayList<>();
            for (JsonElement e : f.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject second = e.getAsJsonObject();
                List<Map<String, Object>> thirds = new ArrayList<>();
                for (JsonElement t : second.getAsJsonArray("list")) {
                    JsonObject third = t.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("lID", third.get("lID").getAsInt());
                    item.put("topCatId", second.get("lID").getAsInt());
                    item.put("sName", third.get("sName").getAsString());
                    item.put("sPic", s.image(third.get("sPic").getAsString()));
                    thirds.add(item);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("lID", second.get("lID").getAsInt());
                item.put("topCatId", second.get("lID").getAsInt());
                item.put("sName", second.get("sName").getAsString());
                item.put("sPic", s.image(second.get("sPic").getAsString()));
                item.put("list", thirds);
                seconds.add(item);
            }
            Map<String, Object> first = new LinkedHashMap<>();
            first.put("sName", f.getAsJsonObject().get("sName").getAsString());
            first.put("list", seconds);
            firsts.add(first);
        }
        return firsts;
    }

    // ---- flash sales ----

    /**
     * Sessions start each day at the seed's hours and last until the next one starts (the last one
     * until midnight). The list holds the session on now and the ones after it, today and tomorrow,
     * at most three; each session sells its share of the seckill goods, in turn. Times in seconds.
     */
    static List<Map<String, Object>> seckillSessions(ShopServer s, JsonObject seckill, long now) {
        List<Integer> hours = new ArrayList<>();
        for (JsonElement e : seckill.getAsJsonArray("startHours")) {
            hours.add(e.getAsInt());
        }
        JsonArray goods = seckill.getAsJsonArray("goods");
        int perSession = seckill.get("perSession").getAsInt();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> sessions = new ArrayList<>();
        for (int d = 0; d < 2 && sessions.size() < 3; d++) {
            for (int i = 0; i < hours.size() && sessions.size() < 3; i++) {
                long start = day.getTimeInMillis() + (d * 24L + hours.get(i)) * 3600000L;
                long end = day.getTimeInMillis() + (d * 24L + (i + 1 < hours.size() ? hours.get(i + 1) : 24)) * 3600000L;
                if (end <= now) {
                    continue;
                }
                List<Map<String, Object>> items = new ArrayList<>();
                for (int k = 0; k < perSession; k++) {
                    JsonObject sale = goods.get((i * perSession + k) % goods.size()).getAsJsonObject();
                    Catalogue.Goods g = s.catalogue.goods(sale.get("id").getAsInt());
                    Map<String, Object> item = goodsItem(s, g);
                    String price = money(sale.get("price").getAsBigDecimal());
                    item.put("fPrice", price);
                    item.put("secKillPrice", price);
                    item.put("fShowPrice", money(BigDecimal.valueOf(g.price)));
                    item.put("fMemberProfit", money(sale.get("price").getAsBigDecimal().multiply(MEMBER_PROFIT)));
                    item.put("fVipMemberProfit", money(sale.get("price").getAsBigDecimal().multiply(VIP_PROFIT)));
                    item.put("lSaleBase", String.valueOf(g.sales));
                    item.put("lLimit", sale.get("limit").getAsString());
                    item.put("lStock", sale.get("stock").getAsInt());
                    item.put("dStartDate", full.format(new Date(start)));
                    item.put("dEndDate", full.format(new Date(end)));
                    items.add(item);
                    // The goods' detail and orders sell it at the earliest session not over yet.
                    GoodsRoutes.Seckill sold = GoodsRoutes.seckills.get(g.id);
                    if (sold == null || sold.end * 1000 <= now || sold.start * 1000 > start) {
                        sold = new GoodsRoutes.Seckill();
                        sold.start = start / 1000;
                        sold.end = end / 1000;
                        sold.limit = sale.get("limit").getAsInt();
                        sold.price = sale.get("price").getAsDouble();
                        GoodsRoutes.seckills.put(g.id, sold);
                    }
                }
                Map<String, Object> session = new LinkedHashMap<>();
                session.put("dStartDate", start / 1000);
                session.put("dEndDate", end / 1000);
                session.put("nowTime", now / 1000);
                session.put("beginTime", hhmm.format(new Date(start)));
                session.put("status", start <= now ? "ongoing" : "nostart");
                session.put("productDtoList", items);
                sessions.add(session);
            }
        }
        return sessions;
    }

    // ---- the Maker tab ----

    private static Map<String, Object> makerHome(ShopServer s, JsonObject browse) {
        JsonObject maker = browse.getAsJsonObject("maker");
        Catalogue catalogue = s.catalogue;
        List<String> pics = new ArrayList<>();
        for (JsonElement e : maker.getAsJsonArray("tiles")) {
            pics.add(s.image(e.getAsString()));
        }
        List<Map<String, Object>> school = new ArrayList<>();
        for (JsonElement e : maker.getAsJsonArray("school")) {
            JsonObject lesson = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("sName", lesson.get("sName").getAsString());
            item.put("sContent", lesson.get("sContent").getAsString());
            item.put("lSale", lesson.get("lSale").getAsString());
            item.put("productId", lesson.get("productId").getAsString());
            item.put("sVideoUrl", lesson.get("video").getAsString());
            item.put("sVideoUrlPath", s.image(lesson.get("video").getAsString()));
            school.add(item);
        }
        Catalogue.Brand top = hotBrands(catalogue).get(0);
        Map<String, Object> hotBrand = new LinkedHashMap<>();
        hotBrand.put("lID", String.valueOf(top.id));
        hotBrand.put("sName", top.name);
        hotBrand.put("spicpath", s.image(top.logo));
        hotBrand.put("type", "brand");
        List<Map<String, Object>> cross = new ArrayList<>();
        for (JsonElement e : browse.getAsJsonArray("crossBorder")) {
            if (cross.size() < maker.get("crossBorderCount").getAsInt()) {
                cross.add(goodsDetailItem(s, catalogue.goods(e.getAsInt())));
            }
        }
        List<Map<String, Object>> self = new ArrayList<>();
        for (Catalogue.Goods g : sort(new ArrayList<>(catalogue.goods.values()), "4")) {
            if (g.self && self.size() < maker.get("selfOperatedCount").getAsInt()) {
                self.add(goodsItem(s, g));
            }
        }
        JsonObject service = maker.getAsJsonObject("thirdPartyServices");
        Map<String, Object> third = new LinkedHashMap<>();
        third.put("lID", service.get("lID").getAsString());
        third.put("sName", service.get("sName").getAsString());
        third.put("spicpath", s.image(service.get("pic").getAsString()));
        third.put("type", service.get("type").getAsString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("picList", pics);
        data.put("homeBusinessList", school);
        data.put("hotBrand", hotBrand);
        data.put("homeCorssList", cross);
        data.put("selfOperatedMall", self);
        data.put("thirdPartyServices", third);
        return data;
    }
}
