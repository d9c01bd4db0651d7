/*
 * Declares a RisoRequestBuilder subclass with no members of its own, so all of its behavior is
 * inherited.
 */
package com.ixrarex.riso.shell.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

public class QueryActivityBuilder extends RisoRequestBuilder {
}
