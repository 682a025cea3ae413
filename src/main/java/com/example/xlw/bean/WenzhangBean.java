/*
 * A response wrapper whose data holds one record's title, content, type and audit fields, all
 * strings, so its dates need parsing before any comparison.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class WenzhangBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public String EditUserID;
        public String dEditDate;
        public String OwnerID;
        public String dNewDate;
        public String content;
        public String NewUserID;
        public String lID;
        public String sName;
        public String sType;
        public String title;


    }
}
