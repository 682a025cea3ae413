/*
 * Nests a DataBean pairing userGold, a double, with a list of JinbiShopItemBean groups.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class JinbiShopBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public double userGold;
        public List<JinbiShopItemBean> list;
    }
}
