/*
 * Base presenter that takes Messages on a Handler built by createHandlerMessenger and passes each
 * one to the subclass's processMessage. It publishes state through java.util.Observable: sendState
 * stores the message as lastMessage, then notifies observers, which read it back through
 * getLastMessage.
 */
package com.ixrarex.bailianmobile.component.cashier.base;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.ixrarex.bailianmobile.component.cashier.util.Logger;

import java.util.Observable;

public abstract class RMBasePresenter extends Observable implements Handler.Callback, RMBaseActivity.MessageHolder, MessageSource, MessengerProvider {

    public static final String TAG = "RMBasePresenter";

    private Messenger handlerMessenger;

    private Messenger replyMessenger;

    private Message lastMessage;

    public static Message obtainMessage(int msgCode, Object extra) {
        return RMBaseActivity.obtainMessage(msgCode, extra);
    }

    @Override
    public Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public void setReplyMessenger(Messenger messenger) {
        replyMessenger = messenger;
    }

    @Override
    public Messenger createHandlerMessenger() {
        // new Handler(this) binds to the calling thread's Looper, so this must be called on a
        // thread that has one.
        handlerMessenger = new Messenger(new Handler(this));
        return handlerMessenger;
    }

    public void sendState(Message msg) {
        // Storing lastMessage and notifying under one lock stops a second sendState from replacing
        // the message before observers have read the first.
        synchronized (this) {
            lastMessage = msg;
            setChanged();
            notifyObservers();
            Logger.log(TAG, "sendState" + msg.what + "===" + msg.obj);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        processMessage(msg);
        // Returning false lets the Handler's own handleMessage run after processMessage.
        return false;
    }

}
