/*
 * Drives a two-way search-bar transition over four caller-supplied views: entering search widens
 * the search field, slides the cancel view in from past the right edge, moves the root view up to
 * just below the status bar and fades in a light grey mask, while end() plays the reverse. The
 * constructor resizes the mask and root views and posts a runnable that, after layout, records the
 * start and end positions and widths and only then builds the eight animators, so start() and
 * end() rely on that runnable having run. Tapping the unfocusable search field calls start(). When
 * widening finishes, the field takes focus and the keyboard and drops that tap listener, and end()
 * puts it back as narrowing begins.
 */
package com.example.xlw.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class LocationAnim {
    /**
     * Durations are in milliseconds; the mask fade is 50 ms shorter, so it settles before the
     * other animations.
     */
    private static final int DURATION_MAIN = 300;//主动画时间
    private static final int DURATION_ALPHA_MASK = 250;//遮罩渐变的动画时间

    private Context context;
    private View rootView; //渲染所有视图的父容器（id_search_parent）
    private View searchView; //将要动画的搜索view
    private View maskView; //搜索时的灰色遮罩
    private View cancelView; //取消TextView

    private DisplayMetrics dms;
    /**
     * translationYStart is the raised position (status bar height plus 10dp) and translationYEnd
     * is the root's laid-out Y, so each "Start" animator runs from the End value to the Start
     * value.
     */
    private float translationYStart, translationYEnd;
    /**
     * The start value is the cancel view's laid-out X; the end value parks it just past the root's
     * right edge.
     */
    private float x_tv_cancel_start, x_tv_cancel_end;
    /**
     * Both widths are in pixels and are filled in by CalculateRunnable once the views are
     * measured.
     */
    private int width_et_search_wrap_content, width_et_search_max;

    private ValueAnimator animatorScaleStart, animatorScaleEnd;
    private ValueAnimator animatorTranslationXStart, animatorTranslationXEnd;
    private ValueAnimator animatorTranslationYStart, animatorTranslationYEnd;
    private ValueAnimator animatorColorAlphaStart, animatorColorAlphaEnd;

    public LocationAnim(View rootView, View searchView, View maskView, View cancelView) {
        this.context = rootView.getContext();
        this.rootView = rootView;
        this.searchView = searchView;
        this.maskView = maskView;
        this.cancelView = cancelView;

        calculateParams();
    }

    private void calculateParams() {
        dms = context.getResources().getDisplayMetrics();

        //maskView添加statusBar的高度
        maskView.getLayoutParams().height += ScreenUitl.getStatusBarHeight(context);
        // The height is changed in place, so requestLayout is what applies it; the addition
        // expects a fixed pixel height, not a MATCH_PARENT or WRAP_CONTENT constant.
        maskView.requestLayout();

        //searchView搜索
        searchView.setFocusable(false);
        // Without focus, a tap reaches the click listener below instead of placing the cursor or
        // opening the keyboard.
        searchView.setFocusableInTouchMode(false);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start();
            }
        });

        //rootView -> 设置高度：wrap->固定50dp,且减去上下padding值10dp
        int MIN_HEIGHT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, dms);
        int PADDING = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dms);
        // Each dp value is truncated to int first; at density 3 this gives 150 - 2 * 30 = 90 px.
        rootView.getLayoutParams().height = MIN_HEIGHT - 2 * PADDING;
        rootView.requestLayout();

        //移动的Y轴位置的动画，需要加上padding值10dp
        translationYStart = ScreenUitl.getStatusBarHeight(context) + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dms);

        // Posting defers the measurement until after layout, when getX, getY and the measured
        // sizes hold real values.
        rootView.post(new CalculateRunnable());
    }

    /**
     * May be set at any time; every callback checks it for null before use.
     */
    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    private void initParams() {
        //宽度的动画（editText宽度 wrap_content -> 屏幕宽度 - 左右padding - 左右margin - 取消文字宽度 - 取消文字margin左）
        animatorScaleStart = ValueAnimator.ofInt(width_et_search_wrap_content, width_et_search_max);
        // ofInt steps through whole pixel widths, and each frame rewrites the layout width, so the
        // field relayouts on every frame.
        animatorScaleStart.setDuration(DURATION_MAIN);
        animatorScaleStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int span = (Integer) valueAnimator.getAnimatedValue();
                //收缩控件
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) searchView.getLayoutParams();
                layoutParams.width = span;
                // setLayoutParams is what triggers the relayout; mutating the width alone would
                // not redraw.
                searchView.setLayoutParams(layoutParams);
            }
        });
        animatorScaleEnd = ValueAnimator.ofInt(width_et_search_max, width_et_search_wrap_content);
        animatorScaleEnd.setDuration(DURATION_MAIN);
        animatorScaleEnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int span = (Integer) valueAnimator.getAnimatedValue();
                //收缩控件
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) searchView.getLayoutParams();
                layoutParams.width = span;
                searchView.setLayoutParams(layoutParams);
            }
        });

        //取消文字的x轴位置移动的动画，
        animatorTranslationXStart = ValueAnimator.ofFloat(x_tv_cancel_end, x_tv_cancel_start);
        // Runs from the off-screen X back to the cancel view's original X, sliding it in from the
        // right.
        animatorTranslationXStart.setDuration(DURATION_MAIN);
        animatorTranslationXStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float translationX = (Float) valueAnimator.getAnimatedValue();
                // setX sets an absolute position, so the animated values are screen coordinates
                // rather than offsets.
                cancelView.setX(translationX);
            }
        });
        animatorTranslationXEnd = ValueAnimator.ofFloat(x_tv_cancel_start, x_tv_cancel_end);
        animatorTranslationXEnd.setDuration(DURATION_MAIN);
        animatorTranslationXEnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float translationX = (Float) valueAnimator.getAnimatedValue();
                cancelView.setX(translationX);
            }
        });

        //rootView整个布局Y轴位置移动到statusBar下方
        animatorTranslationYStart = ValueAnimator.ofFloat(translationYEnd, translationYStart);
        // Moves the root from its laid-out Y up to the raised Y; the End animator reverses this.
        animatorTranslationYStart.setDuration(DURATION_MAIN);
        animatorTranslationYStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float translationY = (Float) valueAnimator.getAnimatedValue();
                rootView.setY(translationY);
            }
        });
        animatorTranslationYEnd = ValueAnimator.ofFloat(translationYStart, translationYEnd);
        animatorTranslationYEnd.setDuration(DURATION_MAIN);
        animatorTranslationYEnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float translationY = (Float) valueAnimator.getAnimatedValue();
                rootView.setY(translationY);
            }
        });

        //maskView透明度渐变
        animatorColorAlphaStart = ValueAnimator.ofInt(0, 255);
        animatorColorAlphaStart.setDuration(DURATION_ALPHA_MASK);
        animatorColorAlphaStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int alpha = (Integer) valueAnimator.getAnimatedValue();
                // The RGB stays fixed at 246, 246, 246 and only the alpha changes, fading the mask
                // from transparent to opaque.
                int color = Color.argb(alpha, 246, 246, 246);
                maskView.setBackgroundColor(color);
            }
        });
        animatorColorAlphaEnd = ValueAnimator.ofInt(255, 0);
        animatorColorAlphaEnd.setDuration(DURATION_ALPHA_MASK);
        animatorColorAlphaEnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int alpha = (Integer) valueAnimator.getAnimatedValue();
                int color = Color.argb(alpha, 246, 246, 246);
                maskView.setBackgroundColor(color);
            }
        });

        // Only the width animators carry listeners, and this one's end stands for the whole
        // entering transition, since the others run alongside it for the same or a shorter time.
        animatorScaleStart.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //获取焦点，接受事件注入
                searchView.setFocusable(true);
                searchView.setFocusableInTouchMode(true);
                searchView.requestFocus();
                // Both focus requests are made, so focus is taken in touch mode as well as
                // otherwise.
                searchView.requestFocusFromTouch();

                //弹出键盘
                Hyj.showKeyboard(searchView);

                if (onAnimationListener != null) {
                    onAnimationListener.onAnimationEnd();
                }

                // Removing the listener stops taps during editing from restarting the entering
                // animation.
                searchView.setOnClickListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorScaleEnd.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                //注销焦点，并禁掉事件注入
                searchView.setFocusable(false);
                searchView.setFocusableInTouchMode(false);
                Hyj.hideKeyboard(searchView);

                if (onAnimationListener != null) {
                    onAnimationListener.onAnimationStart();
                }

                ((EditText) searchView).setText("");

                // Restores tap-to-start, which was removed when the entering animation ended.
                searchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        start();
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void start() {
        // The 15dp right margin is set before animating; end() resets it to 0.
        setMarginRight(searchView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dms));  //右边距调整
        animatorScaleStart.start();
        animatorTranslationXStart.start();
        animatorTranslationYStart.start();
        animatorColorAlphaStart.start();
    }

    public void end() {
        setMarginRight(searchView, 0);
        animatorScaleEnd.start();
        animatorTranslationXEnd.start();
        animatorTranslationYEnd.start();
        animatorColorAlphaEnd.start();
    }

    private void setMarginRight(View view, int marginRight) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.rightMargin = marginRight;
        // The params object is mutated in place, so requestLayout is needed to apply the new
        // margin.
        view.requestLayout();
    }

    private class CalculateRunnable implements Runnable {
        @Override
        public void run() {
            int PADDING = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dms);
            int MARGIN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dms);

            // Captured after layout, this is the resting Y that end() animates back to.
            translationYEnd = rootView.getY();
            x_tv_cancel_start = cancelView.getX();
            // Five pixels past the root's measured width leaves the cancel view fully outside the
            // root.
            x_tv_cancel_end = rootView.getMeasuredWidth() + 5;

            width_et_search_wrap_content = searchView.getMeasuredWidth();
            // Screen width minus 2×10dp padding, 2×15dp margin, 25dp, the cancel width and another
            // 15dp; at density 2 with a 1080 px screen and an 80 px cancel view this is 1080 - 40
            // - 60 - 50 - 80 - 30 = 820.
            width_et_search_max = ScreenUitl.getScreenWidth(context) - 2 * PADDING - 2 * MARGIN - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dms) - cancelView.getMeasuredWidth() - MARGIN;

            // The view is moved off-screen before it is made visible, so it never appears at its
            // laid-out spot.
            cancelView.setX(x_tv_cancel_end);
            cancelView.setVisibility(View.VISIBLE);
            // Must run last, since the animators are built from the values just captured.
            initParams();
        }
    }

    /**
     * 以下提供外界调用接口
     */
    public interface OnAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private OnAnimationListener onAnimationListener;

    public static int getActionBarSizeBottom(Context context) {
        TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Action bar size plus status bar height in pixels, with the action bar size read as 0 if
        // the theme does not define the attribute; the sum is truncated to int on return.
        float actionBarHeight = actionbarSizeTypedArray.getDimension(0, 0) + ScreenUitl.getStatusBarHeight(context);
        // TypedArray instances must be recycled once read.
        actionbarSizeTypedArray.recycle();
        return (int) actionBarHeight;
    }
}
