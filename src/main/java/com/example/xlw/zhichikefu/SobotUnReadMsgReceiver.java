package com.example.xlw.zhichikefu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.xlw.bean.RxbusKefuNumBean;
import com.example.xlw.rxbus.RxBus;

/**
 * 智齿客服新消息广播（sobot_unreadCountBrocast）：
 * 把未读消息数设到桌面角标，并用 RxBus 10025 发给显示客服角标的页面
 */
public class SobotUnReadMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"sobot_unreadCountBrocast".equals(intent.getAction())) {
            return;
        }
        int num = intent.getIntExtra("noReadCount", 0);// 未读消息数量
        AppShortCutUtil.setCount(num, context);
        RxbusKefuNumBean bean = new RxbusKefuNumBean();
        bean.setNum(num);
        RxBus.get().send(10025, bean);
    }
}
