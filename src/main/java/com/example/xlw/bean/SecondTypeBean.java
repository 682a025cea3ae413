/*
 * The middle level of the category tree, which keeps its ThirdTypeBean children in list.
 */
package com.example.xlw.bean;

import java.util.List;

public class SecondTypeBean{
    public int topCatId;
    public String sName;
    public String sPic;
    public List<ThirdTypeBean> list;
    public int lID;
}
