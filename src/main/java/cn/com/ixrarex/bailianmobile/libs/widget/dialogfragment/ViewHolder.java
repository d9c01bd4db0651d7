/*
 * Wraps an inflated dialog view for convertView; instances come only from create because the
 * constructor is private.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.util.SparseArray;
import android.view.View;

@Deprecated
public class ViewHolder {

    private ViewHolder(View view) {
        new SparseArray<>();
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }


}
