/*
 * Full-screen viewer that loads one fixed remote image into a PhotoView, showing nopic while it
 * loads; the screen has no presenter.
 */
package com.example.xlw.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.view.photoview.PhotoView;

public class PhotoActivity extends BaseMVPCompatActivity {

    @BindView(R.id.pv)
    PhotoView pv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The image address is fixed here, and no intent extra is read.
        GlideApp.with(this)
                .load("https://backend.example/userfile/upload/2022/06/07/16545727880005168100100191590911.jpg")
                .placeholder(R.mipmap.nopic)
                .into(pv);
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter, so the base class is extended without type arguments.
        return null;
    }
}
