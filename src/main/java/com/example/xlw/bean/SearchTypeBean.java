/*
 * Adds a list of FirstTypeBean entries as data on top of Basebean.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class SearchTypeBean extends Basebean implements Serializable {

    public List<FirstTypeBean> data;

}
