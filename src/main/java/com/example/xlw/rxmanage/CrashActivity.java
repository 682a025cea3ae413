/*
 * Shows the details of a Throwable on its own screen. start puts the throwable into an Intent as a
 * Serializable extra and launches this activity; getBundle exposes those extras, and initView
 * reads the throwable back through BundleAction.getSerializable. initView uses the exception's
 * simple class name as the title and prints its stack trace, followed by that of its direct cause,
 * into one string. Every source position in that string, such as (Foo.java:12), then gets an
 * underline and a colour. The restart button only finishes the activity through back.
 */
package com.example.xlw.rxmanage;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CrashActivity extends BaseMVPCompatActivity implements BundleAction {

    private static final String INTENT_KEY_IN_THROWABLE = "throwable";

    /** 系统包名前缀 */
    private static final String[] SYSTEM_PACKAGE_PREFIX_LIST = new String[]{
            "android",
            "com.android",
            "androidx",
            "com.google.android",
            "java",
            "javax",
            "dalvik",
            "kotlin"};

    /**
     * Matches a file name and line number in parentheses, for example "(MainActivity.java:42)":
     * word characters, a dot, word characters, a colon and then digits.
     */
    private static final Pattern CODE_REGEX = Pattern.compile("\\(\\w+\\.\\w+:\\d+\\)");

    @Override
    protected int getLayoutId() {
        return R.layout.crash_activity;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    /**
     * This screen uses no presenter, so null is returned.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 标题栏对象
     */
    private TextView mTitleView;

    /**
     * DrawerLayout
     */
    private DrawerLayout mDrawerLayout;

    /**
     * 堆栈信息
     */
    private TextView mInfoView;

    /**
     * 错误信息
     */
    private TextView mMessageView;

    /**
     * 堆栈中的错误信息
     */
    private String mStackTrace;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView = findViewById(R.id.tv_crash_title);
        mDrawerLayout = findViewById(R.id.dl_crash_drawer);
        mInfoView = findViewById(R.id.tv_crash_info);
        mMessageView = findViewById(R.id.tv_crash_message);
        findViewById(R.id.iv_crash_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                back();
            }
        });
        // This is read from the intent extras through getBundle. Without a throwable extra,
        // initView returns early and the title and message views keep their layout contents.
        Throwable throwable = getSerializable(INTENT_KEY_IN_THROWABLE);
        if (throwable == null) {
            return;
        }
        // 设置标题栏
        mTitleView.setText(throwable.getClass().getSimpleName());
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // 判断这个异常有没有 cause，如果有的话就打印出来
        Throwable cause = throwable.getCause();
        if (cause != null) {
            cause.printStackTrace(printWriter);
        }
        mStackTrace = writer.toString();
        // 创建代码行数匹配规则对象
        Matcher matcher = CODE_REGEX.matcher(mStackTrace);
        SpannableStringBuilder spannable = new SpannableStringBuilder(mStackTrace);
        int length = spannable.length();
        if (length > 0) {
            // 循环查找是否有代码行数
            while (matcher.find()) {
                // 修改代码行数的颜色
                int[] range = new int[]{matcher.start() + 1, matcher.end() - 1};
                // 如果这行代码是系统的就显示成深灰色，如果是用户的就显示成蓝色
                int color = 0xff999999;

                // 先反向搜索第一个 at 字符串
                int packageIndex = mStackTrace.lastIndexOf("at ", range[0]);
                // Searching backwards from the match finds the "at " that starts this frame, so
                // text such as "at android.app.Activity.onCreate(" becomes packageName. If no "at
                // " comes before the match, the grey default is kept.
                if (packageIndex != -1) {
                    // 截取这一段包名
                    String packageName = spannable.subSequence(packageIndex, range[0]).toString();
                    if (TextUtils.isEmpty(packageName)) {
                        continue;
                    }
                    // 判断这个包名是否是用户的包名
                    boolean isUserPackage = true;
                    for (String nickname : SYSTEM_PACKAGE_PREFIX_LIST) {
                        // Each prefix is tested with "at " in front of it, so "at android" also
                        // covers androidx and "at java" also covers javax. Any match marks the
                        // frame as system code.
                        if (packageName.startsWith("at " + nickname)) {
                            isUserPackage = false;
                            break;
                        }
                    }

                    // 如果是用户的代码就修改颜色
                    if (isUserPackage) {
                        color = 0xff287bde;
                    }
                }
                // 颜色输出
                spannable.setSpan(new ForegroundColorSpan(color),
                        range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 下划线输出
                spannable.setSpan(new UnderlineSpan(),
                        range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The text is set only when the printed trace is non-empty; by this point all spans
            // have been applied to the same builder.
            mMessageView.setText(spannable);
        }
    }


    public static void start(Application application, Throwable e) {
        // A null throwable starts nothing.
        if (e == null) {
            return;
        }
        Intent intent = new Intent(application, CrashActivity.class);
        intent.putExtra(INTENT_KEY_IN_THROWABLE, e);
        // The launch comes from an Application context rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * Feeds every BundleAction getter from this activity's intent extras, which is where start
     * placed the throwable.
     */
    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

}
