/*
 * A response wrapper that extends Basebean; its data holds a list of string entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class SharePicBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public List<String> list;
    }
}
