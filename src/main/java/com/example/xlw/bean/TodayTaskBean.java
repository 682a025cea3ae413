/*
 * A response wrapper whose data holds a string flag and an int time.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class TodayTaskBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public String flag;
        public int time;


    }
}
