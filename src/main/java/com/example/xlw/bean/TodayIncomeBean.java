/*
 * Ten string fields of income figures, with the same field set as ThirtyDaysIncomeBean, so one
 * view can bind either after parsing.
 */
package com.example.xlw.bean;

public class TodayIncomeBean {

    public String fsellerprofitIncome;
    public String fTeamIncome;
    public String lTeambuyNum;
    public String lAllbillprofitNum;
    public String fSharebuyIncome;
    public String lBuygoodsNum;
    public String fBuygoodscome;
    public String fAllbillprofitIncome;
    public String lSellerprofitNum;
    public String lSharebuyNum;


}
