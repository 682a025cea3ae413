package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMMin: a WeChat mini-program card (fallback web url, page path and
 * the mini program's original id).
 */
public class UMMin extends BaseMediaObject {

    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
