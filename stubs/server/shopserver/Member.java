package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/** A member of the stand-in shop server; the area classes keep what else they need beside it, by its id. */
public class Member {
    public final int id;
    public String mobile;
    public String name;
    public String account;
    /** Plain password as the member set it (null until set). */
    public String password;
    public String payPassword;
    public String avatar;
    public String sex;
    public String sign;
    public String token;
    public String invite;
    public int fromMemberId;
    /** 0 ordinary member, then VIP and partner grades. */
    public int memberType;
    public BigDecimal commission = BigDecimal.ZERO;
    public int coins;
    public int growth;
    /** Real-name verification as the app reads it: nosubmit, check (under review), success. */
    public String authentication = "nosubmit";
    public final String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    Member(int id, String mobile) {
        this.id = id;
        this.mobile = mobile;
        this.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        this.account = mobile;
        this.invite = Integer.toString(id * 7919 % 1000000, 36).toUpperCase();
    }
}
