package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;

/**
 * Stand-in for the Sobot chat SDK's SobotApi (com.sobot.chat). Plain stand-in: the chat title
 * setting has no chat screen to apply to here.
 */
public class SobotApi {

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content, boolean showTyping) {
    }
}
