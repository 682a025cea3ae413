package com.example.xlw.bean;

import java.io.Serializable;

/**
 * 只看 code 和 message 的返回实体（修改昵称、性别、手机号等）
 */
public class BaseStringBean extends Basebean implements Serializable {
}
