package com.example.xlw.zhichikefu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.xlw.bean.RxbusKefuNumBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.SpUtils;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

/**
 * 点击智齿客服消息通知（sobot_notification_click）：
 * 用保存的客服信息打开客服聊天，清除未读数并通知各页面隐藏角标
 */
public class SobotNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"sobot_notification_click".equals(intent.getAction())) {
            return;
        }
        Information information = (Information) SpUtils.getObject(context, "KEFU_infomation");
        if (information == null) {
            return;
        }
        information.setService_mode(2);
        ZCSobotApi.openZCChat(context, information);
        ZCSobotApi.clearUnReadNumber(context, information.getPartnerid());
        AppShortCutUtil.setCount(0, context);
        RxbusKefuNumBean bean = new RxbusKefuNumBean();
        bean.setNum(0);
        RxBus.get().send(10025, bean);
    }
}
