/*
 * Single-method callback that passes one value of type T to its receiver.
 */
package com.example.xlw.inferface;

public interface OnCommonListener<T> {
    void execute(T object);
}
