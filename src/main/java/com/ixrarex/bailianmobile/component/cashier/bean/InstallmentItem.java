package com.ixrarex.bailianmobile.component.cashier.bean;

/** One installment plan: its period count and how it reads. */
public class InstallmentItem {
    public String installmentPeriod;
    public String installmentDesc;
    public String feeDesc;
    public boolean isSelected;
}
