/*
 * Declares two empty nested interfaces, METHOD and API.
 */
package com.prinotix.riso.common.utils;

public interface CTJSBridgeConfigUitls {

    interface  METHOD{
    }

    interface API{
    }
}
