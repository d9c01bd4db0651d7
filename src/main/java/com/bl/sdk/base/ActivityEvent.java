package com.bl.sdk.base;

/**
 * Posted on the EventBus to every registered BaseActivity; it carries no data.
 */
public final class ActivityEvent {
}
