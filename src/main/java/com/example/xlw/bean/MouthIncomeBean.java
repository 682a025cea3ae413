package com.example.xlw.bean;

/**
 * Values noted as number or integer are still held as Strings here.
 */
public class MouthIncomeBean {
    public String fLastMouthIncome; //	上月收入	number
    public String fThisMouthIncome;    //	本月收入	number
    public String lLastMouthOrderNUm;     //	上月消费单量	integer
    public String lThisMouthOrderNUm; //	本月消费单量	integer
}
