/*
 * Shows a supermarket category's goods as a paged list, with a horizontal strip of sub-category
 * tags above it. Selecting a tag, pulling to refresh or scrolling to the bottom asks
 * SupermarketListVM for a page, and the results arrive later as EventBus events handled on the
 * main thread. Non-empty pages are appended to goodsItems, which the adapter displays, while
 * currentPage and totalPages decide whether to fetch more or show the end footer. An empty
 * category page switches the screen to the recommend feed under a no-goods header. Add-to-cart
 * goes straight to SkuVM for single-SKU goods or opens a SkuPopupView that later SKU events fill
 * in.
 */
package com.ixrarex.riso.supermarket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.adapter.CategoryTagAdapter;
import com.ixrarex.riso.supermarket.adapter.GoodsListAdapter;
import com.ixrarex.riso.supermarket.bean.CategoryBean;
import com.ixrarex.riso.supermarket.bean.CategoryDetailBean;
import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;
import com.ixrarex.riso.supermarket.databinding.ActivitySupermarketGoodsListBinding;
import com.ixrarex.riso.supermarket.event.SuperMarketGoodsListEvent;
import com.ixrarex.riso.supermarket.event.SuperMarketRecommendEvent;
import com.ixrarex.riso.supermarket.viewmodel.SupermarketListVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.bean.ProductInfoBean;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.SkuEvent;
import com.prinotix.riso.common.event.SkuParamsEvent;
import com.prinotix.riso.common.layoutManager.AutoLinearLayoutManager;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.SkuPopupView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.common.viewmodel.SkuVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.ConvertUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupermarketGoodsListActivity extends RisoActivity implements GoodsListAdapter.GoodsListAdapterListener,
        RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        View.OnClickListener, CategoryTagAdapter.OnItemClickListener {

    private ActivitySupermarketGoodsListBinding binding;

    private SupermarketListVM listViewModel;
    private CommonVM commonViewModel;

    /**
     * Latest category response, kept only while onGoodsListEvent runs and reset to null by
     * clearGoods.
     */
    private GoodsListBean goodsList = null;
    /**
     * Accumulates every loaded page. The adapter is handed this same list, and onAddClick and
     * onItemClick index into it, so its order must match the list rows.
     */
    private ArrayList<GoodsListItemBean> goodsItems = new ArrayList<>();
    /**
     * Replaced by a new popup on each multi-SKU add click; onSkuEvent and onSkuParamsEvent write
     * into whichever popup was made last.
     */
    private SkuPopupView skuPopup = null;
    private GoodsListAdapter goodsAdapter = null;
    private CategoryTagAdapter categoryAdapter;

    private View noGoodsHeadView = null;
    private CategoryBean category;

    /**
     * 1-based page counter, sent to the view model as a string such as "1".
     */
    private int currentPage = 1;
    /**
     * Page count from the last response's pages field, or 1 when that field cannot be parsed as an
     * int.
     */
    private int totalPages;
    private String pageId = "";
    //是否改为加载推荐商品
    private boolean isAllGoods = false;
    /**
     * End-of-list marker. Each add is guarded by a footer count check, so the list holds it at
     * most once.
     */
    private View footView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_supermarket_goods_list);

        listViewModel = new SupermarketListVM();
        commonViewModel = new CommonVM();

        // initView must run before initListener, which calls setListener on the adapter that
        // initView creates. Listeners are in place before initData starts the first request.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void initView() {
        goodsAdapter = new GoodsListAdapter(this);
        binding.lvGoodsList.setAdapter(goodsAdapter);

        // Inflated once and reused. showEmptyGoods adds it as a list header, and clearGoods
        // removes it.
        noGoodsHeadView = View.inflate(this, R.layout.supermarket_no_goods_head, null);

        binding.rlyRefresh.setColorSchemeResources(R.color.color_3f576c);
        footView = View.inflate(this, R.layout.common_foot_view, null);
    }

    @Override
    protected void initListener() {
        binding.rlyRefresh.setOnRefreshListener(this);
        binding.rlyRefresh.setOnLoadListener(this);
        binding.lvGoodsList.setOnItemClickListener(this);
        goodsAdapter.setListener(this);

        binding.imgShoppingcart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The category, with its sub-category list and selection flags, arrives as JSON in the
        // "jsonBody" extra.
        category = ConvertUtils.fromJson(getIntent().getStringExtra("jsonBody"), CategoryBean.class);
        if (!StringUtils.isEmpty(category)) {
            binding.tvTitle.setText(String.format("%s", category.getCategoryName()));

            categoryAdapter = new CategoryTagAdapter(context, category.getSonCategoryList(), this);
            binding.tagList.setLayoutManager(new AutoLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            binding.tagList.setAdapter(categoryAdapter);
            // Only the first sub-category marked selected gets page 1 loaded. If none is marked,
            // no goods request is sent here.
            for (CategoryDetailBean categoryDetail : category.getSonCategoryList()) {
                if(categoryDetail.isSelected()) {
                    listViewModel.loadGoodsList(categoryDetail.getCategoryId(), null, "" + currentPage);
                    break;
                }
            }


        }
        // Runs 1000 ms later, after onCreate has returned, and scrolls the tag strip to the
        // category's selected position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tagList.smoothScrollToPosition(category.getSelectPosition());
            }
        }, 1000);

        // The count comes back through onQueryCartNumEvent, which updates the cart badge.
        commonViewModel.queryCartNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsListEvent(SuperMarketGoodsListEvent event) {
        hideLoading();
        binding.rlyRefresh.setRefreshing(false);
        goodsList = event.getGoodsList();
        if (goodsList != null) {
            try {
                totalPages = Integer.parseInt(goodsList.getPages());
            } catch (Exception e) {
                totalPages = 1;
            }

            // The footer marks the last page. The footer count check guards against adding it again on
            // a repeated last-page response.
            if (currentPage == totalPages) {
                if (binding.lvGoodsList.getFooterViewsCount() == 0) {
                    binding.lvGoodsList.addFooterView(footView);
                }
            }

            if(goodsList.getProductList() != null && goodsList.getProductList().size() > 0) {
                // The adapter receives the same growing list, so page 2's items land after page
                // 1's.
                goodsItems.addAll(goodsList.getProductList());
                goodsAdapter.setItems(goodsItems);
            }
            binding.rlyRefresh.setLoading(false);
        } else {
            binding.rlyRefresh.setLoading(false);
            if (currentPage > 1) {
                currentPage--;
            }
        }
        // Any non-null response with no products, on any page, hands over to the recommend feed
        // from page 1.
        if (goodsList != null && (goodsList.getProductList() == null || goodsList.getProductList().size() == 0)) {
            showEmptyGoods();
        }
    }

    @Override
    public void onLoad() {
        currentPage++;
        if(currentPage <= totalPages) {
            // isAllGoods is set only in showEmptyGoods. From then on, until another tag is selected,
            // paging and refresh use the recommend feed instead of the selected sub-category.
            if(!isAllGoods) {
                for (CategoryDetailBean categoryDetail : category.getSonCategoryList()) {
                    if(categoryDetail.isSelected()) {
                        listViewModel.loadGoodsList(categoryDetail.getCategoryId(), null, "" + currentPage);
                        break;
                    }
                }
            } else {
                listViewModel.loadRecommendGoods("" + currentPage);
            }
        } else {
            binding.rlyRefresh.setLoading(false);
            if(binding.lvGoodsList.getFooterViewsCount() == 0) {
                binding.lvGoodsList.addFooterView(footView);
            }
        }
    }

    @Override
    public void onAddClick(int position) {
        try {
            if (Integer.parseInt(goodsItems.get(position).getProductSkuCount()) > 1) {
                skuPopup = new SkuPopupView(this);
                skuPopup.setPriceAndSpuId(goodsItems.get(position).getProductSalePrice(), goodsItems.get(position).getProductId());
                skuPopup.show6();
                // Carries the tapped item's SKU, name, brand and prices into the popup.
                ProductInfoBean productInfo = new ProductInfoBean();
                productInfo.setProductSkuId(goodsItems.get(position).getProductSkuId());
                productInfo.setProductShortName(goodsItems.get(position).getProductShortName());
                productInfo.setProductBrand(goodsItems.get(position).getProductBrand());
                productInfo.setProductOriginalPrice(goodsItems.get(position).getProductOriginalPrice());
                productInfo.setProductSalePrice(goodsItems.get(position).getProductSalePrice());
                productInfo.setPageId(pageId);
                skuPopup.setProductInfo(productInfo);
            } else {
                SensorsUtils.trackAddCart(goodsItems.get(position).getProductSkuId(),
                        goodsItems.get(position).getProductShortName(), "", goodsItems.get(position).getProductBrand(),
                        "", goodsItems.get(position).getProductOriginalPrice(), "1", "当前售价",
                        goodsItems.get(position).getProductSalePrice(), "1", "APP_超市商品列表页", "");
                showLoading();
                new SkuVM().addSkuToCart(goodsItems.get(position).getProductSkuId(), "1","", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategoryClick(int position, CategoryDetailBean category) {
        if(category.isSelected()) {
            return;
        }

        for(CategoryDetailBean categoryDetail: categoryAdapter.categoryList) {
            categoryDetail.setSelected(false);
        }
        categoryAdapter.categoryList.get(position).setSelected(true);
        categoryAdapter.notifyDataSetChanged();
        clearGoods();
        currentPage = 1;
        isAllGoods = false;
        listViewModel.loadGoodsList(category.getCategoryId(), null, "" + currentPage);
    }

    /**
     * Takes a View so it can act as a click handler. It closes the screen.
     */
    public void btnCloseClick(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuEvent(SkuEvent event) {
        if (event.getSkuInfo() != null) {
            skuPopup.setSkuInfo(event.getSkuInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuParamsEvent(SkuParamsEvent event) {
        if (event.getSkuParams() != null && event.getSkuParams().getProductSpuParamList() != null) {
            skuPopup.setSkuList(event.getSkuParams().getProductSpuParamList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        if (event.isSuccess()) {
            CartEntity cartEntity = event.getCart();
            if (cartEntity.getTotalNum() > 0) {
                binding.tvCartNum.setText("" + cartEntity.getTotalNum());
                binding.tvCartNum.setVisibility(View.VISIBLE);
            } else {
                binding.tvCartNum.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperMarketRecommendEvent(SuperMarketRecommendEvent event) {
        if (event.getRecommendGoodsList() != null) {
            try {
                totalPages = Integer.parseInt(event.getRecommendGoodsList().getPages());
            } catch (Exception e) {
                totalPages = 1;
            }

            if (currentPage == totalPages) {
                if (binding.lvGoodsList.getFooterViewsCount() == 0) {
                    binding.lvGoodsList.addFooterView(footView);
                }
            }

            if(event.getRecommendGoodsList().getRecommendProductList() != null && event.getRecommendGoodsList().getRecommendProductList().size() > 0) {
                goodsItems.addAll(event.getRecommendGoodsList().getRecommendProductList());
                goodsAdapter.setItems(goodsItems);
            }
            binding.rlyRefresh.setRefreshing(false);
            binding.rlyRefresh.setLoading(false);
        } else {
            binding.rlyRefresh.setRefreshing(false);
            binding.rlyRefresh.setLoading(false);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * Resets the list and detaches the header and footer so a new load starts empty. Callers reset
     * currentPage and isAllGoods themselves.
     */
    private void clearGoods() {
        goodsList = null;
        goodsItems.clear();

        if (noGoodsHeadView != null) {
            binding.lvGoodsList.removeHeaderView(noGoodsHeadView);
        }

        if (footView != null) {
            binding.lvGoodsList.removeFooterView(footView);
        }

        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the no-goods header at most once, then requests recommend page 1. Its results are
     * appended below the header.
     */
    private void showEmptyGoods() {
        if (binding.lvGoodsList.getHeaderViewsCount() == 0) {
            binding.lvGoodsList.addHeaderView(noGoodsHeadView);
        }

        currentPage = 1;
        isAllGoods = true;
        listViewModel.loadRecommendGoods("" + currentPage);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the cart icon navigates, and only when redirectToLoginIfNeeded returns false. The
        // route comes from the first two entries of a string array resource, and the "jumpTo"
        // parameter is passed as JSON.
        if (v == binding.imgShoppingcart && !LoginUtils.redirectToLoginIfNeeded(this)) {
            JsonObject joParams = new JsonObject();
            joParams.addProperty("jumpTo", "shoppingcart");

            String[] actionInfoArray = getResources().getStringArray(R.array.goods_list2shoppingcart);
            ProtocolManager.openRoute(this, actionInfoArray[0], actionInfoArray[1], joParams.toString());
        }
        // Tracking runs for every click, whether or not it navigated.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRefresh() {
        clearGoods();
        currentPage = 1;
        if(!isAllGoods) {
            for (CategoryDetailBean categoryDetail : category.getSonCategoryList()) {
                if (categoryDetail.isSelected()) {
                    listViewModel.loadGoodsList(categoryDetail.getCategoryId(), null, "" + currentPage);
                    break;
                }
            }
        } else {
            listViewModel.loadRecommendGoods("" + currentPage);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JsonObject joParams = new JsonObject();
        // When the no-goods header is in the list, ListView positions are one ahead of goodsItems. For
        // example, position 3 maps to index 2, and position 0 is the header itself, which only
        // gets tracked.
        int index = position;
        if(noGoodsHeadView != null && binding.lvGoodsList.getHeaderViewsCount() > 0) {
            if(position == 0) {
                SensorsDataAutoTrackHelper.trackListView(parent,view, position);
                return;
            }
            index--;
        }
        // Once the header offset is removed, an index equal to the item count is the footer row.
        // For example, with 10 items and no header, position 10 is the footer, which is only
        // tracked.
        if(footView != null && footView.isShown() && index == goodsItems.size()) {
            SensorsDataAutoTrackHelper.trackListView(parent,view, position);
            return;
        }
        // Opens the product detail route with the tapped item's productId. The route comes from
        // the first two entries of a string array resource.
        joParams.addProperty("productId", goodsItems.get(index).getProductId());

        String[] actionInfoArray = BaseActivity.context.getResources().getStringArray(R.array.goods_list2goods_detail);
        ProtocolManager.openRoute(this, actionInfoArray[0], actionInfoArray[1], joParams.toString());
        SensorsDataAutoTrackHelper.trackListView(parent,view, position);
    }
}
