/*
 * Holds a name, picture and lID, here an int unlike most String ids.
 */
package com.example.xlw.bean;

public class LovecategorylistBean {
    public String sName;
    public String sPic;
    public int lID;
}
