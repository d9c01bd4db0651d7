/*
 * Shows a bottom sheet listing DeviceLocationVM.periodOptions, writes the tapped index into the
 * selected value of DeviceLocationVM, and then closes. The view model comes from the activity's
 * ViewModelStore, so the host activity and its other fragments that fetch DeviceLocationVM the
 * same way share this selection.
 */
package com.ixrarex.riso.mine.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.viewmodel.DeviceLocationVM
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterSelectorDialogFragment : BottomSheetDialogFragment() {

    /**
     * Resolved lazily on first use in onViewCreated, after the fragment is attached, because
     * requireActivity() throws before attachment.
     */
    private val deviceVm: DeviceLocationVM by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            ViewModelProvider.NewInstanceFactory()
        )
            .get(DeviceLocationVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ShareDialog theme must be applied before the dialog is built, which is why it is set
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.ShareDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_filter_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ListView>(R.id.list).adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            DeviceLocationVM.periodOptions)

        // Scrolls to the current selection, or to the first option when nothing is chosen yet;
        // this positions the list and does not highlight a row.
        view.findViewById<ListView>(R.id.list).setSelection(deviceVm.selected.value ?: 0)
        view.findViewById<ListView>(R.id.list).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    itemView: View?,
                    pos: Int,

                    id: Long
                ) {

                    val old = deviceVm.selected.value
                    // Writes only when the index changes, so tapping the current option just
                    // dismisses and does not push the same value to observers of selected again.
                    if (old == null || old != pos) {
                        deviceVm.selected.value = pos
                    }
                    dismiss()
                }
            }
    }

}
