/*
 * Shows a standard product page built around one ListView. Loading starts from the "jsonBody" JSON
 * (on create or on a new intent) and goes through the shared GoodsDetailVM. Its replies come back
 * as EventBus events handled on the main thread: the detail event fills the adapter, sets up the
 * tabs and the buttons, and then asks for comments and the cart count. Scrolling fades a tab bar
 * in or out and keeps the selected tab in step with the first visible row. Tapping a tab jumps the
 * list to rows 0, 1 or 2. Adding to the cart either goes straight through or, for pre-sale goods,
 * first runs a stock check that ends on the confirm-order route.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.bean.ErrorIsFallResBean;
import com.prinotix.riso.common.bean.GoodsNumBean;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.utils.AnimationUtils;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ActivityStandardProductDetailBinding;
import com.prinotix.riso.goodsdetail.adapter.GoodsDetailStandardAdapter;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailBean;
import com.prinotix.riso.goodsdetail.bean.GoodsToBuyBean;
import com.prinotix.riso.goodsdetail.event.GoodsDetailCommentEvent;
import com.prinotix.riso.goodsdetail.event.GoodsDetailEvent;
import com.prinotix.riso.goodsdetail.event.GoodsVerifyStockEvent;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardProductDetailActivity extends RisoActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    private ActivityStandardProductDetailBinding binding;
    private String productId = "";
    private GoodsDetailStandardAdapter adapter;
    private GoodsDetailVM viewModel;
    /**
     * Last value from onScrollStateChanged; 0 is AbsListView's idle state, and onScroll only syncs
     * tabs when this is non-zero.
     */
    private int scrollState;
    /**
     * List position last mapped to a tab, starting at 0, so onScroll does not reselect the same
     * tab on every callback.
     */
    private int lastTab;
    /**
     * Set only by a successful GoodsDetailEvent; the cart and buy handlers read it without a null
     * check.
     */
    private GoodsDetailBean goodsDetail;
    private List<GoodsNumBean> goodsNumList;
    private CommonVM commonVM;
    /**
     * Empty until the detail loads, then "RISO_商品详情页_<storeId>_<productId>", and passed to
     * add-cart tracking.
     */
    private String pageName = "";
    private String pageTitle = "RISO商品详情页";
    private String pageSource = "RISO_Product";

    /**
     * Makes exactly one of the three tabs black with its indicator visible and greys the other two
     * with their indicators gone; any other view changes nothing.
     */
    private void selectTab(TextView textView) {
        if (textView == binding.goodsTabText) {
            binding.goodsTabText.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.goodsTabText.setVisibility(View.VISIBLE);
            binding.goodsIndicator.setVisibility(View.VISIBLE);
            binding.commentTabText.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.commentIndicator.setVisibility(View.GONE);
            binding.detailTabText.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.detailIndicator.setVisibility(View.GONE);
        } else if (textView == binding.commentTabText) {
            binding.goodsTabText.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.goodsIndicator.setVisibility(View.GONE);
            binding.commentTabText.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.commentIndicator.setVisibility(View.VISIBLE);
            binding.detailTabText.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.detailIndicator.setVisibility(View.GONE);
        } else if (textView == binding.detailTabText) {
            binding.goodsTabText.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.goodsIndicator.setVisibility(View.GONE);
            binding.commentTabText.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            binding.commentIndicator.setVisibility(View.GONE);
            binding.detailTabText.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.detailIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loading spinner shows only when a request is actually sent. An empty param, or JSON
     * without productId, falls through to the toast instead. A missing channelMedia becomes "".
     */
    private void loadProduct(String param) {
        if (!StringUtils.isEmpty((Object) param)) {
            Gson gson = new Gson();
            JsonObject obj = gson.fromJson(param, JsonObject.class);
            if (obj.has("productId")) {
                productId = obj.get("productId").getAsString();
                showLoading();
                String channelMedia = obj.get("channelMedia") == null ? "" : obj.get("channelMedia").getAsString();
                viewModel.loadDetail(productId, channelMedia);
                return;
            }
        }
        showShortToast("查询商品的ID为空");
    }

    /**
     * Approximates the list's scroll offset by assuming every row has the first visible child's
     * height, e.g. first position 3, child height 200px and top -50 give 50 + 600 = 650px; it
     * returns 0 when no child is laid out yet.
     */
    private int getScrollY() {
        View c = binding.listView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = binding.listView.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }
    public void btnCheckClick(View v) {
        // Index 0 of the array is the route group and index 1 the path; productId is passed as the
        // raw body string, not wrapped in JSON.
        String[] uris = this.getResources().getStringArray(R.array.goods_detail2goods_detail_evaluate);
        ProtocolManager.openRoute(this, uris[0], uris[1], productId);
    }

    public void btnJoinCartClick(View v) {
        SensorsUtils.trackButtonClick("RISO详情页加入购物车按钮", pageTitle, "页面底部", pageSource);
        // The cart is hit directly only when the product has no remark attributes and the
        // adapter's selection count equals that size (zero); in every other case the spec popup
        // opens in mode 0.
        if (goodsDetail.getRemarkAttrRes().size() <= 0 && adapter.getSelectResults().size() == goodsDetail.getRemarkAttrRes().size()) {
            SensorsUtils.trackAddCart(goodsDetail.getProductSkuId(), goodsDetail.getProductShortName(),
                    "", goodsDetail.getProductBrand(),
                    "", goodsDetail.getProductOriginalPrice(),
                    "1",
                    "当前售价", goodsDetail.getProductSalePrice(), "1",
                    pageName, "");
            // The quantity is fixed at "1" on this path, unlike the popup callback, which uses the
            // chosen amount.
            ShoppingCartUtils.addToCart(goodsDetail.getProductSkuId(), "1", adapter.getSkuIds(), adapter.getSelectedSpecText());
        } else {
            adapter.showSkuPop(adapter.getSpecTextView(), 0);
        }
    }

    @Override
    protected void initData() {
        loadProduct(getIntent().getStringExtra("jsonBody"));
    }

    @Override
    protected void initListener() {
        binding.backButton.setOnClickListener(this);
        binding.listView.setOnScrollListener(this);
        binding.cartButton.setOnClickListener(this);
        binding.goodsTab.setOnClickListener(this);
        binding.commentTab.setOnClickListener(this);
        binding.detailTab.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and view model are set before initView, initData and initListener, because all
        // three touch the binding and initData starts the load through viewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_standard_product_detail);
        viewModel = GoodsDetailVM.getInstance();
        binding.setViewModel(viewModel);
        commonVM = new CommonVM();
        initView();
        initData();
        initListener();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tab taps move the list to positions 0, 1 and 2, the same positions onScroll maps back to
        // the goods, comment and detail tabs.
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.goodsTab) {
            selectTab(binding.goodsTabText);
            binding.listView.setSelection(0);
        } else if (v == binding.commentTab) {
            selectTab(binding.commentTabText);
            binding.listView.setSelection(1);
        } else if (v == binding.detailTab) {
            selectTab(binding.detailTabText);
            binding.listView.setSelection(2);
        } else if (v == binding.cartButton) {
            SensorsUtils.trackButtonClick("RISO详情页购物车按钮", pageTitle, "页面底部", pageSource);
            RisoRouter.instance.openCart(this);
        } else if (v == binding.buyNowButton) {
            SensorsUtils.trackButtonClick("RISO详情页立即购买按钮", pageTitle, "页面底部", pageSource);
            if (goodsDetail.getRemarkAttrRes().size() <= 0) {
                adapter.getSelectResults().size();
                goodsDetail.getRemarkAttrRes().size();
            }
            // The buy button always opens the spec popup in mode 1, while btnJoinCartClick uses
            // mode 0.
            adapter.showSkuPop(adapter.getSpecTextView(), 1);
        }
        // Reached after every branch, so every click on this listener is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(GoodsDetailCommentEvent event) {
         // Loading is hidden before the success check so that a failure also clears it; comments
         // that arrive before the adapter exists are dropped.
         hideLoading();
        if (event.isSuccess()) {
            if (adapter != null) {
                adapter.setCommentList(event.getComments());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsDetailEvent(GoodsDetailEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            goodsDetail = event.getGoodsDetail();
            // Built here rather than at load time because it needs the product id returned by the
            // server.
            pageName = "RISO_商品详情页_" + StoreUtlis.getPkStoreId() + "_" + goodsDetail.getProductId();
            SensorsUtils.trackPageView(pageName, pageSource, "商品id", goodsDetail.getProductId());
            // The detail tab is shown only when the product has a detail image URL.
            if (StringUtils.isEmpty((Object) goodsDetail.getProductDetailImgUrl())) {
                binding.detailTab.setVisibility(View.GONE);
            } else {
                binding.detailTab.setVisibility(View.VISIBLE);
            }
            // The comment tab appears only when the boot config's evaluation flag is "Y" and the
            // comment count parses to at least 1 (for example "3" shows it, "0" hides it); any
            // exception, such as a null or non-numeric count, also hides it.
            try {
                if ("Y".equals(RisoContext.getInstance().getBootConfig().getEnable_evaluation())) {
                    if (Integer.parseInt(goodsDetail.getCommentCount()) >= 1) {
                        binding.commentTab.setVisibility(View.VISIBLE);
                    } else {
                        binding.commentTab.setVisibility(View.GONE);
                    }
                } else {
                    binding.commentTab.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                binding.commentTab.setVisibility(View.GONE);
            }
            // An off-shelf product ("0") disables the cart button and hides buy-now. Otherwise the
            // button reads sold out and is disabled when isFall is "D00002" with activity stock
            // parsing to 0, or when StockUtils reports no stock.
            if ("0".equals(goodsDetail.getIsOnSale())) {//已下架
                binding.addCartButton.setText("已下架");
                binding.buyNowButton.setVisibility(View.GONE);
                ButtonUtil.disableButton(binding.addCartButton);
            } else {
                if (("D00002".equals(goodsDetail.getIsFall()) && Double.parseDouble(goodsDetail.getActivityStock()) == 0)
                        || !StockUtils.isInStock(goodsDetail.getProductStock())) {
                    binding.addCartButton.setText("已售罄");
                    ButtonUtil.disableButton(binding.addCartButton);
                } else {
                    ButtonUtil.enableButton(binding.addCartButton);
                }
            }
            // A new adapter is built on every successful detail event, including reloads from
            // onNewIntent, and replaces the one in the list.
            adapter = new GoodsDetailStandardAdapter(this, goodsDetail, new GoodsDetailStandardAdapter.OnAddCartListener() {
                @Override
                public void addCart(int amount,String spec,String skuId) {
                    // Pre-sale products ("D00002") go through viewModel.verifyStock first, and the
                    // result lands in onGoodsVerifyStockEvent; all others are added to the cart
                    // directly with the chosen amount.
                    if ("D00002".equals(goodsDetail.getIsPreSale())) {
                        showLoading();
                        // The popup hands the chosen remark attribute ids as spec and their names as skuId.
                        GoodsNumBean goodsNum = new GoodsNumBean();
                        goodsNum.setSkuId(goodsDetail.getProductSkuId());
                        goodsNum.setQuantity(String.valueOf(amount));
                        goodsNum.setRemarkAttributeIds(spec);
                        goodsNum.setRemarkAttributeNames(skuId);
                        goodsNumList = new ArrayList<>();
                        goodsNumList.add(goodsNum);
                        viewModel.verifyStock(goodsNumList);
                    } else {
                        SensorsUtils.trackAddCart(goodsDetail.getProductSkuId(), goodsDetail.getProductShortName(),
                                "", goodsDetail.getProductBrand(),
                                "", goodsDetail.getProductOriginalPrice(),
                                "1",
                                "当前售价", goodsDetail.getProductSalePrice(), "1",
                                pageName, "");
                        ShoppingCartUtils.addToCart(goodsDetail.getProductSkuId(), String.valueOf(amount), spec, skuId);
                    }
                }
            });
            binding.listView.setAdapter(adapter);
            // productId is replaced by the id the server returned, which the evaluation route and
            // the comment load then use.
            productId = goodsDetail.getProductId();
            if ("Y".equals(RisoContext.getInstance().getBootConfig().getEnable_evaluation())) {
                viewModel.loadComments(productId);
            }
            // The reply is handled in onQueryCartNumEvent, which updates the cart badge.
            commonVM.queryCartNum();
        } else {
            // A failed load hides the purchase bar, shows the server message and closes the page.
            binding.bottomLayout.setVisibility(View.GONE);
            showShortToast(event.getMessage());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsVerifyStockEvent(GoodsVerifyStockEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            boolean isStockEngough = true;
            String msg = "";
            // The event payload is cast to GoodsToBuyBean; any entry in its error list marks the
            // stock as short.
            List<ErrorIsFallResBean> errorIsFallRes = ((GoodsToBuyBean) event.getData()).getErrorIsFallRes();
            if (!StringUtils.isEmpty(errorIsFallRes) && errorIsFallRes.size() > 0) {
                isStockEngough = false;
                // Entries are joined with blank lines and with no trailing separator, e.g. two
                // errors give "E1\n\nR1\n\nE2\n\nR2".
                for (int i = 0; i < errorIsFallRes.size(); i++) {
                    if (i == errorIsFallRes.size() - 1) {
                        msg = msg + errorIsFallRes.get(i).getErrorMsg() + "\n\n" + errorIsFallRes.get(i).getRemark();
                    } else {
                        msg = msg + errorIsFallRes.get(i).getErrorMsg() + "\n\n" + errorIsFallRes.get(i).getRemark() + "\n\n";
                    }
                }
            }
            if (!isStockEngough) {
                showDialogMsgInLeft("", msg, "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
            } else {
                // With no stock errors, the flow continues to the confirm-order route.
                RisoRouter.instance.openConfirmOrder(this);
            }
        } else {
            showShortToast(event.getMessage());
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, the new intent's "jsonBody" is loaded in place of the
        // current product.
        loadProduct(intent.getStringExtra("jsonBody"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All video players are released when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        if (event.isSuccess()) {
            CartEntity cart = event.getCart();
            if (cart.getTotalNum() > 0) {
                binding.cartNumText.setText("" + cart.getTotalNum());
                binding.cartNumText.setVisibility(View.VISIBLE);
            } else {
                binding.cartNumText.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Jzvd consumes the back press when its player handles it, so the page only closes when it
        // does not.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Past 66dp of scroll, the tab bar fades in once. The goods tab is shown only if the
        // comment or detail tab is visible, so a lone goods tab never appears.
        if (getScrollY() > UnitUtils.dp2px(66.0F)) {
            if (binding.detailTab.isShown() || binding.commentTab.isShown()) {
                binding.goodsTab.setVisibility(View.VISIBLE);
            } else {
                binding.goodsTab.setVisibility(View.GONE);
            }
            if (!binding.tabBar.isShown()) {
                binding.tabBar.setVisibility(View.VISIBLE);
                binding.tabBar.setAnimation(AnimationUtils.fadeIn(500));
            }
        }

        // Recomputed separately so that crossing back under 66dp fades the bar out; the isShown
        // checks keep each animation from restarting on every scroll callback.
        if (getScrollY() <= UnitUtils.dp2px(66.0F)) {
            if (binding.tabBar.isShown()) {
                binding.tabBar.setVisibility(View.GONE);
                binding.tabBar.setAnimation(AnimationUtils.fadeOut(500));
            }
        }

        if (adapter == null) {
            return;
        }
        // Tab syncing is skipped while idle, so a setSelection from a tab tap does not override
        // the tab just chosen; it also waits for the adapter and for a changed, non-negative
        // position.
        if (scrollState == 0) {
            return;
        }
        if (lastTab == firstVisibleItem) {
            return;
        }
        if (firstVisibleItem < 0) {
            return;
        } else {
            lastTab = firstVisibleItem;
        }
        // Positions past 2 leave the tab as it is; the comment and detail tabs are selected only
        // when they are shown.
        switch (firstVisibleItem) {
            case 0:
                selectTab(binding.goodsTabText);
                break;
            case 1:
                if (binding.commentTab.isShown()) {
                    selectTab(binding.commentTabText);
                }
                break;
            case 2:
                if (binding.detailTab.isShown()) {
                    selectTab(binding.detailTabText);
                }
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if the detail never loaded, so the timers are cancelled only when it
        // exists.
        if (adapter != null) adapter.cancelTimers();
    }
}
