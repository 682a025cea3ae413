/*
 * Nests a DataBean with three String fields; lIsCanShare holds its flag as text, so compare it as
 * a String.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class QianbaoBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public String fGrouth;  //累计提现
        public String fCommission; //可提现余额
        public String lIsCanShare; //0非赚客 1为赚客
    }

}
