/*
 * One uploaded image entry with url, href and alt strings.
 */
package com.example.xlw.bean;

public class UploadAliPicBean {

    public String url;
    public String href;
    public String alt;


}
