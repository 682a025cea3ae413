/*
 * Rating counts and one page of comments for a product.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品全部评价
 */
public class AllPingjiaBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public List<CommentNumListBean> commentNumList;
        public List<ProductCommentListBean> productCommentList;
        /**
         * Tells whether another page of comments can be requested.
         */
        public boolean isMore;
    }
}
