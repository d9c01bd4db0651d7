package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import java.io.Serializable;

/** Fills the views of a {@link NiceDialog} once its layout is inflated. */
public interface ViewConvertListener extends Serializable {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
