/*
 * Saves the selected environment name in the riso_sp preferences and reads it back, giving PRD
 * when none is stored.
 */
package com.prinotix.riso.common.utils;

import com.bl.riso.utils.SharedPreferenceUtils;

public class EnvironmentUtil {

    public static final String getEnvironment() {
        return SharedPreferenceUtils.getStringOrDefault("riso_sp", "environment_key", "PRD");
    }

    public static final void setEnvironment(String environment) {
        SharedPreferenceUtils.putString("riso_sp", "environment_key", environment);
    }
}
