package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import android.support.v7.util.c_2;

/**
 * Adds no members to c_2.a_2. The type parameter T is not referenced in this body.
 */
public class DiffCallBack<T> extends c_2.a_2 {
}
