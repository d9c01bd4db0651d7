/*
 * Result event with a refreshing flag that stays false until setRefreshing(true) is called.
 */
package com.prinotix.riso.common.event;

public class RefreshEvent extends RisoResultEvent {

    private boolean refreshing;

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

}
