/*
 * Empty event type received by the BaseActivity subscriber method.
 */
package com.bl.riso.base;

public final class BaseEvent {
}
