/*
 * Result event with no fields beyond those of RisoResultEvent.
 */
package com.prinotix.riso.common.event;

import com.prinotix.riso.common.bean.UpdateHintBean;

public class UpdateEvent extends RisoResultEvent {

    public void setUpdateHint(UpdateHintBean updateHint) {

    }

}
