/*
 * Carries data as a direct list of NewAddressItemBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class NewAddressListBean extends Basebean implements Serializable {
    public List<NewAddressItemBean> data;
}
