package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Sobot customer-service chat SDK's ZCSobotApi (com.sobot.chat). Plain stand-in:
 * there is no chat service here and no chat screen opens. It keeps the Information of the last
 * openZCChat call, an unread-message count per partner id (getUnReadMessage / clearUnReadNumber)
 * and the NewHyperlinkListener the app sets, so the app's code around the chat runs.
 */
public class ZCSobotApi {

    private static Information sInformation;
    private static final Map<String, Integer> sUnReadNumbers = new HashMap<>();
    private static NewHyperlinkListener sHyperlinkListener;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
    }

    /**
     * Opens the chat window in the SDK; here it only keeps the Information.
     */
    public static void openZCChat(Context context, Information information) {
        sInformation = information;
    }

    /**
     * Unread messages for this partner; 0 when none were counted.
     */
    public static int getUnReadMessage(Context context, String partnerid) {
        Integer num = sUnReadNumbers.get(partnerid);
        return num == null ? 0 : num;
    }

    public static void clearUnReadNumber(Context context, String partnerid) {
        sUnReadNumbers.remove(partnerid);
    }

    public static void checkIMConnected(Context context, String partnerid) {
    }

    /**
     * Log-out: forgets the current user's chat data.
     */
    public static void outCurrentUserZCLibInfo(Context context) {
        sInformation = null;
        sUnReadNumbers.clear();
    }

    public static void setEvaluationCompletedExit(Context context, boolean exit) {
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
    }

    public static void setNewHyperlinkListener(NewHyperlinkListener listener) {
        sHyperlinkListener = listener;
    }

    /**
     * The Information of the last openZCChat call (null before any, or after log-out).
     */
    public static Information getOpenedInformation() {
        return sInformation;
    }

    /**
     * The listener the app set for links tapped in the chat.
     */
    public static NewHyperlinkListener getNewHyperlinkListener() {
        return sHyperlinkListener;
    }
}
