package com.sobot.chat.api.apiUtils;

/**
 * Stand-in for the Sobot chat SDK's SobotBaseUrl: sets the chat server host. Plain stand-in:
 * there is no chat server to talk to, so the host is not used.
 */
public class SobotBaseUrl {

    public static void setApi_Host(String host) {
    }
}
