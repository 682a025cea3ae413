package com.example.xlw.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 RxBus 的事件接收方法：方法只有一个参数（事件对象），
 * RxBus.send(code, event) 时 code 相同且事件类型匹配的方法被调用。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    /** 事件码 */
    int code();

    /** 接收方法被调用的线程 */
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
