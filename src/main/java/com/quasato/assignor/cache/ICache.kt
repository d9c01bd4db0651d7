/*
 * Marker interface with no members, implemented by CacheImpl.
 */
package com.quasato.assignor.cache

interface ICache {
}
