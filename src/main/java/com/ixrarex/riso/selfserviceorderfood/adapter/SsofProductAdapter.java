/*
 * Fills buffet product rows for a list view, one product per row. Each getView reuses or inflates
 * the row layout, wraps it in a ViewHolder and binds the product at that position. Taps on the row
 * body and on the add icon go to the OnAddClickListener; the row-body tap also passes the product
 * image view. Every bind also posts a linkage event on the injected EventBus carrying the position
 * minus two. Stock decides whether the sold-out overlay shows and whether the add icon reacts, and
 * the label chips are rebuilt from scratch on each bind.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemProductBinding;
import com.ixrarex.riso.selfserviceorderfood.event.SsofLinkageEvent;
import com.prinotix.riso.common.bean.RisoLabelBean;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.utils.StockUtils;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SsofProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<SsofBuffetProductItemBean> products;
    /**
     * Receives one SsofLinkageEvent for every row bound, so it must be non-null before the first
     * getView.
     */
    private EventBus eventBus;

    /**
     * The two-argument overload is fired by a tap on the row body and carries the product image
     * view. The one-argument overload is fired only by the add icon of an in-stock product.
     */
    public interface OnAddClickListener {
        void onAddClick(View animView, SsofBuffetProductItemBean product);

        void onAddClick(SsofBuffetProductItemBean product);
    }

    /**
     * Optional; both click handlers check it for null before calling.
     */
    private OnAddClickListener listener;

    public SsofProductAdapter(Context context, List<SsofBuffetProductItemBean> products, EventBus eventBus) {
        this.context = context;
        this.products = products;
        this.eventBus = eventBus;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing instead of failing.
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row; attachToRoot is false because the list view
        // adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ssof_item_product, parent, false);
        }

        // A new holder is made on every call and re-reads the binding from the root, so no state
        // carries over between binds except what is on the views.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bind(products.get(position), position);
        return convertView;
    }

    private class ViewHolder {
        private SsofItemProductBinding binding;

        public ViewHolder(View root) {
            binding = DataBindingUtil.bind(root);
        }

        public void bind(SsofBuffetProductItemBean bean, int position) {
            // Replaced on every bind so a recycled row reports the product it now shows, not the
            // previous one.
            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick(binding.productImage, bean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Out of stock: gray icon and the listener is cleared. Clearing it matters because a
            // recycled row may still hold the add listener of an in-stock product.
            if (!StockUtils.isInStock(bean.getStock())) {
                binding.soldOutView.setVisibility(View.VISIBLE);
                binding.addImage.setBackgroundResource(R.drawable.ssof_icon_add_gray);
                binding.addImage.setOnClickListener(null);
            } else {
                binding.soldOutView.setVisibility(View.GONE);
                binding.addImage.setBackgroundResource(R.drawable.icon_add_cart);
                binding.addImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick(bean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // The event data is position minus two, so binding row 5 posts 3, and rows 0 and 1
            // post negative values. It is posted on every bind, including rebinds while scrolling.
            RisoResultEvent newDataEvent = new SsofLinkageEvent();
            newDataEvent.setData(position - 2);
            eventBus.post(newDataEvent);
            //二级品类
            if (bean.getIndex().equals(bean.getStartIndex()) && "false".equals(bean.getNotTwoLevel())) {
                binding.categoryText.setText(bean.getCategoryName());
                binding.categoryText.setVisibility(View.VISIBLE);
            } else {
                binding.categoryText.setVisibility(View.GONE);
            }
            binding.productImage.setImageURI(bean.getProductIcon());
            binding.nameText.setText(bean.getProductName());
            binding.briefText.setText(bean.getBrief());
            binding.priceText.setText(bean.getSalePrice());
            // The unit is shown after a slash, so the unit "kg" appears as "/kg".
            binding.unitText.setText("/" + bean.getUnit());
            binding.areaText.setText(bean.getAreaName());
            //处理标签
            binding.labelLayout.removeAllViews();
            // One LayoutParams instance is shared by every label, giving each a 10dp right margin.
            LinearLayout.LayoutParams lpret = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpret.setMargins(0, 0, UnitUtils.dpToPx(10), 0);
            // With a null or empty label list the layout stays empty after the clear above.
            if (bean.getLabelNameNewList() != null && bean.getLabelNameNewList().size() > 0) {
                // One single-line TextView is created per label, so a product with four labels
                // adds four views, cut off with an ellipsis at the end when too long.
                for (int i = 0; i < bean.getLabelNameNewList().size(); i++) {
                    TextView textView = new TextView(context);
                    textView.setLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(bean.getLabelNameNewList().get(i).getPop());

                    //  1：红色   其他：灰色
                    if (bean.getLabelNameNewList().get(i).getType().equals("1")) {
                        textView.setTextColor(Color.parseColor("#FF5151"));
                        textView.setBackgroundResource(R.drawable.gd_bg_corner_pink);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                        textView.setBackgroundResource(R.drawable.ssof_bg_limit);
                    }
                    // 12sp text with 8dp horizontal and 1dp vertical padding around each chip.
                    textView.setTextSize(12);
                    textView.setPadding(UnitUtils.dpToPx(8), UnitUtils.dpToPx(1), UnitUtils.dpToPx(8), UnitUtils.dpToPx(1));
                    textView.setLayoutParams(lpret);
                    binding.labelLayout.addView(textView);
                }
            }
        }
    }

}
