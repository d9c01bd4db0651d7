/*
 * A RecyclerView adapter for daily recommendation cards, drawn over a list supplied by the caller.
 * Every card is sized from the screen width. A day hint with a gray overlay is shown on every card
 * except the first, and only when the card has hint text. Tapping a card's image records a
 * resource click event and then opens the card's link.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.ItemListRecommendBinding;
import com.ixrarex.riso.shell.bean.EveryDayBean;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EveryDayRecommendAdapter extends RecyclerView.Adapter<EveryDayRecommendAdapter.EveryDayRecommendHolder> {

    private LayoutInflater inflater;
    /**
     * The empty list is only an initial value. The constructor replaces it with the caller's list,
     * which must not be null because getItemCount reads its size.
     */
    private List<EveryDayBean> items = new ArrayList<>();
    private Context context;

    public EveryDayRecommendAdapter(Context context, List<EveryDayBean> items) {
        super();
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(EveryDayRecommendHolder holder, int position) {
        holder.bind(position, items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EveryDayRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EveryDayRecommendHolder(inflater.inflate(R.layout.item_list_recommend, parent, false));
    }

    class EveryDayRecommendHolder extends RecyclerView.ViewHolder {

        private ItemListRecommendBinding binding;

        public EveryDayRecommendHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(int position, final EveryDayBean bean) {

            // The card is 57% of the screen width and 1.2 times that high. For example, 1080 px
            // gives 615.6, cut to 615 px wide, and 738.72, cut to 738 px high.
            double screenWidthDouble = 0.57 * PhoneUtils.getScreenWidth(context);
            int widths = new Double(screenWidthDouble).intValue();

            double heightDouble = 0.57 * PhoneUtils.getScreenWidth(context) * 1.2;
            int height = new Double(heightDouble).intValue();

            // The same size object is applied to both the gray overlay and the image, so the
            // overlay covers the image exactly.
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(widths, height);
            binding.imgGray.setLayoutParams(linearParams);
            binding.ivEveryDaySimpleview.setLayoutParams(linearParams);

            binding.ivEveryDaySimpleview.setImageURI(bean.getSimpleviewUrl());
            // the gray overlay follows the hint's visibility
            int grayVisibility;
            // Position 0 never shows the hint or the overlay, even when it has hint text.
            if (position != 0 && !StringUtils.isEmpty((Object) bean.getDayTips())) {
                grayVisibility = View.VISIBLE;
                binding.tvHint.setVisibility(View.VISIBLE);
                binding.tvHint.setText(bean.getDayTips());
            } else {
                grayVisibility = View.GONE;
                binding.tvHint.setVisibility(View.GONE);
            }
            binding.imgGray.setVisibility(grayVisibility);
            binding.ivEveryDaySimpleview.setOnClickListener(new View.OnClickListener() {

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The click is recorded with the ad type and id, and with a page name that
                    // includes the current store id, before the link opens.
                    SensorsUtils.trackResourceClick(bean.getAdvType(), bean.getAdvId(),
                            "RISO_首页_" + StoreUtlis.getPkStoreId());
                    RisoProtocolManager.open(context, bean.getLinkUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
}
