/*
 * A response wrapper whose data carries an int update flag plus the Android version, URL and
 * description strings.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class UpdateAppBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public int bUpdate;//是否要更新
        public String androidVer;
        public String sAndroidUrl;
        public String sAndroidVerDesp;


    }
}
