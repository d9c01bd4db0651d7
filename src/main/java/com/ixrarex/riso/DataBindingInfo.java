/*
 * An empty class carrying the data binding library's BindingBuildInfo annotation.
 */
package com.ixrarex.riso;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
