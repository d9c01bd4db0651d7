/*
 * Declares no methods, so it imposes nothing on implementing classes.
 */
package com.prinotix.riso.common.share;

public interface ShareInterface {

}
