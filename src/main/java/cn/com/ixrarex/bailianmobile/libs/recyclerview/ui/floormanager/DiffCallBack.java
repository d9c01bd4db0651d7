package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import android.support.v7.util.DiffUtil;

/**
 * Adds no members to DiffUtil.Callback. The type parameter T is not referenced in this body.
 */
public class DiffCallBack<T> extends DiffUtil.Callback {
}
