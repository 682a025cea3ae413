package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's profile paths: avatar (with the shared file upload), nickname, sex (once), signature,
 * bound mobile, pay password change, real-name verification, deleting the account, and the member's bank cards
 * (kept here by member id; the wallet reads them through bankCard/bankCardName), with the banks of data/banks.json.
 */
public class ProfileRoutes {

    /** A bound bank card, as MyBankCardItemBean reads it. */
    public static class BankCard {
        public String lID;
        public int MemberID;
        public int lBank;
        public String sBankName;
        public String sPicPath;
        public String sBankPart;
        public String sBankCardNo;
        public String sName;
        public String sMobile;
        public boolean bDefault;
        public String dNewDate;
    }

    private static final Map<ShopServer, Map<Integer, List<BankCard>>> CARDS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_CARD = new AtomicInteger(1);

    /** The member's bank cards (the list itself; callers change it under its lock). */
    public static List<BankCard> bankCards(ShopServer s, Member member) {
        return CARDS.computeIfAbsent(s, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(member.id, k -> new ArrayList<>());
    }

    /** The member's card of that id, or null. */
    public static BankCard bankCard(ShopServer s, Member member, String id) {
        List<BankCard> cards = bankCards(s, member);
        synchronized (cards) {
            for (BankCard card : cards) {
                if (card.lID.equals(id)) {
                    return card;
                }
            }
        }
        return null;
    }

    /** e.g. "招商银行(尾号1234)" for the member's card of that id, or null. */
    public static String bankCardName(ShopServer s, Member member, String id) {
        BankCard card = bankCard(s, member, id);
        return card == null ? null
                : card.sBankName + "(尾号" + card.sBankCardNo.substring(card.sBankCardNo.length() - 4) + ")";
    }

    static void register(ShopServer s) {
        Map<String, String> banks = new LinkedHashMap<>();
        for (JsonElement bank : s.seed("banks").getAsJsonArray()) {
            JsonObject o = bank.getAsJsonObject();
            banks.put(o.get("lID").getAsString(), o.get("sName").getAsString());
        }

        // OkhttpUtils1.postFormUpImage: "file" parts (one or more); UploadPicBean reads data.list[].href.
        s.route("base/file/upload", c -> {
            c.member();
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, byte[]> upload : c.uploads.entrySet()) {
                String name = c.uploadNames.get(upload.getKey());
                String url = s.keepFile(name, upload.getValue());
                Map<String, String> file = new LinkedHashMap<>();
                file.put("url", url);
                file.put("href", url);
                file.put("alt", name);
                list.add(file);
            }
            if (list.isEmpty()) {
                throw new ShopServer.Refused("30001", "请选择要上传的文件");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        s.route("user/member/updateAvatar", c -> {
            String avatar = c.get("avatar", "");
            if (avatar.isEmpty()) {
                throw new ShopServer.Refused("30002", "请上传头像");
            }
            c.member().avatar = avatar;
            return true;
        });
        s.route("user/member/updateName", c -> {
            String name = c.get("name", "").trim();
            if (name.isEmpty()) {
                throw new ShopServer.Refused("30003", "昵称不能为空");
            }
            c.member().name = name;
            return "修改成功";
        });
        // 1 = male, 2 = female; set once.
        s.route("user/member/updateSex", c -> {
            Member member = c.member();
            String sex = c.get("sexType", "");
            if (!sex.equals("1") && !sex.equals("2")) {
                throw new ShopServer.Refused("30004", "请选择性别");
            }
            synchronized (member) {
                if (member.sex != null && !member.sex.equals("0")) {
                    throw new ShopServer.Refused("30005", "性别只能填写一次");
                }
                member.sex = sex;
            }
            return "修改成功";
        });
        s.route("user/member/updateSignature", c -> {
            String note = c.get("note", "").trim();
            if (note.isEmpty()) {
                throw new ShopServer.Refused("30006", "个性签名不能为空");
            }
            if (note.length() > 50) {
                throw new ShopServer.Refused("30007", "最多50个字符");
            }
            c.member().sign = note;
            return "修改成功";
        });
        // The code was sent to the new mobile.
        s.route("user/member/updateMobile", c -> {
            Member member = c.member();
            String mobile = c.get("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                throw new ShopServer.Refused("20000", "请输入正确的手机号");
            }
            s.checkSms(mobile, c.get("code"));
            synchronized (s.members) {
                if (s.members.containsKey(mobile)) {
                    throw new ShopServer.Refused("30008", "该手机号已绑定其他账号");
                }
                s.members.remove(member.mobile);
                if (member.account.equals(member.mobile)) {
                    member.account = mobile;
                }
                member.mobile = mobile;
                s.members.put(mobile, member);
            }
            return "修改成功";
        });
        s.route("user/member/updatePaypassword", c -> {
            Member member = c.member();
            String password = c.get("password", "");
            synchronized (member) {
                if (member.payPassword == null) {
                    throw new ShopServer.Refused("30009", "暂未设置支付密码");
                }
                if (!member.payPassword.equals(c.get("oldPassword"))) {
                    throw new ShopServer.Refused("30010", "原支付密码错误");
                }
                if (!password.matches("\\d{6}")) {
                    throw new ShopServer.Refused("30011", "支付密码为6位数字");
                }
                member.payPassword = password;
            }
            return true;
        });
        // The application waits for review: nosubmit -> check (the back office then sets success).
        s.route("user/realnameauthentication/authentication", c -> {
            Member member = c.member();
            if (c.get("sName", "").trim().isEmpty()) {
                throw new ShopServer.Refused("30012", "输入真实姓名");
            }
            if (!c.get("sNum", "").matches("\\d{17}[\\dXx]")) {
                throw new ShopServer.Refused("30013", "输入正确的身份证号");
            }
            synchronized (member) {
                if (!"nosubmit".equals(member.authentication)) {
                    throw new ShopServer.Refused("30014", "check".equals(member.authentication) ? "实名认证审核中" : "已实名");
                }
                member.authentication = "check";
            }
            return true;
        });
        // Deletes the account: the mobile becomes free and the token stops working.
        s.route("user/member/logout", c -> {
            Member member = c.member();
            s.members.remove(member.mobile, member);
            member.token = null;
            return true;
        });

        s.route("user/bankcard/bankList", c -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, String> bank : banks.entrySet()) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("lID", bank.getKey());
                row.put("sName", bank.getValue());
                list.add(row);
            }
            return list;
        });
        s.route("user/bankcard/list", c -> bankCards(s, c.member()));
        // The code was sent to the card's mobile.
        s.route("user/bankcard/add", c -> {
            Member member = c.member();
            String bankName = banks.get(c.get("lBank", ""));
            String cardNo = c.get("sBankCardNo", "").replace(" ", "");
            if (bankName == null) {
                throw new ShopServer.Refused("30015", "请选择开户银行");
            }
            if (!cardNo.matches("\\d{12,19}")) {
                throw new ShopServer.Refused("30016", "请输入正确的银行卡号");
            }
            if (c.get("sName", "").trim().isEmpty() || c.get("sBankPart", "").trim().isEmpty()) {
                throw new ShopServer.Refused("30017", "请填写持卡人和开户支行");
            }
            s.checkSms(c.get("sMobile", ""), c.get("smsCode"));
            List<BankCard> cards = bankCards(s, member);
            synchronized (cards) {
                for (BankCard card : cards) {
                    if (card.sBankCardNo.equals(cardNo)) {
                        throw new ShopServer.Refused("30018", "该银行卡已绑定");
                    }
                }
                BankCard card = new BankCard();
                card.lID = String.valueOf(NEXT_CARD.getAndIncrement());
                card.MemberID = member.id;
                card.lBank = Integer.parseInt(c.get("lBank"));
                card.sBankName = bankName;
                card.sPicPath = s.image("bank_" + card.lBank);
                card.sBankPart = c.get("sBankPart").trim();
                card.sBankCardNo = cardNo;
                card.sName = c.get("sName").trim();
                card.sMobile = c.get("sMobile");
                card.bDefault = cards.isEmpty();
                card.dNewDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                cards.add(card);
            }
            return true;
        });
        // Unbinding asks for the pay password.
        s.route("user/bankcard/del", c -> {
            Member member = c.member();
            if (member.payPassword == null || !member.payPassword.equals(c.get("password"))) {
                throw new ShopServer.Refused("30019", "支付密码错误");
            }
            BankCard card = bankCard(s, member, c.get("id", ""));
            if (card == null) {
                throw new ShopServer.Refused("30020", "银行卡不存在");
            }
            List<BankCard> cards = bankCards(s, member);
            synchronized (cards) {
                cards.remove(card);
            }
            return true;
        });
    }
}
