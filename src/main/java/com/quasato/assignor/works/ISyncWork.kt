/*
 * Marker interface with no members, implemented by SyncWorkImpl.
 */
package com.quasato.assignor.works

interface ISyncWork {
}
