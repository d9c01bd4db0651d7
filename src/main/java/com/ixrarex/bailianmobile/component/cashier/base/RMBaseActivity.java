/*
 * Connects an activity to a presenter created in onCreate, which may optionally be an Observable,
 * a MessengerProvider or a MessageSource. Outgoing messages pass through onSendMessage and then
 * the presenter's messenger. Published states are copied and handed to replyMessage on the main
 * thread, after which the presenter is told which state it delivered. Anything arriving after the
 * activity starts finishing is dropped.
 */
package com.ixrarex.bailianmobile.component.cashier.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Observable;
import java.util.Observer;

/**
 * An activity with a presenter: sendMessage hands a message to the presenter's handler, and each
 * state the presenter publishes (or postMessage gives from another thread) reaches replyMessage on
 * the main thread.
 */
public abstract class RMBaseActivity extends Activity implements Observer {

    /** Holds the last message it published. */
    public interface MessageHolder {
        Message getLastMessage();
    }

    /**
     * Bound to the main looper, so replyMessage and the reply messenger always run on the UI
     * thread, whatever thread posts to them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object presenter;
    private Messenger presenterMessenger;

    public static Message obtainMessage(int msgCode, Object extra) {
        Message msg = Message.obtain();
        msg.what = msgCode;
        msg.obj = extra;
        return msg;
    }

    public abstract Object createPresenter();

    public abstract void onSendMessage(Message message);

    public abstract void replyMessage(Message message);

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the wiring below, because each interface check runs
        // against this instance.
        presenter = createPresenter();
        if (presenter instanceof Observable) ((Observable) presenter).addObserver(this);
        if (presenter instanceof MessengerProvider) {
            // The presenter gets back a messenger wrapping this activity's main-thread handler,
            // which its replies are sent to.
            presenterMessenger = ((MessengerProvider) presenter).createHandlerMessenger();
            ((MessengerProvider) presenter).setReplyMessenger(new Messenger(handler));
        }
    }

    public void sendMessage(Message message) {
        onSendMessage(message);
        // onSendMessage has already seen the message, so a presenter without a messenger still
        // lets the subclass react locally.
        if (presenterMessenger == null) return;
        try {
            presenterMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** From any thread: the message reaches replyMessage on the main thread. */
    public void postMessage(final Message message) {
        handler.post(() -> {
            if (!isFinishing()) replyMessage(message);
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Requires the observable to be a MessageHolder; any other observable throws
        // ClassCastException. The message is copied now, so later changes to the presenter's held
        // message don't alter what gets delivered.
        Message msg = ((MessageHolder) o).getLastMessage();
        final Message copy = Message.obtain(msg);
        handler.post(() -> {
            if (isFinishing()) return;
            replyMessage(copy);
            // The presenter hears about the copy only after the activity has handled it.
            if (presenter instanceof MessageSource) ((MessageSource) presenter).onReplyMessage(copy);
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the activity so the presenter no longer calls back into it after
        // destruction.
        if (presenter instanceof Observable) ((Observable) presenter).deleteObserver(this);
        super.onDestroy();
    }
}
