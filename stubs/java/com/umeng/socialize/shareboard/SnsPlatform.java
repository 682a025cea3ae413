package com.umeng.socialize.shareboard;

/**
 * Stand-in for Umeng share's SnsPlatform: one entry of the share board (a custom button made by
 * ShareAction.addButton: shown word, keyword, icon and grey icon names).
 */
public class SnsPlatform {

    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
}
