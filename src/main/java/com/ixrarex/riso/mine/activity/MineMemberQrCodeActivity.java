/*
 * Shows the member's QR code. The name comes from the "jsonBody" extra. The bitmap encodes the
 * member id and token from RisoContext and is sized to the screen width minus 80dp on each side.
 * The pay button opens a route taken from a string-array resource.
 */
package com.ixrarex.riso.mine.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.ActivityMineMemberQrCodeBinding;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.QrCodeUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 会员二维码界面
 */
public class MineMemberQrCodeActivity extends RisoActivity implements View.OnClickListener {
    private ActivityMineMemberQrCodeBinding binding;

    @Override
    protected void initData() {
        // Any parsing failure is only logged, and the name is left unset.
        try {
            String jsonBody = getIntent().getStringExtra("jsonBody");
            if (!StringUtils.isEmpty((Object) jsonBody)) {
                JsonObject jsonObj = new Gson().fromJson(jsonBody, JsonObject.class);
                if (jsonObj.has("memberName")) {
                    String memberName = jsonObj.get("memberName").getAsString();
                    binding.nameText.setText(memberName);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, id "123" and token "abc" give "uid:123;abc".
        String qrStr = "uid:" + RisoContext.getInstance().getMemberId() + ";"
                + RisoContext.getInstance().getMemberToken();
        // On a 1080px-wide screen with density 3, 80dp is 240px, giving an 840 by 840 bitmap.
        Bitmap qrBitmap = QrCodeUtils.createQrCode(qrStr, PhoneUtils.getScreenWidth(this) - UnitUtils.dp2px(80.0F), PhoneUtils.getScreenWidth(this) - UnitUtils.dp2px(80.0F), false);
        binding.qrCodeImage.setImageBitmap(qrBitmap);

    }

    @Override
    protected void initListener() {
        binding.payButton.setOnClickListener(this);
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.titleBar.setTvCenterText(getString(R.string.mine_vip_code));
    }


    @Override
    public void onClick(View v) {
        if (v == binding.payButton) {
            // The array must hold at least two entries, which are passed as the two route parts to
            // openRoute.
            String[] route = getResources().getStringArray(R.array.mine_main2payment_code);
            ProtocolManager.openRoute(MineMemberQrCodeActivity.this, route[0], route[1], null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_member_qr_code);
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("RISO_会员二维码页", "RISO_MemberQRCode");
    }
}
