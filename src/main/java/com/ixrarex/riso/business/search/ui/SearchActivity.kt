/*
 * Runs the product search screen: it shows recently searched terms and asks SearchPresenter for
 * suggestions as the user types. Suggestions arrive back through showSuggestions or showError.
 * Submitting, tapping a recent term or tapping a suggestion opens SearchResultActivity with a JSON
 * extra and closes this screen. Recent terms are kept in shared preferences as one
 * separator-joined string, stored oldest first. recentlySearchList holds them newest first for
 * display, and saveRecentSearch reverses that list before it rebuilds the stored string.
 */
package com.ixrarex.riso.business.search.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixrarex.riso.R
import com.ixrarex.riso.business.search.presenter.ISearchView
import com.ixrarex.riso.business.search.presenter.SearchPresenter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.SearchWordWrapView
import com.bl.riso.utils.SharedPreferenceUtils
import com.bl.riso.utils.UnitUtils
import com.google.gson.JsonObject
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : AppCompatActivity(), View.OnClickListener, SearchWordWrapView.ItemViewClickListener, ISearchView {

    // Newest-first after showRecentlySearch. saveRecentSearch reverses it in place to oldest-first
    // before it writes.
    private val recentlySearchList: ArrayList<String> = ArrayList()

    // Built with this activity as the view, so the presenter's results come back through
    // showSuggestions and showError.
    private var mPresenter = SearchPresenter(this)

    private val spName = "searchSP"

    private val recentlySearchKey = "recentlySearch"

    private val separator: String =  ","

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        UIUtils.applyStatusBar(this, Color.WHITE)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        etSearch.isFocusable = true
        etSearch.isFocusableInTouchMode = true
        etSearch.requestFocus()
        // Opens the soft keyboard with the screen, together with the focus request above.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    // Recent terms are drawn once here. They are not redrawn after a save, because every save path
    // leaves the screen.
    private fun initData() {
        showRecentlySearch()
        SensorsUtils.trackPageView("RISO_\u5546\u54c1\u641c\u7d22\u9875_" + StoreUtlis.getPkStoreId(), "RISO_ProductSerch")
    }

    private fun initListener() {
        btnClose.setOnClickListener(this)
        btnDelete.setOnClickListener(this)
        tvClear.setOnClickListener(this)
        swwvRecentlySearch.setListener(this)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any text hides the recent-terms section and requests suggestions. Clearing the
                // field brings back the recent list and its title, but not tvEveryoneSearchTitle.
                if (s.length > 0) {
                    mPresenter.loadSuggestions(s.toString())
                    if(!tvClear.isShown){
                        tvClear.visibility = View.VISIBLE
                    }
                    swwvRecentlySearch.visibility = View.GONE
                    tvEveryoneSearchTitle.visibility = View.GONE
                    rlyRecentlySearchTitle.visibility = View.GONE
                } else {
                    tvClear.visibility = View.GONE
                    swwvRecentlySearch.visibility = View.VISIBLE
                    rlyRecentlySearchTitle.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        // Triggers on the keyboard's search action or on a hardware Enter key. event is null for
        // plain IME actions, hence the safe call.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter produces both a down and an up event. Consuming the non-down event without
                // acting makes the search run once per key press.
                if (event != null && event.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener true
                saveRecentSearch(v.text.toString())
                recentlySearchList.clear()
                tvClear.visibility = View.GONE
                startSearchResult(v.text.toString())
                etSearch.setText("")
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    // searchKey is sent as "searchKey" with "from" = "search" inside a JSON string under the
    // "jsonBody" extra. finish() closes this screen, so going back from the results does not
    // return here.
    private fun startSearchResult(searchKey: String?) {
        llyEveryoneSearch.removeAllViews()
        val intent = Intent(this, SearchResultActivity::class.java)
        val json = JsonObject()
        json.addProperty("from", "search")
        json.addProperty("searchKey", searchKey)
        intent.putExtra("jsonBody", json.toString())
        startActivity(intent)
        finish()
    }

    // Example: displayed list [b,a] (stored "a,b,") and the user searches "a". Reversing gives
    // [a,b], removing the duplicate gives [b], appending gives [b,a], and the stored string
    // becomes "b,a,".
    private fun saveRecentSearch(searchKey: String) {
        recentlySearchList.reverse()
        if (recentlySearchList.contains(searchKey)) {
            recentlySearchList.remove(searchKey)
        }
        val count = recentlySearchList.size
        // With nine or more entries, the oldest one at index 0 is dropped before the append, so a
        // list of nine stays at nine.
        if (count >= 9) {
            recentlySearchList.removeAt(0)
        }
        recentlySearchList.add(searchKey)

        var key = ""
        for (item in recentlySearchList) {
            // Every item, the last included, gets a trailing separator. That is why
            // loadRecentSearch drops trailing empty pieces.
            key = key.plus(item).plus(separator)
        }
        SharedPreferenceUtils.putString(spName, recentlySearchKey, key)
    }

    // Returns null when the stored string has no separator, for example after the delete button
    // stores an empty string. In that case showRecentlySearch hides the section title.
    private fun loadRecentSearch(): List<String>? {
        val json = SharedPreferenceUtils.getString(spName, recentlySearchKey)
        return if(json.contains(separator)){
            // "a,b," splits into [a, b, ""], and dropLastWhile removes the final empty piece to
            // give [a, b].
            json.split(separator.toRegex()).dropLastWhile { it.isEmpty() }
        } else null
    }

    // Marks the handler for the analytics SDK, which is also reported to explicitly at the end of
    // onClick.
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when {
            v === btnClose -> finish()
            // Delete empties the in-memory list, the drawn word views and the stored string. The
            // title is hidden while the now-empty wrap view stays visible.
            v === btnDelete -> {
                resetRecentlySearchView()
                recentlySearchList.clear()
                swwvRecentlySearch.removeAllViews()
                SharedPreferenceUtils.putString(spName, recentlySearchKey, "")
            }
            // Setting empty text also fires afterTextChanged's empty branch, which restores the
            // recent section.
            v === tvClear -> {
                etSearch.setText("")
                tvClear.visibility = View.GONE
                llyEveryoneSearch.removeAllViews()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun hideRecentlySearch() {
        rlyRecentlySearchTitle.visibility = View.GONE
        swwvRecentlySearch.visibility = View.GONE
        tvEveryoneSearchTitle.visibility = View.GONE
    }

    private fun showRecentlySearch() {
        val searchList: List<String>? = loadRecentSearch()
        if(searchList != null){
            rlyRecentlySearchTitle.visibility = View.VISIBLE
            recentlySearchList.clear()
            recentlySearchList.addAll(searchList)
            recentlySearchList.reverse()
            // The size check repeats isNotEmpty. Old word views are removed before each item is
            // redrawn, so nothing is duplicated.
            if (recentlySearchList.isNotEmpty() && recentlySearchList.size > 0) {
                swwvRecentlySearch.removeAllViews()
                for (item in recentlySearchList) {
                    addSearchWordView(item, swwvRecentlySearch)
                }
            }
        }else{
            rlyRecentlySearchTitle.visibility = View.GONE
        }
    }

    private fun addSearchWordView(item: String, wrapView: SearchWordWrapView) {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(UnitUtils.dp2px(15f), UnitUtils.dp2px(7f), UnitUtils.dp2px(15f), UnitUtils.dp2px(7f))
        val word = TextView(this)
        word.text = item
        word.gravity = Gravity.CENTER
        word.textSize = 14f
        word.setBackgroundResource(R.drawable.bg_tint_gray)
        word.setTextColor(ContextCompat.getColor(this, R.color.black))
        word.layoutParams = params
        wrapView.addView(word)
    }

    private fun resetRecentlySearchView() {
        rlyRecentlySearchTitle.visibility = View.GONE
        swwvRecentlySearch.visibility = View.VISIBLE
    }

    // Word views are all TextViews created in addSearchWordView, so the cast holds. A tapped
    // recent term is searched without being saved again, so the stored order stays the same.
    override fun onItemClick(v: View?, position: Int) {
        val searchStr = (v as TextView).text.toString()
        startSearchResult(searchStr)
    }

    override fun showSuggestions(suggestList: ArrayList<String>) {
        // A suggestion reply can arrive after the field was cleared. Ignoring it then keeps the
        // recent list shown instead of stale suggestions.
        if (etSearch.text.isEmpty()) return
        renderEveryoneSearch(suggestList)
        hideRecentlySearch()
    }

    // Each call replaces all suggestion rows. A null or empty list hides the scroll view instead
    // of leaving an empty area.
    private fun renderEveryoneSearch(list: List<String>?) {
        llyEveryoneSearch.removeAllViews()
        if (list != null && list.isNotEmpty()) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, UnitUtils.dp2px(20f), 0, 0)
            for (item in list) {
                val textView = TextView(this)
                textView.text = item
                textView.textSize = 19f
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_444444))
                textView.setOnClickListener {
                    // Clears the field before saving and launching, in the same order as the
                    // keyboard search path.
                    etSearch.setText("")
                    saveRecentSearch(item)
                    startSearchResult(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                llyEveryoneSearch.addView(textView, params)
            }
            searchScrollView.visibility = View.VISIBLE
        } else {
            searchScrollView.visibility = View.GONE
        }

    }

    // Presenter errors are only shown as a short toast, and the current views stay as they are.
    override fun showError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
