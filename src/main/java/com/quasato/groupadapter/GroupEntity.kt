package com.quasato.groupadapter

/**
 * One row of a GroupAdapter: type picks the holder, data is handed to the holder's bindVH.
 */
class GroupEntity(val type: Int, val data: Any?)
