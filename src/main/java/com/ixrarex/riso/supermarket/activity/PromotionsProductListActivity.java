/*
 * Screen that lists the products of one promotion rule, with paging, pull-to-refresh, add-to-cart,
 * and a hint about how close the cart is to meeting the rule. onCreate runs initView, initData and
 * initListener in that order. initData reads the rule from a JSON intent extra and asks
 * PromotionsProductListVM for the first product page and for the promotion spread. Results come
 * back as EventBus events on the main thread. Those handlers merge pages into goodsItems, set the
 * hint and the cart badge, and open a SKU picker for items whose details must be loaded first.
 */
package com.ixrarex.riso.supermarket.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.adapter.GoodsListAdapter;
import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;
import com.ixrarex.riso.supermarket.bean.SuperMarketPromotionSpreadBean;
import com.ixrarex.riso.supermarket.event.PromotionsProductEvent;
import com.ixrarex.riso.supermarket.event.SuperMarketPromotionSpreadEvent;
import com.ixrarex.riso.supermarket.viewmodel.PromotionsProductListVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.dialog.CommonLoading;
import com.prinotix.riso.common.event.ProductDetailEvent;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.RefreshEvent;
import com.prinotix.riso.common.event.SkuAddCartEvent;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.NormalSkuPopView;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionsProductListActivity extends RisoActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener,  // 加载
        SwipeRefreshLayout.OnRefreshListener,  // 刷新
        GoodsListAdapter.GoodsListAdapterListener {

    private ImageView btnBack, imgShoppingCart;
    private TextView tvTitle, tvCartNum;
    private ListView lvProduct;
    private TextView tvHint;
    private FrameLayout flyShoppingCart;
    private RefreshLayout refreshLayout;
    private PromotionsProductListVM viewModel;
    /**
     * The single list behind the adapter. It is passed to setItems after each page, and click
     * positions index into it directly.
     */
    private ArrayList<GoodsListItemBean> goodsItems = new ArrayList<>();
    private GoodsListAdapter goodsAdapter;
    /**
     * True unless the "from" field equals "shoppingCart". It stays false when there is no
     * jsonBody, so the cart count is then never queried.
     */
    private boolean notFromCart = false;
    /**
     * The page last requested. onLoad raises it before the request, and a failed result lowers it
     * back.
     */
    private int pageNum = 1;
    private String ruleId;
    private String ruleType;
    private CommonLoading loading;
    /**
     * Set in initData to a fixed prefix plus the store id, then passed to page and add-cart
     * tracking.
     */
    private String pageTrackId = "";
    private String pageName = "RISO活动凑单页";
    private String pageCode = "RISO_ActivePage";

    /**
     * Read from the key "promotiomDes" and used in every hint text. It stays null if there is no
     * jsonBody.
     */
    private String promotionDes;


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Views other than the back and cart buttons are only tracked.
        if (view == btnBack) {
            finish();
        } else if (view == imgShoppingCart) {
            SensorsUtils.trackButtonClick("RISO凑单页点击购物车按钮", pageName, "页面顶部", pageCode);
            RisoRouter.instance.openCart(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击商品详情按钮
        SensorsUtils.trackButtonClick("RISO凑单页点击商品详情按钮", pageName, "页面中间", pageCode);

        JsonObject body = new JsonObject();
        // The position is used as an index into goodsItems, so this relies on the adapter showing
        // that list in the same order.
        body.addProperty("productId", goodsItems.get(position).getProductId());
        // The two entries of this string array are the first two arguments to navigate, with a
        // body such as {"productId": "..."}.
        String[] proto = BaseActivity.context.getResources().getStringArray(R.array.goods_list2goods_detail);
        ProtocolManager.navigate(this, proto[0], proto[1], body.toString());
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onAddClick(int position) {
        // Items whose getIsRemarkAttr is "D00002" are not added directly. Their details are
        // loaded, and the ProductDetailEvent reply opens a SKU popup. Every other item is tracked
        // and added with quantity "1".
        if ("D00002".equals(goodsItems.get(position).getIsRemarkAttr())) {
            showLoading();
            // This tag must match the string checked in onProductDetailEvent, or the reply is
            // ignored.
            new CommonVM().loadGoodsDetail("PromotionsProductListActivity", goodsItems.get(position).getProductId(), "");
        } else {
            //加入购物车埋点
            SensorsUtils.trackButtonClick("RISO凑单页点击加车按钮", pageName, "页面中间", pageCode, "商品id", goodsItems.get(position).getProductSkuId());
            SensorsUtils.trackAddCart(goodsItems.get(position).getProductSkuId(), goodsItems.get(position).getProductShortName(), "", goodsItems.get(position).getProductBrand(),
                    "", goodsItems.get(position).getProductOriginalPrice(), "1", "当前售价", goodsItems.get(position).getProductSalePrice(), "1", pageTrackId, "");
            ShoppingCartUtils.addToCart(this, goodsItems.get(position).getProductSkuId(), "1");
        }
    }

    @Override
    public void onLoad() {
        // Example: while on page 2, this requests "3". If that request fails, the result handler
        // sets pageNum back to 2.
        pageNum++;
        viewModel.queryProductList(pageNum + "", ruleId, ruleType);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the result handler clear goodsItems before adding, so the list is
        // replaced instead of appended to.
        pageNum = 1;
        viewModel.queryProductList(pageNum + "", ruleId, ruleType);
    }

    @Override
    protected void initData() {
        viewModel = new PromotionsProductListVM();
        // If the extra is missing or empty, no queries start, the title stays unset and the
        // loading dialog is never shown.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        pageTrackId = "RISO_活动凑单页_" + StoreUtlis.getPkStoreId();
        if (!StringUtils.isEmpty(jsonBody)) {
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            // Missing keys become empty strings, so the queries below still run with "" as the
            // rule id or type.
            ruleId = jsonObject.has("ruleId") ? jsonObject.get("ruleId").getAsString() : "";
            SensorsUtils.trackPageView(pageTrackId, pageCode, "活动编号id",ruleId);
            ruleType = jsonObject.has("ruleType") ? jsonObject.get("ruleType").getAsString() : "";
            String from = jsonObject.has("from") ? jsonObject.get("from").getAsString() : "";
            // Coming from the cart hides the cart button and also skips the cart count query at
            // the end of this method.
            if (from.equals("shoppingCart")) {
                notFromCart = false;
                flyShoppingCart.setVisibility(View.GONE);
            } else {
                notFromCart = true;
                flyShoppingCart.setVisibility(View.VISIBLE);
            }

            if (jsonObject.has("promotiomDes")) {
                promotionDes = jsonObject.get("promotiomDes").getAsString();
            } else {
                promotionDes = "";
            }
            tvTitle.setText("促销商品");

            // Needs loading from initView, which is why onCreate calls initView first. It is
            // hidden again in onPromotionsProductEvent.
            loading.show();
            viewModel.queryProductList("1", ruleId, ruleType);
            // The two queries run independently and reply through separate events, in either
            // order.
            viewModel.queryPromotionSpread(ruleId, ruleType);
        }
        //查询购物车的商品数量
        if (notFromCart) {
            // The count comes back through onQueryCartNumEvent.
            new CommonVM().queryCartNum();
        }
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(this);
        imgShoppingCart.setOnClickListener(this);
        lvProduct.setOnItemClickListener(this);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        // goodsAdapter is created in initView, so this must run after it.
        goodsAdapter.setListener(this);
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);

        btnBack = findViewById(R.id.btn_back);
        imgShoppingCart = findViewById(R.id.img_shoppingcart);
        tvCartNum = findViewById(R.id.tv_cart_num);
        tvTitle = findViewById(R.id.tv_title);
        lvProduct = findViewById(R.id.lv_product);
        refreshLayout = findViewById(R.id.rly_refresh);
        flyShoppingCart = findViewById(R.id.fly_shoppingcart);
        tvHint = findViewById(R.id.tv_hint);

        goodsAdapter = new GoodsListAdapter(this);
        lvProduct.setAdapter(goodsAdapter);

        loading = new CommonLoading(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData uses views and the dialog created by initView, and initListener
        // uses the adapter.
        setContentView(R.layout.activity_promotions_product_list);
        initView();
        initData();
        initListener();
    }

    /**
     * ------------------------------------------ event ------------------------------------------
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromotionsProductEvent(PromotionsProductEvent promotionsProductEvent) {
        // On success, page 1 replaces the list and later pages append to it. Example: 10 items
        // shown, page 2 returns 10 more, so 20 are shown. An empty or null page leaves the list as
        // it is. On failure, pageNum is lowered unless it is 1, and the message is shown.
        if (promotionsProductEvent.isSuccess()) {
            GoodsListBean goodsListBean = (GoodsListBean) promotionsProductEvent.getData();
            if (pageNum == 1) {
                goodsItems.clear();
            }
            if (goodsListBean.getProductList() != null && goodsListBean.getProductList().size() > 0) {
                goodsItems.addAll(goodsListBean.getProductList());
            }
            goodsAdapter.setItems(goodsItems);
        } else {
            if (pageNum > 1) {
                pageNum--;
            }
            showShortToast(promotionsProductEvent.getMessage());
        }
        // Both indicators and the dialog are stopped on success and on failure, so a failed load
        // does not leave a spinner running.
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);

        loading.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent queryCartNumEvent) {
        if (queryCartNumEvent.isSuccess()) {
            CartEntity cartEntity = queryCartNumEvent.getCart();

            // A total of 0 or less hides the badge instead of showing "0".
            if (cartEntity.getTotalNum() > 0) {
                tvCartNum.setText(cartEntity.getTotalNum() + "");
                tvCartNum.setVisibility(View.VISIBLE);
            } else {
                tvCartNum.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperMarketPromotionSpreadEvent(SuperMarketPromotionSpreadEvent superMarketPromotionSpreadEvent) {
        // Hint cases: a met rule shows "已满足," plus the description. An unmet rule with ruleType
        // "1" and a limit of "20" shows "再购20元,立享" plus the description; with no limit it shows
        // the description alone. Any other unmet rule type shows "未满足," plus the description. A
        // failed query shows the description alone.
        if (superMarketPromotionSpreadEvent.isSuccess()) {
            SuperMarketPromotionSpreadBean superMarketPromotionSpreadBean = (SuperMarketPromotionSpreadBean) superMarketPromotionSpreadEvent.getData();
            if (superMarketPromotionSpreadBean.getIsMatch()) {
                tvHint.setText("已满足," + promotionDes);
            } else {
                if ("1".equals(superMarketPromotionSpreadBean.getRuleType())) {
                    if (!StringUtils.isEmpty(superMarketPromotionSpreadBean.getPromotionLimit())) {
                        tvHint.setText("再购" + superMarketPromotionSpreadBean.getPromotionLimit() + "元,立享" + promotionDes);
                    } else {
                        tvHint.setText(promotionDes);
                    }
                } else {
                    tvHint.setText("未满足," + promotionDes);
                }
            }
        } else {
            tvHint.setText(promotionDes);
        }

        // Posted after every spread result, success or not, for other subscribers of RefreshEvent.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.setRefreshing(true);
        eventBus.post(refreshEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuAddCartEvent(SkuAddCartEvent event) {
        // Any SKU add-cart event, whatever screen it came from, re-queries the spread so the hint
        // follows the cart.
        viewModel.queryPromotionSpread(ruleId, ruleType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailEvent(ProductDetailEvent productDetailEvent) {
        // Hidden before the tag check, so it also hides for detail events meant for other screens.
        hideLoading();
        if ("PromotionsProductListActivity".equals(productDetailEvent.getTag())) {
            // The cast happens before the success check, so data from a failed event is cast too
            // but only used on success.
            GoodsSkuDetailBean goodsSkuDetail = (GoodsSkuDetailBean) productDetailEvent.getData();
            if (productDetailEvent.isSuccess()) {
                NormalSkuPopView normalSkuPopView = new NormalSkuPopView(this, new NormalSkuPopView.OnAddCartListener() {
                    @Override
                    public void selectSkus(String id, String name) {

                    }

                    @Override
                    public void addCart(int num, String specValueId, String values) {
                        // The loading dialog is shown while the chosen quantity and spec values
                        // are added to the cart.
                        showLoading();
                        ShoppingCartUtils.addToCart(goodsSkuDetail.getProductSkuId(), num + "", specValueId, values);
                    }
                });

                normalSkuPopView.setGoodsSkuDetail(goodsSkuDetail);
                normalSkuPopView.show5(0);
            } else {
                showShortToast(productDetailEvent.getMessage());
            }
        }
    }
}
