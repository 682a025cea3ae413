package com.example.xlw.view.spannabletext;

/**
 * SpannableText 里可点击文字的回调。
 */
public interface ITextListener {
    /** @param url 被点击的那段文字对应的链接/类型 */
    void onClickText(String url);
}
