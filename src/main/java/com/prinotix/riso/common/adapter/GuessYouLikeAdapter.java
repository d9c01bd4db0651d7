/*
 * Feeds a RecyclerView with product cards built from a list of GuessYouLikeItemBean, and shows at
 * most the first 40 entries. Each card gets a square image whose size is worked out once in the
 * constructor from the screen width. It also gets a name, up to two label chips, and a price with
 * a unit suffix. The collection button logs an analytics event and opens the product detail route,
 * passing the product id as JSON. The list is held by reference, so whoever changes it must notify
 * the adapter.
 */
package com.prinotix.riso.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.GuessYouLikeItemBean;
import com.prinotix.riso.common.databinding.ItemRecommendViewBinding;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 猜你喜欢适配器
 */
public class GuessYouLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the root layout params resolve
        // against the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(items.get(position));
    }

    /**
     * The id is just the position, so it follows the slot rather than the product in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and longer lists are cut at 40; with 55 items only
        // positions 0 to 39 are ever bound.
        int itemSize = (items == null) ? 0 : items.size();
        int maxSize = 40;
        if (itemSize > maxSize) {
            return maxSize;
        }
        return itemSize;
    }

    /**
     * Side length in pixels of each card's square image: 45% of the screen width, truncated, so a
     * 1080 px wide screen gives 486.
     */
    private int itemImageSize;
    private Context context;   //视图层上下文对象
    private List<GuessYouLikeItemBean> items;        //为列表提供数据的集合

    public GuessYouLikeAdapter(Context context, List<GuessYouLikeItemBean> items) {
        itemImageSize = new Double(PhoneUtils.getScreenWidth(context) * 0.45).intValue();
        this.context = context;
        this.items = items;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ItemRecommendViewBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        private void bind(GuessYouLikeItemBean item) {
            // Fresh params on every bind force the image square, whatever the layout XML says.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemImageSize, itemImageSize);
            binding.goodsImage.setLayoutParams(layoutParams);
            GifUtils.loadGif(binding.goodsImage, item.getProductIcon());
            // Falls back to the full product name when the short name is null or empty.
            if (!TextUtils.isEmpty(item.getProductName())) {
                binding.goodsName.setText(item.getProductName());
            } else {
                binding.goodsName.setText(item.getProductFullName());
            }

            LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsText.setMargins(0, 0, UnitUtils.dp2px(5), 0);
            // Chips from the item this recycled view showed before must be cleared, or they would
            // pile up with the new ones.
            binding.tagsLayout.removeAllViews();

            if (item.getProductLabelNameNewList() != null
                    && item.getProductLabelNameNewList().size() > 0) {

                // The i <= 1 bound caps the row at two chips, so a list of three labels only
                // produces chips for indexes 0 and 1.
                for (int i = 0; i < item.getProductLabelNameNewList().size() && i <= 1; i++) {

                    TextView textClause = new TextView(context);
                    textClause.setLines(1);
                    textClause.setEllipsize(TextUtils.TruncateAt.END);
                    textClause.setText(item.getProductLabelNameNewList().get(i).getPop());

                    // Type "1" gets red text on the pink background, and any other type gets grey
                    // text on the limit background; getType must not return null here.
                    if (item.getProductLabelNameNewList().get(i).getType().equals("1")) {
                        textClause.setTextColor(Color.parseColor("#C71117"));
                        textClause.setBackgroundResource(R.drawable.gd_bg_corner_pink_b);
                    } else {
                        textClause.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                        textClause.setBackgroundResource(R.drawable.bg_limit_b);
                        textClause.setVisibility(View.VISIBLE);
                    }
                    textClause.setTextSize(10);
                    textClause.setPadding(UnitUtils.dp2px(3), 0, UnitUtils.dp2px(3), 0);
                    textClause.setLayoutParams(paramsText);
                    binding.tagsLayout.addView(textClause);
                }
            } else {
                // With no labels, an invisible placeholder chip with the same text size and
                // padding keeps the tag row at its normal height. This lets label-less cards line
                // up with the others.
                TextView textClause = new TextView(context);
                textClause.setText("占位");
                textClause.setTextSize(10);
                textClause.setPadding(UnitUtils.dp2px(3), 0, UnitUtils.dp2px(3), 0);
                textClause.setLayoutParams(paramsText);
                textClause.setVisibility(View.INVISIBLE);
                binding.tagsLayout.addView(textClause);
            }


            binding.priceText.setText(item.getProductSalePrice());

            // For sale model BL6001 the step value comes before the unit, so step "2" with unit
            // "kg" shows "/2kg"; any other model shows just "/kg".
            if ("BL6001".equals(item.getSaleModel())) {
                binding.unitText.setText("/" + item.getSaleDisplayStepValue() + item.getProductUnit());
            } else {
                binding.unitText.setText("/" + item.getProductUnit());
            }

            binding.collectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsUtils.trackButtonClick("RISO猜你喜欢商品按钮","RISO首页","页面底部","RISO_HomePage",
                            "商品id", item.getProductId());
                    // The route payload is a JSON object with a single productId property. The
                    // string array resource must hold at least two entries, used as the two route
                    // arguments.
                    JsonObject json = new JsonObject();
                    json.addProperty("productId", item.getProductId());
                    String[] uris = context.getResources().getStringArray(R.array.common_home2goods_detail);
                    ProtocolManager.openRoute(context, uris[0], uris[1], json.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

}
