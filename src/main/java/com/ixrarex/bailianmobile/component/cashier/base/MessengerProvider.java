package com.ixrarex.bailianmobile.component.cashier.base;

import android.os.Messenger;

/** Gives the messenger that reaches a presenter, and takes the one its replies go to. */
public interface MessengerProvider {
    Messenger createHandlerMessenger();

    void setReplyMessenger(Messenger messenger);
}
