package com.ixrarex.cashier.ui;

/** The back arrow's leave confirmation: as the back key's. */
class BackButtonLeaveListener extends LeaveConfirmListener {
    BackButtonLeaveListener(CashierActivity cashier) {
        super(cashier);
    }
}
