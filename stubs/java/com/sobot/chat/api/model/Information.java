package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Stand-in for the Sobot chat SDK's Information: the settings a chat is opened with (app key,
 * user, service mode, goods or order card). Serializable, as the app stores it in
 * SharedPreferences. Only the members the app calls, and getters for what a chat was opened with.
 */
public class Information implements Serializable {

    private static final long serialVersionUID = 1L;

    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_tels;
    private String face;
    private int service_mode;
    private boolean showCloseBtn;
    private ConsultingContent consultingContent;
    private OrderCardContentModel orderGoodsInfo;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_tels() {
        return user_tels;
    }

    public void setUser_tels(String user_tels) {
        this.user_tels = user_tels;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setService_mode(int service_mode) {
        this.service_mode = service_mode;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    public ConsultingContent getConsultingContent() {
        return consultingContent;
    }

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }

    public void setOrderGoodsInfo(OrderCardContentModel orderGoodsInfo) {
        this.orderGoodsInfo = orderGoodsInfo;
    }
}
