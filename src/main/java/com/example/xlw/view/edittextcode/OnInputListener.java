package com.example.xlw.view.edittextcode;

/**
 * SplitEditTextView 的输入回调。
 */
public interface OnInputListener {
    /** 所有格子都填满时回调，content 为输入的内容 */
    void onInputFinished(String content);
}
