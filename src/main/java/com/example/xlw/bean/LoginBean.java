/*
 * Nests a DataBean carrying token and uuid strings plus the member as a UserInfoBean.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class LoginBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public String token;
        public String uuid;
        public UserInfoBean member;
    }

}
