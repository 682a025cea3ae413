package com.example.xlw.view.spannabletext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.xlw.R;

/**
 * 把一段文字里的两处关键字（如《用户协议》《隐私政策》）变成主题色、可点击的文字，
 * 点击时把对应的 url 交给 ITextListener。
 */
public class SpannableText {

    private final Context mContext;
    private final ITextListener mListener;
    private String mContent;
    private String mKey1;
    private String mKey2;
    private String mUrl1;
    private String mUrl2;

    public SpannableText(Context context, ITextListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setParam(String content, String key1, String key2, String url1, String url2) {
        mContent = content;
        mKey1 = key1;
        mKey2 = key2;
        mUrl1 = url1;
        mUrl2 = url2;
    }

    public void setTextView(TextView textView) {
        SpannableString text = new SpannableString(mContent);
        setClick(text, mKey1, mUrl1);
        setClick(text, mKey2, mUrl2);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private void setClick(SpannableString text, String key, final String url) {
        int start = mContent.lastIndexOf(key);
        if (start < 0) {
            return;
        }
        final int color = ContextCompat.getColor(mContext, R.color.common_main_color);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mListener.onClickText(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
