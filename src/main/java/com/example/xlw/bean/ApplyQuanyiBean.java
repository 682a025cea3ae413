/*
 * Reply for the partner or agent benefits page, with application status and agent regions.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合伙人/代理权益说明
 */
public class ApplyQuanyiBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public boolean isApply; //是否已申请
        public boolean isHave;
        /**
         * HTML markup, not plain text, so it needs rendering as HTML.
         */
        public String text;     //权益说明(html)
        public List<AgentListBean> agentList;
    }
}
