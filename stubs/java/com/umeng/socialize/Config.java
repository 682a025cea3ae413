package com.umeng.socialize;

/**
 * Stand-in for Umeng share's Config: setMiniPreView marks mini-program shares as preview
 * versions; nothing here reads it.
 */
public class Config {

    public static boolean isMiniPreView;

    public static void setMiniPreView() {
        isMiniPreView = true;
    }
}
