/*
 * Here data is a plain list of SeckillProductListBean, not a nested DataBean.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 秒杀场次及商品
 */
public class CuxiaoBean extends Basebean implements Serializable {
    public List<SeckillProductListBean> data;
}
