/*
 * Concrete dialog whose content setup goes to an optional ViewConvertListener, skipped when none
 * is set; getLayoutId returns the inherited layoutId field.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

@Deprecated
public class NiceDialog extends BaseNiceDialog {
    private ViewConvertListener convertListener;

    @Override
    public void convertView(ViewHolder viewHolder, BaseNiceDialog nDialog) {
        if (convertListener != null) {
            convertListener.convertView(viewHolder, nDialog);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
