package com.ixrarex.bailianmobile.component.cashier.bean;

import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinItem;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.ixrarex.bailianmobile.component.cashier.PayChannelListener;
import com.ixrarex.bailianmobile.component.cashier.R;

import java.util.List;

/**
 * A pay channel of the cashier's list (payType is its id), or a group of them as the server sends
 * it (payShowList, payCombineList). A row shows the name and its description; a tap goes to the
 * listener with the channel id.
 */
public class PaymentBean implements KotlinItem<PaymentBean> {
    public String groupName;
    public List<PaymentBean> payShowList;
    public List<PaymentBean> payCombineList;
    public String payType;
    public String payName;
    public String payDesc;
    public transient PayChannelListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.pc_item_payment;
    }

    @Override
    public void bind(KotlinHolder holder) {
        View v = holder.getContainerView();
        ((TextView) v.findViewById(R.id.pc_pay_name)).setText(payName);
        ((TextView) v.findViewById(R.id.pc_pay_desc)).setText(payDesc);
        v.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (listener != null) listener.onPayChannelClick(payType, view);
            }
        });
    }
}
