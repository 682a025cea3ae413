/*
 * Wraps a list of HistoryBean records as the data field of a Basebean subtype.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class HistorySearchBean extends Basebean implements Serializable {
    public List<HistoryBean> data;
}
