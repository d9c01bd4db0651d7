/*
 * Eagerly created singleton whose getUserId reads the member id from RisoContext on each call, so
 * nothing is cached here.
 */
package com.prinotix.riso.common;

/** The signed-in member's settings. */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getUserId() {
        return RisoContext.getInstance().getMemberId();
    }
}
