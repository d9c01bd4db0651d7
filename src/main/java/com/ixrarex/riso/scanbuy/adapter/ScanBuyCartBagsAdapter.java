/*
 * Shows ScanBuyPromotionItemBean entries as rows of scanbuy_item_cartbag, each with a picture,
 * name, count, unit price, unit and add and minus buttons. The adapter copies the given list once
 * and never changes counts itself. A button press only calls the optional UpdateCartBagNumListener
 * with the action, the row's position and the count now on the bean, so a new count shows only
 * after the caller updates the data and the row is bound again. Every press is also passed to the
 * analytics click tracker.
 */
package com.ixrarex.riso.scanbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.bean.ScanBuyPromotionItemBean;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemCartbagBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ScanBuyCartBagsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter's own list, filled by the constructor from the caller's list, so later changes
     * to the caller's list are not seen here.
     */
    private List<ScanBuyPromotionItemBean> bags = new ArrayList<>();
    /**
     * Optional; while it is null, button presses are only tracked.
     */
    private UpdateCartBagNumListener listener=null;

    /**
     * Can be set after rows are drawn, because each click reads this field when it happens.
     */
    public void setListener(UpdateCartBagNumListener listener) {
        this.listener = listener;
    }

    public ScanBuyCartBagsAdapter(Context context, List<ScanBuyPromotionItemBean> list) {
        this.context = context;
        // ArrayList.addAll throws NullPointerException for a null list, so the caller must pass a
        // non-null list.
        this.bags.clear();
        this.bags.addAll(list);
    }

    @Override
    public int getCount() {
        return bags==null?0:bags.size();
    }

    @Override
    public Object getItem(int position) {
        return bags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.scanbuy_item_cartbag,parent,false);
        }
        new ViewHolder(convertView).bind(bags.get(position),position);
        return convertView;
    }

    /**
     * action is "add" or "minus", position is the row index at bind time, and num is the bean's
     * count string as it was before the press.
     */
    public interface UpdateCartBagNumListener{
        void onNumChanged(String action, int position, String num);
    }



    private class ViewHolder{
        private ScanbuyItemCartbagBinding binding;
        public ViewHolder(View view) {
            binding= DataBindingUtil.bind(view);
        }
        public void bind(final ScanBuyPromotionItemBean bean, final int position) {
            binding.ivProductPicture.setImageURI(bean.getProductPicture());
            binding.tvProductName.setText(bean.getProductName());
            // The count is shown as given, with no "x" prefix or formatting.
            binding.tvCartProductNum.setText(bean.getCartProductNum());
            binding.tvUnitPrice.setText(bean.getUnitPrice());
            binding.tvUnit.setText(bean.getUnit());
            // Both click listeners are replaced on every bind, so a recycled row reports the
            // position and bean it shows now.
            binding.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onNumChanged("add",position,bean.getCartProductNum());
                    }
                    // Runs after the callback, whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onNumChanged("minus",position,bean.getCartProductNum());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
