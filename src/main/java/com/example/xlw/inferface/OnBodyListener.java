/*
 * Callbacks a list host receives when a whole row or one of its photos is tapped.
 */
package com.example.xlw.inferface;

import com.example.xlw.bean.PhotoBean;

import java.util.ArrayList;

public interface OnBodyListener {

    //条目点击
    void onItemClickListener(int position);
    //图片点击
    void onPicClickListener(ArrayList<PhotoBean> datas,int position);
}
