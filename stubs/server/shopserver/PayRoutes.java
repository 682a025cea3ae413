package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's payment paths: paying an order from the commission balance after the pay password
 * was verified, WeChat Pay's prepay parameters (no billing service stands behind them, so nothing marks
 * such an order paid), and setting and verifying the pay password.
 */
class PayRoutes {

    /** Members (by server) whose pay password was verified and not yet used for a payment. */
    private static final Map<ShopServer, Set<Integer>> VERIFIED = new ConcurrentHashMap<>();

    static void register(ShopServer s) {
        Set<Integer> verified = VERIFIED.computeIfAbsent(s, k -> ConcurrentHashMap.newKeySet());

        s.route("user/member/verityPayPassWord", c -> {
            Member member = c.member();
            if (member.payPassword == null) {
                throw new ShopServer.Refused("40001", "暂未设置支付密码");
            }
            if (!member.payPassword.equals(c.get("sPaypassword"))) {
                verified.remove(member.id);
                throw new ShopServer.Refused("40002", "支付密码错误");
            }
            verified.add(member.id);
            return true;
        });
        // The code was sent to the member's own mobile.
        s.route("user/member/setPayPassWord", c -> {
            Member member = c.member();
            String password = c.get("sPaypassword", "");
            if (!password.matches("\\d{6}")) {
                throw new ShopServer.Refused("40003", "支付密码为6位数字");
            }
            if (!password.equals(c.get("sPayconfirmpassword"))) {
                throw new ShopServer.Refused("40004", "两次输入的密码不相同");
            }
            s.checkSms(member.mobile, c.get("code"));
            member.payPassword = password;
            return "设置成功";
        });
        s.route("base/pay/create", c -> {
            Member member = c.member();
            OrderRoutes.Order order = OrderRoutes.order(s, member, c.get("sTradeNo"));
            String type = c.get("TypeID", "");
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (order) {
                if (!OrderRoutes.Order.UNPAID.equals(order.state)) {
                    throw new ShopServer.Refused("40005", "订单不是待支付状态");
                }
                if (order.secondsToPay() == 0) {
                    throw new ShopServer.Refused("40006", "订单已超时");
                }
                if ("commission".equals(type)) {
                    if (!verified.remove(member.id)) {
                        throw new ShopServer.Refused("40007", "请先验证支付密码");
                    }
                    synchronized (member) {
                        if (member.commission.compareTo(order.total) < 0) {
                            throw new ShopServer.Refused("40008", "佣金余额不足");
                        }
                        member.commission = member.commission.subtract(order.total);
                    }
                    order.state = OrderRoutes.Order.PAID;
                    order.payType = type;
                    order.paid = System.currentTimeMillis();
                    MemberRoutes.paid(s, member, order);// growth; the VIP order makes the member VIP
                    data.put("wechat", null);
                } else if ("wechatpay".equals(type)) {
                    Map<String, Object> wechat = new LinkedHashMap<>();
                    String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
                    wechat.put("appid", "YOUR_WECHAT_APP_ID");
                    wechat.put("partnerid", "1900000109");
                    wechat.put("prepay_id", prepayId);
                    wechat.put("prepayid", prepayId);
                    wechat.put("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                    wechat.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wechat.put("signType", "MD5");
                    // Here paySign is the upper-case MD5 of the random prepay id joined to the
                    // order total. In WeChat Pay the prepay id comes from WeChat's own order call,
                    // and the app's pay request is signed over its sorted parameters with the
                    // merchant key. A real WeChat client would therefore not accept these
                    // parameters.
                    wechat.put("paySign", AccountRoutes.md5(prepayId + order.total).toUpperCase());
                    data.put("wechat", wechat);
                } else {
                    throw new ShopServer.Refused("40009", "不支持的支付方式");
                }
            }
            return data;
        });
    }
}
