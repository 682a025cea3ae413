/*
 * Response for one address being edited; it adds location and street or community ids to the plain
 * address fields.
 */
package com.example.xlw.bean;

import java.io.Serializable;

/**
 * 地址详情，编辑地址页面使用
 */
public class AddressChangeBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public int lID;
        public String sName;
        public String sMobile;
        public String sProvince;
        public String sCity;
        public String sArea;
        public String sStreet;
        public String sCommunity;
        public String sAddress;
        public String sLocation;
        /**
         * StreetID and CommunityID are strings, while lID is an int.
         */
        public String StreetID;
        public String CommunityID;
        public int bDefault;    //0非默认 1默认
    }
}
