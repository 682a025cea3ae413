package shopserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's goods paths: the goods detail (which records the browse of a logged-in member), shipping
 * for an area, the reviews with their rank filter, collecting goods and the member's favourites and browsing history.
 */
public class GoodsRoutes {

    /** Provinces that free shipping does not reach: goods shipped free elsewhere pay freight there. */
    static final List<String> REMOTE = Arrays.asList("新疆", "西藏", "青海", "内蒙古", "宁夏", "甘肃");

    /** One review of a goods (seeded from data/reviews.json; the review path of orders adds more). */
    public static class Review {
        public int id;
        public int goods;
        public String name;
        /** The reviewer's avatar URL; null = one drawn by the server. */
        public String avatar;
        /** 1 to 5. */
        public int star;
        public String content;
        /** The pictures' URLs; a seeded review has only their number, drawn by the server. */
        public List<String> pictureUrls = new ArrayList<>();
        int pictures;
        /** yyyy-MM-dd HH:mm:ss */
        public String date;
    }

    /** A flash sale of one goods (times in seconds); the flash-sale paths fill the map below. */
    public static class Seckill {
        public long start;
        public long end;
        public int limit;
        public double price;
    }

    /** A favourite or a browse of one goods by a member. */
    public static class Record {
        public final int id;
        public final int goods;
        public final long time;
        /** The goods' price when it was collected. */
        public final double price;

        Record(int id, int goods, long time, double price) {
            this.id = id;
            this.goods = goods;
            this.time = time;
            this.price = price;
        }
    }

    /** Reviews by goods id, newest first. */
    public static final Map<Integer, List<Review>> reviews = new ConcurrentHashMap<>();
    /** Goods on flash sale by goods id. */
    public static final Map<Integer, Seckill> seckills = new ConcurrentHashMap<>();
    /** Each member's favourites and browsing history (by member id), newest first. */
    public static final Map<Integer, List<Record>> collects = new ConcurrentHashMap<>();
    public static final Map<Integer, List<Record>> browses = new ConcurrentHashMap<>();
    private static final AtomicInteger nextRecordId = new AtomicInteger(1);

    static void register(ShopServer s) {
        for (JsonElement e : s.seed("reviews").getAsJsonArray()) {
            addReview(s.gson.fromJson(e, Review.class));
        }

        s.route("product/product/detail", c -> {
            Catalogue.Goods g = s.catalogue.goods(c.getInt("ProductID", 0));
            Member member = c.memberOrNull();
            if (member != null) {
                browse(member, g);
            }
            return detail(s, g, member);
        });
        // data true: the goods is not shipped free to the area.
        s.route("product/product/getProductShip", c -> {
            Catalogue.Goods g = s.catalogue.goods(c.getInt("ProductID", 0));
            if (c.get("Province", "").isEmpty()) {
                throw new ShopServer.Refused("30010", "请选择配送地址");
            }
            return shipPaid(g, c.get("Province"));
        });
        // rank: 1 all, 2 good (4-5 stars), 3 medium (3), 4 bad (1-2), 5 with pictures.
        s.route("product/product/findProductCommentList", c -> {
            Catalogue.Goods g = s.catalogue.goods(c.getInt("ProductID", 0));
            String rank = c.get("rank", "1");
            List<Review> all = reviewsOf(g.id);
            List<Map<String, Object>> counts = new ArrayList<>();
            for (String type : new String[]{"1", "2", "3", "4", "5"}) {
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("type", type);
                count.put("num", ofRank(all, type).size());
                counts.add(count);
            }
            List<Review> ranked = ofRank(all, rank);
            int page = c.getInt("page", 1);
            int pageSize = c.getInt("pageSize", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Review review : Catalogue.page(ranked, page, pageSize)) {
                list.add(review(s, review));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("commentNumList", counts);
            data.put("productCommentList", list);
            data.put("isMore", page * pageSize < ranked.size());
            return data;
        });
        // type 1 collects, 0 cancels.
        s.route("product/productCollect/doCollection", c -> {
            Member member = c.member();
            Catalogue.Goods g = s.catalogue.goods(c.getInt("productId", 0));
            List<Record> list = records(collects, member);
            synchronized (list) {
                Record record = find(list, g.id);
                if ("1".equals(c.get("type"))) {
                    if (record != null) {
                        throw new ShopServer.Refused("30011", "已收藏该商品");
                    }
                    list.add(0, new Record(nextRecordId.getAndIncrement(), g.id, System.currentTimeMillis(), g.price));
                } else {
                    if (record == null) {
                        throw new ShopServer.Refused("30012", "未收藏该商品");
                    }
                    list.remove(record);
                }
            }
            return true;
        });
        // productCatId 0 = all categories; newest first.
        s.route("product/productCollect/findProductCollectList", c -> {
            Member member = c.member();
            int category = c.getInt("productCatId", 0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Record record : snapshot(records(collects, member))) {
                Catalogue.Goods g = s.catalogue.goods(record.goods);
                if (category != 0 && g.category != category) {
                    continue;
                }
                Map<String, Object> item = item(s, record, g);
                item.put("fPriceReduction", money(Math.max(0, record.price - g.price)).doubleValue());
                item.put("bSale", 1);
                items.add(item);
            }
            return page(items, c);
        });
        s.route("product/productCollect/doCollectionRemove", c -> remove(collects, c.member(), c.get("ids")));
        s.route("product/productBrowseRecords/findProductBrowseRecordsList", c -> {
            Member member = c.member();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Record record : snapshot(records(browses, member))) {
                Catalogue.Goods g = s.catalogue.goods(record.goods);
                Map<String, Object> item = item(s, record, g);
                item.put("fMemberProfit", memberProfit(g));
                item.put("fVipMemberProfit", vipProfit(g));
                item.put("dateStr", day.format(new Date(record.time)));
                items.add(item);
            }
            return page(items, c);
        });
        s.route("product/productBrowseRecords/doBrowseRemove", c -> remove(browses, c.member(), c.get("ids")));
    }

    /** Adds a review, keeping the goods' reviews newest first. */
    public static void addReview(Review review) {
        List<Review> list = reviews.computeIfAbsent(review.goods, k -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (list) {
            list.add(review);
            list.sort((a, b) -> b.date.compareTo(a.date));
        }
    }

    /** Whether the goods pays freight to the province: goods with freight pay everywhere, free goods pay in remote provinces. */
    public static boolean shipPaid(Catalogue.Goods g, String province) {
        if (g.freight > 0) {
            return true;
        }
        for (String remote : REMOTE) {
            if (province.startsWith(remote)) {
                return true;
            }
        }
        return false;
    }

    /** What a member earns on a sale of the goods (5%), and a VIP member (10%). */
    public static String memberProfit(Catalogue.Goods g) {
        return money(g.price * 0.05).toPlainString();
    }

    public static String vipProfit(Catalogue.Goods g) {
        return money(g.price * 0.10).toPlainString();
    }

    /** Records a browse of the goods: the goods moves to the top of the member's history. */
    static void browse(Member member, Catalogue.Goods g) {
        List<Record> list = records(browses, member);
        synchronized (list) {
            Record old = find(list, g.id);
            if (old != null) {
                list.remove(old);
            }
            list.add(0, new Record(nextRecordId.getAndIncrement(), g.id, System.currentTimeMillis(), g.price));
        }
    }

    /** The detail as GoodsDetailBean.DataBean reads it. */
    private static Map<String, Object> detail(ShopServer s, Catalogue.Goods g, Member member) {
        Catalogue.Brand brand = s.catalogue.brands.get(g.brand);
        Seckill seckill = seckills.get(g.id);
        long now = System.currentTimeMillis() / 1000;
        boolean onSeckill = seckill != null && now < seckill.end;

        Map<String, Object> product = new LinkedHashMap<>();
        product.put("ProductID", g.id);
        product.put("sMasterPic", s.catalogue.picture(g, 0));
        product.put("sName", g.name);
        product.put("sRecomm", brand.name + (g.self ? " · 自营" : "") + " · 已售" + g.sales + "件");
        StringBuilder content = new StringBuilder("<p>" + g.name + "</p>");
        for (int i = 1; i <= 3; i++) {
            content.append("<img src=\"").append(s.catalogue.picture(g, i)).append("\"/>");
        }
        product.put("sContent", content.toString());
        StringBuilder params = new StringBuilder("<table>");
        params.append("<tr><td>品牌</td><td>").append(brand.name).append("</td></tr>");
        params.append("<tr><td>分类</td><td>").append(s.catalogue.categories.get(g.category).name).append("</td></tr>");
        StringBuilder specNames = new StringBuilder();
        for (Catalogue.Spec spec : g.specs) {
            specNames.append(specNames.length() > 0 ? "、" : "").append(spec.name);
        }
        params.append("<tr><td>规格</td><td>").append(specNames).append("</td></tr></table>");
        product.put("sProductParams", params.toString());
        product.put("fGold", g.gold > 0 ? String.valueOf(g.gold) : null);
        product.put("fPrice", money(onSeckill ? seckill.price : g.price).toPlainString());
        product.put("fShowPrice", money(g.originalPrice).toPlainString());
        product.put("lStock", g.stock());
        product.put("lSale", g.sales);
        product.put("lSaleBase", g.sales);
        product.put("lNowtime", now);
        product.put("lStartDate", onSeckill ? seckill.start : 0);
        product.put("lEndDate", onSeckill ? seckill.end : 0);
        product.put("lLimit", onSeckill ? seckill.limit : 0);
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pictures.add(s.catalogue.picture(g, i));
        }
        product.put("arrPic", pictures);
        product.put("isCollect", member != null && find(records(collects, member), g.id) != null ? 1 : 0);
        product.put("fSharePrice", memberProfit(g));

        Map<String, Object> supplier = new LinkedHashMap<>();
        supplier.put("sName", g.self ? "平台自营" : brand.name + "旗舰店");
        String[] origin = ORIGINS[(g.brand - 1) % ORIGINS.length];
        supplier.put("sProvince", origin[0]);
        supplier.put("sCity", origin[1]);
        supplier.put("sDistrict", origin[2]);
        supplier.put("sService", "<p>正品保障：" + (g.self ? "平台自营，" : "品牌直供，") + "假一赔十</p>"
                + "<p>七天无理由退货：签收后7天内可申请</p><p>极速发货：付款后48小时内发货</p>");

        Map<String, Object> skuKey = new LinkedHashMap<>();
        skuKey.put("skuKey", "规格");
        List<String> skuVal = new ArrayList<>();
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Catalogue.Spec spec : g.specs) {
            skuVal.add(spec.name);
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("lID", spec.id);
            sku.put("ProductID", g.id);
            sku.put("lStock", spec.stock);
            sku.put("sValue", "规格:" + spec.name); // GoodTypeDialgo matches "skuKey:value"
            sku.put("fPrice", money(onSeckill ? seckill.price : spec.price).toPlainString());
            skus.add(sku);
        }
        skuKey.put("skuVal", skuVal);

        List<Review> all = reviewsOf(g.id);
        List<Map<String, Object>> two = new ArrayList<>();
        for (Review review : all.subList(0, Math.min(2, all.size()))) {
            two.add(review(s, review));
        }

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("product", product);
        data.put("supplier", supplier);
        data.put("skuList", Collections.singletonList(skuKey));
        data.put("productSKUList", skus);
        data.put("skuNum", g.specs.size());
        data.put("productCommentDtoList", two);
        data.put("productCommentCnt", all.size());
        data.put("bSeckillProduct", onSeckill);
        // A gold-mall goods: whether the member has the coins (a visitor is sent to log in when buying).
        data.put("isCanBuy", g.gold == 0 || member == null || member.coins >= g.gold);
        data.put("bSale", true);
        return data;
    }

    /** Where each brand ships from (by brand id). */
    private static final String[][] ORIGINS = {
            {"广东省", "深圳市", "南山区"}, {"浙江省", "杭州市", "余杭区"}, {"上海市", "上海市", "浦东新区"}, {"山东省", "青岛市", "崂山区"}
    };

    private static List<Review> reviewsOf(int goods) {
        List<Review> list = reviews.get(goods);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static List<Review> ofRank(List<Review> all, String rank) {
        List<Review> found = new ArrayList<>();
        for (Review review : all) {
            boolean in;
            switch (rank) {
                case "2":
                    in = review.star >= 4;
                    break;
                case "3":
                    in = review.star == 3;
                    break;
                case "4":
                    in = review.star <= 2;
                    break;
                case "5":
                    in = review.pictures > 0 || !review.pictureUrls.isEmpty();
                    break;
                default:
                    in = true;
            }
            if (in) {
                found.add(review);
            }
        }
        return found;
    }

    /** A review as ProductCommentListBean (and the detail's ProductCommentDtoListBean) reads it. */
    private static Map<String, Object> review(ShopServer s, Review review) {
        String avatar = review.avatar != null ? review.avatar : s.image("avatar_r" + review.id);
        List<String> pictures = new ArrayList<>(review.pictureUrls);
        for (int i = pictures.size(); i < review.pictures; i++) {
            pictures.add(s.image("review_" + review.id + "_" + i));
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("lID", String.valueOf(review.id));
        item.put("lStar", review.star);
        item.put("sContent", review.content);
        item.put("sName", review.name);
        item.put("sMemberName", review.name);
        item.put("avatar", avatar);
        item.put("sAvatarPath", avatar);
        item.put("dNewDate", review.date);
        item.put("sCommentTime", review.date);
        item.put("lPicNum", String.valueOf(pictures.size()));
        item.put("PicList", pictures);
        return item;
    }

    /** A favourite or browse as CollectItemBean / FootItemBean read it. */
    private static Map<String, Object> item(ShopServer s, Record record, Catalogue.Goods g) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("lID", String.valueOf(record.id));
        item.put("ProductID", String.valueOf(g.id));
        item.put("sName", g.name);
        item.put("sRecomm", s.catalogue.brands.get(g.brand).name + (g.self ? " · 自营" : ""));
        item.put("sMasterPic", s.catalogue.picture(g, 0));
        item.put("fPrice", money(g.price).toPlainString());
        item.put("fShowPrice", money(g.originalPrice).toPlainString());
        return item;
    }

    private static Map<String, Object> page(List<Map<String, Object>> items, ShopServer.Call c) {
        int page = c.getInt("page", 1);
        int pageSize = c.getInt("pageSize", 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", Catalogue.page(items, page, pageSize));
        data.put("isMore", page * pageSize < items.size());
        return data;
    }

    /** Removes the member's records named in ids ("12,34,"). */
    private static boolean remove(Map<Integer, List<Record>> store, Member member, String ids) {
        List<Integer> chosen = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.trim().isEmpty()) {
                chosen.add(Integer.parseInt(id.trim()));
            }
        }
        if (chosen.isEmpty()) {
            throw new ShopServer.Refused("30013", "请选择要删除的商品");
        }
        List<Record> list = records(store, member);
        synchronized (list) {
            list.removeIf(record -> chosen.contains(record.id));
        }
        return true;
    }

    private static List<Record> records(Map<Integer, List<Record>> store, Member member) {
        return store.computeIfAbsent(member.id, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static List<Record> snapshot(List<Record> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static Record find(List<Record> list, int goods) {
        synchronized (list) {
            for (Record record : list) {
                if (record.goods == goods) {
                    return record;
                }
            }
        }
        return null;
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }
}
