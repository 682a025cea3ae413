package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth): only the privacy-consent switch the app
 * calls. Plain stand-in; there is no QQ sign-in or share here.
 */
public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
