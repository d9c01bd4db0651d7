/*
 * Binds the card payment screen to the member pay endpoint and to transaction type "0104".
 */
package com.ixrarex.cashier.ui;

import com.ixrarex.cashier.api.ApiUrls;

/** Pays with a member card. */
public class MemberActivity extends CardPayActivity {
    @Override
    String url() {
        return ApiUrls.MEMBER_PAY_URL;
    }

    @Override
    String tranType() {
        return "0104";
    }
}
