/*
 * A response wrapper whose data holds a single MemberTeamDtoBean.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class TuanduiInfoBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public MemberTeamDtoBean memberTeamDto;


    }
}
