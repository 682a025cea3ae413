/*
 * Shows a bottom sheet that lays out a share poster for a ProductBean. The poster holds the user's
 * avatar and name from SpUtils, a reward line, a QR code for a link with the invite code and
 * ProductID, the product picture, the name, a struck-through show price and the price. Two of the
 * rows snapshot the poster view ll_save into a Bitmap, pass it to OnHomeListener and then dismiss.
 * The local row first requests storage permission and then saves the snapshot as an image file.
 * Two side views only dismiss. Each snapshot is taken at click time from whatever ll_save shows at
 * that moment.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.ProductBean;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.SaveNetPhotoUtils;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.utils.UnitConversionTool;
import com.example.xlw.utils.ViewShotUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sobot.chat.widget.zxing.util.CodeUtils;

import java.util.List;

public class GoodShareDialgo extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ProductBean product;
    /**
     * ll_save is kept as a field because both onClick and the permission callback capture it later
     * as the poster area.
     */
    private LinearLayout ll_save;


    /**
     * product must not be null, because initview, called here, reads its fields at once.
     */
    public GoodShareDialgo(Context context, ProductBean product) {
        super(context);
        this.mContext = context;
        this.product = product;
        initview();
    }

    private void initview() {
        setCanceledOnTouchOutside(true);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_share_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
        TextView tv_jiangli = v.findViewById(R.id.tv_jiangli);
        ImageView img_code = v.findViewById(R.id.img_code);
        ImageView img_head = v.findViewById(R.id.img_head);
        String imgurl = SpUtils.getString(mContext, "USER_sAvatarPath", "");
        // Glide loads the stored avatar path, crops it to a circle with GlideCircleTransform, and
        // shows ic_normal_head if the load fails.
        Glide.with(mContext).load(imgurl).error(R.mipmap.ic_normal_head).transform(new GlideCircleTransform(mContext)).into(img_head);
        TextView tv_name = v.findViewById(R.id.tv_name);
        tv_name.setText(SpUtils.getString(mContext, "USER_sName", ""));
        tv_jiangli.setText(product.fSharePrice + "元奖励");

        // The QR payload joins the stored invite code (empty when none is saved) with ProductID.
        // The size is 85 dp converted to pixels, and the app logo drawable is turned into a Bitmap
        // and passed as the third argument.
        img_code.setImageBitmap(CodeUtils.createQRCode("https://shop.example/mp/goods?inviterCode=" + SpUtils.getString(mContext, "USER_sInvite", "") + "&ProductID=" + product.ProductID, ScreenUtils.dip2px(mContext, 85), UnitConversionTool.drawableToBitmap(mContext.getDrawable(R.mipmap.ic_logo))));

        ImageView img_goods = v.findViewById(R.id.img_goods);
        TextView tv_goods_name = v.findViewById(R.id.tv_goods_name);
        TextView tv_price = v.findViewById(R.id.tv_price);
        TextView tv_cost = v.findViewById(R.id.tv_cost);
        Glide.with(getContext()).load(product.sMasterPic).placeholder(R.mipmap.nopic).into(img_goods);
        tv_goods_name.setText(product.sName);
        tv_cost.setText("¥" + product.fShowPrice);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing, so
        // any other flags the TextView paint had are cleared.
        tv_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price.setText(Hyj.changTVsize(product.fPrice));
        ll_save = v.findViewById(R.id.ll_save);


        LinearLayout ll_wx = v.findViewById(R.id.ll_wx);
        LinearLayout ll_local = v.findViewById(R.id.ll_local);
        LinearLayout ll_wx_pyq = v.findViewById(R.id.ll_wx_pyq);
        // The three action rows and the two side views all route to this dialog's onClick, which
        // switches on the view id.
        ll_wx.setOnClickListener(this);
        ll_local.setOnClickListener(this);
        ll_wx_pyq.setOnClickListener(this);
        View v_left = v.findViewById(R.id.v_left);
        View v_right = v.findViewById(R.id.v_right);
        v_left.setOnClickListener(this);
        v_right.setOnClickListener(this);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The window gets a 0.5 dim, full width with wrapped height, bottom gravity, the slide-up
        // animation and a cleared background so the poster layout's own drawable shows.
        lp.dimAmount = 0.5f;
        mWindow.setAttributes(lp);
        mWindow.setContentView(v);

        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomPopupAnimation);
        mWindow.setBackgroundDrawable(null);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // When the snapshot is null, the method shows a toast and returns without
                // dismissing, so the user can try again.
                Bitmap bmwx = ViewShotUtil.viewConversionBitmap(ll_save);

                if (bmwx == null) {
                    ToastUtils.showToast("生成海报失败");
                    return;
                }
                // With no listener set, the bitmap is dropped, but the dialog still dismisses.
                if (listener != null) {
                    listener.toWx(bmwx);
                }
                dismiss();
                break;
            case R.id.ll_wx_pyq:
                Bitmap bmpyq = ViewShotUtil.viewConversionBitmap(ll_save);
                if (bmpyq == null) {
                    ToastUtils.showToast("生成海报失败");
                    return;
                }
                if (listener != null) {
                    listener.toWxPyq(bmpyq);
                }
                dismiss();
                break;
            case R.id.ll_local:
                // This path does not dismiss, so the dialog stays open while the permission
                // request and save run.
                getPermissions();
                break;
            case R.id.v_left:
            // Both side views share one case and simply close the sheet.
            case R.id.v_right:
                dismiss();
                break;
        }
    }

    // 提供个接口回调
    public interface OnHomeListener {
        void toWx(Bitmap bitmap);

        void toWxPyq(Bitmap bitmap);
    }

    private OnHomeListener listener;

    /**
     * The listener is read at click time, so it can be set any time before the user taps; null
     * makes the share rows only dismiss.
     */
    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }

    /**
     * Asks XXPermissions for the storage group; the poster is snapshotted only inside onGranted,
     * so nothing is captured before access is settled.
     */
    private void getPermissions() {
        XXPermissions.with(mContext)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; a partial
                        // grant shows a toast and saves nothing.
                        if (all) {
                            Bitmap bm = ViewShotUtil.viewConversionBitmap(ll_save);

                            if (bm == null) {
                                ToastUtils.showToast("生成海报失败");
                                return;
                            }
                            // The file name starts with the current time in milliseconds, so
                            // repeated saves get different names.
                            SaveNetPhotoUtils.savePhoto(mContext, bm, System.currentTimeMillis() + "share.jpg");
                        } else {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was denied permanently, so the user has to
                        // grant it in system settings; otherwise a softer warning is shown.
                        if (never) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予手机权限");
                        } else {
                            ToastUtils.showToast("部分权限未正常授予，可能影响部分功能使用");
                        }
                    }
                });
    }
}
