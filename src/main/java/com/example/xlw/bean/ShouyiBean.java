/*
 * A response wrapper whose data gathers the thirty-day, yesterday and today income summaries, one
 * MemberInfoBean and a list of MouthIncomeBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class ShouyiBean extends Basebean implements Serializable{

    public DataBean data;



    public class DataBean {
        public ThirtyDaysIncomeBean thirtyDaysIncome;
        public YesterdayIncomeBean yesterdayIncome;
        public TodayIncomeBean todayIncome;
        public MemberInfoBean memberInfo;
        public List<MouthIncomeBean> mouthIncome;


    }
}
