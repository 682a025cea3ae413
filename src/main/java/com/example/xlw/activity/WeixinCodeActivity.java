/*
 * Shows the string passed under the Intent extra "code" and copies it to the system clipboard when
 * tv_copy is tapped, confirming with a toast.
 */
package com.example.xlw.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;

public class WeixinCodeActivity extends BaseMVPCompatActivity {
    @BindView(R.id.tv_code)
    TextView tv_code;
    @Override
    public BasePresenter initPresenter() {
        // This screen creates no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weixin_code;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives null, which TextView shows as empty text.
        String code = intent.getStringExtra("code");
        tv_code.setText(code);
    }
    @OnClick({R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the text currently shown, not the original extra.
                copy(tv_code.getText().toString());
                break;
        }
    }
    /**
     * 复制
     * @param des
     */
    private boolean copy(String des) {
        // Returns true after the clip is set and the toast is shown; any exception, such as an
        // unavailable clipboard service, returns false with no toast.
        try{
            ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            //与剪贴板内容做关联
            ClipData clip = ClipData.newPlainText("Label", des);
            //剪贴板内容给予到实例 clipboard
            clipboard.setPrimaryClip(clip);
            //可弹出提示
            showToast("已复制到剪切板");
            return true;
        }catch (Exception e){
            return false;
        }
    }
}
