/*
 * Collects a written reason of up to 200 counted characters and a grid of picked images or videos.
 * Tapping the grid's add cell opens the picker with request code 3 and the current selection.
 * onActivityResult with that code replaces mSelectList and refreshes the adapter. A text watcher
 * keeps tv_num showing the trimmed length out of 200. No presenter is created, because
 * initPresenter returns null.
 */
package com.example.xlw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.adapter.GridImageAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.utils.ImageHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FankuiFragment extends BaseMVPCompatFragment {

    @BindView(R.id.rv_add)
    RecyclerView rv_add;
    @BindView(R.id.edt_reason)
    EditText edt_reason;
    @BindView(R.id.tv_num)
    TextView tv_num;

    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * The picker limits are 9 pictures and 1 video, and the grid is also capped at maxPic entries.
     */
    private int maxPic = 9;
    private int maxVideo = 1;
    private GridImageAdapter adapter;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Request code 3 must match the case in onActivityResult. The current mSelectList is
            // passed in as the existing selection.
            ImageHelper.openPictureVideoChoosePageFragment(FankuiFragment.this, 3, maxPic, maxVideo, mSelectList,false, 1,1);
        }
    };


    public static FankuiFragment newInstance() {
        Bundle args = new Bundle();

        FankuiFragment fragment = new FankuiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    public int getLayoutId() {
        return R.layout.fragment_fankui;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View parent, Bundle savedInstanceState) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rv_add.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener, 3);
        // onActivityResult refills mSelectList and then calls notifyDataSetChanged on this
        // adapter.
        adapter.setList(mSelectList);
        adapter.setSelectMax(maxPic);
        rv_add.setAdapter(adapter);

        edt_reason .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is counted on the trimmed text, so for example "  ab " shows 2/200.
                String trim = edt_reason.getText().toString().trim();
                // Past 200 characters only a toast appears and the text is not cut, so the counter
                // can read 205/200.
                if(trim.length()>200){
                    showToast("最多200个字符");
                    tv_num.setText(trim.length() + "/200");
                }else{
                    tv_num.setText(trim.length() + "/200");
                }
            }
        });

        // Sets the starting counter before any text is typed.
        tv_num.setText("0/200");
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Replaces the selection with the returned items rather than adding them to
                    // it.
                    mSelectList.clear();
                    mSelectList.addAll(images);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
