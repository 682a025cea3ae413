/*
 * Shows a centered consent dialog whose body text holds two tappable titles. Tapping a title opens
 * WebTitleBaseHtmlAcitivity with a matching "type" extra. The agree and close buttons report to an
 * optional DialogListener and then cancel the dialog. The view is built in onCreate, so init runs
 * the first time the dialog is shown, not when it is constructed.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.activity.WebTitleBaseHtmlAcitivity;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.spannabletext.ITextListener;
import com.example.xlw.view.spannabletext.SpannableText;

public class EnterDialogTwo extends Dialog implements ITextListener {
    private Context mContext;
    /**
     * These keys go to SpannableText together with the two titles, and onClickText branches on the
     * first literal, so changing one here means changing onClickText as well.
     */
    private String url1 = "sMemberContract";
    private String url2 = "sPrivacyPolicy";
    private TextView tv_content;
    private String content = "本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读《用户协议》和《隐私政策》";

    public EnterDialogTwo(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog does not close it, so the user has to choose one of the two
        // buttons; this flag does not affect the back key.
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_enter_agree_two, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        setContentView(view);

        TextView tv_colse = view.findViewById(R.id.tv_colse);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_content = view.findViewById(R.id.tv_content);
        // Both buttons follow the same steps: notify the listener if one is set, then cancel.
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.sure(view);
                }
                // cancel() also fires any OnCancelListener before it dismisses, so close and agree
                // look the same to that listener; only DialogListener tells them apart.
                cancel();
            }
        });
        tv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.cancle(view);
                }
                cancel();
            }
        });

        initSpannableText();

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Half-strength dim behind the dialog, set through the window attributes before the
        // content is attached.
        lp.dimAmount = 0.5f;
        mWindow.setAttributes(lp);
        mWindow.setContentView(view);
        // Full width with height that wraps the content, centered on screen; the window background
        // is cleared so the layout's own background shows.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.BottomPopupAnimation);
        mWindow.setBackgroundDrawable(null);
    }

    private void initSpannableText() {
        SpannableText spannableText = new SpannableText(mContext, this);
        spannableText.setParam(content, "《用户协议》", "《隐私政策》", url1, url2);
        spannableText.setTextView(tv_content);
    }

    @Override
    public void onClickText(String url) {
        // Any key other than "sMemberContract" opens the privacy policy page, including an
        // unexpected one; a null url throws here.
        if(url.equals("sMemberContract")){
            Intent intent=new Intent(mContext, WebTitleBaseHtmlAcitivity.class);
            intent.putExtra("type","sMemberContract");
            mContext.startActivity(intent);
        }else{
            Intent intent=new Intent(mContext, WebTitleBaseHtmlAcitivity.class);
            intent.putExtra("type","sPrivacyPolicy");
            mContext.startActivity(intent);
        }
    }

    //接口回调//
    public DialogListener mOnDialogListener;

    /**
     * The field is read when a button is tapped, so a listener set after show() still gets the
     * callback; null only skips it.
     */
    public void setOnDialogListener(DialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    public interface DialogListener {
        void sure(View view);

        void cancle(View view);
    }


}
