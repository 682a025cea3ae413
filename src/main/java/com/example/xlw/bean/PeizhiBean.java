/*
 * Nests a DataBean holding a title string and a content string.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class PeizhiBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public String title;   //	string	标题
        public String content; //	string	内容
    }

}
