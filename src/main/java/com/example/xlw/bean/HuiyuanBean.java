/*
 * Nests a DataBean with an account's profile, income, balance and order-count fields; most values
 * stay Strings, while commissionBalance uses BigDecimal and the counters are ints.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class HuiyuanBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public String lID;
        public String sName;
        public String sAvatarPath;
        public String sMobile;
        public String sSexID;
        public String sPass;
        public int memberType;
        public String sIndentity;
        public String sIndentityName;
        public String sInvite;
        public String sFromMemberInvite;
        public String fGrouth;
        public String fTodayIncome;
        public String fYesterdayIncome;
        public String fHistoryIncome;
        public String lMemberBankCardNum;
        public String sGoldCoinsNum;       //金币
        public String sServiceNum;          //粉币
        public List<MineBannarBean> picList;
        /**
         * Kept as a String, so compare it against text values instead of treating it as a boolean.
         */
        public String isAuthentication;      //1是、0否
        /**
         * BigDecimal keeps the balance exact where a double would round, but it is null when
         * unset, so check for null before using it.
         */
        public BigDecimal commissionBalance;      //粉币余额
        public String goldBalance;              //金币余额
        public String coupon;               //剩余优惠券数量
        public boolean bIsHavePayPass;
        //页面待支付红点数量
        public int painNum;            //代付款数量
        public int unpainNum;           //待发货数量
        public int deliveredNum;        //待收货数量
        public int receiveNum;          //待评价数量
        public int refundingNum;        //售后数量
        /**
         * Starts at -1 while the other counters default to 0, so a count that was never set stays
         * distinguishable from a real zero.
         */
        public int unclaimedTaskNum = -1;   //未领取任务数量
    }

}
