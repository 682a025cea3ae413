package com.example.xlw.rxbus;

/**
 * Subscribe注解方法在运行时访问线程。
 */
 public enum ThreadMode {

    /** 订阅者在和发布者相同的线程中被调用,默认值 */
    CURRENT_THREAD,

    /** 订阅者在应用的主线程中被调用 */
    MAIN,

    /** 订阅者在一个独立的线程中被调用 */
    NEW_THREAD
}
