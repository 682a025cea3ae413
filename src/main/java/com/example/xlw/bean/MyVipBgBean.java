package com.example.xlw.bean;

import java.io.Serializable;

public class MyVipBgBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        /**
         * Only bVip is primitive; fPrice and totalCommission are Strings though noted as number.
         */
        public boolean bVip;  //	boolean	是否会员
        public String fPrice; //	number	会员费用
        public String vipNO;   //	string	会员编号
        public String totalCommission; //	number	会员分佣总收益
        public String background;  //	string	背景图
        public String endTime; //	string	会员有效期
    }
}
