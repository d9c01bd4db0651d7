/*
 * Shows one product's detail page in one of two layouts, catering (with food, step and
 * raw-material tabs) or standard. onCreate binds the layout to the GoodsDetailVM from getInstance.
 * loadProduct then reads the product ID from the intent's "jsonBody" and asks the view model to
 * load the detail. Results arrive as EventBus events on the main thread. A successful detail event
 * picks the layout, builds the adapter, then asks for comments and the cart count, whose events
 * fill the list and the cart badge. viewModel.quantity is set to 1 for catering and 2 for
 * standard, and the scroll handling and stock check branch on that value.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.bean.ProductInfoBean;
import com.prinotix.riso.common.event.HideLoadingEvent;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.SkuEvent;
import com.prinotix.riso.common.event.SkuParamsEvent;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.SkuPopupView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailBinding;
import com.prinotix.riso.goodsdetail.adapter.GoodsDetailAdapter;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailBean;
import com.prinotix.riso.goodsdetail.event.GoodsDetailCommentEvent;
import com.prinotix.riso.goodsdetail.event.GoodsDetailEvent;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: 商品详情页面
 * <p>
 * Description: 标品和餐饮详情页面
 * {@link GoodsDetailActivity#onCreate(Bundle)}
 */

public class GoodsDetailActivity extends RisoActivity implements AbsListView.OnScrollListener, View.OnClickListener {

    private ActivityGoodsDetailBinding binding;

    private CommonVM commonVM;

    private GoodsDetailBean goodsDetail;

    /**
     * Created only in btnJoinCartClick when the product has more than one SKU; onSkuParamsEvent
     * and onSkuEvent then feed spec data into it.
     */
    private SkuPopupView skuPopup = null;
    private String productId = "";
    private String pageId = "";                                                 //sensor data 页面唯一特征
    private String pageTitle = "";                                              //sensor data页面标题
    private GoodsDetailAdapter adapter;
    /**
     * Holds the latest state from onScrollStateChanged; onScroll only moves the tab highlight
     * while this is not SCROLL_STATE_IDLE.
     */
    private int scrollState;                                                    //listView滚动状态
    /**
     * Starts at 0, so the food tab is not reselected by scrolling until the first visible row has
     * changed at least once.
     */
    private int lastFirstVisible;                                               //tab栏上一个显示状态的位置
    private GoodsDetailVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
        viewModel = GoodsDetailVM.getInstance();
        binding.setViewModel(viewModel);

        commonVM = new CommonVM();
        initView();
        // Starts the product query; the page is filled later in onGoodsDetailEvent, not here.
        initData();
        initListener();
    }

    //接收广播----请求商品回源
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsDetailEvent(GoodsDetailEvent event) {
        // On both success and failure the spinner is hidden and the content becomes visible, so a
        // failed load shows an empty page plus a toast.
        hideLoading();
        binding.contentLayout.setVisibility(View.VISIBLE);
        if (event.isSuccess()) {
            goodsDetail = event.getGoodsDetail();

            // The catering layout is used when either the step list or the material list has
            // entries. For example, no steps and three materials gives catering with the step tab
            // hidden and the material tab shown.
            if ((goodsDetail.getProductStepList() != null && goodsDetail.getProductStepList().size() > 0) ||
                    (!StringUtils.isEmpty(goodsDetail.getMaterialList()) && goodsDetail.getMaterialList().size() > 0)) {
                //餐饮详情页面
                if (goodsDetail.getProductStepList() == null || goodsDetail.getProductStepList().size() == 0) {
                    binding.stepTabLayout.setVisibility(View.GONE);
                } else {
                    binding.stepTabLayout.setVisibility(View.VISIBLE);
                }

                if (goodsDetail.getMaterialList() == null || goodsDetail.getMaterialList().size() == 0) {
                    binding.rawMaterialTabLayout.setVisibility(View.GONE);
                } else {
                    binding.rawMaterialTabLayout.setVisibility(View.VISIBLE);
                }

                // 1 marks catering mode; the stock check below and onScroll read it.
                viewModel.quantity.set(1);
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.titleLayout.setVisibility(View.GONE);
                String cartEnable = RisoContext.getInstance().getBootConfig().getAdd_cart_btn();
                // A boot config value of "N" (any case) disables adding to cart. Otherwise an
                // isOnSale of "0" relabels the button as delisted and disables it, and any other
                // value enables it.
                if (!"N".equals(cartEnable.toUpperCase())) {
                    if (!"0".equals(goodsDetail.getIsOnSale())) {
                        //有效
                        ButtonUtil.enableButton(binding.btnJoinCart);
                    } else {
                        //已下架
                        binding.btnJoinCart.setText("已下架");
                        ButtonUtil.disableButton(binding.btnJoinCart);
                    }
                } else {
                    ButtonUtil.disableButton(binding.btnJoinCart);
                }
                // The material-pack button is disabled only when the count is exactly "0"; a
                // missing or nonzero count leaves it as it was.
                if (!StringUtils.isEmpty((Object) goodsDetail.getMaterialProductSkuCount())) {
                    if ("0".equals(goodsDetail.getMaterialProductSkuCount())) {
                        ButtonUtil.disableButton(binding.btnBuyMaterial);
                    }
                }
                pageTitle = "餐饮详情页";
            } else {
                //标品详情页面
                ButtonUtil.enableButton(binding.btnJoinCart);
                // 2 marks standard mode. The cart button was just enabled, and the stock check
                // below may still disable it.
                viewModel.quantity.set(2);
                binding.tabLayout.setVisibility(View.GONE);
                pageTitle = "商品详情页";
            }
            // Built from the product and store IDs; it is sent with the page view and reused as
            // the page ID in add-to-cart tracking.
            pageId = "RISO_商品详情页_" + productId + "_" + StoreUtlis.getPkStoreId();
            SensorsUtils.trackPageView(pageId, pageTitle);

            //库存
            if (!StockUtils.isInStock(goodsDetail.getProductStock())) {
                //已售罄
                ButtonUtil.disableButton(binding.btnJoinCart);
            } else if (viewModel.quantity.get() == 2) {
                ButtonUtil.enableButton(binding.btnJoinCart);
            }

            // A new adapter is built for each successful detail, including reloads from
            // onNewIntent, so comments are requested only after it exists.
            adapter = new GoodsDetailAdapter(this, goodsDetail);

            binding.listView.setAdapter(adapter);

            // onComment drops results while adapter is null, which is why this call comes after
            // setAdapter.
            viewModel.loadComments(productId);

            commonVM.queryCartNum();
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    //接收广播----购物车数量更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        if (event.isSuccess()) {
            CartEntity cart = event.getCart();
            // A total of 0 or less hides the badge instead of showing "0".
            if (cart.getTotalNum() > 0) {
                binding.cartNumText.setText(cart.getTotalNum() + "");
                binding.cartNumText.setVisibility(View.VISIBLE);
            } else {
                binding.cartNumText.setVisibility(View.GONE);
            }
        }
    }

    //接收广播----停止加载框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLoadingEvent(HideLoadingEvent event) {
        hideLoading();
    }

    //接收广播----评论列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(GoodsDetailCommentEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            if (adapter != null) {
                adapter.setCommentList(event.getComments());
                adapter.notifyDataSetChanged();
            }
        }
    }

    //接收广播----规格参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuParamsEvent(SkuParamsEvent event) {
        // Missing params or a missing param list leave the popup unchanged.
        if (event.getSkuParams() == null)
            return;

        if (event.getSkuParams().getProductSpuParamList() == null)
            return;
        skuPopup.setSkuList(event.getSkuParams().getProductSpuParamList());
    }

    //接收广播----SKU规格
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuEvent(SkuEvent event) {
        if (event.getSkuInfo() == null) {
            return;
        }
        skuPopup.setSkuInfo(event.getSkuInfo());
    }

    @Override
    protected void initView() {
        // The setters are tried in order and the first one returning true stops the rest; the bar
        // turns white only when one of them succeeded.
        if (UIUtils.setMiuiDarkStatusIcon(getWindow(), true) || UIUtils.setMeizuDarkStatusIcon(getWindow(), true)
                || UIUtils.setDarkStatusBarIcon(getWindow(), true)) {
            UIUtils.setStatusBarColor(getWindow(), this, R.color.white);
        }
    }

    @Override
    protected void initData() {
        loadProduct(getIntent().getStringExtra("jsonBody"));
    }

    @Override
    protected void initListener() {
        binding.listView.setOnScrollListener(this);
        binding.cartLayout.setOnClickListener(this);
    }

    //查询商品
    private void loadProduct(String jsonBody) {
        // A query needs a non-empty jsonBody with a "productId" key. For example,
        // {"productId":"123"} calls loadDetail("123", ""). A key holding JSON null still queries
        // with an empty ID, and channelMedia defaults to "" when absent or null.
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            boolean isQuery = false;
            String channelMedia = "";
            Gson gson = new Gson();
            JsonObject object = gson.fromJson(jsonBody, JsonObject.class);
            if (object.has("productId")) {
                isQuery = true;
                if (object.get("productId") == null || object.get("productId").isJsonNull()) {
                    productId = "";
                } else {
                    productId = object.get("productId").getAsString();
                }
                if (object.get("channelMedia") != null && !object.get("channelMedia").isJsonNull()) {
                    channelMedia = object.get("channelMedia").getAsString();
                }
            }

            // The return skips the empty-ID toast below, which is reached only when no query was
            // started.
            if (isQuery) {
                showLoading();
                viewModel.loadDetail(productId, channelMedia);
                return;
            }
        }
        showShortToast("查询商品的ID为空");
    }

    //监听scroll变化-------tab随LIstView动画
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // In standard mode the title bar follows the scroll distance alone: shown past 44dp,
        // hidden at or below it. Tab syncing is skipped.
        if (viewModel.quantity.get() == 2) {
            if (getScrollDistance() > UnitUtils.dp2px(44.0F)) {
                binding.titleLayout.setVisibility(View.VISIBLE);
            }
            if (getScrollDistance() <= UnitUtils.dp2px(44.0F)) {
                binding.titleLayout.setVisibility(View.GONE);
            }
            return;
        } else {
            // In catering mode there are no rows to map to tabs until the detail has loaded.
            if (adapter == null) {
                return;
            }
        }

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }

        // Rows 0, 1 and 2 map to the food, step and raw-material tabs, and rows past 2 leave the
        // highlight alone. A hidden raw-material tab is skipped, but lastFirstVisible is still
        // updated, so row 2 is not checked again until the row changes.
        if (lastFirstVisible != firstVisibleItem && firstVisibleItem >= 0) {
            lastFirstVisible = firstVisibleItem;
            switch (firstVisibleItem) {
                case 0:
                    selectTab(binding.foodTab);
                    break;
                case 1:
                    selectTab(binding.stepTab);
                    break;
                case 2:
                    if (!binding.rawMaterialTab.isShown()) {
                        return;
                    }
                    selectTab(binding.rawMaterialTab);
                    break;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    //餐饮Tab切换
    private void selectTab(TextView tv) {
        // The chosen tab turns black with its indicator shown, and the others turn gray with their
        // indicators hidden. The food and step branches share the raw-material reset at the end;
        // the raw-material branch returns early because it already set all three. Any other view
        // changes nothing.
        if (tv == binding.foodTab) {
            binding.foodTab.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.foodIndicator.setVisibility(View.VISIBLE);
            binding.stepTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.stepIndicator.setVisibility(View.GONE);
        } else if (tv == binding.stepTab) {
            binding.foodTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.foodIndicator.setVisibility(View.GONE);
            binding.stepTab.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.stepIndicator.setVisibility(View.VISIBLE);
        } else if (tv == binding.rawMaterialTab) {
            binding.foodTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.foodIndicator.setVisibility(View.GONE);
            binding.stepTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.stepIndicator.setVisibility(View.GONE);
            binding.rawMaterialTab.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.rawMaterialIndicator.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        binding.rawMaterialTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        binding.rawMaterialIndicator.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Opens the cart via ProtocolManager with the two strings from the resource array and
        // {"jumpTo":"shoppingcart"}. Click tracking below runs for every view routed here.
        if (v == binding.cartLayout) {
            JsonObject temp = new JsonObject();
            temp.addProperty("jumpTo", "shoppingcart");
            String[] array = getResources().getStringArray(R.array.goods_detail2shoppingcart);
            ProtocolManager.open(GoodsDetailActivity.this, array[0], array[1], temp.toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //列表滚动距离
    private int getScrollDistance() {
        // Estimates scrolled pixels by treating each row above as being as tall as the current
        // first child. For example, first visible position 2, child height 300 and top -50 give 50
        // + 600 = 650.
        View c = binding.listView.getChildAt(0);
        if (c == null) {
            return 0;
        } else {
            int firstVisiblePosition = binding.listView.getFirstVisiblePosition();
            int top = c.getTop();
            return -top + firstVisiblePosition * c.getHeight();
        }
    }

    //重新加载
    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads in the same instance with the new intent's jsonBody; a successful result
        // rebuilds the adapter and resets the layout mode.
        super.onNewIntent(intent);
        loadProduct(intent.getStringExtra("jsonBody"));
    }

    /**************************************数据绑定回调********************************************/

    //点击餐饮材料包
    public void btnBuyMaterialClick(View view) {
        // Does nothing until a detail with a SKU ID has loaded; the material screen opens with
        // bottom-in/bottom-out animations and gets {"productSkuId": ...}.
        if (goodsDetail != null && goodsDetail.getProductSkuId() != null) {
            JsonObject temp = new JsonObject();
            temp.addProperty("productSkuId", goodsDetail.getProductSkuId());
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.bottom_in, R.anim.bottom_out);
            String[] array = getResources().getStringArray(R.array.goods_detail2goods_detail_buy_material);
            ProtocolManager.open(GoodsDetailActivity.this, array[0], array[1], temp.toString(), optionsCompat.toBundle());
        }

    }

    //点击加入购物车
    public void btnJoinCartClick(View view) {
        try {
            // More than one SKU opens the spec popup for choosing. Otherwise exactly one unit of
            // the current SKU is tracked and added directly. Any exception, such as a non-numeric
            // count or no loaded detail, is caught and printed, so the click then has no effect.
            if (Integer.parseInt(goodsDetail.getProductSkuCount()) > 1) {
                skuPopup = new SkuPopupView(this);
                skuPopup.setPriceAndSpuId(goodsDetail.getProductSalePrice(), goodsDetail.getProductId());
                skuPopup.show6();
                ProductInfoBean bean = new ProductInfoBean();
                bean.setProductSkuId(goodsDetail.getProductSkuId());
                bean.setProductShortName(goodsDetail.getProductShortName());
                bean.setProductBrand(goodsDetail.getProductBrand());
                bean.setProductOriginalPrice(goodsDetail.getProductOriginalPrice());
                bean.setProductSalePrice(goodsDetail.getProductSalePrice());
                bean.setPageId(pageId);
                skuPopup.setProductInfo(bean);
            } else {
                SensorsUtils.trackAddCart(goodsDetail.getProductSkuId(), goodsDetail.getProductShortName(), "",
                        goodsDetail.getProductBrand(), "", goodsDetail.getProductOriginalPrice(),
                        "1", "当前售价", goodsDetail.getProductSalePrice(), "1", pageId, "");
                showLoading();
                ShoppingCartUtils.addToCart(this, goodsDetail.getProductSkuId(), "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转评价列表
    public void btnCheckClick(View view) {
        String[] array = getResources().getStringArray(R.array.goods_detail2goods_detail_evaluate);
        // Passes the bare productId string as the parameter, not a JSON object.
        ProtocolManager.open(GoodsDetailActivity.this, array[0], array[1], productId);
    }

    //关闭当前页面
    public void btnCloseClick(View view) {
        finish();
    }

    //点击餐饮 食材列表
    public void btnFoodClick(View view) {
        // The rows 0, 1 and 2 used by these three handlers match the row-to-tab mapping in
        // onScroll.
        selectTab(binding.foodTab);
        binding.listView.setSelection(0);
    }

    //点击餐饮 步骤列表
    public void btnFoodStepClick(View view) {
        selectTab(binding.stepTab);
        binding.listView.setSelection(1);
    }

    //点击餐饮 原材料列表
    public void btnFoodRawMaterial(View view) {
        selectTab(binding.rawMaterialTab);
        binding.listView.setSelection(2);
    }

}
