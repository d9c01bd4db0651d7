/*
 * Feeds a list of topic beans into an AdapterView, inflating one row layout per position and
 * filling its picture and title through data binding. Tapping the picture opens the bean's app URL
 * through RisoProtocolManager when that URL is non-empty, and every tap is reported to the
 * analytics helper. setTopics swaps in a new list and redraws the rows.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.HomeItemSelectedTpoicsViewBinding;
import com.ixrarex.riso.shell.bean.HomeSelectedTopicsItemBean;
import com.prinotix.riso.common.RisoProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 精选专题
 */
public class SelectedTopicsAdapter extends BaseAdapter {

    private Context context;
    private List<HomeSelectedTopicsItemBean> topics;

    /**
     * Keeps the given list reference as is, so rows reflect that list's contents whenever the
     * adapter next draws.
     */
    public SelectedTopicsAdapter(Context context, List<HomeSelectedTopicsItemBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    public void setTopics(List<HomeSelectedTopicsItemBean> topics){
        this.topics = topics;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing is shown until a list is supplied.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is handed in; attachToRoot is false because the
            // AdapterView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item_selected_tpoics_view, parent, false);
        }
        // The holder is built again on every call and not stored on the view, so the picture's
        // click listener is replaced with one for this position's bean each time.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bind(topics.get(position));
        return convertView;
    }

    private class ViewHolder {
        private HomeItemSelectedTpoicsViewBinding binding;

        public ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        public void bind(HomeSelectedTopicsItemBean bean) {
            binding.pictureView.setImageURI(bean.getInletImg());
            binding.titleView.setText(bean.getaDisplayname());
            binding.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // An empty or missing URL opens nothing, but the tracking call below still
                    // runs for that tap.
                    if (!StringUtils.isEmpty((Object) bean.getaAppUrl())) {
                        RisoProtocolManager.open(context, bean.getaAppUrl());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


}
