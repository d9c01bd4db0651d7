package com.ixrarex.cashier.ui;

import com.ixrarex.cashier.api.ApiUrls;

/** Pays with an integral (point) card. */
public class PointActivity extends CardPayActivity {
    @Override
    String url() {
        return ApiUrls.POINT_PAY_URL;
    }

    @Override
    String tranType() {
        return "0107";
    }
}
