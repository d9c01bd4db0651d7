/*
 * A sort-and-filter bar for a search list. It has four tabs: a sort-type dropdown, a price toggle,
 * a brand popup and a filter popup. Each tab keeps its chosen state in fields of this view. Most
 * user actions change those fields and then call updateAllViews, which restyles every tab from the
 * flags and reports the combined state through OnSelectSortListener.onSortSelected. The three
 * popups are built the first time they are needed and then reused. The brand popup is opened only
 * through the public showBrands, which supplies its data. reset restores the default state without
 * notifying the listener.
 */
package com.prinotix.riso.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.common.R
import com.prinotix.riso.common.adapter.BrandAdapter
import com.prinotix.riso.common.adapter.ComprehensiveAdapter
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.bean.ComprehensiveBean

class SearchSortView : LinearLayout {

    /**
     * Read only at the moment a popup is first constructed, where it is handed to HomePopWindow;
     * calling setRootView after a popup exists does not change that popup.
     */
    private var rootView: View? = null

    // 综合
    private var comprehensiveBeans: ArrayList<ComprehensiveBean>? = null
    /**
     * Null until the sort popup is first opened, so every notifyDataSetChanged on it is guarded.
     */
    private var comprehensiveAdapter: ComprehensiveAdapter? = null
    /**
     * Starts true because the first sort entry is preselected; becomes false as soon as the price
     * tab is used.
     */
    private var comprehensiveSelected = true

    // 价格升降
    private var priceAscending = false

    // 价格
    private var priceSelected = false
    /**
     * 0 means no price sort, 1 lights the descending icon and 2 the ascending icon; this value is
     * what the listener receives.
     */
    private var priceOrder = 0

    // 品牌
    private var brandSelected = false
    private var brandAdapter: BrandAdapter? = null
    /**
     * A list owned by this view, filled by copying from showBrands; the brand adapter holds this
     * same instance, so it must be refilled in place rather than replaced.
     */
    private var brandBeans: ArrayList<BrandBean>? = null
    private var brandListener: OnClickBrandViewListener? = null

    // 筛选
    private var screeningSelected = false
    /**
     * When null, updateAllViews still restyles the tabs but reports nothing.
     */
    private var sortListener: OnSelectSortListener? = null

    /**
     * Reported as the sort type; updateAllViews sets it to an empty string whenever the sort tab
     * is not selected, for example after a price tap.
     */
    private var sortType: String = "COMPOSITE"
    private var promotionSelected = false
    /**
     * Raw text from the filter popup's inputs, with no numeric check; empty means no bound.
     */
    private var lowestPrice: String = ""
    private var highestPrice: String = ""

    /**
     * Each popup is created once and shown again on later taps, so its views and the state inside
     * them persist between openings.
     */
    private var comprehensivePopup: PopupWindow? = null
    private var brandPopup: PopupWindow? = null
    private var screeningPopup: PopupWindow? = null
    /**
     * Kept so reset can clear the promotion toggle and price inputs inside an already-built filter
     * popup.
     */
    private var screeningView: View? = null
    private var brandView: View? = null


    /**
     * Every constructor ends in init, so the layout is inflated whichever constructor the
     * framework or code uses.
     */
    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * context!! throws at once on a null context, before any inflation is attempted.
     */
    private fun init(context: Context?) {
        // context 不可为空
        context!!

        // attachToRoot is true, so the inflated bar becomes this view's child and the findViewById
        // calls below resolve against it.
        LayoutInflater.from(getContext()).inflate(R.layout.home_item_search_sort_type, this, true)

        // The sort list must exist before any click can open the sort popup, which dereferences
        // comprehensiveBeans with !!.
        initComprehensiveList()
        bindClicks()
    }

    /**
     * Builds exactly two sort entries: a composite entry that starts selected, and a NEW_DESC
     * entry labelled with the sales string.
     */
    private fun initComprehensiveList() {
        comprehensiveBeans = ArrayList<ComprehensiveBean>()

        var i = 0
        // The post-increment runs the body twice: i=0 passes 0<2 and gives when(0); i=1 passes 1<2
        // and gives when(1), which takes the else branch; i=2 fails and the loop stops.
        while (i++ < 2) {
            when (i - 1) {
                0 -> {
                    var composite = ComprehensiveBean()
                    composite.comprehensiveName = context.getString(R.string.text_comprehensive)
                    composite.isSelected = true
                    composite.comprehensiveType = "COMPOSITE"
                    comprehensiveBeans?.add(composite)
                }
                else -> {
                    var sort = ComprehensiveBean()
                    sort.comprehensiveName = context.getString(R.string.home_text_sales)
                    sort.isSelected = false
                    sort.comprehensiveType = "NEW_DESC"
                    comprehensiveBeans?.add(sort)
                }
            }
        }
    }

    private fun bindClicks() {
        // The first tap builds and shows the sort popup. Later taps toggle the existing popup,
        // swapping the tab icon to its open state before showing it.
        findViewById<LinearLayout>(R.id.mLayoutComprehensive).setOnClickListener {
            if (comprehensivePopup != null) {
                if (comprehensivePopup!!.isShowing) {
                    comprehensivePopup!!.dismiss()
                } else {
                    findViewById<ImageView>(R.id.mImgComprehensive).setImageResource(R.drawable.home_icon_sort_show_pop)
                    comprehensivePopup!!.showAtLocation(this, Gravity.BOTTOM, 0, 0)
                }
            } else {
                showComprehensivePopup()
            }
        }

        // Each tap alternates the direction. Starting from priceAscending=false, the first tap
        // gives priceOrder 2 (ascending icon) and the second gives 1 (descending icon). The sort
        // tab is deselected before updateAllViews runs, so that method does not reset
        // priceAscending.
        findViewById<LinearLayout>(R.id.mLayoutPrice).setOnClickListener {
            priceSelected = true
            comprehensiveSelected = false
            if (priceAscending) {
                priceAscending = false
                priceOrder = 1
            } else {
                priceAscending = true
                priceOrder = 2
            }
            updateAllViews()
        }

        // This view never opens the brand popup on its own. A tap either closes a showing popup or
        // calls brandListener with empty strings and false; the popup appears only when showBrands
        // is called.
        findViewById<LinearLayout>(R.id.mLayoutBrand).setOnClickListener {
            if (brandPopup != null && brandPopup!!.isShowing) {
                brandPopup!!.dismiss()
            } else {
                brandListener?.onBrandFilter("", "", false)
            }
        }

        // Mirrors the sort tab. The first tap builds the filter popup, and later taps toggle the
        // same instance. The icon is set to selected on opening, and setSelectedIcon corrects it
        // on dismiss.
        findViewById<LinearLayout>(R.id.layoutScreening).setOnClickListener {
            if (screeningPopup != null) {
                if (screeningPopup!!.isShowing) {
                    screeningPopup!!.dismiss()
                } else {
                    findViewById<ImageView>(R.id.mImgScreening).setImageResource(R.drawable.home_icon_screening_selected)
                    screeningPopup!!.showAtLocation(this, Gravity.BOTTOM, 0, 0)
                }
            } else {
                findViewById<ImageView>(R.id.mImgScreening)
                    .setImageResource(R.drawable.home_icon_screening_selected)

                showScreeningPopup()
            }

        }
    }

    /**
     * 设置价格排序icon
     */
    private fun setPriceIcons() {
        // 价格选择时
        if (priceSelected) {
            // When price is selected, this flips priceAscending and priceOrder, just as a price
            // tap does, and sets both arrow icons to match the new direction.
            findViewById<TextView>(R.id.mTvPrice).setTextColor(
                ContextCompat.getColor(context, R.color.color_C71117)
            )

            // 更新价格升降
            if (priceAscending) {
                priceAscending = false
                priceOrder = 1
                findViewById<ImageView>(R.id.mImgAscendingOrder).setImageResource(R.drawable.home_icon_price_ascending_unselected)
                findViewById<ImageView>(R.id.mImgDescendingOrder).setImageResource(R.drawable.home_icon_price_descending_selected)
            } else {
                priceAscending = true
                priceOrder = 2
                findViewById<ImageView>(R.id.mImgAscendingOrder).setImageResource(R.drawable.home_icon_price_ascending_selected)
                findViewById<ImageView>(R.id.mImgDescendingOrder).setImageResource(R.drawable.home_icon_price_descending_unselected)
            }
        } else {
            // When price is not selected, priceOrder is zeroed so no price sort is reported, and
            // both arrows are shown unselected.
            priceOrder = 0
            // 更新价格选择文字颜色
            findViewById<TextView>(R.id.mTvPrice).setTextColor(
                ContextCompat.getColor(context, R.color.color_777777)
            )

            // 更新价格升降icon
            findViewById<ImageView>(R.id.mImgAscendingOrder).setImageResource(R.drawable.home_icon_price_ascending_unselected)
            findViewById<ImageView>(R.id.mImgDescendingOrder).setImageResource(R.drawable.home_icon_price_descending_unselected)
        }
    }

    /**
     * 更新所有View样式
     */
    private fun updateAllViews() {

        // 设置综合样式
        if (comprehensiveSelected) {
            // Selecting the sort tab clears priceAscending, so the next price tap starts again at
            // ascending (priceOrder 2).
            priceAscending = false
            findViewById<TextView>(R.id.mTvComprehensive).setTextColor(
                ContextCompat.getColor(context, R.color.color_C71117)
            )

            findViewById<ImageView>(R.id.mImgComprehensive)
                .setImageResource(R.drawable.home_icon_sort_selected)
        } else {
            // 设置未选中样式
            findViewById<TextView>(R.id.mTvComprehensive).text =
                context.getString(R.string.text_comprehensive)
            findViewById<TextView>(R.id.mTvComprehensive).setTextColor(
                ContextCompat.getColor(context, R.color.color_777777)
            )
            findViewById<ImageView>(R.id.mImgComprehensive)
                .setImageResource(R.drawable.home_icon_sort_unselected)
            // A deselected sort tab reports an empty sort type, and every sort entry loses its
            // check mark so the popup shows none selected next time.
            sortType = ""

            if (comprehensiveBeans != null) {
                for (item in comprehensiveBeans!!) {
                    item.isSelected = false
                }
                if (comprehensiveAdapter != null) {
                    comprehensiveAdapter!!.notifyDataSetChanged()
                }
            }
        }

        // The brand tab's style follows brandSelected alone; brandSelected is set only by the
        // brand popup's confirm and reset buttons and by reset.
        if (brandSelected) {
            findViewById<TextView>(R.id.mTvBrand).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_C71117
                )
            )
            findViewById<ImageView>(R.id.mImgBrand).setImageResource(R.drawable.home_icon_sort_selected)
        } else {
            findViewById<TextView>(R.id.mTvBrand).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_777777
                )
            )
            findViewById<ImageView>(R.id.mImgBrand).setImageResource(R.drawable.home_icon_sort_unselected)
        }


        if (screeningSelected) {
            findViewById<TextView>(R.id.mTvScreening).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_C71117
                )
            )
            findViewById<ImageView>(R.id.mImgScreening).setImageResource(R.drawable.home_icon_screening_selected)
        } else {
            findViewById<TextView>(R.id.mTvScreening).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_777777
                )
            )
            findViewById<ImageView>(R.id.mImgScreening).setImageResource(R.drawable.home_icon_screening_unselected)
            // When the filter is not active, the stored promotion flag and price bounds are
            // cleared, so they are not reported. The popup's own widgets keep their contents.
            promotionSelected = false
            lowestPrice = ""
            highestPrice = ""
        }

        if (priceSelected) {
            findViewById<TextView>(R.id.mTvPrice).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_C71117
                )
            )

            // Any priceOrder other than 1 is forced to 2 here. For example, a value of 0 with
            // priceSelected true is reported as 2, matching the ascending icon.
            if (priceOrder == 1) {
                findViewById<ImageView>(R.id.mImgAscendingOrder).setImageResource(R.drawable.home_icon_price_ascending_unselected)
                findViewById<ImageView>(R.id.mImgDescendingOrder).setImageResource(R.drawable.home_icon_price_descending_selected)
            } else {
                priceOrder = 2
                findViewById<ImageView>(R.id.mImgAscendingOrder).setImageResource(R.drawable.home_icon_price_ascending_selected)
                findViewById<ImageView>(R.id.mImgDescendingOrder).setImageResource(R.drawable.home_icon_price_descending_unselected)
            }
        } else {
            priceOrder = 0
            findViewById<TextView>(R.id.mTvPrice).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_777777
                )
            )
            findViewById<ImageView>(R.id.mImgAscendingOrder).setImageResource(R.drawable.home_icon_price_ascending_unselected)
            findViewById<ImageView>(R.id.mImgDescendingOrder).setImageResource(R.drawable.home_icon_price_descending_unselected)
        }

        // Returns before reporting when no listener is registered; the styling above has already
        // been applied.
        if (sortListener == null) {
            return
        }

        // The brand argument is the whole brand list with each item's isSelected flag, not only
        // the chosen brands, and it is null until showBrands has run once.
        sortListener!!.onSortSelected(
            sortType,
            priceOrder,
            brandBeans,
            promotionSelected,
            lowestPrice,
            highestPrice
        )

    }

    /**
     * 综合展示
     */
    private fun showComprehensivePopup() {
        // Builds the sort popup content around comprehensiveBeans, shows it from the bottom of
        // this view, and keeps the popup for reuse.
        findViewById<ImageView>(R.id.mImgComprehensive).setImageResource(R.drawable.home_icon_sort_show_pop)
        var comprehensiveView =
            LayoutInflater.from(context).inflate(R.layout.home_comprehensive, null)
        var recyclerView = comprehensiveView.findViewById<RecyclerView>(R.id.rv_comprehensive)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter wraps the shared comprehensiveBeans list, so flag changes made in
        // updateAllViews and reset show up after notifyDataSetChanged.
        comprehensiveAdapter = ComprehensiveAdapter(context, comprehensiveBeans!!)
        comprehensiveAdapter!!.setListener(object : ComprehensiveAdapter.OnClickComprehensiveListener {
            override fun onComprehensiveSelected(type: String?, position: Int) {

                if (comprehensivePopup != null) {
                    comprehensivePopup!!.dismiss()
                }

                // An empty type leaves sortType unchanged. For the two known types, the tab label
                // is also set to that entry's name.
                if (!TextUtils.isEmpty(type)) {
                    sortType = type!!
                    if ("COMPOSITE" == type) {
                        findViewById<TextView>(R.id.mTvComprehensive).text = context.getString(R.string.text_comprehensive)
                    } else if ("NEW_DESC" == type) {
                        findViewById<TextView>(R.id.mTvComprehensive).text = context.getString(R.string.home_text_sales)
                    }
                }

                // Choosing a sort entry always selects the sort tab and deselects price, so
                // updateAllViews reports priceOrder 0.
                comprehensiveSelected = true
                if (priceSelected) {
                    priceSelected = false
                }
                updateAllViews()
            }

        })

        recyclerView.adapter = comprehensiveAdapter

        // The popup is sized to match its parent in both directions and receives rootView when it
        // is constructed.
        if (comprehensivePopup == null) {
            comprehensivePopup = HomePopWindow(
                comprehensiveView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, rootView
            )
        }

        // Focusable and outside-touchable let the popup take input and close on an outside touch;
        // SOFT_INPUT_ADJUST_PAN with INPUT_METHOD_NEEDED keeps the keyboard usable while it is
        // open.
        comprehensivePopup!!.isFocusable = true
        comprehensivePopup!!.isOutsideTouchable = true
        comprehensivePopup!!.animationStyle = R.style.popwin_anim_style
        comprehensivePopup!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        comprehensivePopup!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        comprehensivePopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Opening the popup switches the tab icon to its open state, so on any dismiss the icon is
        // restored from comprehensiveSelected.
        comprehensivePopup!!.setOnDismissListener {
            // 设置图标
            var comprehensiveLayout =
                findViewById<LinearLayout>(R.id.mLayoutComprehensive)
            setSelectedIcon(comprehensiveLayout)
        }

        // Tapping the popup's layout_comprehensive container closes it and restores the tab icon;
        // the dismiss listener then sets the same icon again.
        comprehensiveView.findViewById<LinearLayout>(R.id.layout_comprehensive)
            .setOnClickListener {
                // 关闭弹窗
                if (comprehensivePopup != null) {
                    comprehensivePopup!!.dismiss()
                }

                // 设置图标
                var comprehensiveLayout =
                    findViewById<LinearLayout>(R.id.mLayoutComprehensive)
                setSelectedIcon(comprehensiveLayout)

            }

        comprehensivePopup!!.showAtLocation(this, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 筛选展示
     */
    private fun showScreeningPopup() {
        // Builds the filter popup with a promotion toggle, two price inputs, a reset button and a
        // confirm button, then shows it from the bottom of this view.
        val screeningLayout =
            LayoutInflater.from(context).inflate(R.layout.home_pop_screening, null)
        screeningView = screeningLayout
        // 促销价格
        screeningLayout.findViewById<TextView>(R.id.mTvPromotionPrice)
            .setOnClickListener {
                // The toggle keeps its state in the TextView's selected flag. Confirm reads that
                // flag, and the text colour changes with it.
                val isSelected: Boolean =
                    screeningLayout.findViewById<TextView>(R.id.mTvPromotionPrice)
                        .isSelected
                screeningLayout.findViewById<TextView>(R.id.mTvPromotionPrice)
                    .isSelected = !isSelected
                val mTvPromotionPrice =
                    screeningLayout.findViewById<TextView>(R.id.mTvPromotionPrice)
                mTvPromotionPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (mTvPromotionPrice.isSelected) R.color.color_C71117 else R.color.color_333333
                    )
                )
            }


        // 重置
        screeningLayout.findViewById<TextView>(R.id.mTvReset).setOnClickListener {
            //关闭弹窗
            if (screeningPopup != null) {
                // Reset closes the popup, clears its widgets, deactivates the filter, and reports
                // through updateAllViews, which also clears the stored promotion and price values.
                screeningPopup!!.dismiss()
            }

            screeningLayout.findViewById<TextView>(R.id.mTvPromotionPrice).isSelected = false
            screeningLayout.findViewById<TextView>(R.id.mTvPromotionPrice)
                ?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            screeningLayout.findViewById<EditText>(R.id.et_lowest_price)?.setText("")
            screeningLayout.findViewById<EditText>(R.id.et_highest_price)?.setText("")

            screeningSelected = false
            updateAllViews()
        }

        // 确定
        screeningLayout.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {

            //关闭弹窗
            if (screeningPopup != null) {
                screeningPopup!!.dismiss()
            }

            // 重新设置价格
            var promotionPrice =
                screeningLayout.findViewById<TextView>(R.id.mTvPromotionPrice)
            // These locals shadow the fields of the same name; the fields are assigned only
            // through this. further down.
            var lowestPrice = screeningLayout.findViewById<EditText>(R.id.et_lowest_price)
                .text.toString()
            var highestPrice = screeningLayout.findViewById<EditText>(R.id.et_highest_price)
                .text.toString()

            // The filter counts as active if any one input is set. For example, promotion off,
            // lowest empty and highest "100" gives true. Only emptiness is checked, so a
            // non-numeric text also activates the filter.
            screeningSelected = promotionPrice.isSelected
            if (!screeningSelected) {
                screeningSelected = !TextUtils.isEmpty(lowestPrice)
            }

            if (!screeningSelected) {
                screeningSelected = !TextUtils.isEmpty(highestPrice)
            }

            promotionSelected = promotionPrice.isSelected
            // The new values are stored before updateAllViews. If the filter turned out inactive,
            // updateAllViews then clears them again.
            this.lowestPrice = lowestPrice
            this.highestPrice = highestPrice


            updateAllViews()
        }

        // This function runs only while screeningPopup is null, so a new popup is created here
        // around the freshly inflated layout.
        if (screeningPopup == null) {
            screeningPopup = HomePopWindow(
                screeningLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                rootView
            )
        }


        screeningPopup!!.isFocusable = true
        screeningPopup!!.isOutsideTouchable = true
        screeningPopup!!.animationStyle = R.style.popwin_anim_style
        screeningPopup!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        screeningPopup!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        screeningPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // The dismiss listener restores the filter tab icon from screeningSelected. Closing
        // without confirming therefore shows the last confirmed state, while the popup's widgets
        // keep any unconfirmed edits.
        screeningPopup!!.setOnDismissListener {
            // 设置图标
            var screeningLayout =
                findViewById<LinearLayout>(R.id.layoutScreening)
            setSelectedIcon(screeningLayout)
        }

        // Tapping the popup's layout_screening container closes it without applying its inputs.
        screeningLayout.findViewById<LinearLayout>(R.id.layout_screening).setOnClickListener {
            // 关闭弹窗
            if (screeningPopup != null) {
                screeningPopup!!.dismiss()
            }

            // 设置图标
            var screeningLayout =
                findViewById<LinearLayout>(R.id.layoutScreening)
            setSelectedIcon(screeningLayout)
        }

        screeningPopup!!.showAtLocation(this, Gravity.BOTTOM, 0, 0)

    }

    /**
     * 品牌展示
     */
    private fun showBrandPopup(brandBeans: ArrayList<BrandBean>) {
        // Reuse path: the owned list is refilled in place because the adapter holds that instance.
        // The list is then scrolled back to the top and the popup is shown again. Selection flags
        // come from the incoming BrandBean objects.
        if (brandPopup != null) {
            if (this.brandBeans != null) {
                this.brandBeans!!.clear()
                this.brandBeans!!.addAll(brandBeans)
            }

            brandAdapter?.notifyDataSetChanged()
            // rv_brand may be absent from the layout, so both the lookup and the scroll are
            // null-guarded.
            if (brandView != null && brandView!!.findViewById<RecyclerView>(R.id.rv_brand) != null) {
                brandView!!.findViewById<RecyclerView>(R.id.rv_brand)?.scrollToPosition(0)
            }
            brandPopup!!.showAtLocation(this, Gravity.BOTTOM, 0, 0)
        } else {
            // The first call inflates the brand layout and keeps it in brandView, so later calls
            // can reach its RecyclerView.
            brandView = LayoutInflater.from(context).inflate(R.layout.home_brand, null)
            var recyclerView = brandView!!.findViewById<RecyclerView>(R.id.rv_brand)
            if (recyclerView != null) {
                // Brands are laid out three per row.
                recyclerView.layoutManager = GridLayoutManager(context, 3)
            }

            // The caller's list is copied into a new list, so later changes to the caller's list
            // do not reach the adapter.
            this.brandBeans = ArrayList<BrandBean>()
            this.brandBeans!!.addAll(brandBeans)
            brandAdapter = BrandAdapter(context, this.brandBeans!!)
            if (recyclerView != null) {
                recyclerView.adapter = brandAdapter
            }

            var horizontalLine =
                HomeDividerItemDecoration(context)
            if (recyclerView != null) {
                recyclerView.addItemDecoration(horizontalLine)
            }

            // Brand reset unchecks every brand, restyles the brand tab to unselected, and reports
            // through updateAllViews.
            brandView!!.findViewById<TextView>(R.id.mTvBrandReset)?.setOnClickListener {
                if (brandPopup != null) {
                    brandPopup!!.dismiss()
                }

                // 重置品牌
                brandSelected = false
                // The isSelected flags live on the shared BrandBean objects, so clearing them here
                // also changes what the listener receives as brands.
                if (this.brandBeans != null) {
                    for (item in this.brandBeans!!) {
                        item.isSelected = false
                    }
                }

                brandAdapter?.notifyDataSetChanged()

                findViewById<TextView>(R.id.mTvBrand).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_777777
                    )
                )
                findViewById<ImageView>(R.id.mImgBrand).setImageResource(R.drawable.home_icon_sort_unselected)

                updateAllViews()
            }

            // Confirm sets brandSelected if at least one brand is checked, then reports. An empty
            // list or no checked brand leaves the tab unselected.
            brandView!!.findViewById<TextView>(R.id.mTvBrandConfirm)?.setOnClickListener {

                if (brandPopup != null) {
                    brandPopup!!.dismiss()
                }

                // 更新 品牌
                brandSelected = false
                if (this.brandBeans != null) {
                    for (item in this.brandBeans!!) {
                        if (item.isSelected) {
                            brandSelected = true
                        }
                    }
                }

                updateAllViews()
            }


            // The popup is built with the same full-size parameters and rootView as the other two
            // popups.
            if (brandPopup == null) {
                brandPopup = HomePopWindow(
                    brandView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, rootView
                )
            }

            brandPopup!!.setFocusable(true)
            brandPopup!!.setOutsideTouchable(true)
            brandPopup!!.setAnimationStyle(R.style.popwin_anim_style)
            brandPopup!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            brandPopup!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            brandPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The dismiss listener restores the brand tab icon from brandSelected, replacing the
            // open-state icon set by showBrands.
            brandPopup!!.setOnDismissListener {
                // 设置图标
                var brandLayout = findViewById<LinearLayout>(R.id.mLayoutBrand)
                setSelectedIcon(brandLayout)
            }


            // Tapping the layout_brand container closes the popup without recomputing
            // brandSelected, so checks changed since the last confirm are not applied.
            brandView!!.findViewById<LinearLayout>(R.id.layout_brand)?.setOnClickListener {
                // 关闭弹窗
                if (brandPopup != null) {
                    brandPopup!!.dismiss()
                }

                // 设置图标
                var brandLayout = findViewById<LinearLayout>(R.id.mLayoutBrand)
                setSelectedIcon(brandLayout)
            }


            brandPopup!!.showAtLocation(this, Gravity.BOTTOM, 0, 0)
        }

    }


    /**
     * 重置
     */
    public fun reset() {

        // 重置综合
        if (comprehensiveBeans != null) {
            // The default entry is found by comparing each name with the literal "综合". Only an
            // entry whose resource text equals that literal becomes selected; all others are
            // cleared.
            for (item in comprehensiveBeans!!) {
                item.isSelected = "综合" == item.comprehensiveName
            }

            if (comprehensiveAdapter != null) {
                comprehensiveAdapter!!.notifyDataSetChanged()
            }
        }

        // 重置品牌
        if (this.brandBeans != null) {
            for (item in this.brandBeans!!) {
                item.isSelected = false
            }
        }

        // Brand flags are cleared in place on the shared list, and the adapter is refreshed if the
        // brand popup has been built.
        brandAdapter?.notifyDataSetChanged()

        // 重置状态
        comprehensiveSelected = true
        // These flags are set before the branches below. The branches then follow the default
        // path: the sort tab is selected, and the brand and filter tabs are unselected.
        priceSelected = false
        brandSelected = false
        screeningSelected = false


        if (comprehensiveSelected) {
            priceAscending = false
            findViewById<TextView>(R.id.mTvComprehensive).text =
                context.getString(R.string.text_comprehensive)
            findViewById<TextView>(R.id.mTvComprehensive).setTextColor(
                ContextCompat.getColor(context, R.color.color_C71117)
            )

            findViewById<ImageView>(R.id.mImgComprehensive)
                .setImageResource(R.drawable.home_icon_sort_selected)
            // The sort type returns to COMPOSITE. reset does not call onSortSelected, so the
            // listener does not learn of this change from here.
            sortType = "COMPOSITE"
        } else {
            // 设置未选中样式
            findViewById<TextView>(R.id.mTvComprehensive).text =
                context.getString(R.string.text_comprehensive)
            findViewById<TextView>(R.id.mTvComprehensive).setTextColor(
                ContextCompat.getColor(context, R.color.color_777777)
            )
            findViewById<ImageView>(R.id.mImgComprehensive)
                .setImageResource(R.drawable.home_icon_sort_unselected)
            sortType = ""

            if (comprehensiveBeans != null) {
                for (item in comprehensiveBeans!!) {
                    item.isSelected = false
                }

                if (comprehensiveAdapter != null) {
                    comprehensiveAdapter!!.notifyDataSetChanged()
                }
            }
        }

        if (brandSelected) {
            findViewById<TextView>(R.id.mTvBrand).setTextColor(
                ContextCompat.getColor(context, R.color.color_C71117)
            )
            findViewById<ImageView>(R.id.mImgBrand)
                .setImageResource(R.drawable.home_icon_sort_selected)
        } else {
            findViewById<TextView>(R.id.mTvBrand).setTextColor(
                ContextCompat.getColor(context, R.color.color_777777)
            )
            findViewById<ImageView>(R.id.mImgBrand)
                .setImageResource(R.drawable.home_icon_sort_unselected)
        }

        if (screeningSelected) {
            findViewById<TextView>(R.id.mTvScreening).setTextColor(
                ContextCompat.getColor(context, R.color.color_C71117)
            )
            findViewById<ImageView>(R.id.mImgScreening)
                .setImageResource(R.drawable.home_icon_screening_selected)
        } else {
            findViewById<TextView>(R.id.mTvScreening).setTextColor(
                ContextCompat.getColor(context, R.color.color_777777)
            )
            findViewById<ImageView>(R.id.mImgScreening)
                .setImageResource(R.drawable.home_icon_screening_unselected)
            // Stored filter values are cleared, and so are the widgets in the filter popup if it
            // has been built. When the popup is reopened it then matches the cleared state.
            promotionSelected = false
            lowestPrice = ""
            highestPrice = ""

            if (screeningView != null) {
                screeningView!!.findViewById<TextView>(R.id.mTvPromotionPrice)?.isSelected = false
                screeningView!!.findViewById<TextView>(R.id.mTvPromotionPrice)?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_333333
                    )
                )
                screeningView!!.findViewById<EditText>(R.id.et_highest_price)?.setText("")
                screeningView!!.findViewById<EditText>(R.id.et_lowest_price)?.setText("")
            }
        }

        // priceSelected is false at this point, so this zeroes priceOrder and shows both price
        // arrows as unselected.
        setPriceIcons()
    }

    /**
     * 展示品牌列表
     */
    public fun showBrands(result: ArrayList<BrandBean>) {
        // Sets the brand tab icon to its open state before the popup appears; setSelectedIcon
        // restores it on dismiss.
        findViewById<ImageView>(R.id.mImgBrand).setImageResource(R.drawable.home_icon_sort_show_pop)
        showBrandPopup(result)
    }


    /**
     * 设置是否展示横线
     */
    public fun setLineVisibility(visibility: Int) {
        // Takes one of the View visibility constants and applies it to the divider in the inflated
        // layout.
        findViewById<View>(R.id.line).visibility = visibility
    }

    /**
     * Only one brand listener is kept; a later call replaces the earlier one.
     */
    public fun setOnClickBrandViewListener(mBrandListener: OnClickBrandViewListener) {
        brandListener = mBrandListener
    }

    /**
     * Only one sort listener is kept. Nothing is reported on registration; the first report comes
     * from the next user action.
     */
    public fun setOnSelectSortListener(listener: OnSelectSortListener) {
        sortListener = listener
    }

    /**
     * 选择监听
     */
    interface OnSelectSortListener {

        /**
         * @param promotionSelected 是否选择促销价 true选中 false未选中
         * @param lowestPrice 最低价格
         * @param highestPrice 最高价格
         */
        fun onSortSelected(
            sortType: String,
            priceOrder: Int,
            brands: ArrayList<BrandBean>?,
            promotionSelected: Boolean,
            lowestPrice: String,
            highestPrice: String
        )
    }

    /**
     * 品牌监听
     */
    public interface OnClickBrandViewListener {
        /**
         * This view only ever calls it with two empty strings and false, when the brand tab is
         * tapped while its popup is not showing.
         */
        fun onBrandFilter(brandName: String, brandId: String, selected: Boolean)
    }


    /**
     * It must be set before a popup is first built for that popup to receive it.
     */
    public fun setRootView(rootView: View) {
        this.rootView = rootView
    }


    /**
     * Matches the given view by reference against the three tab containers and resets that tab's
     * icon from its selected flag. A view that is not one of those containers is ignored.
     */
    private fun setSelectedIcon(layout: View) {
        if (layout == findViewById<LinearLayout>(R.id.mLayoutComprehensive)) {
            if (!comprehensiveSelected) {
                findViewById<ImageView>(R.id.mImgComprehensive)
                    .setImageResource(R.drawable.home_icon_sort_unselected)
            } else {
                findViewById<ImageView>(R.id.mImgComprehensive)
                    .setImageResource(R.drawable.home_icon_sort_selected)
            }
        } else if (layout == findViewById<LinearLayout>(R.id.mLayoutBrand)) {
            if (!brandSelected) {
                findViewById<ImageView>(R.id.mImgBrand)
                    .setImageResource(R.drawable.home_icon_sort_unselected)
            } else {
                findViewById<ImageView>(R.id.mImgBrand)
                    .setImageResource(R.drawable.home_icon_sort_selected)
            }
        } else if (layout == findViewById<LinearLayout>(R.id.layoutScreening)) {
            if (screeningSelected) {
                findViewById<ImageView>(R.id.mImgScreening)
                    .setImageResource(R.drawable.home_icon_screening_selected)
            } else {
                findViewById<ImageView>(R.id.mImgScreening)
                    .setImageResource(R.drawable.home_icon_screening_unselected)
            }
        }
    }
}
