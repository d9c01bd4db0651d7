/*
 * Holds period-picker state: three fixed options (last 7 days, last 30 days, last year), a plain
 * selectedIndex and a LiveData selection. Both start at 0, and nothing here keeps them in sync.
 */
package com.ixrarex.riso.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeviceLocationVM : ViewModel() {
    var selectedIndex = 0

    companion object {
        val periodOptions = listOf("最近7天", "最近30天", "最近一年")
    }

    val options: List<String> = periodOptions
    val selected = MutableLiveData<Int>().apply { value = 0 }
}
