package com.ixrarex.bailianmobile.component.cashier.base;

import android.os.Message;

/** Takes the messages sent to a presenter, and hears which published state was delivered. */
public interface MessageSource {
    void onMessage(Message msg);

    void onReplyMessage(Message msg);

    default void processMessage(Message msg) {
        onMessage(msg);
    }
}
