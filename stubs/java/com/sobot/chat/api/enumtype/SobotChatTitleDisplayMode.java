package com.sobot.chat.api.enumtype;

/**
 * Stand-in for the Sobot chat SDK's SobotChatTitleDisplayMode: how the chat screen's title is
 * shown. Only the value the app uses.
 */
public enum SobotChatTitleDisplayMode {
    Default
}
