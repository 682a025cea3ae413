package com.example.xlw.bean;

public class WechatBean {
    public String nonceStr;//随机字符串
    public String prepay_id;//统一下单接口返回的 prepay_id 参数值
    /**
     * prepay_id and prepayid are distinct fields for the same parameter in two spellings.
     */
    public String prepayid;//統一下单接口返回的 prepay_id 參數值
    public String partnerid;//商户号
    public String timeStamp;//时间戳
    public String appid;//应用ID
    public String signType;//签名类型
    public String paySign;//签名
}
