/*
 * Shows a paged list of goods for a search keyword passed in the intent's "jsonBody" JSON, and
 * switches to a recommended-goods list when the search returns nothing. onCreate sets up views,
 * then listeners, then initData, which sends the first request. Replies come back as EventBus
 * events handled on the main thread. Both the search and the recommend handler append into the
 * shared goodsList and refresh the adapter. currentPage, totalPages and useSimpleQuery together
 * decide which query onLoad and onRefresh repeat, and when paging stops and the end footer
 * appears. Adding to the cart either goes straight to the cart or first fetches product detail to
 * show a SKU picker.
 */
package com.ixrarex.riso.supermarket.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.adapter.GoodsListAdapter;
import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;
import com.ixrarex.riso.supermarket.databinding.ActivitySupermarketGoodsListBinding;
import com.ixrarex.riso.supermarket.event.SuperMarketGoodsListEvent;
import com.ixrarex.riso.supermarket.event.SuperMarketRecommendEvent;
import com.ixrarex.riso.supermarket.viewmodel.SupermarketGoodsListVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.event.HideLoadingEvent;
import com.prinotix.riso.common.event.ProductDetailEvent;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.SkuEvent;
import com.prinotix.riso.common.event.SkuParamsEvent;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.NormalSkuPopView;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.SkuPopupView;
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

public class SearchGoodsListActivity extends RisoActivity implements GoodsListAdapter.GoodsListAdapterListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private SupermarketGoodsListVM viewModel;
    private CommonVM commonVM;
    private ActivitySupermarketGoodsListBinding binding;
    /**
     * Stays empty in the shown code, so every query here is sent with an empty filter.
     */
    private String filterKey = "";
    private String searchKey;
    /**
     * Last keyword-search reply; onRefresh clears it to null.
     */
    private GoodsListBean goodsListBean = null;
    /**
     * Collects rows across pages from both search and recommend replies; the adapter receives this
     * list, and click and add positions index into it.
     */
    private ArrayList<GoodsListItemBean> goodsList = new ArrayList<>();
    private SkuPopupView skuPopupView = null;
    private GoodsListAdapter adapter = null;
    private View headerView = null;
    /**
     * 1-based page counter; onLoad increments it before comparing it with totalPages.
     */
    private int currentPage = 1;
    /**
     * Parsed from the reply's page count, and set to 1 when that value cannot be parsed.
     */
    private int totalPages;
    /**
     * Once true, onLoad and onRefresh request recommended goods instead of the keyword search;
     * nothing in this class sets it back to false.
     */
    private boolean useSimpleQuery = false;
    /**
     * Page name sent with page-view and add-to-cart tracking; it stays empty unless a jsonBody
     * extra is present.
     */
    private String pageTrackName = "";
    private View footerView = null;


    // No search results: show the empty header and switch to recommended goods
    private void loadFirstPage() {
        binding.lvGoodsList.addHeaderView(headerView);
        currentPage = 1;
        // Setting the flag routes later onLoad and onRefresh calls to the recommend query,
        // starting again from page 1.
        useSimpleQuery = true;
        viewModel.loadRecommendGoods(filterKey, "" + currentPage);
    }


    @Override
    public void onLoad() {
        // Example: with totalPages 3 and currentPage 3, the increment gives 4, which is greater
        // than 3, so no request is sent and the end footer is shown instead.
        currentPage += 1;
        if (currentPage <= totalPages) {
            if (!useSimpleQuery) {
                viewModel.loadGoodsList(filterKey, searchKey, "" + currentPage);
            } else {
                viewModel.loadRecommendGoods(filterKey, "" + currentPage);
            }
        } else {
            // Stops the loading indicator here because no request will arrive to stop it.
            binding.rlyRefresh.setLoading(false);
            // Removes the footer before adding it, so it is not attached twice.
            binding.lvGoodsList.removeFooterView(footerView);
            binding.lvGoodsList.addFooterView(footerView);
        }
    }

    public void btnCloseClick(View view) {
        finish();
    }

    @Override
    public void onAddClick(int pos) {

        // Rows whose getIsRemarkAttr equals this code first fetch product detail, and the picker
        // opens later in onProductDetailEvent; other rows are added to the cart directly.
        if ("D00002".equals(goodsList.get(pos).getIsRemarkAttr())) {
            showLoading();
            // The tag passed here must equal the string checked in onProductDetailEvent, or the
            // reply is ignored.
            new CommonVM().loadGoodsDetail("SearchGoodsListActivity", goodsList.get(pos).getProductId(), "");

        } else {

            // Tracks the add with quantity "1", matching the single unit added below.
            SensorsUtils.trackAddCart(goodsList.get(pos).getProductSkuId(),
                    goodsList.get(pos).getProductShortName(), "",
                    goodsList.get(pos).getProductBrand(), "",
                    goodsList.get(pos).getProductOriginalPrice(),
                    "1", "当前售价",
                    goodsList.get(pos).getProductSalePrice(),
                    "1",
                    pageTrackName,
                    "");
            showLoading();
            // Adds one unit of the row's SKU to the cart.
            ShoppingCartUtils.addToCart(this, goodsList.get(pos).getProductSkuId(), "1");
        }
    }

    @Override
    protected void initData() {
        // Without a "jsonBody" extra no list request is sent; only the cart count is queried.
        String searchKeyProtocol = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) searchKeyProtocol)) {
            JsonObject jsonObject = (new Gson()).fromJson(searchKeyProtocol, JsonObject.class);
            pageTrackName = "RISO_搜索结果页_" + StoreUtlis.getStoreName();
            SensorsUtils.trackPageView(pageTrackName, "RISO_SerchResult");
            // A missing "searchKey" becomes an empty key, which routes to recommendations; the
            // title then falls back to the generic goods-list string.
            searchKey = jsonObject.get("searchKey") == null ? "" : jsonObject.get("searchKey").getAsString();
            binding.tvTitle.setText(jsonObject.get("searchKey") == null ? getString(R.string.supermarket_goods_list) : jsonObject.get("searchKey").getAsString());

            if (!StringUtils.isEmpty((Object) searchKey)) {

                showLoading();
                // The first search page is sent with an empty filter; its reply arrives in
                // onGoodsListEvent.
                viewModel.loadGoodsList("", searchKey, "" + currentPage);

            } else {

                loadFirstPage();
            }
        }
        // Runs whether or not a search started, so the cart badge is filled through
        // onQueryCartNumEvent.
        commonVM.queryCartNum();

    }

    @Override
    protected void initListener() {
        binding.rlyRefresh.setOnRefreshListener(this);
        binding.rlyRefresh.setOnLoadListener(this);
        binding.lvGoodsList.setOnItemClickListener(this);
        adapter.setListener(this);
        binding.imgShoppingcart.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.tagList.setVisibility(View.GONE);
        // The adapter must exist before initListener calls adapter.setListener, which is why
        // onCreate runs initView first.
        adapter = new GoodsListAdapter(this);
        binding.lvGoodsList.setAdapter(adapter);
        // Header and footer are inflated once and reused; they are attached to the list only when
        // needed.
        headerView = View.inflate(this, R.layout.supermarket_no_goods_head, null);
        binding.rlyRefresh.setColorSchemeResources(R.color.color_3f576c);
        footerView = View.inflate(SearchGoodsListActivity.this, R.layout.common_foot_view, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_supermarket_goods_list);
        // The view models must exist before initData, which sends requests through them; requests
        // go out last, after the adapter and listeners are set.
        viewModel = new SupermarketGoodsListVM();
        commonVM = new CommonVM();
        initView();
        initListener();
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsListEvent(SuperMarketGoodsListEvent event) {
        // Handles every keyword-search page, the first and later ones alike, appending rows to
        // goodsList.
        hideLoading();
        binding.rlyRefresh.setRefreshing(false);
        goodsListBean = event.getGoodsList();
        if (null != goodsListBean) {
            try {
                // A null or non-numeric page count gives totalPages 1, so a single page is
                // assumed.
                totalPages = Integer.parseInt(goodsListBean.getPages());
            } catch (Exception e) {
                totalPages = 1;
            }
            // On the last page the end footer is attached; for example, a reply with pages "1"
            // shows it on the first response.
            if (currentPage == totalPages) {
                binding.lvGoodsList.removeFooterView(footerView);
                binding.lvGoodsList.addFooterView(footerView);
            }
            if (goodsListBean.getProductList() != null && goodsListBean.getProductList().size() > 0) {
                goodsList.addAll(goodsListBean.getProductList());
                adapter.setItems(goodsList);
                // Reports the total hit count with result "1"; the empty branch below reports "0"
                // with result "2".
                SensorsUtils.trackSearch((goodsListBean.getTotal() + ""), "关键词搜索", searchKey, "1");
            }
            binding.rlyRefresh.setLoading(false);
        }

        // Runs for a reply on any page, so an empty later page also switches to recommendations
        // and attaches the header.
        if (goodsListBean == null || goodsListBean.getProductList() == null || goodsListBean.getProductList().size() == 0) {
            SensorsUtils.trackSearch("0", "关键词搜索", searchKey, "2");
            loadFirstPage();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLoadingEvent(HideLoadingEvent event) {
        hideLoading();
    }

    /**
     * Position i counts the header. With the header attached, i 0 is the header and item rows are i -
     * 1. The footer sits at index goodsList.size(). Every exit still reports the click through
     * trackListView.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        JsonObject jsonObject = new JsonObject();
        int index = i;
        if (headerView != null && binding.lvGoodsList.getHeaderViewsCount() > 0) {
            if (i == 0) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                return;
            }
            index = i - 1;
        }
        if (footerView != null && footerView.isShown() && index == goodsList.size()) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            return;
        }
        jsonObject.addProperty("productId", goodsList.get(index).getProductId());
        // The string array supplies the two protocol arguments, at indexes 0 and 1, used to open
        // product detail with the product id as its JSON body.
        String[] productDetail = BaseActivity.context.getResources().getStringArray(R.array.goods_list2goods_detail);
        ProtocolManager.open(this, productDetail[0], productDetail[1], jsonObject.toString());
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailEvent(ProductDetailEvent event) {
        hideLoading();
        // Loading is hidden for every ProductDetailEvent, but only replies tagged for this screen
        // open the picker.
        if ("SearchGoodsListActivity".equals(event.getTag())) {

            final GoodsSkuDetailBean goodsSkuDetail = (GoodsSkuDetailBean) event.getData();
            if (event.isSuccess()) {
                NormalSkuPopView normalSkuPopView = new NormalSkuPopView(this, new NormalSkuPopView.OnAddCartListener() {
                    @Override
                    public void addCart(int num, String barCode, String barCodeName) {
                        showLoading();
                        // Adds the quantity and barcode chosen in the picker for the fetched SKU.
                        ShoppingCartUtils.addToCart(goodsSkuDetail.getProductSkuId(), num + "", barCode, barCodeName);
                    }

                    @Override
                    public void selectSkus(String barCode, String barCodeName) {

                    }
                });
                normalSkuPopView.setGoodsSkuDetail(goodsSkuDetail);
                normalSkuPopView.show5(0);
            } else {

                showShortToast(event.getMessage());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        if (event.isSuccess()) {
            CartEntity entity = event.getCart();
            // A total of zero or less hides the badge instead of showing "0".
            if (entity.getTotalNum() > 0) {
                binding.tvCartNum.setText(entity.getTotalNum() + "");
                binding.tvCartNum.setVisibility(View.VISIBLE);
            } else {
                binding.tvCartNum.setVisibility(View.GONE);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuEvent(SkuEvent event) {
        if (event.getSkuInfo() != null) {
            skuPopupView.setSkuInfo(event.getSkuInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuParamsEvent(SkuParamsEvent event) {
        if (event.getSkuParams() != null && event.getSkuParams().getProductSpuParamList() != null) {
            skuPopupView.setSkuList(event.getSkuParams().getProductSpuParamList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperMarketRecommendEvent(SuperMarketRecommendEvent event) {
        // Paging here mirrors the search handler, but an empty recommend list triggers no
        // fallback.
        if (event.getRecommendGoodsList() != null) {
            try {
                totalPages = Integer.parseInt(event.getRecommendGoodsList().getPages());
            } catch (Exception e) {
                totalPages = 1;
            }
            if (currentPage == totalPages) {
                binding.lvGoodsList.removeFooterView(footerView);
                binding.lvGoodsList.addFooterView(footerView);
            }
            if (event.getRecommendGoodsList().getRecommendProductList() != null && event.getRecommendGoodsList().getRecommendProductList().size() > 0) {
                goodsList.addAll(event.getRecommendGoodsList().getRecommendProductList());
                adapter.setItems(goodsList);
            }
            binding.rlyRefresh.setRefreshing(false);
            binding.rlyRefresh.setLoading(false);
        } else {
            binding.rlyRefresh.setRefreshing(false);
            binding.rlyRefresh.setLoading(false);
            // When the reply is missing, the counter steps back so the next onLoad asks for the
            // same page again; for example, after requesting page 3 it returns to 2, and the next
            // load requests 3. The counter never goes below 1.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void onRefresh() {
        goodsListBean = null;
        goodsList.clear();
        // Notifying at once empties the list on screen before the new first page arrives.
        adapter.notifyDataSetChanged();
        currentPage = 1;
        // Refresh repeats whichever query is active, so once in recommend mode it stays there.
        if (!useSimpleQuery) {
            viewModel.loadGoodsList(filterKey, searchKey, "" + currentPage);
        } else {
            viewModel.loadRecommendGoods(filterKey, "" + currentPage);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cart icon is the only view registered with this listener; tracking runs for every
        // click.
        if (v == binding.imgShoppingcart) {
            RisoRouter.INSTANCE.openCart(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
