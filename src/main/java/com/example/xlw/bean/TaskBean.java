/*
 * A response wrapper whose data holds int task and gold counters, a list of TaskListBean rows, a
 * gift-bag id and two boolean flags.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBean extends Basebean implements Serializable {

    public DataBean data;

    public class DataBean {
        public int allTaskNum;
        public int compTaskNum;
        public int allGoldNum;
        public String giftBagTaskId;
        public List<TaskListBean> taskList;
        public boolean isGetFlag;
        public boolean isHave;


    }
}
