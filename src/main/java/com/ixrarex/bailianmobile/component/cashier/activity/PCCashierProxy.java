package com.ixrarex.bailianmobile.component.cashier.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixrarex.bailianmobile.component.cashier.util.Logger;

public class PCCashierProxy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            String results = getIntent().getStringExtra("from_bankabc_param");
            Logger.log(getClass().getSimpleName(), "" + "农行返回参数===" + results);
            if (results != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("blmodule://ibaiLian/cashier"));
                intent.putExtra("from_bankabc_param", results);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            } else {
                Logger.log(getClass().getSimpleName(), "" + "获取农行没有返回参数");
            }

        } catch (Exception e) {

            Logger.log(getClass().getSimpleName(), "" + e.getMessage());
            e.printStackTrace();
        }
        finish();
    }


}
