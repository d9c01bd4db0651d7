/*
 * Declares no members beyond what RisoResultEvent already provides.
 */
package com.ixrarex.riso.mine.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class MineWaitPayEvent extends RisoResultEvent{

}
