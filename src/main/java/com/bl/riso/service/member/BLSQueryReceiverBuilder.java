/*
 * Subclasses the shared request builder without adding or overriding anything.
 */
package com.bl.riso.service.member;

import com.bl.riso.service.BLSRequestBuilder;

public class BLSQueryReceiverBuilder extends BLSRequestBuilder {
}
