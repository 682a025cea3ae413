/*
 * Holds one product with mixed types: ProductID, lNowtime, lStartDate and lEndDate are longs, the
 * counts are ints and the prices stay Strings.
 */
package com.example.xlw.bean;

import java.util.List;

public class ProductBean {
    public long ProductID;
    public String sMasterPic;
    public String sName;
    public String sContent;
    public String sRecomm;
    public String fGold;
    public String fPrice;
    public String fShowPrice;
    public int lStock;
    public String sProductParams;
    public long lNowtime;
    public int lSale;
    public int lLimit;
    public long lStartDate;
    public long lEndDate;
    public int lSaleBase;
    public List<String> arrPic;
    /**
     * An int starting at 0 rather than a boolean, so compare it numerically.
     */
    public int isCollect = 0;
    public String fSharePrice;
}
