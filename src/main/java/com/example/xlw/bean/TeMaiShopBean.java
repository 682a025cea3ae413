/*
 * A response wrapper that pairs one SaleVenueBean with its SaleVenueTypeListBean categories, which
 * carry their own selection state.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class TeMaiShopBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public SaleVenueBean saleVenue;
        public List<SaleVenueTypeListBean> saleVenueTypeList;


    }
}
