package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's account paths: SMS codes, logging in, passwords, agreements, the member centre (with the
 * Mine banner and the service number of data/member.json).
 */
class AccountRoutes {

    static void register(ShopServer s) {
        JsonObject agreements = s.seed("agreements").getAsJsonObject();
        JsonObject mine = s.seed("member").getAsJsonObject().getAsJsonObject("mine");
        // The banner's web page is kept on the first request: the server's address is known only once it runs.
        Map<String, String> kept = new LinkedHashMap<>();

        s.route("base/sms/send", c -> {
            s.sendSms(mobile(c));
            return true;
        });
        s.route("base/sms/verifySms", c -> {
            s.checkSms(mobile(c), c.get("code"));
            return true;
        });
        // A mobile seen for the first time becomes a new member.
        s.route("user/frontsession/byMobile", c -> {
            String mobile = mobile(c);
            s.checkSms(mobile, c.get("code"));
            Member member = s.members.get(mobile);
            return login(s, member != null ? member : s.newMember(mobile));
        });
        // passwordMd5 = md5(md5(password) + salt), as the app computes it.
        s.route("user/frontsession/byAccount", c -> {
            Member member = null;
            for (Member m : s.members.values()) {
                if (m.mobile.equals(c.get("account")) || m.account.equals(c.get("account"))) {
                    member = m;
                }
            }
            if (member == null || member.password == null
                    || !passwordMd5(member.password).equals(c.get("passwordMd5"))) {
                throw new ShopServer.Refused("20002", "账号或密码错误");
            }
            return login(s, member);
        });
        // ForgotPassPresenter reads code "10011" as a mobile with no member: it sends to the phone log-in.
        s.route("user/member/updatePassword", c -> {
            String mobile = mobile(c);
            s.checkSms(mobile, c.get("code"));
            Member member = s.members.get(mobile);
            if (member == null) {
                throw new ShopServer.Refused("10011", "该手机号未注册");
            }
            member.password = c.get("password");
            return "修改成功";
        });
        s.route("user/member/getPrivacyAgreementInfo", c -> agreement(agreements, c.get("type")));
        s.route("shop/toutiao/detail", c -> {
            JsonObject text = agreement(agreements, c.get("type"));
            text.addProperty("sName", text.get("title").getAsString());
            return text;
        });
        s.route("user/member/memberCentre", c -> {
            Map<String, Object> centre = memberCentre(c.member());
            centre.put("lMemberBankCardNum", String.valueOf(ProfileRoutes.bankCards(s, c.member()).size()));
            centre.put("coupon", "0");// the stand-in has no coupons
            centre.put("sServiceNum", mine.get("serviceNum").getAsString());
            centre.put("picList", mineBanners(s, mine, kept));
            centre.putAll(OrderListRoutes.mineCounts(s, c.member()));// the order badges
            centre.putAll(WalletRoutes.mineIncome(s, c.member()));// Mine's income figures and unclaimed tasks
            centre.putAll(MemberRoutes.identity(s, c.member()));// identity (普通/VIP/...) and the inviter's code
            return centre;
        });
    }

    /** MineBannarBean items: a link of the app's own (buyVip, productList, ...) or the address of a page the server keeps. */
    private static List<Map<String, Object>> mineBanners(ShopServer s, JsonObject mine, Map<String, String> kept) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement e : mine.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("sImgPath", s.image(b.get("pic").getAsString()));
            banner.put("sLink", b.has("link") ? b.get("link").getAsString()
                    : HomeRoutes.keep(s, kept, b.get("page").getAsString(), b.get("html").getAsString().getBytes(StandardCharsets.UTF_8)));
            banners.add(banner);
        }
        return banners;
    }

    /** md5(md5(password) + salt), as the app computes it. */
    private static String passwordMd5(String password) {
        return md5(md5(password) + "YOUR_PASSWORD_SALT");
    }

    private static String mobile(ShopServer.Call c) {
        String mobile = c.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ShopServer.Refused("20000", "请输入正确的手机号");
        }
        return mobile;
    }

    private static JsonObject agreement(JsonObject agreements, String type) {
        if (type == null || !agreements.has(type)) {
            throw new ShopServer.Refused("20004", "没有这个协议");
        }
        return agreements.getAsJsonObject(type).deepCopy();
    }

    /** A new token for the member, with the member as UserInfoBean reads it. */
    static Map<String, Object> login(ShopServer s, Member member) {
        member.token = UUID.randomUUID().toString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", member.token);
        data.put("uuid", member.invite);
        data.put("member", userInfo(s, member));
        return data;
    }

    static Map<String, Object> userInfo(ShopServer s, Member member) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("lID", member.id);
        info.put("sName", member.name);
        info.put("sAccount", member.account);
        info.put("sMobile", member.mobile);
        info.put("sAvatarPath", member.avatar != null ? member.avatar : s.image("avatar_" + member.id));
        info.put("SexID", member.sex);
        info.put("sInvite", member.invite);
        info.put("FromMemberID", member.fromMemberId);
        info.put("VipID", String.valueOf(member.memberType));
        info.put("isAuthentication", member.authentication);
        info.put("dNewDate", member.created);
        info.put("token", member.token);
        // Whether the member has a password: its salted digest (as the app computes it), never the password.
        info.put("sPassword", member.password == null ? null : passwordMd5(member.password));
        return info;
    }

    /** The member centre as HuiyuanBean reads it. */
    static Map<String, Object> memberCentre(Member member) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lID", String.valueOf(member.id));
        data.put("sName", member.name);
        data.put("sMobile", member.mobile);
        data.put("sSexID", member.sex != null ? member.sex : "0");// 0 = not set yet
        data.put("sAvatarPath", member.avatar);
        data.put("memberType", member.memberType);
        data.put("sInvite", member.invite);
        data.put("fGrouth", String.valueOf(member.growth));
        data.put("sGoldCoinsNum", String.valueOf(member.coins));
        data.put("goldBalance", String.valueOf(member.coins));
        data.put("commissionBalance", member.commission);
        data.put("isAuthentication", member.authentication);
        data.put("bIsHavePayPass", member.payPassword != null);
        return data;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
