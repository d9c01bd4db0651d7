/*
 * Builds a row of text labels from a list of beans and keeps at most one of them selected, storing
 * that state in each bean's select flag. setData recreates one TextView per bean, and refresh
 * restyles the views from the flags. This view is its own click listener: it toggles the tapped
 * label, then tells the caller which index was tapped. Child indexes and list indexes line up
 * because setData adds the children in list order.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.riso.utils.UnitUtils;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.RemarkAttrResItemBean;

import java.util.List;

/**
 * 一组可单选的属性标签；再次点击已选标签取消选择
 */
public class LabelView extends SearchWordWrapView implements SearchWordWrapView.ItemViewClickListener {

    public interface OnClickLabelListener {
        void onLabelClick(int itemIndex);
    }

    /**
     * Held by reference, so selection changes are written into the caller's own beans.
     */
    private List<RemarkAttrResItemBean> labels;
    private OnClickLabelListener listener;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering in the constructor routes clicks here. onItemClick reads labels, so it
        // relies on setData having run first.
        setListener(this);
    }

    public void setData(List<RemarkAttrResItemBean> labels, OnClickLabelListener listener) {
        this.labels = labels;
        this.listener = listener;
        removeAllViews();
        for (RemarkAttrResItemBean label : labels) {
            TextView textView = new TextView(getContext());
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins and padding are given in dp and converted by UnitUtils: top and bottom
            // margins of 7, a right margin of 15 and no left margin.
            params.setMargins(0, UnitUtils.dp2px(7), UnitUtils.dp2px(15), UnitUtils.dp2px(7));
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(UnitUtils.dp2px(12), UnitUtils.dp2px(4), UnitUtils.dp2px(12), UnitUtils.dp2px(4));
            textView.setText(label.getRemarkAttrDetailName());
            addView(textView);
        }
        refresh();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The new state is the opposite of the tapped label's old state, and every other label is
        // cleared. Tapping a selected label leaves none selected; tapping another label selects
        // only that one.
        boolean select = !labels.get(position).isSelect();
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i).setSelect(select && i == position);
        }
        refresh();
        if (listener != null) {
            // The caller receives the tapped index even when the tap deselected the label, and
            // reads the bean to tell which case it was.
            listener.onLabelClick(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            // The bean's flag picks between the selected and unselected background and text-color
            // resources for each child.
            boolean selected = labels.get(i).isSelect();
            textView.setBackgroundResource(selected ? R.drawable.gd_bg_corner_pink : R.drawable.bg_tint_gray);
            textView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_C71117 : R.color.color_666666));
        }
    }
}
