/*
 * Collects Rx subscriptions in one CompositeDisposable so they can be cancelled together. It also
 * supplies ConsumerError, an error consumer that turns a Throwable into a numeric code and a fixed
 * user-facing message before calling the subclass's onError. Presenters pass each subscription to
 * register at the moment they subscribe.
 */
package com.example.xlw.rxmanage;

import android.util.Log;

import com.example.xlw.bean.BaseErrorbean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

public class RxManager {

    private CompositeDisposable mCompositeDisposable;

    public RxManager(){
        mCompositeDisposable = new CompositeDisposable();
    }

    public void register(Disposable disposable){
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe(){
        // Disposes every registered subscription. The composite stays disposed, and RxJava then
        // disposes anything later passed to register straight away, so an RxManager does not track
        // new work after this call.
        mCompositeDisposable.dispose();
    }

    public static abstract class ConsumerError<T extends Throwable> implements Consumer<T> {

        @Override
        public void accept(T throwable) throws Exception {
            Log.d("TAG", "RxManager:"+throwable.toString());
            String massage;
            // The code stays 0 in every case except HttpException.
            int code=0;
            if (throwable instanceof SocketException) {
                massage = "网络异常，请检查网络重试";
            } else if (throwable instanceof UnknownHostException) {
                massage = "请求失败，请稍后重试...";
            } else if (throwable instanceof SocketTimeoutException) {
                massage = "请求超时";
            } else if (throwable instanceof HttpException) {
                // An HTTP error starts at code 1 and takes the code field of the JSON error body
                // when that body parses. If the body is missing or is not valid JSON, the
                // exception is swallowed and 1 is kept.
                code = 1;
                try {
                    ResponseBody body = ((HttpException) throwable).response().errorBody();
                    BaseErrorbean baseErrorbean= new Gson().fromJson(body.string(), BaseErrorbean.class);
                    code = baseErrorbean.code;
                }catch (Exception e){
                }
                massage = "网络异常，请检查网络重试";
            } else if (throwable instanceof JsonSyntaxException) {
                massage = "请求出错，请稍后重试...";
            } else {
                massage = "网络繁忙，请稍后再试！";
            }
            Log.d("TAG", "errorMessage:"+massage);
            onError(code,massage);
        }
        public abstract void onError(int code,String errorMessage);
    }
}
