/*
 * View side of SearchPresenter: it receives suggestion strings or an error message.
 */
package com.ixrarex.riso.business.search.presenter

interface ISearchView {
    fun showSuggestions(recommendLabels: ArrayList<String>)
    fun showError(msg: String)
}
