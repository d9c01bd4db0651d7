/*
 * Shows a bottom-anchored dialog where the user picks a delivery day and time slot for each
 * package line that DataUtil returns, one package at a time. newInstance stores the starting
 * package and the day and slot positions, then shows the dialog. onViewCreated builds the package
 * strip, the product strip and the day and slot lists for that package. Switching packages, by
 * tapping or with the bottom button, reloads products and days through applyPackageSelection, and
 * applyTimeSelection writes the current day and slot into the matching TimeSelectedEntity. The
 * last button press hands the whole timeSelections list to DeliveryTimeAction and closes the
 * dialog.
 */
package com.prinotix.riso.ordercenter.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.DayAdapter
import com.prinotix.riso.ordercenter.adapter.DeliveryTimePickageAdapter
import com.prinotix.riso.ordercenter.adapter.DeliveryTimeProcuctAdapter
import com.prinotix.riso.ordercenter.adapter.TimeAdapter
import com.prinotix.riso.ordercenter.bean.PackageEntity
import com.prinotix.riso.ordercenter.bean.PackproductDetailsEntity
import com.prinotix.riso.ordercenter.bean.StoreDeliveryTimesEntity
import com.prinotix.riso.ordercenter.bean.TimeSelectedEntity
import com.prinotix.riso.ordercenter.utils.DataUtil
import com.prinotix.riso.ordercenter.utils.OrderUtils
import kotlinx.android.synthetic.main.order_dialog_delivery_time.*

import java.util.ArrayList

class DeliveryTimeDialog : DialogFragment() {
    /**
     * Read only while the view is being built; if it is null the dialog closes at once.
     */
    private var selectedPackage: PackproductDetailsEntity? = null//选中的套餐包

    private var productAdapter: DeliveryTimeProcuctAdapter? = null
    private var packageAdapter: DeliveryTimePickageAdapter? = null
    private var action: DeliveryTimeAction? = null

    /**
     * Index into dayList and timesAllList for the shown package; reset to 0 whenever another
     * package is loaded.
     */
    private var currentDayPosition = 0
    /**
     * Index into the slot list of the current day; reset to 0 whenever the day changes.
     */
    private var currentTimePosition = 0

    companion object {

        /**
         * Sets the fields as plain properties and shows the dialog right away, so the values live
         * only on this instance. dayPosition must be a valid index into the starting package's
         * days, because loadDeliveryDays reads timesAllList at that index.
         */
        fun newInstance(
                supportFragmentManager: FragmentManager,
                packageEntity: PackproductDetailsEntity,
                dayPosition: Int,
                timePosition: Int,
                action: DeliveryTimeAction
        ): DeliveryTimeDialog {
            val dialog = DeliveryTimeDialog()
            dialog.selectedPackage = packageEntity
            dialog.currentDayPosition = dayPosition
            dialog.currentTimePosition = timePosition
            dialog.action = action
            dialog.show(supportFragmentManager, "DeliveryTimeDialog")
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog window is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Bottom_Dialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_dialog_delivery_time, container, false)
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // The attributes are read, changed and written back to pin the window to the screen
            // bottom at full width; this happens in onStart because the window exists only once
            // the dialog is shown.
            val params = it.window!!.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.window!!.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a package there is nothing to load, so the dialog closes before any view is
        // wired.
        if (selectedPackage == null) {
            dismiss()
            return
        }
        btnClose.setOnClickListener {
            dismiss()
        }
        rvPackagesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each package gets one selection entry keyed by packLineNum, so timeSelections runs
        // parallel to packages; only the package matching selectedPackage is flagged as selected.
        packages.clear()
        for (packageItem in DataUtil.getPackages()) {
            packageItem.isSelected = selectedPackage?.packLineNum == packageItem.packLineNum
            packages.add(packageItem)
            val selectTime = TimeSelectedEntity()
            selectTime.packLineNum = packageItem.packLineNum
            timeSelections.add(selectTime)
        }

        packageAdapter = DeliveryTimePickageAdapter(packages)
        packageAdapter?.action = (object : DeliveryTimePickageAdapter.PackageAction {
            // A tap loads the tapped package without first saving the day and slot chosen for the
            // current one.
            override fun onPackageSelected(position: Int, packLineNum: String) {
                //只有一个的时候不能切换了
                if (packages.size > 1) {
                    applyPackageSelection(packLineNum)
                }
            }
        })
        rvPackagesList.adapter = packageAdapter
        // The strip is hidden when there is one package or none, since there is nothing to switch
        // to.
        if (packages.size <= 1) {
            rvPackagesList.visibility = View.GONE
        } else {
            rvPackagesList.visibility = View.VISIBLE
        }
        rvGoodsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        productAdapter = DeliveryTimeProcuctAdapter(DataUtil.getProductsByPackLine(selectedPackage?.packLineNum!!))
        rvGoodsList.adapter = productAdapter
        // From here on selectedPackLineNum is the working key, and the bottom button's listeners
        // read it when pressed.
        selectedPackage?.packLineNum?.let {
            selectedPackLineNum = it
            updateNextButton(selectedPackLineNum)
            loadDeliveryDays(DataUtil.getDeliveryTimes(selectedPackLineNum))
        }
    }

    /**
     * Label and action depend on the position of packageCode in DataUtil's package order. With
     * three packages, count is 2, so indices 0 and 1 get 下一个 ("next"), which saves the current
     * slot and loads index + 1. Index 2 gets 确定 ("confirm"), which saves the slot, reports all
     * selections and closes the dialog.
     */
    private fun updateNextButton(packageCode: String) {
        val index = DataUtil.indexOfPackage(packageCode)
        val count = DataUtil.getPackages().size - 1
        if (index < count) {
            btnToBuy.text = "下一个"
            btnToBuy.setOnClickListener {
                applyTimeSelection(selectedPackLineNum)
                applyPackageSelection(DataUtil.getPackLineNum(index + 1))
            }
        } else {
            btnToBuy.text = "确定"
            btnToBuy.setOnClickListener {
                applyTimeSelection(selectedPackLineNum)
                action?.onTimeSelected(timeSelections)
                dismiss()
            }
        }
    }

    private fun applyTimeSelection(packageCode: String) {
        // Returns early unless both positions point at an existing slot. Otherwise only the entry
        // whose packLineNum equals packageCode is updated, with the range from OrderUtils, a
        // display text of day description plus slot, and both positions.
        timesAllList.getOrNull(currentDayPosition)?.getOrNull(currentTimePosition) ?: return
        for (timeSelected in timeSelections) {
            if (timeSelected.packLineNum == packageCode) {
                // currentDayPosition must be valid for both dayList and timesAllList. If the
                // chosen day has no slots, nothing is written.
                timeSelected.receiveTimeSlot = OrderUtils.buildTimeRange(dayList.get(currentDayPosition).deliveryDay, timesAllList.get(currentDayPosition).get(currentTimePosition))

                timeSelected.showTime = "${dayList.get(currentDayPosition).deliveryDayDesc!!} ${timesAllList.get(currentDayPosition).get(currentTimePosition)}"

                timeSelected.currentDayPosition = currentDayPosition
                timeSelected.currentTimePosition = currentTimePosition
            }
        }
    }

    /**
     * selectedPackLineNum changes first, so the listeners set by updateNextButton save and advance
     * relative to the newly shown package.
     */
    private fun applyPackageSelection(packageCode: String) {
        selectedPackLineNum = packageCode
        for (pack in packages) {
            pack.isSelected = pack.packLineNum == packageCode
        }
        updateNextButton(selectedPackLineNum)
        packageAdapter?.notifyDataSetChanged()
        productAdapter?.updateData(DataUtil.getProductsByPackLine(packageCode))

        // The newly loaded package starts at its first day and first slot.
        currentDayPosition = 0
        currentTimePosition = 0
        // loadDeliveryDays reads both positions, so they must be reset before this call.
        val selectedday = DataUtil.getDeliveryTimes(packageCode)
        loadDeliveryDays(selectedday)
    }

    /**
     * Backs the strip adapter; it is changed in place so the adapter sees the new selection flags
     * after notifyDataSetChanged.
     */
    private var packages = ArrayList<PackageEntity>()
    /**
     * Pack line of the package on screen; stays empty until onViewCreated sets it.
     */
    private var selectedPackLineNum = ""
    /**
     * Days of the shown package; timesAllList holds each day's slot list at the same index.
     */
    private var dayList = ArrayList<StoreDeliveryTimesEntity>()
    private val timesAllList = ArrayList<ArrayList<String>>()
    /**
     * Rebuilds the day and slot adapters for the given days, highlights currentDayPosition and
     * currentTimePosition, and wires taps so that a new day swaps the slot list.
     */
    private fun loadDeliveryDays(dataList: ArrayList<StoreDeliveryTimesEntity>?) {
        // A null or empty list leaves no days, times or adapters on screen.
        rvDay.adapter = null
        rvTime.adapter = null
        dayList.clear()
        timesAllList.clear()
        if (dataList != null) {
            if (dataList.size != 0) {
                dayList.clear()
                dayList.addAll(dataList)
                timesAllList.clear()
                // Days with a null deliveryTimeList get an empty list, so timesAllList always
                // lines up with dayList.
                for (dayItem in dayList) {
                    timesAllList.add(dayItem.deliveryTimeList ?: ArrayList())
                }

                rvDay.layoutManager = LinearLayoutManager(context)
                val dayAdapter = DayAdapter(dayList)
                rvDay.adapter = dayAdapter
                dayAdapter.setSelectedPosition(currentDayPosition)

                rvTime.layoutManager = LinearLayoutManager(context)
                // The slot adapter starts with the current day's slots; a later day tap hands it
                // another list instead of creating a new adapter.
                val timeAdapter = TimeAdapter(timesAllList.get(currentDayPosition))
                rvTime.adapter = timeAdapter
                timeAdapter.setSelectedPosition(currentTimePosition)

                dayAdapter.action = (object : DayAdapter.DayAction {
                    override fun onDaySelected(day: String, position: Int) {
                        // An empty first or second day sets tv_empty to a today or tomorrow
                        // notice; empty later days leave its text as it was.
                        if (position == 0 && timesAllList.get(position).size == 0) {
                            tv_empty.text = context!!.getString(R.string.order_today_not)
                        } else if (position == 1 && timesAllList.get(position).size == 0) {
                            tv_empty.text = context!!.getString(R.string.order_tomorrow_not)
                        }
                        currentDayPosition = position
                        dayAdapter.setSelectedPosition(position)
                        timeAdapter.setTimeList(timesAllList.get(position))
                        // A new day always starts at its first slot, and the slot list scrolls
                        // back to the top.
                        currentTimePosition = 0
                        timeAdapter.setSelectedPosition(currentTimePosition)
                        rvTime.scrollToPosition(0)
                    }
                })

                timeAdapter.action = (object : TimeAdapter.TimeAction {
                    override fun onTimeSelected(time: String, position: Int) {
                        // Only the index is kept here; applyTimeSelection turns it into a saved
                        // slot when the bottom button is pressed.
                        currentTimePosition = position
                        timeAdapter.setSelectedPosition(currentTimePosition)
                    }
                })
            }
        }
    }

    /**
     * One entry per package. Entries for packages the user never saved keep only their packLineNum
     * when the list goes to the caller.
     */
    private var timeSelections = ArrayList<TimeSelectedEntity>()

    /**
     * Called once, after the last package is confirmed, with the selections for every package.
     */
    interface DeliveryTimeAction {
        fun onTimeSelected(
                timeSelections: ArrayList<TimeSelectedEntity>
        )
    }

}
