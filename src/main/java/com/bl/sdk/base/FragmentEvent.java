package com.bl.sdk.base;

/**
 * Posted on the EventBus to every registered BaseFragment; it carries no data.
 */
public final class FragmentEvent {
}
