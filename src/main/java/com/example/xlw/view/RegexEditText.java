/*
 * Keeps an EditText to the digits 0-9. All constructors lead into the three-argument one, which
 * sets a number input type and adds a digit-only filter to the filters already present, so typed
 * or pasted characters outside 0-9 are dropped.
 */
package com.example.xlw.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 只能输入数字的输入框（手机号、验证码）：数字键盘，粘贴或输入的其它字符会被过滤掉。
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] old = getFilters();
        // Copying the old array and appending keeps existing filters such as a length limit in
        // effect.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            // 去掉非数字字符
            StringBuilder digits = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                }
            }
            // Returning null accepts the source unchanged; otherwise the stripped copy replaces
            // it, e.g. pasting "138-0000" inserts "1380000".
            return digits.length() == end - start ? null : digits;
        };
        setFilters(filters);
    }
}
