/*
 * Base activity that shows toasts only for non-empty text and registers each instance with the
 * default EventBus from onCreate until onDestroy. It also keeps the most recently resumed activity
 * in a shared static context. That static is cleared only when that same activity finishes.
 */
package com.bl.sdk.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.bl.sdk.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared across all subclasses; onDestroy clears it only if the finishing activity is still
     * the stored one, so a newer resumed activity keeps its reference.
     */
    public static Context context;
    public static EventBus eventBus;

    public void showShortToast(String str){
        if(!ObjectUtils.isEmpty(str)){
            Toast.makeText(BaseActivity.this, str, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showLongToast(String str){
        if(!ObjectUtils.isEmpty(str)){
            Toast.makeText(BaseActivity.this, str, Toast.LENGTH_LONG).show();
        }
    }

    protected abstract void initVariables();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        if (context == this && isFinishing()) {
            context = null;
        }
    }

    @Subscribe
    public void baseSubscribe(ActivityEvent event){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so this static holds the activity resumed most recently across all
        // subclasses, until that activity finishes.
        context = BaseActivity.this;
    }
}
