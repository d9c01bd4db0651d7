/*
 * Test launcher: its button opens PCCashierActivity with fixed sample order extras and request
 * code 200, and onActivityResult shows the returned PayStatue and Message in a toast.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.ixrarex.bailianmobile.component.cashier.R;

/**
 * 启动支付页面的Activity
 */
public class PCMainActivity extends Activity implements View.OnClickListener {

    private Button payButton;

    private void initViews(){
        payButton = (Button) findViewById(R.id.topay);
        payButton.setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result Intent must carry extras; PayStatue and Message are read without checking
        // requestCode or resultCode, so any result is shown.
        String PagStatue = data.getExtras().getString("PayStatue");
        String Message = data.getExtras().getString("Message");

        Log.e("PayStatue===","PayStatue"+ PagStatue);
        Log.e("Message===","Message"+ Message);
        Toast.makeText(getApplicationContext(),PagStatue+Message,Toast.LENGTH_LONG).show();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_activity_main);
        initViews();
    }
    @Override
    public void onClick(View v) {
        // Sample values: orderAmt 0.30 and discountAmt 0.20 as strings and orderExpiryEndTime
        // 1000; request code 200 is what onActivityResult receives back.
        Intent intent = new Intent(this, PCCashierActivity.class);
        intent.putExtra("","");
        intent.putExtra("memberId","");
        intent.putExtra("","");
        intent.putExtra("tranDate","");
        intent.putExtra("tranTime","");
        intent.putExtra("orderExpiryEndTime","1000");
        intent.putExtra("orderAmt","0.30");
        intent.putExtra("discountAmt","0.20");
        intent.putExtra("marAfterUrl","http://203.0.113.10:8090/oms-core/order/payedCallBack.htm");
        startActivityForResult(intent,200);

    }
}
