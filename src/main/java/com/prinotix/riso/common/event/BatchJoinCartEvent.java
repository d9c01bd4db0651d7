/*
 * Result event that adds an int quantity, which reads 0 until setQuantity is called.
 */
package com.prinotix.riso.common.event;

public class BatchJoinCartEvent extends RisoResultEvent {

    private int quantity;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

}
