package com.ixrarex.riso.shell.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Only setPageTag is added, and it discards its argument, so no tag can be read back.
 */
public class ProductPageEvent extends RisoResultEvent
{
	
	// The tag is not stored.
	public void setPageTag(String pageTag)
	{
	}

}
