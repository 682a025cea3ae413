/*
 * Nests a DataBean with one MemberOrderConsumptionBean, a list of OrderConsumptionListBean rows
 * and the rules as text; the two row types declare identical fields.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class PaihangBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public MemberOrderConsumptionBean memberOrderConsumption;
        public List<OrderConsumptionListBean> orderConsumptionList;
        public String consumptionRankingRules;
    }

}
