/*
 * Empty marker interface, implemented by TimeCountObservable; it declares no methods.
 */
package com.prinotix.riso.ordercenter.utils;

public interface Observable {
}
