/*
 * Shows one food category as a paged two-column staggered list with a banner on top, plus a cart
 * badge and add-to-cart actions. onCreate builds the binding and presenters, then initView creates
 * the adapter over foodsList, initData reads the category from the intent extra and requests page
 * 1, and initListener wires the adapter, refresh, cart button and scroll listener. That order
 * matters because initListener uses the adapter created in initView. Presenters answer through
 * EventBus subscribers that run on the main thread; they append pages, update the cart count or
 * feed the SKU dialog.
 */
package com.ixrarex.riso.food.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.ixrarex.riso.food.R;
import com.ixrarex.riso.food.databinding.FoodsListBinding;
import com.ixrarex.riso.food.adapter.BannerClickListener;
import com.ixrarex.riso.food.adapter.FoodClickListener;
import com.ixrarex.riso.food.adapter.FoodsAdapter;
import com.ixrarex.riso.food.event.FoodsListEvent;
import com.ixrarex.riso.food.bean.FoodsListBean;
import com.ixrarex.riso.food.bean.FoodsListItemBean;
import com.ixrarex.riso.food.presenter.FoodsListPresenter;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.ProductInfoBean;
import com.prinotix.riso.common.bean.QueryCartNumBean;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.SkuAddCartEvent;
import com.prinotix.riso.common.event.SkuEvent;
import com.prinotix.riso.common.event.SkuParamsEvent;
import com.prinotix.riso.common.presenter.CartAddPresenter;
import com.prinotix.riso.common.presenter.CartNumPresenter;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.view.SkuPopupView;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.sdk.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 食品分类列表页
 */
public class FoodsListActivity extends RisoActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        FoodClickListener, BannerClickListener {

    private FoodsListBinding binding;
    private FoodsListPresenter presenter;
    private CartNumPresenter cartNumPresenter;

    /**
     * Incremented by loadNextPage even when no request follows, and reset to 1 by onRefresh; the
     * value 1 also tells onFoodsListEvent to add the banner row.
     */
    private int currentPage;//当前参加数据分页的页号（从1开始）
    /**
     * Taken from the page count in each list response, or 1 when that value can't be parsed.
     */
    private int totalPages;//总页数
    private String categoryId;
    private FoodsListBean foodsListBean = null;
    private FoodsAdapter adapter;
    /**
     * Backs the adapter directly; once page 1 has loaded, index 0 holds the banner row and
     * products follow it.
     */
    private ArrayList<FoodsListItemBean> foodsList = new ArrayList<>();
    /**
     * Set only by the multi-SKU branch of onAddCartClick; the SKU event handlers update whichever
     * dialog was created last.
     */
    private SkuPopupView skuDialog = null;
    private CartAddPresenter cartAddPresenter;


    @Override
    protected void initData() {
        String jsonBody = getIntent().getStringExtra("jsonBody");
        // Without a jsonBody extra, neither the title nor categoryId is set and no page is
        // requested. The JSON must contain the string fields categoryName and categoryId.
        if (!ObjectUtils.isEmpty((Object) jsonBody)) {
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            String categoryName = jsonObject.get("categoryName").getAsString();
            categoryId = jsonObject.get("categoryId").getAsString();
            binding.titleText.setText(categoryName);
            currentPage = 1;
            presenter.loadFoods(categoryId, "" + currentPage);
        }
        // The cart badge is only refreshed for a logged-in user.
        if (LoginUtils.isLoggedIn()) {
            cartNumPresenter.queryCartNum();
        }
    }


    /**
     * 加载下一页（未超过总页数时）
     */
    final void loadNextPage() {
        // Example: with totalPages 3 and currentPage 3, the page becomes 4 and nothing is loaded;
        // each further call keeps counting up without a request.
        currentPage++;
        if (currentPage <= totalPages) {//currentPage可以获取下一页
            presenter.loadFoods(categoryId, "" + currentPage);
        }
    }


    /**
     * Returns the largest element; the array must hold at least one value, or reading nums[0]
     * throws ArrayIndexOutOfBoundsException.
     */
    int findMax(int[] nums) {
        int max = nums[0];
        for (int num : nums) {
            if (num > max) {
                max = num;
            }
        }
        return max;
    }

    @Override
    public void onRefresh() {
        // Clearing first and resetting to page 1 makes the next response rebuild the list from
        // scratch, banner included.
        foodsListBean = null;
        foodsList.clear();//清空原有数据
        adapter.notifyDataChanged();
        currentPage = 1;
        presenter.loadFoods(categoryId, "" + currentPage);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the banner row, which carries no product id, so only later rows open the
        // product detail route.
        if (position > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("productId", foodsList.get(position).getProductId());
            // The first two entries of this resource array are passed to ProtocolManager.openRoute
            // together with the JSON body holding the product id.
            String[] strings = getResources().getStringArray(R.array.food_goods_list2food_goods_detail);
            ProtocolManager.openRoute(this, strings[0], strings[1], jsonObject.toString());
        }
    }

    @Override
    public void onAddCartClick(FoodsListItemBean item) {

        try {
            // The boot setting add_cart_btn equal to N in any letter case turns the button into a
            // no-op. A null setting throws here, and the catch only prints the error.
            if (!"N".equals(RisoContext.getInstance().getBootConfig().getAdd_cart_btn().toUpperCase())) {
                // Products with more than one SKU open the SKU popup so the user can pick one,
                // while a single-SKU product is added directly with quantity 1. A non-numeric
                // count throws before either path starts.
                if (Integer.parseInt(item.getProductSkuCount()) > 1) {
                    skuDialog = new SkuPopupView(FoodsListActivity.this);
                    skuDialog.setPriceAndSpuId(item.getProductSalePrice(), item.getProductId());
                    skuDialog.show6();
                    ProductInfoBean productInfoBean = new ProductInfoBean();
                    productInfoBean.setProductSkuId(item.getProductSkuId());
                    productInfoBean.setProductShortName(item.getProductShortName());
                    productInfoBean.setProductBrand(item.getProductBrand());
                    productInfoBean.setProductOriginalPrice(item.getProductOriginalPrice());
                    productInfoBean.setProductSalePrice(item.getProductSalePrice());
                    skuDialog.setProductInfo(productInfoBean);
                } else {
                    SensorsUtils.trackAddCart(item.getProductSkuId(), item.getProductShortName(), "", item.getProductBrand(), "", item.getProductOriginalPrice(), "1", "当前售价", item.getProductSalePrice(), "1", "APP_餐饮列表页", "");
                    // The loading indicator stays up until onSkuAddCartEvent arrives and hides it.
                    showLoading();
                    cartAddPresenter.addCart(item.getProductSkuId(), "1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void btnCloseClick(View view) {
        finish();
    }

    @Override
    protected void initListener() {
        adapter.setFoodClickListener(this);
        adapter.setBannerClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.cartButton.setOnClickListener(this);
        binding.recyclerView.addOnScrollListener(new LoadMoreListener(this));
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_3f576c);
        adapter = new FoodsAdapter(this, foodsList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cartButton) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("jumpTo", "shoppingcart");
            String[] strings = getResources().getStringArray(R.array.food_goods_list2shoppingcart);
            ProtocolManager.openRoute(this, strings[0], strings[1], jsonObject.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FoodsListActivity.this, R.layout.activity_foods_list);
        presenter = new FoodsListPresenter();
        cartNumPresenter = new CartNumPresenter();
        cartAddPresenter = new CartAddPresenter();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_餐饮列表页", "餐饮列表页");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodsListEvent(FoodsListEvent event) {
        foodsListBean = event.getBean();
        if (foodsListBean != null) {
            try {
                // Any parse failure, including a null or non-numeric page count, falls back to a
                // single page, which stops loadNextPage from requesting more.
                totalPages = Integer.parseInt(foodsListBean.getPages());
            } catch (Exception e) {
                totalPages = 1;
            }
            // The banner is added as a synthetic first item only for page 1, so it appears once
            // per initial load or refresh.
            if (currentPage == 1) {
                //Banner
                FoodsListItemBean item = new FoodsListItemBean();
                item.setProductIcon(event.getBean().getCateringBanner().getBannerIcon());
                item.setLinkUrl(event.getBean().getCateringBanner().getBannerUrl());
                foodsList.add(item);
            }
            foodsList.addAll(foodsListBean.getProductList());
            adapter.notifyDataChanged();
        }
        // The refresh spinner is stopped even when the response carried no bean.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        if (event.isSuccess()) {
            String totalNum = String.valueOf(event.getCart().getTotalNum());
            // An empty or "0" count hides the badge; a failed query leaves it as it was.
            if (ObjectUtils.isEmpty((Object) totalNum) || "0".equals(totalNum)) {
                binding.cartNumText.setVisibility(View.GONE);
            } else {
                binding.cartNumText.setText(totalNum);
                binding.cartNumText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuParamsEvent(SkuParamsEvent event) {
        // Only a non-null parameter list is forwarded to the popup.
        if (null != event.getSkuParams() && null != event.getSkuParams().getProductSpuParamList()) {
            skuDialog.setSkuList(event.getSkuParams().getProductSpuParamList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeSkuEvent(SkuEvent event) {
        if (null != event.getSkuInfo()) {
            skuDialog.setSkuInfo(event.getSkuInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuAddCartEvent(SkuAddCartEvent event) {
        hideLoading();
        // After a successful add, the cart count is queried again so the badge shows the new
        // total. A failure with an empty message shows nothing.
        if (event.isSuccess()) {
            Toast.makeText(this, "加入购物车成功", Toast.LENGTH_SHORT).show();
            cartNumPresenter.queryCartNum();
        } else if (!ObjectUtils.isEmpty((Object) event.getMessage())) {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
