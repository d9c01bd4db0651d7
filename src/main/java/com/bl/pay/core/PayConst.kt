/*
 * Exposes the network base URL, read from NetworkConfig at initialization.
 */
package com.bl.pay.core

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig

val baseUrl = NetworkConfig.getBaseUrl()
