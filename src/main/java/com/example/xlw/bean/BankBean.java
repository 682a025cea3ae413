package com.example.xlw.bean;

import java.io.Serializable;

/**
 * 银行列表的返回实体，调用处只看 code 和 message
 */
public class BankBean extends Basebean implements Serializable {
}
