/*
 * Wraps a single DataBean payload in a serializable Basebean subclass, where DataBean pairs one
 * BoutiqueIndexBean with a list of SelfCatListBean.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class YouxuanTypeTabBean extends Basebean implements Serializable {

    public DataBean data;

    public class DataBean {

        public BoutiqueIndexBean boutiqueIndex;

        public List<SelfCatListBean> selfCatList;

    }
}
