/*
 * Callback for a tapped child category, with its position and entity.
 */
package com.ixrarex.riso.business.type.adapter

import com.ixrarex.riso.business.type.entity.ChildCategorysEntity

interface OnItemClickListener {
    fun onItemClick(position: Int, entity: ChildCategorysEntity)
}
