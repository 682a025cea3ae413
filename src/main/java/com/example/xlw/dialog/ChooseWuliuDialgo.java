/*
 * Shows a bottom dialog with a title and a wheel picker of WuliuNameBean items, filled through
 * setData. The sure button passes the item at the wheel's current position, together with the
 * title, to the listener and then closes; the close button only closes.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.xlw.R;
import com.example.xlw.bean.WuliuNameBean;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class ChooseWuliuDialgo extends Dialog implements View.OnClickListener {
    public ChooseWuliuDialgo.OnClickListener mOnClickListener;
    private TextView tv_title;
    private WheelView wheelView;
    /**
     * A copy of the items given to setData. It backs the wheel adapter and is indexed by the
     * wheel's current position on confirm.
     */
    private ArrayList<WuliuNameBean> downList = new ArrayList<>();
    private String title;
    private Context mContext;

    public ChooseWuliuDialgo(Context context) {
        super(context);
        this.mContext = context;
        // The views are built here, so setData can be called right after construction, before
        // show().
        initview();
    }

    private void initview() {
        setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_wuliu_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) contentView);
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        wheelView = (WheelView) contentView.findViewById(R.id.wheelview);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
        //设置弹出动画
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.9f;
        window.setAttributes(params);
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        window.setBackgroundDrawable(null);
    }

    //设置数据
    public void setData(List<WuliuNameBean> liuNameBeans, String titleStr) {
        // Each call replaces the items, attaches a new non-cyclic adapter and resets the wheel to
        // index 0. The title is stored so it can be passed back with the choice.
        this.title = titleStr;
        tv_title.setText(titleStr);
        downList.clear();
        downList.addAll(liuNameBeans);
        wheelView.setAdapter(new ArrayWheelAdapter<>(downList));
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // Reports only when a listener is set and the list is non-empty, so get(pos) has
                // an item to return. The dialog closes either way.
                if (mOnClickListener != null && !downList.isEmpty()) {
                    int pos = wheelView.getCurrentItem();
                    WuliuNameBean liuNameBean = downList.get(pos);
                    mOnClickListener.onChoose(liuNameBean, title);
                }
                dismiss();
                break;
        }
    }

    public void setOnClickListener(ChooseWuliuDialgo.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Receives the chosen item and the title given to setData, so one listener can tell apart
     * several pickers that share it.
     */
    public interface OnClickListener {
        void onChoose(WuliuNameBean wuliuNameBean, String title);
    }
}
