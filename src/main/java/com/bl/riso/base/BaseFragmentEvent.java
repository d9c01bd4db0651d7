/*
 * Empty event type received by the BaseFragment subscriber method.
 */
package com.bl.riso.base;

public final class BaseFragmentEvent {
}
