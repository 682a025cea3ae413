/*
 * Serializable holder for an order card and its Goods; no getters exist, so nothing set here can
 * be read back, and setGoods keeps the list it is given.
 */
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the Sobot chat SDK's OrderCardContentModel: the order card sent into a chat, with
 * its nested Goods. Only the members the app calls.
 */
public class OrderCardContentModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private int orderStatus;
    private int totalFee;
    private String goodsCount;
    private String orderUrl;
    private String createTime;
    private boolean autoSend;
    private boolean everyTimeAutoSend;
    private List<Goods> goods;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Total in hundredths (cents).
     */
    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public void setEveryTimeAutoSend(boolean everyTimeAutoSend) {
        this.everyTimeAutoSend = everyTimeAutoSend;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public static class Goods implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;
        private String pictureUrl;

        public Goods(String name, String pictureUrl) {
            this.name = name;
            this.pictureUrl = pictureUrl;
        }
    }
}
