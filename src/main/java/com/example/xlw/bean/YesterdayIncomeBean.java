/*
 * Holds ten public String fields and no methods, so any numeric-looking value stays text that
 * callers must parse themselves.
 */
package com.example.xlw.bean;

public class YesterdayIncomeBean {

    public String fSharebuyIncome;
    public String fAllbillprofitIncome;
    public String fBuygoodscome;
    public String fTeamIncome;
    public String fsellerprofitIncome;
    public String lAllbillprofitNum;
    public String lBuygoodsNum;
    public String lTeambuyNum;
    public String lSharebuyNum;
    public String lSellerprofitNum;

}
