/*
 * A response wrapper in which minWithdraw is a float but balance is a string, so comparing them
 * needs parsing first.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class TixianRuleBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public String balance;
        public float minWithdraw;
        public String withdrawTrue;


    }
}
