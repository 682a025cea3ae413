/*
 * Sends web pages, images and mini-program cards to a WeChat chat through the Tencent open SDK.
 * Each share method creates and registers its own IWXAPI, shows a toast and stops when WeChat is
 * not installed, wraps a media object in a WXMediaMessage, attaches a thumbnail and sends a
 * SendMessageToWX.Req to the friend-session scene. Calls share no state beyond the thumbnail size
 * constant; buildTransaction gives image and mini-program requests a type-prefixed id.
 */
package com.example.xlw.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.example.xlw.R;
import com.example.xlw.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 微信分享
 */

public class ShareWechatGraphic implements IShare {

    /**
     * Edge length in pixels of the square thumbnail for image and bitmap mini-program shares; a
     * 1080x720 source becomes 150x150, ignoring aspect ratio.
     */
    private final static int THUMB_SIZE = 150;

    @Override
    public void shareUrl(Activity activity, String url) {
        // The API is created and registered on every call, so nothing has to be set up before any
        // share method is used.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        // The install check comes before the URL check, so a missing WeChat is reported even when
        // the URL is empty.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.not_install_we_chat);
            return;
        }

        // A null or empty URL is dropped silently, with no toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String title = activity.getString(R.string.share_title);
        String description = activity.getString(R.string.share_des);

        //初始化一个 WXWebpageObject 对象，填写分享的网页地址
        WXWebpageObject textVideo = new WXWebpageObject();
        textVideo.webpageUrl = url;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(textVideo);

        msg.title = title;
        msg.description = description;

        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo);
        // The app logo, after BitmapUtil processing, is the thumbnail; setThumbImage takes the
        // bitmap rather than prepared bytes.
        Bitmap bit = BitmapUtil.setBackGroundColor(icon);

        msg.setThumbImage(bit);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;           //分享到好友会话
        req.message = msg;
        // The transaction id here is the bare millisecond time with no type prefix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        //调用api接口发送数据到微信
        wxapi.sendReq(req);
    }

    @Override
    public void sharePic(Activity activity, Bitmap bitmap) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.not_install_we_chat);
            return;
        }
        // A null bitmap returns silently, and only after the install check.
        if (bitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // createScaledBitmap can return the same object when the size already matches, so the
        // source is recycled only when a separate copy exists; callers must not draw their bitmap
        // again after sharing.
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        // The scaled thumbnail is turned into bytes by Util.bmpToByteArray1 and stored directly as
        // thumbData.
        msg.thumbData = Util.bmpToByteArray1(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }

    /**
     * Appends the current milliseconds to the type, so "img" yields "img" followed by that count;
     * a null type yields the bare count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void shareMini2Bitmap(Activity activity, String title, String description, Bitmap shareBitmap, String path) {

        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.not_install_we_chat);
            return;
        }

        // The fallback web link, program type and program id are repeated in shareMini2Path, so a
        // change to one method needs the same change in the other.
        WXMiniProgramObject miniProgramObj =  new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc

        // As in sharePic, the caller's bitmap is recycled whenever scaling produced a new one.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, THUMB_SIZE, true);
        if (thumbBmp != shareBitmap) {
            shareBitmap.recycle();
        }
        msg.thumbData = Util.bmpToByteArray1(thumbBmp, true);     // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到好友会话
        wxapi.sendReq(req);
    }

    @Override
    public void shareMini2Path(Activity activity, String title, String description, String imagePath, String path) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.not_install_we_chat);
            return;
        }

        WXMiniProgramObject miniProgramObj =  new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc

        // The cover is read from imagePath and redrawn on white; unlike shareMini2Bitmap it is not
        // scaled to THUMB_SIZE and is passed full size to setThumbImage.
        Bitmap shareBitmap = drawableBitmapOnWhiteBg(BitmapUtil.getBitmapByFile(new File(imagePath)));

        msg.setThumbImage(shareBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到好友会话
        wxapi.sendReq(req);
    }

    /**
     * 将png图片转换为白色背景
     *
     * @param bitmap 原本的png图片bitmap
     * @return 白色背景上绘制了原图的新bitmap
     */
    public static Bitmap drawableBitmapOnWhiteBg(Bitmap bitmap) {
        // The output keeps the source size in ARGB_8888; because white is painted first, a fully
        // transparent source pixel ends white and a half-transparent black pixel blends to mid
        // grey. The source bitmap is not recycled here.
        Bitmap output =
                Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);// 填充整个Canvas
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return output; // 返回新的bitmap
    }
}
