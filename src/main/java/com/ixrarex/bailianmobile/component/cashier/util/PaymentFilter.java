package com.ixrarex.bailianmobile.component.cashier.util;

import com.ixrarex.bailianmobile.component.cashier.PayChannelListener;
import com.ixrarex.bailianmobile.component.cashier.bean.PaymentBean;

import java.util.ArrayList;
import java.util.List;

/** The pay channels the cashier offers: the server's, less those the order rules out. */
public final class PaymentFilter {
    private PaymentFilter() {
    }

    /** The excluded channels an order names by number, as channel ids (a list to add to). */
    public static List<String> toChannelIds(List<Integer> noPaymode) {
        List<String> ids = new ArrayList<>();
        if (noPaymode != null) for (Integer i : noPaymode) if (i != null) ids.add(String.valueOf(i));
        return ids;
    }

    /** Groups are opened into their channels; the excluded ones are left out; each row reports to listener. */
    public static List<PaymentBean> filter(List<PaymentBean> beans, List<String> excluded, String discount, String orderAmt,
                                           PayChannelListener listener) {
        if (beans == null) return null;
        List<PaymentBean> out = new ArrayList<>();
        for (PaymentBean b : beans) {
            List<PaymentBean> channels = new ArrayList<>();
            if (b.payShowList != null) channels.addAll(b.payShowList);
            if (b.payCombineList != null) channels.addAll(b.payCombineList);
            if (b.payType != null) channels.add(b);
            for (PaymentBean c : channels) {
                if (c == null || c.payType == null || excluded.contains(c.payType)) continue;
                c.listener = listener;
                out.add(c);
            }
        }
        return out;
    }
}
