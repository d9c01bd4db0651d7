/*
 * Builds one tappable text row per card map, labelled by describe, in a full-width focusable
 * popup, then a final row for adding a card. A tap on any row first dismisses the popup, then
 * calls the matching listener if one is set; card taps pass the label and the card's list
 * position.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** A drop-down of the member's bank cards (bank, card type, card number) and a row to add a card. */
public class BankCardPopup extends PopupWindow {
    public interface OnAddCardListener {
        void onAddCard();
    }

    public interface OnCardSelectedListener {
        void onCardSelected(String selectedBank, int index);
    }

    private OnAddCardListener addListener;
    private OnCardSelectedListener selectListener;

    public BankCardPopup(Context context, List<Map<String, String>> cards) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < cards.size(); i++) {
            // Copied into final locals so each row's lambda reports its own card; tapping the
            // third card row passes index 2.
            final int index = i;
            final String text = describe(cards.get(i));
            list.addView(row(context, text, () -> {
                dismiss();
                if (selectListener != null) selectListener.onCardSelected(text, index);
            }));
        }
        // Added after the card rows, so it is the last row and also appears when cards is empty.
        list.addView(row(context, context.getString(R.string.pc_add_card), () -> {
            dismiss();
            if (addListener != null) addListener.onAddCard();
        }));
    }

    private static TextView row(Context context, String text, Runnable onTap) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setPadding(24, 24, 24, 24);
        v.setOnClickListener(x -> onTap.run());
        return v;
    }

    /** Bank, card type and the card's number as the server gives it. */
    public static String describe(Map<String, String> card) {
        // For bankAbbr "XYZ", cardType "01" and bankCard "6222****1234" the label is "XYZ储蓄卡
        // 6222****1234".
        return bankName(card.get("bankAbbr")) + cardTypeName(card.get("cardType")) + " " + card.get("bankCard");
    }

    /** Card type code 01 is a debit card, 02 a credit card; others show as given. */
    public static String cardTypeName(String cardType) {
        if ("01".equals(cardType)) return "储蓄卡";
        if ("02".equals(cardType)) return "信用卡";
        // A missing code adds nothing to the label.
        return cardType == null ? "" : cardType;
    }

    public static String bankName(String bankAbbr) {
        return bankAbbr == null ? "" : bankAbbr;
    }

    public void setOnAddCardListener(OnAddCardListener l) {
        addListener = l;
    }

    public void setOnCardSelectedListener(OnCardSelectedListener l) {
        selectListener = l;
    }
}
