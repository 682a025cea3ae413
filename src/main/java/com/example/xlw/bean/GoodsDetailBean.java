/*
 * The data section gathers what the product detail page needs: product and supplier, two SKU lists
 * with skuNum, the comment list and its count, and flags for seckill, buyability and sale status.
 * Object fields stay null unless the response sets them.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public ProductBean product;
        public SupplierBean supplier;
        public List<SkuListBean> skuList;
        public List<ProductSKUListBean> productSKUList;
        public int skuNum;                  //规格数量
        public List<ProductCommentDtoListBean> productCommentDtoList;
        public int productCommentCnt;       //评价数量
        public boolean bSeckillProduct;     //是否秒杀商品
        public boolean isCanBuy;
        public boolean bSale;               //是否在售
    }
}
