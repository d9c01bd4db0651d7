/*
 * Callback through which a category chip reports its code and row.
 */
package com.ixrarex.riso.business.search.adapter

interface SearchCategoryAction {
    fun onCategoryClick(categoryCode : String, pos : Int)
}
