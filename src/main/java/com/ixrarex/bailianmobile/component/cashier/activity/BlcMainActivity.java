/*
 * Launcher screen with one button; its onSafeClick starts PCCashierActivity with no extras.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.ixrarex.bailianmobile.component.cashier.R;

public class BlcMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blc_main);

        bindPayButton();
    }

    /**
     * Must run after setContentView, because it looks up btn_to_pay in the inflated layout.
     */
    private void bindPayButton() {
        findViewById(R.id.btn_to_pay).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent main = new Intent(BlcMainActivity.this, PCCashierActivity.class);
                startActivity(main);
            }
        });
    }
}
