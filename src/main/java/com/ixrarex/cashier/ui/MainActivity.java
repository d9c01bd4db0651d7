/*
 * Shows a pay button whose clicks are handled by PayButtonClickListener, and shows the payment
 * result that is returned to this activity. onActivityResult reads PayStatue and Message from the
 * returned extras, logs them, and shows them joined together in a short toast.
 */
package com.ixrarex.cashier.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrarex.cashier.R;
import com.bl.sdk.log.LogUtils;

public class MainActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bindPayButton();
    }

    private void bindPayButton() {
        // 点击支付按钮时执行的事件。
        TextView payBtn = (TextView) findViewById(R.id.pay);
        payBtn.setOnClickListener(new PayButtonClickListener(this));
    }

    // 收银台返回的支付结果，通过onActivityResult回调。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every request code and result code is handled the same way here, so the returned intent
        // must carry extras with these two keys.
        String payStatue = data.getExtras().getString("PayStatue");
        String message = data.getExtras().getString("Message");
        LogUtils.log("PayStatue===", "PayStatue" + payStatue);
        LogUtils.log("Message===", "Message" + message);

        Toast.makeText(getApplicationContext(), payStatue + message, Toast.LENGTH_SHORT).show();

        super.onActivityResult(requestCode, resultCode, data);
    }
}
