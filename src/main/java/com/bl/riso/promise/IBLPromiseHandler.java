/*
 * Declares an empty promise handler interface that has no methods.
 */
package com.bl.riso.promise;

public interface IBLPromiseHandler {

}
