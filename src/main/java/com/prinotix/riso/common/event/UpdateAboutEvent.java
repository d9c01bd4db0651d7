/*
 * Result event adding one UpdateHintBean, kept by reference and null until setUpdateHint stores
 * it.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.UpdateHintBean;

public class UpdateAboutEvent extends RisoResultEvent {

    private UpdateHintBean updateHint;

    public void setUpdateHint(UpdateHintBean updateHint) {
        this.updateHint = updateHint;
    }

    public UpdateHintBean getUpdateHint() {
        return updateHint;
    }

}
