package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the share platforms the app
 * names.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SMS, EMAIL, EVERNOTE, FLICKR, FOURSQUARE, GOOGLEPLUS, INSTAGRAM, MORE,
    PINTEREST, POCKET, TUMBLR, YNOTE
}
