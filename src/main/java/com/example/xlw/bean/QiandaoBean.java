/*
 * Nests a DataBean of mixed types: allGolds is a double, the two day counts are ints, signFlag is
 * a boolean and the rest are Strings, plus a SignConfigListBean list.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class QiandaoBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {

        public String todaySingGold;
        public String title;
        public double allGolds;
        public String giftBag;
        public String signRules;
        public int daysSignedIn;
        public int continuityDays;
        public boolean signFlag;

        public List<SignConfigListBean> signConfigList;
    }
}
