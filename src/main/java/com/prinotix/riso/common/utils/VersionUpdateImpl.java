/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.prinotix.riso.common.utils;

public interface VersionUpdateImpl {
}
