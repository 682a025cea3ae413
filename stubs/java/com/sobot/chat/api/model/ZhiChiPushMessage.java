package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Stand-in for the Sobot chat SDK's ZhiChiPushMessage: the pushed chat message carried as the
 * Serializable intent extra "sobotMessage" of the unread-count broadcast. The app only logs it.
 */
public class ZhiChiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;
}
