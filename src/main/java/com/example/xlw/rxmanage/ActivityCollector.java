/*
 * Keeps a process-wide list of activities added one at a time, then finishes them all together and
 * empties the list.
 */
package com.example.xlw.rxmanage;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集一组页面（如下单、支付流程中的页面），流程结束时一起关闭
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    /**
     * 加入一个页面
     */
    public void pushOneActivity(Activity activity) {
        // The contains check stops the same activity from being added twice.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * 关闭收集的所有页面并清空
     */
    public void finishAllActivity() {
        for (Activity activity : mActivities) {
            // Activities that are already finishing are skipped rather than finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
