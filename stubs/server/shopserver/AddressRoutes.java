/*
 * Keeps an in-memory address book for each server and member and serves the address-book and
 * region paths that register installs. Books sit in a static map keyed by server and then member
 * id, are created on first access, and are changed only while holding the book list's lock; new
 * ids come from one counter shared by every server. Adding or editing an address marked default
 * first clears the flag on every address in that book, so it ends up the only default. register
 * loads the region seed once into a tree plus a flat id map, which the region-list path and fill
 * (for street and community names) both read.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's address paths: each member's address book, kept here by member id (other areas read it
 * through book/find/defaultAddress), and the region tree of data/areas.json (province, city, area, street,
 * community) that the region pickers walk level by level.
 */
public class AddressRoutes {

    /** One delivery address, as AddressDetailBean and AddressChangeBean read it. */
    public static class Address {
        public int lID;
        public String sName;
        public String sMobile;
        public String sProvince;
        public String sCity;
        public String sArea;
        public String sStreet = "";
        public String sCommunity = "";
        public String sAddress;
        /** "longitude,latitude" from the map page, or "". */
        public String sLocation = "";
        public String StreetID = "";
        public String CommunityID = "";
        /** 1 = the default address. */
        public int bDefault;
    }

    /** A region of data/areas.json, as NewAddressItemBean reads it. */
    static class Area {
        String lID;
        String sName;
        String UpID;
        String sType;
        final transient List<Area> children = new ArrayList<>();
    }

    private static final String[] LEVELS = {"province", "city", "area", "street", "community"};
    private static final Map<ShopServer, Map<Integer, List<Address>>> BOOKS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** The member's address book (the list itself; callers change it under its lock). */
    public static List<Address> book(ShopServer s, Member member) {
        return BOOKS.computeIfAbsent(s, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(member.id, k -> new ArrayList<>());
    }

    /** Adds an address to the member's book with a new id; a default address takes the flag from the others. */
    public static Address add(ShopServer s, Member member, Address address) {
        address.lID = NEXT_ID.getAndIncrement();
        List<Address> book = book(s, member);
        synchronized (book) {
            if (address.bDefault == 1) {
                clearDefault(book);
            }
            book.add(address);
        }
        return address;
    }

    /** The member's address of that id, or null. */
    public static Address find(ShopServer s, Member member, int id) {
        List<Address> book = book(s, member);
        synchronized (book) {
            for (Address address : book) {
                if (address.lID == id) {
                    return address;
                }
            }
        }
        return null;
    }

    /** The member's default address, or null. */
    public static Address defaultAddress(ShopServer s, Member member) {
        List<Address> book = book(s, member);
        synchronized (book) {
            for (Address address : book) {
                if (address.bDefault == 1) {
                    return address;
                }
            }
        }
        return null;
    }

    private static void clearDefault(List<Address> book) {
        for (Address address : book) {
            address.bDefault = 0;
        }
    }

    static void register(ShopServer s) {
        Map<String, Area> areas = new LinkedHashMap<>();
        List<Area> provinces = new ArrayList<>();
        for (JsonElement province : s.seed("areas").getAsJsonArray()) {
            provinces.add(area(province.getAsJsonObject(), "0", 0, areas));
        }

        // The default address first.
        s.route("user/memberAddress/addressList", c -> {
            List<Address> book = book(s, c.member());
            List<Address> list = new ArrayList<>();
            synchronized (book) {
                for (Address address : book) {
                    list.add(address.bDefault == 1 ? 0 : list.size(), address);
                }
            }
            return list;
        });
        s.route("user/memberAddress/addAddress", c -> {
            Member member = c.member();
            return add(s, member, fill(new Address(), c, areas));
        });
        s.route("user/memberAddress/edtAddress", c -> {
            Member member = c.member();
            Address address = owned(s, member, c.get("lID"));
            Address edited = fill(new Address(), c, areas);
            List<Address> book = book(s, member);
            synchronized (book) {
                if (edited.bDefault == 1) {
                    clearDefault(book);
                }
                edited.lID = address.lID;
                book.set(book.indexOf(address), edited);
            }
            return true;
        });
        s.route("user/memberAddress/delAddress", c -> {
            Member member = c.member();
            Address address = owned(s, member, c.get("lID"));
            List<Address> book = book(s, member);
            synchronized (book) {
                book.remove(address);
            }
            return true;
        });
        s.route("user/memberAddress/getAddressDetail", c -> owned(s, c.member(), c.get("lID")));
        s.route("user/memberAddress/getUserDefaultAddress", c -> defaultAddress(s, c.member()));

        // type "1": the provinces; type "0" with id: the regions under that id (none under a community).
        s.route("base/area/getAreaListByType", c -> {
            if ("1".equals(c.get("type"))) {
                return provinces;
            }
            Area parent = areas.get(c.get("id", ""));
            if (parent == null) {
                throw new ShopServer.Refused("20010", "没有这个地区");
            }
            return parent.children;
        });
    }

    private static Area area(JsonObject o, String upId, int level, Map<String, Area> areas) {
        Area area = new Area();
        area.lID = o.get("lID").getAsString();
        area.sName = o.get("sName").getAsString();
        area.UpID = upId;
        area.sType = LEVELS[level];
        areas.put(area.lID, area);
        if (o.has("children")) {
            JsonArray children = o.getAsJsonArray("children");
            for (JsonElement child : children) {
                area.children.add(area(child.getAsJsonObject(), area.lID, level + 1, areas));
            }
        }
        return area;
    }

    private static Address owned(ShopServer s, Member member, String id) {
        Address address = id == null || !id.matches("\\d+") ? null : find(s, member, Integer.parseInt(id));
        if (address == null) {
            throw new ShopServer.Refused("20011", "收货地址不存在");
        }
        return address;
    }

    /** The form of addAddress / edtAddress, checked as the app's address pages check it. */
    private static Address fill(Address address, ShopServer.Call c, Map<String, Area> areas) {
        address.sName = c.get("sName", "").trim();
        address.sMobile = c.get("sMobile", "").trim();
        address.sProvince = c.get("sProvince", "");
        address.sCity = c.get("sCity", "");
        address.sArea = c.get("sArea", "");
        address.sAddress = c.get("sAddress", "").trim();
        address.sLocation = c.get("location", "");
        address.StreetID = c.get("StreetID", "");
        address.CommunityID = c.get("CommunityID", "");
        address.bDefault = "1".equals(c.get("bDefault")) ? 1 : 0;
        if (address.sName.isEmpty()) {
            throw new ShopServer.Refused("20012", "请输入收货人姓名");
        }
        if (!address.sMobile.matches("1\\d{10}")) {
            throw new ShopServer.Refused("20013", "请输入正确的收货人手机号");
        }
        if (address.sProvince.isEmpty()) {
            throw new ShopServer.Refused("20014", "请选择收货人所在地区");
        }
        if (address.sAddress.isEmpty()) {
            throw new ShopServer.Refused("20015", "请输入收货人详细地址");
        }
        Area street = areas.get(address.StreetID);
        Area community = areas.get(address.CommunityID);
        address.sStreet = street != null ? street.sName : "";
        address.sCommunity = community != null ? community.sName : "";
        return address;
    }
}
