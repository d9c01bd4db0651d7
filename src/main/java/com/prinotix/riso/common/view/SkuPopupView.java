/*
 * A full-screen popup for choosing one value in each product spec group and a quantity, then
 * adding the matching SKU to the cart. setPriceAndSpuId stores the product id and asks SkuVM to
 * load spec parameters. setSkuList builds one row of value views per group, with nothing
 * preselected. When every group has a choice, onItemClick clears the current SKU and stock and
 * asks SkuVM for the matching SKU. setSkuInfo supplies that SKU's price and stock. The affirm
 * button adds to the cart through ShoppingCartUtils only once all groups are chosen and stock is
 * non-zero.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.GoodsDetailSkuBean;
import com.prinotix.riso.common.bean.GoodsDetailSkuParamBean;
import com.prinotix.riso.common.bean.ProductInfoBean;
import com.prinotix.riso.common.bean.SkuInfoBean;
import com.prinotix.riso.common.bean.SkuItemBean;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.viewmodel.SkuVM;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Sku规格选择框
 */
public class SkuPopupView extends PopupWindow implements GoodsWordWrapView.ItemViewClickListener,
       View.OnClickListener {



    private Context context;                                    // 上下文

    private ImageButton closeButton;                                 // 关闭对话框的按钮
    private LinearLayout standardLayout;                        // 规格筛选容器控件
    private LinearLayout shadowLayout;                          // 规格Pop阴影部分
    private TextView unitPriceView;                             // 单价控件
    private Button reduceButton;                                // 数量减少按钮控件
    private Button addButton;                                   // 数量增加按钮控件
    private TextView goodsNumView;                              // 商品数量显示控件
    private Button affirmButton;                                // 确认按钮控件

    /**
     * One entry per spec group, in group order. groupIndex stays -1 until the user taps a value in
     * that group, which marks the group as unchosen.
     */
    private List<SelectResult> selectResults = new ArrayList<>();                           // 存放用户选择的规格
    /**
     * Spec groups from setSkuList; submitSpecs indexes into them with the stored indices.
     */
    private List<GoodsDetailSkuBean> skuList = null;            // SKU列表项
    private SkuVM skuViewModel = null;
    private ProductInfoBean productInfo = null;
    private String spuId;
    /**
     * Quantity shown in goodsNumView; starts at 1 and is never set below 1.
     */
    private int goodsNum;
    /**
     * Stock of the current SKU; reset to 0 on each full selection until setSkuInfo supplies a
     * value, so affirm refuses in the meantime.
     */
    private double stockCount;

    /**
     * Shared params for each group's title text; initView gives them a 15 dp bottom margin.
     */
    private LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);  // LinearLayout 子控件参数
    private SkuInfoBean skuInfo = null;

    /**
     * 选择结果
     */
    public class SelectResult {
        /**
         * -1 means no value chosen yet; allSpecsSelected and both count checks in onClick test
         * groupIndex for this.
         */
        private int groupIndex = -1;  // 组索引
        private int valueIndex = -1;  // 组中值索引

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public int getValueIndex() {
            return valueIndex;
        }

        public void setValueIndex(int valueIndex) {
            this.valueIndex = valueIndex;
        }
    }

    /**
     * The context must be an Activity, because the show method casts it to reach the decor view.
     */
    public SkuPopupView(Context context) {
        this.context = context;
        initView();
    }

    /**
     * 添加value view
     *
     * @param flowLayout 流式布局
     */
    private void addValueView(String valueText, GoodsWordWrapView flowLayout) {
        // Each value view gets 15 dp side and 7 dp vertical margins; the view's position in the
        // flow layout is the value index that onItemClick receives.
        LinearLayout.LayoutParams fllp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fllp.setMargins(UnitUtils.dp2px(15), UnitUtils.dp2px(7), UnitUtils.dp2px(15), UnitUtils.dp2px(7));

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(valueText);
        textView.setTextSize(14);
        textView.setBackgroundResource(R.drawable.bg_tint_gray);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setLayoutParams(fllp);
        flowLayout.addView(textView);
    }

    /**
     * 判断是有已选择所有规格项
     *
     * @return true:已选中全部规格项 false:未选中全部规格项
     */
    private boolean allSpecsSelected() {
        // Returns true for an empty list, since the loop never runs.
        for (int i = 0; i < selectResults.size(); i++) {
            if (selectResults.get(i).getGroupIndex() == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Creates its own SkuVM; the load and query calls below both go through it.
        skuViewModel = new SkuVM();
        itemParams.setMargins(0, 0, 0, UnitUtils.dp2px(15));
        selectResults.clear();
        goodsNum = 1;
        // Inflated with no parent and set as the full-screen content before the child views are
        // looked up.
        View view = View.inflate(context, R.layout.gd_popup_sku, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        // 获取控件对象
        closeButton = view.findViewById(R.id.ibtn_close);
        standardLayout = view.findViewById(R.id.lly_standard);
        shadowLayout = view.findViewById(R.id.lly_shadow);
        unitPriceView = view.findViewById(R.id.tv_unit_price);
        reduceButton = view.findViewById(R.id.btn_num_reduce);
        addButton = view.findViewById(R.id.btn_num_add);
        goodsNumView = view.findViewById(R.id.tv_goods_num);
        affirmButton = view.findViewById(R.id.btn_affirm);
        // 添加点击事件监听
        bindClickListeners();
    }

    /**
     * 绑定点击监听事件
     */
    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        shadowLayout.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        affirmButton.setOnClickListener(this);
    }

    /**
     * 显示规格详情
     */
    public void show6() {
        // 设置PopupWindow显示的位置
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 提交规格属性
     */
    private void submitSpecs() {
        // One SkuItemBean per group, holding the group's param id and the chosen value's text.
        // Every groupIndex must already be set, so this is only called after allSpecsSelected.
        ArrayList<SkuItemBean>  list=new ArrayList<>();
        for (int i=0;i<selectResults.size();i++){
            SkuItemBean bean=new SkuItemBean();
            bean.setSpuParamId(skuList.get(selectResults.get(i).getGroupIndex()).getSpuParamId());
            bean.setSpuParamValue(skuList.get(selectResults.get(i).getGroupIndex()).getSpuParamValueList().get(selectResults.get(i).getValueIndex()).getSpuParamValue());
            list.add(bean);
        }
        // Uses the spuId stored by setPriceAndSpuId; this popup does not read the query's result.
        skuViewModel.querySkuGoods(spuId,list);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped view's parent is the group's GoodsWordWrapView, whose tag is the group index
        // set in setSkuList.
        int tag = (int) ((GoodsWordWrapView) view.getParent()).getTag();
        selectResults.get(tag).setGroupIndex(tag);
        selectResults.get(tag).setValueIndex(position);
        if (allSpecsSelected()) {
            // Clears the previous SKU and stock before the new query, so affirm reports zero stock
            // until setSkuInfo arrives.
            skuInfo = null;
            stockCount = 0;
            submitSpecs();
        }
    }

    /**
     * 设置商品信息
     */
    public void setProductInfo(ProductInfoBean productInfo){
        this.productInfo=productInfo;
    }
    /**
     * 设置商品SKU详情
     */
    public void setSkuInfo(SkuInfoBean skuInfo) {
            // Stores the SKU that affirm uses for tracking and the cart, and shows its price.
            this.skuInfo=skuInfo;
            unitPriceView.setText(skuInfo.getPrice() + " 元");
            // Stock text that does not parse falls back to 0; for example, "12" gives 12.0 and
            // "abc" gives 0, which blocks affirm.
            try {
                stockCount = Double.parseDouble(skuInfo.getStock());
            } catch (Exception e) {
                stockCount =0;
            }
            update();
    }


    /**
     * Stores the product id that submitSpecs sends, starts loading the spec groups and shows the
     * base price.
     */
    public void setPriceAndSpuId(String price,String spuInd) {
        this.spuId=spuInd;
        skuViewModel.loadSkuParams(spuInd);
        unitPriceView.setText(price + " 元");
    }

    /**
     * 设置sku项列表
     *
     * @param skuList 规格列表项
     */
    public void setSkuList(List<GoodsDetailSkuBean> skuList) {
        // The selection is reset so the new groups start unchosen; each loop pass adds one
        // SelectResult in the same order as the group views.
        selectResults.clear();
        this.skuList = skuList;
        if (skuList != null && skuList.size() > 0) {
            // 设置分割线
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(1));
            // Shared params for the 1 dp divider, with 20 dp above and below, under each group.
            params.setMargins(0, UnitUtils.dp2px(20), 0, UnitUtils.dp2px(20));
            // 创建属性信息
            for (int i = 0; i < this.skuList.size(); i++) {
                // 创建列表项容器
                LinearLayout itemLayout = new LinearLayout(context);
                itemLayout.setOrientation(LinearLayout.VERTICAL);

                // 规格名称
                TextView topTextView = new TextView(context);
                topTextView.setText(this.skuList.get(i).getSpuParamName());
                topTextView.setTextSize(14);
                topTextView.setTextColor(ContextCompat.getColor(context, R.color.color_555555));
                topTextView.setLayoutParams(itemParams);
                itemLayout.addView(topTextView);

                // 流式布局
                GoodsWordWrapView view = new GoodsWordWrapView(context);
                // The tag is the group index that onItemClick reads to find the matching
                // SelectResult.
                view.setTag(i);
                view.setListener(this);
                // 创建选择结果
                SelectResult selectResult = new SelectResult();
                selectResults.add(selectResult);
                // 规格值
                List<GoodsDetailSkuParamBean> tagList = this.skuList.get(i).getSpuParamValueList();
                for (int j = 0; j < tagList.size(); j++) {
                    addValueView(tagList.get(j).getSpuParamValue(), view);
                }
                itemLayout.addView(view);
                // 在下面添加一条线
                LinearLayout lineLayout = new LinearLayout(context);
                lineLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
                lineLayout.setLayoutParams(params);
                itemLayout.addView(lineLayout);
                // 将itemLayout 添加到LayoutPop 中
                standardLayout.addView(itemLayout);
                standardLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        update();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The close button and a tap on the shadow both dismiss at once, with no animation.
        if (closeButton == view ||
                shadowLayout == view) {
            dismiss();
        } else if (reduceButton == view) {
            // Decrements, then clamps at 1, so tapping minus at 1 leaves 1.
            goodsNum--;
            if(goodsNum<1){
                goodsNum=1;
            }
            goodsNumView.setText(goodsNum+"");
        } else if (addButton == view) {
            // 判断是否已选择规格
            if (selectResults.size() > 0) {
                // When groups exist, plus is refused until every group has a choice. The tracking
                // call comes before the early return so this click is still reported.
                for (int i = 0; i < selectResults.size(); i++) {
                    if (selectResults.get(i).getGroupIndex() == -1) {
                        Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
            }
            // No stock limit is checked here; stock is checked only when affirm is tapped.
            goodsNum++;
            goodsNumView.setText(goodsNum+"");
        } else if (affirmButton == view && selectResults.size() > 0) {
            // 判断是否已选择规格
            boolean selectFlag = true;
            // Affirm is handled only when groups exist; with an empty list the tap is just
            // tracked.
            for (int i = 0; i < selectResults.size(); i++) {
                if (selectResults.get(i).getGroupIndex() == -1) {
                    Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                    selectFlag = false;
                    break;
                }
            }
            if (selectFlag) {
                // Covers both a real zero stock and a query whose SkuInfo has not arrived yet,
                // since stockCount was reset to 0.
                if (stockCount == 0) {
                    Toast.makeText(context, "该规格库存为0", Toast.LENGTH_SHORT).show();
                } else {
                    // 添加到购物车
                    if(productInfo!=null){
                        // Analytics are sent only when setProductInfo has supplied product
                        // details, and the cart add below runs either way.
                        SensorsUtils.trackAddCart(skuInfo.getProductSkuId(),productInfo.getProductShortName(),"",productInfo.getProductBrand(),"",
                                productInfo.getProductOriginalPrice(),goodsNum+"","当前售价",productInfo.getProductSalePrice(),
                                "1","APP_餐饮列表页",productInfo.getPageId());
                    }
                    // Adds the current SKU with the chosen quantity, then closes the popup.
                    ShoppingCartUtils.addToCart(context, skuInfo.getProductSkuId(), goodsNum+"");
                    dismiss();
                }
            }
        }
        // Runs for every branch except the early return above, which tracks before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
