package com.example.xlw.view.hengrecyclerview;

import android.view.View;

/**
 * HorizontalView 的条目变换：居中的条目原大，离中心越远越小，最小到 minScale。
 */
public class ScaleTransformer {

    private float mMinScale = 0.8f;

    /**
     * @param position 条目中心离列表中心的距离，以条目宽度为单位（0 为居中）
     */
    public void transformItem(View item, float position) {
        float closeness = 1 - Math.min(1, Math.abs(position));
        float scale = mMinScale + (1 - mMinScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer mTransformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            mTransformer.mMinScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return mTransformer;
        }
    }
}
