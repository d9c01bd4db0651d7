/*
 * Shows a two-tab coupon screen, with a navigator bar built from tabTitles above a paging view
 * that holds two CouponFragment instances, one for status 0 and one for status 4. onCreate
 * inflates the layout before initView, initData and initListener run, because each of them looks
 * its views up by id. Pager events are relayed to the indicator so the tab underline follows
 * swipes, and tapping a title moves the pager. The fragments call updateCouponCount through
 * CouponFragmentCallBack to put the usable-coupon count into the first title.
 */
package com.ixrarex.riso.coupon.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixrarex.riso.coupon.R
import com.ixrarex.riso.coupon.event.CouponFragmentCallBack
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.adapter.PageAdapter
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.CustomViewPager
import com.bl.riso.protocol.ProtocolManager

import java.util.ArrayList

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CouponActivity : RisoActivity(), CouponFragmentCallBack {
    /**
     * This is a mutable array because updateCouponCount rewrites the first entry, and the
     * navigator adapter reads the titles again on each refresh.
     */
    val tabTitles = arrayOf("可使用优惠券", "历史优惠券")
    private val fragments = ArrayList<androidx.fragment.app.Fragment>()
    private var navigator: CommonNavigator? = null

    override fun initData() {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            // The resource array supplies both route arguments, entry 0 and entry 1, so it needs
            // at least two items.
            val coupon2mineRoute = resources.getStringArray(R.array.coupon2mine_convert_coupon)
            ProtocolManager.openRoute(this@CouponActivity, coupon2mineRoute[0], coupon2mineRoute[1], "")
        }

        // Each pager callback is forwarded to the MagicIndicator so that its selection and its
        // scroll offset track the page shown.
        findViewById<CustomViewPager>(R.id.viewPager).addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(state)

            }

        })
    }

    override fun initView() {
        UIUtils.applyStatusBar(this, Color.WHITE)
        setupTabs()
    }

    private fun setupTabs() {
        navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the bar width instead of letting them
        // scroll.
        navigator!!.isAdjustMode = true
        navigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The underline is as wide as the title text and has rounded ends of radius 5.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.roundRadius = 5f
                indicator.setColors(ContextCompat.getColor(context!!,R.color.color_425566))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // The title colour blends between grey and green as the pager scrolls from one tab
                // to the other.
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#777777")
                simplePagerTitleView.selectedColor = Color.parseColor("#57854E")
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.textSize = 16f
                // Tapping a title selects page index, which then comes back through onPageSelected
                // to move the indicator.
                simplePagerTitleView.setOnClickListener { findViewById<CustomViewPager>(R.id.viewPager).currentItem = index}
                return simplePagerTitleView
            }
        }
        findViewById<MagicIndicator>(R.id.indicator).navigator = navigator

        // The order in which fragments are added sets the page order: page 0 lists usable coupons
        // with status 0 and page 1 the history with status 4, matching the order of tabTitles.
        val fragment1 = CouponFragment()
        val bundle1 = Bundle()
        bundle1.putString("conponStatus","0")
        fragment1.arguments = bundle1
        fragments.add(fragment1)

        val fragment2 = CouponFragment()
        val bundle2 = Bundle()
        bundle2.putString("conponStatus","4")
        fragment2.arguments = bundle2
        fragments.add(fragment2)

        findViewById<CustomViewPager>(R.id.viewPager).adapter = PageAdapter(supportFragmentManager, fragments)
        findViewById<CustomViewPager>(R.id.viewPager).setScanScroll(true)

    }

    /**
     * The count is written only while page 0 is current; for example, a count of 12 turns the
     * first title into 可使用优惠券(12). notifyDataSetChanged makes the navigator rebuild its title
     * views from tabTitles.
     */
    override fun updateCouponCount(count: String) {
        val position2 = findViewById<CustomViewPager>(R.id.viewPager).currentItem
        if (position2 == 0) {
            tabTitles[0] = "可使用优惠券($count)"
            findViewById<MagicIndicator>(R.id.indicator).navigator.notifyDataSetChanged()
        }
    }



    /**
     * The layout must be set before the init methods, because all of them call findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_coupon_list)

        initView()
        initData()
        initListener()
    }


}
