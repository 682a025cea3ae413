/*
 * Carries data as a bare list of strings rather than a nested DataBean.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class HotSearchBean extends Basebean implements Serializable {
    public List<String> data;
}
