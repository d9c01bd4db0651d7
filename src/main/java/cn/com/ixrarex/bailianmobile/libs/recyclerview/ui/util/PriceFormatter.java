package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util;

/** Price and promotion texts of the goods floors. */
public class PriceFormatter {
    private static final String[] RULE_LABELS = {"促销", "满减", "满折", "满赠", "换购", "特价", "折扣"};

    /** "¥" and the sale price. */
    public static String formatSalePrice(String price) {
        return "¥" + price;
    }

    /** "¥" and the original price. */
    public static String formatOriginalPrice(String price) {
        return "¥" + price;
    }

    /** The label of a promotion rule type 1 to 6; any other type is shown as "促销". */
    public static String getRuleTypeLabel(int ruleType) {
        return ruleType > 0 && ruleType < RULE_LABELS.length ? RULE_LABELS[ruleType] : RULE_LABELS[0];
    }
}
