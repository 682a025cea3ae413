package com.sobot.chat.listener;

import android.content.Context;

/**
 * Stand-in for the Sobot chat SDK's NewHyperlinkListener: called when a link, e-mail address or
 * phone number is tapped in the chat; returning true means the app handled it.
 */
public interface NewHyperlinkListener {

    boolean onUrlClick(Context context, String url);

    boolean onEmailClick(Context context, String email);

    boolean onPhoneClick(Context context, String phone);
}
