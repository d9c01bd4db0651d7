/*
 * Turns installment plans from InstallmentKit into InstallmentItem rows. Plans can either be
 * computed from an amount or parsed from a server JSON array, and both paths pass through toItems.
 * isValidAmount is a separate check that accepts only amounts above zero.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import com.bl.pay.entity.InstallmentEntity;
import com.bl.pay.utils.InstallmentKit;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrarex.bailianmobile.component.cashier.bean.InstallmentItem;

import org.json.JSONArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Installment plans: Huabei's worked out here, the bank's as the server lists them (InstallmentKit's rules). */
public final class InstallmentUtil {
    private InstallmentUtil() {
    }

    /** A number above zero. */
    public static boolean isValidAmount(String amount) {
        // For example, "0.01" gives true, "0" and "-1" give false, and null or "abc" throw inside
        // the try and give false.
        try {
            return new BigDecimal(amount).signum() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static List<InstallmentItem> buildInstallments(String amount) {
        return toItems(InstallmentKit.createInstallments(amount));
    }

    public static List<InstallmentItem> parseInstallments(JSONArray obj) {
        JsonObject o = new JsonObject();
        // The kit reads its plans from the "obj" member, so the array is wrapped as {"obj":
        // [...]}. A null array leaves the object empty.
        if (obj != null) o.add("obj", JsonParser.parseString(obj.toString()));
        return toItems(InstallmentKit.parseInstallments(o));
    }

    private static List<InstallmentItem> toItems(List<InstallmentEntity> plans) {
        List<InstallmentItem> items = new ArrayList<>();
        for (InstallmentEntity e : plans) {
            InstallmentItem i = new InstallmentItem();
            i.installmentPeriod = e.getInstallPeriod();
            // The charge text becomes the row's description and the service charge becomes its fee
            // line. The selection flag is carried over unchanged.
            i.installmentDesc = e.getInstallmentCharge();
            i.feeDesc = e.getServiceCharge();
            i.isSelected = e.isSelected();
            items.add(i);
        }
        return items;
    }
}
