/*
 * A full-screen popup that lets a user pick one value in each product option group, choose a count
 * and pass the choice to an add-to-cart listener. bindSkuData fills in the pictures, name, price,
 * intro and stock. It builds one row of tappable values per group and selects the first value of
 * each. onItemClick updates one group's choice, then rebuilds the slash-joined summary and the id
 * string from all groups. onClick handles closing, the count limits and the add-to-cart callback.
 * show and dismissWithAnimation slide the content panel and fade the shadow view.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.adapter.PicAdapter;
import com.prinotix.riso.common.bean.RemarkAttrResBean;
import com.prinotix.riso.common.bean.RemarkAttrResItemBean;
import com.prinotix.riso.common.bean.SkuNormalBean;
import com.prinotix.riso.common.databinding.PopSkuViewBinding;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SkuWordWrapView's item listener so each option row reports taps back here, and
 * View.OnClickListener for the popup's own buttons and close areas.
 */
public class SkuPopView extends PopupWindow implements SkuWordWrapView.ItemViewClickListener,
        View.OnClickListener {

    /**
     * Bound in initView, which the constructor runs, so every other method can assume it is set.
     */
    private PopSkuViewBinding binding;

    private Context context;
    private OnAddCartListener addCartListener;
    /**
     * One entry per option group, in group order. bindSkuData fills it with value index 0 so each
     * group's first value starts selected, and onItemClick updates entries in place.
     */
    private List<SelectResult> selectResults = new ArrayList<>();

    /**
     * Groups from the last bound bean; onItemClick indexes into it with the stored group and value
     * indices.
     */
    private List<RemarkAttrResBean> remarkAttrList = null;
    private PicAdapter picAdapter = null;
    private List<String> picUrls = new ArrayList<>();
    /**
     * Whole-unit stock used as the upper bound for the count in onClick; 0 puts the popup in its
     * sold-out state.
     */
    private int stock;          // 库存
    private String productId;   // 商品ID
    /**
     * Attribute id followed by the chosen detail id for every group, joined with no separator, and
     * passed to the add-to-cart listener.
     */
    private String remarkIds = "";
    private String selectedText = "";
    private String salePrice = "";

    /**
     * 选择结果
     */
    public class SelectResult {
        /**
         * bindSkuData sets both fields when it creates each entry, so onItemClick does not read
         * these -1 defaults.
         */
        private int groupIndex = -1;  // 组索引
        private int valueIndex = -1;  // 组中值索引

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setValueIndex(int valueIndex) {
            this.valueIndex = valueIndex;
        }
    }

    /**
     * Receives the displayed count text, product id, remarkIds, slash-joined value names and sale
     * price when add-to-cart is tapped.
     */
    public interface OnAddCartListener {
        void onAddCart(String count, String productId, String remarkIds, String remarkText, String price);
    }


    /**
     * The context must be an Activity, because show casts it to reach the window's decor view.
     */
    public SkuPopView(Context context, OnAddCartListener addCartListener) {
        super();
        this.context = context;
        this.addCartListener = addCartListener;
        initView();
    }

    /**
     * 平移动画：从原位置移到下方
     */
    private TranslateAnimation createSlideInAnimation(int duration) {
        // Moves the content from its place down by one parent height; fill-after keeps it there
        // until dismiss runs.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * 添加view
     */
    private void addTagView(String tag, SkuWordWrapView wordWrapView, int index) {
        // Each value view carries its index in the group's detail list as its tag.
        TextView textView = new TextView(context);
        textView.setTag(index);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);
        textView.setTextSize(12);
        textView.setBackgroundResource(R.drawable.bg_tint_gray);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        wordWrapView.addView(textView);
    }

    /**
     * 平移动画：从下方移回原位置
     */
    private TranslateAnimation createSlideOutAnimation(int duration) {
        // Starts one parent height below and ends in place; show uses it for the entrance slide.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        return translateAnimation;
    }

    /**
     * 创建渐变淡入动画
     */
    private AlphaAnimation createFadeInAnimation() {
        // Fill-after keeps the shadow fully shown once the 600 ms fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * 创建渐变淡出动画
     */
    private AlphaAnimation createFadeOutAnimation() {
        // Runs 600 ms, the same delay dismissWithAnimation waits before dismissing, so the fade
        // completes first.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    // 初始化控件
    private void initView() {
        View view;
        // Inflated with no parent; the root is bound for data binding and then set as the popup's
        // content.
        view = View.inflate(context, R.layout.pop_sku_view, null);
        binding = DataBindingUtil.bind(view);

        binding.rvPics.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvPics.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same picUrls list that bindSkuData clears and refills, and
        // bindSkuData also passes that list to setData.
        picAdapter = new PicAdapter(context, picUrls);
        binding.rvPics.setAdapter(picAdapter);

        // Focusable so the popup takes key input such as back; the transparent background lets the
        // layout's own shadow view show through.
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setContentView(view);
        // Full-screen size, so the top and bottom close areas can cover the screen around the
        // content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        binding.btnClose.setOnClickListener(this);
        binding.btnAddCart.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnReduce.setOnClickListener(this);
        binding.closeAreaTop.setOnClickListener(this);
        binding.closeAreaBottom.setOnClickListener(this);
    }

    /**
     * PopuWindow隐藏
     */
    public void dismissWithAnimation() {
        // Slides the content down over 400 ms and fades the shadow over 600 ms. dismiss waits 600
        // ms, so both animations have ended, and fill-after holds the content off-screen until
        // then.
        binding.llContent.startAnimation(createSlideInAnimation(400));
        binding.viewShadow.startAnimation(createFadeOutAnimation());
        // A Handler made with no arguments binds to the calling thread's Looper, so this must run
        // on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 600);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped value view sits directly in its group's SkuWordWrapView, whose tag is the
        // group index set in bindSkuData.
        SkuWordWrapView groupView = (SkuWordWrapView) view.getParent();
        int tag = (int) groupView.getTag();

        // The group index equals the tag, so each entry keeps pointing at its own group; position
        // becomes the chosen value index.
        selectResults.get(tag).setGroupIndex(tag);
        selectResults.get(tag).setValueIndex(position);
        remarkIds = "";
        selectedText = "";

        // Rebuilds both strings from every group, not just the changed one. Example: Red and Large
        // chosen give Red/Large; ids A1 with D3 and A2 with D7 give A1D3A2D7.
        for (int i = 0; i < selectResults.size(); i++) {
            if (i != selectResults.size() - 1) {
                selectedText = selectedText + remarkAttrList.get(selectResults.get(i).getGroupIndex())
                        .getProductRemarkAttrDetailRes().get(selectResults.get(i).valueIndex).getRemarkAttrDetailName() + "/";
            } else {
                selectedText = selectedText + remarkAttrList.get(selectResults.get(i).getGroupIndex())
                        .getProductRemarkAttrDetailRes().get(selectResults.get(i).valueIndex).getRemarkAttrDetailName();
            }
            remarkIds = remarkIds + remarkAttrList.get(selectResults.get(i).getGroupIndex()).getRemarkAttributeId() +
                    remarkAttrList.get(selectResults.get(i).getGroupIndex()).getProductRemarkAttrDetailRes()
                            .get(selectResults.get(i).valueIndex).getRemarkAttrDetailId();
        }
        // With no groups the loop adds nothing, so the empty summary hides the label.
        if (!StringUtils.isEmpty((Object) selectedText)) {
            binding.tvSelected.setText("已选: " + selectedText);
            binding.tvSelected.setVisibility(View.VISIBLE);
        } else {
            binding.tvSelected.setVisibility(View.GONE);
        }
    }

    /**
     * 设置商品数据
     */
    public void bindSkuData(SkuNormalBean bean) {
        // Clears selection state, option rows and the picture list so a rebound popup keeps
        // nothing from the previous product.
        remarkIds = "";
        selectedText = "";
        selectResults.clear();
        binding.llSkuContainer.removeAllViews();
        picUrls.clear();
        // With no pictures neither picture view changes visibility, so whatever the previous bind
        // showed stays.
        if (bean.getProductPictrues() != null && bean.getProductPictrues().size() > 0) {
            if (bean.getProductPictrues().size() == 1) {
                binding.rvPics.setVisibility(View.GONE);
                binding.ivSinglePic.setVisibility(View.VISIBLE);
                // A single picture is shown as a square 80% of screen width; a 1080 px wide screen
                // gives 864 by 864.
                int widthSpec = PhoneUtils.getScreenWidth(context) * 8 / 10;
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(widthSpec, widthSpec);
                binding.ivSinglePic.setLayoutParams(itemParams);
                binding.ivSinglePic.setImageURI(bean.getProductPictrues().get(0));
            } else {
                binding.ivSinglePic.setVisibility(View.GONE);
                binding.rvPics.setVisibility(View.VISIBLE);
                picUrls.addAll(bean.getProductPictrues());
                picAdapter.setData(picUrls);
            }
        }
        productId = bean.getProductId();
        binding.tvProductName.setText(bean.getProductName());
        salePrice = bean.getProductSalePrice();
        binding.tvPrice.setText(context.getString(R.string.common_rmb_symbol) + salePrice);
        if (!StringUtils.isEmpty((Object) bean.getProductIntroBrief())) {
            binding.tvIntroBrief.setText(bean.getProductIntroBrief());
            binding.llIntroBrief.setVisibility(View.VISIBLE);
        } else {
            binding.llIntroBrief.setVisibility(View.GONE);
        }
        // Stock is truncated toward zero, so 3.7 becomes 3 and 0.5 becomes 0, which takes the
        // sold-out branch.
        stock = Double.valueOf(bean.getStock()).intValue();
        // With no stock the count shows 0, and both count buttons and the add-to-cart button are
        // disabled. With stock they are enabled again and the count starts at 1, so a popup rebound
        // after a sold-out product can add.
        if (stock == 0) {
            binding.btnReduce.setEnabled(false);
            binding.btnAdd.setEnabled(false);
            binding.tvCount.setText("0");
            binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            binding.btnAddCart.setEnabled(false);
            binding.btnAddCart.setText("已售罄");
            ButtonUtil.disableButton(binding.btnAddCart);
        } else {
            binding.btnReduce.setEnabled(true);
            binding.btnAdd.setEnabled(true);
            binding.tvCount.setText("1");
            binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            binding.btnAddCart.setText("加入购物车");
            ButtonUtil.enableButton(binding.btnAddCart);
        }
        remarkAttrList = bean.getSkuBeanList();
        if (remarkAttrList != null && remarkAttrList.size() > 0) {
            // Shared params for the 1 dp spacer, with 10 dp above and below, that ends each group.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(1));
            params.setMargins(0, UnitUtils.dp2px(10), 0, UnitUtils.dp2px(10));
            for (int i = 0; i < remarkAttrList.size(); i++) {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                TextView topTextView = new TextView(context);
                topTextView.setText(remarkAttrList.get(i).getRemarkName());
                topTextView.setTextSize(14);
                topTextView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                layout.addView(topTextView);
                SkuWordWrapView view = new SkuWordWrapView(context);
                view.setTag(i);
                view.setListener(this);
                // Preselects the first value of each group, so the summary and remarkIds start
                // complete. Each group needs at least one value, because index 0 is read below.
                SelectResult selectResult = new SelectResult();
                selectResult.setGroupIndex(i);
                selectResult.setValueIndex(0);
                selectResults.add(selectResult);
                List<RemarkAttrResItemBean> tagList = remarkAttrList.get(i).getProductRemarkAttrDetailRes();
                for (int j = 0; j < tagList.size(); j++) {
                    addTagView(tagList.get(j).getRemarkAttrDetailName(), view, j);
                }
                // A slash goes between groups but not after the last one, the same rule
                // onItemClick uses.
                if (i != remarkAttrList.size() - 1) {
                    selectedText = selectedText + tagList.get(0).getRemarkAttrDetailName() + "/";
                } else {
                    selectedText = selectedText + tagList.get(0).getRemarkAttrDetailName();
                }
                // Same attribute-id-plus-detail-id concatenation as onItemClick, here for the
                // preselected first values.
                remarkIds = remarkIds + remarkAttrList.get(i).getRemarkAttributeId() + tagList.get(0).getRemarkAttrDetailId();
                layout.addView(view);
                LinearLayout lineLayout = new LinearLayout(context);
                lineLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                lineLayout.setLayoutParams(params);
                layout.addView(lineLayout);
                binding.llSkuContainer.addView(layout);
                binding.llSkuContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (!StringUtils.isEmpty((Object) selectedText)) {
                binding.tvSelected.setText("已选: " + selectedText);
                binding.tvSelected.setVisibility(View.VISIBLE);
            } else {
                binding.tvSelected.setVisibility(View.GONE);
            }
        } else {
            // Without option groups, the intro divider shows only when there is intro text to
            // separate.
            if (!StringUtils.isEmpty((Object) bean.getProductIntroBrief())) {
                binding.viewIntroLine.setVisibility(View.VISIBLE);
            } else {
                binding.viewIntroLine.setVisibility(View.GONE);
            }
        }
        update();
    }

    /**
     * Shows the popup centred over the Activity's decor view, then slides the content up from
     * below and fades the shadow in.
     */
    public void show() {
        // 设置PopupWindow显示的位置
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        binding.llContent.startAnimation(createSlideOutAnimation(400));
        binding.viewShadow.startAnimation(createFadeInAnimation());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The close button and both close areas all dismiss with the animation.
        if (view == binding.btnClose || view == binding.closeAreaTop
                || view == binding.closeAreaBottom) {
            dismissWithAnimation();
        } else if (view == binding.btnAddCart) {
            if (addCartListener != null) {
                addCartListener.onAddCart(binding.tvCount.getText().toString(),
                        productId, remarkIds, selectedText, salePrice);
            }
        } else if (view == binding.btnAdd) {
            // The displayed count is parsed back on each tap. With stock 3 and a count of 3, the
            // toast shows and the count stays at 3.
            int count = Integer.parseInt(binding.tvCount.getText().toString());
            if (count >= stock) {
                Toast.makeText(context, "已达最大库存", Toast.LENGTH_SHORT).show();
            } else {
                count++;
                binding.tvCount.setText(count + "");
            }
        } else if (view == binding.btnReduce) {
            int count = Integer.parseInt(binding.tvCount.getText().toString());
            // The count does not go below 1; a sold-out count of 0 is also left as it is.
            if (count > 1) {
                count--;
                binding.tvCount.setText(count + "");
            }
        }
        // Runs after every branch so each click is reported to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
