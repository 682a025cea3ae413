/*
 * A response wrapper whose data lists UploadAliPicBean entries, one per uploaded image.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class UploadPicBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public List<UploadAliPicBean> list;


    }
}
