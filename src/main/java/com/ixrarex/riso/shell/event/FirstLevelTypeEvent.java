/*
 * Declares an empty subclass of RisoResultEvent, so its results can be told apart by type alone.
 */
package com.ixrarex.riso.shell.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class FirstLevelTypeEvent extends RisoResultEvent
{

}
