/*
 * Shows a paged list of supermarket goods, either for a search keyword or for a category, as set
 * by the "jsonBody" intent extra. onCreate builds the binding and presenters, then runs initView,
 * initListener and initData in that order, because listeners need the adapter and data loading
 * needs the presenter. Page results arrive as events and are appended to goodsItems, which the
 * adapter shares. currentPage and totalPages decide when load-more stops and when the end footer
 * appears. When a search is empty, isSearchEmpty switches refresh and load-more to the
 * recommendation list. Add-to-cart either opens a SKU dialog or adds one unit directly, and
 * success refreshes the cart badge.
 */
package com.ixrarex.riso.supermarket.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.adapter.GoodsListAdapter;
import com.ixrarex.riso.supermarket.adapter.OnAddCartListener;
import com.ixrarex.riso.supermarket.databinding.ActivitySupermarketGoodsListBinding;
import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;
import com.ixrarex.riso.supermarket.event.GoodsListEvent;
import com.ixrarex.riso.supermarket.event.SuperMarketRecommendEvent;
import com.ixrarex.riso.supermarket.presenter.GoodsListPresenter;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.ProductInfoBean;
import com.prinotix.riso.common.bean.QueryCartNumBean;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.SkuAddCartEvent;
import com.prinotix.riso.common.event.SkuParamsEvent;
import com.prinotix.riso.common.event.SubscribeSkuEvent;
import com.prinotix.riso.common.presenter.CartAddPresenter;
import com.prinotix.riso.common.presenter.CartNumPresenter;
import com.prinotix.riso.common.utils.LoginStateUtils;
import com.prinotix.riso.common.utils.TrackUtils;
import com.prinotix.riso.common.view.OnLoadListener;
import com.prinotix.riso.common.view.SkuSelectDialog;
import com.bl.sdk.router.JumpRouter;
import com.bl.sdk.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupermarketGoodsList extends RisoActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, OnAddCartListener, OnLoadListener {
    // data
    private GoodsListBean goodsListData = null;
    /**
     * Shared with the adapter. Each loaded page is appended here, and only onRefresh clears it.
     */
    private ArrayList<GoodsListItemBean> goodsItems = new ArrayList<>();
    private CartNumPresenter cartService;
    /**
     * A new dialog is built for each multi-SKU add, and the SKU events update the most recent one.
     */
    private SkuSelectDialog skuDialog = null;
    private GoodsListAdapter goodsAdapter = null;
    /**
     * "search" selects search mode; any other value is treated as a category listing.
     */
    private String fromPage;
    /**
     * Stays null on the category path and is passed to queryGoodsList as null.
     */
    private String searchKey;
    private String categoryId;

    // view
    private ActivitySupermarketGoodsListBinding binding;
    /**
     * Added as a ListView header by showEmptyHeader, which shifts item click positions by one.
     */
    private View noGoodsHeader = null;
    /**
     * One-based page number. onLoadMore increments it, a failed load rolls it back, and refresh
     * resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Parsed from the response's page count, or 1 if that value cannot be parsed.
     */
    private int totalPages;
    /**
     * Once set by showEmptyHeader, nothing in this class sets it back to false, so later loads use
     * recommendations.
     */
    private boolean isSearchEmpty = false;
    /**
     * End-of-list marker. It is always removed before being added, so the list never holds two
     * copies.
     */
    private View footerView = null;
    private CartAddPresenter cartRequest;

    private GoodsListPresenter presenter;

    public void btnCloseClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        // 解析Json参数
        String jsonBodyStr = getIntent().getStringExtra("jsonBody");
        if (!ObjectUtils.isEmpty(jsonBodyStr)) {
            JsonObject jsonBody = new Gson().fromJson(jsonBodyStr, JsonObject.class);
            // The payload is expected to hold "from", plus "searchKey" for a search or
            // "categoryId" otherwise.
            fromPage = jsonBody.get("from").getAsString();
            if ("search".equals(fromPage)) {// from search
                TrackUtils.trackPage("APP_商品搜索页面", "商品搜索页面");
                searchKey = jsonBody.get("searchKey").getAsString();
                binding.titleText.setText(getString(R.string.supermarket_goods_list));
                //展示无商品提示图
                if (ObjectUtils.isEmpty(searchKey)) {
                    showEmptyHeader();
                } else {
                    showLoading();
                    // The page goes as text, for example "1", with an empty category id for
                    // searches.
                    presenter.queryGoodsList("", searchKey, "" + currentPage);
                }
            } else {// from supermarket
                TrackUtils.trackPage("APP_超市商品列表页", "超市商品列表页");
                categoryId = jsonBody.get("categoryId").getAsString();
                showLoading();
                presenter.queryGoodsList(categoryId, searchKey, "" + currentPage);
            }
        }
        // 请求查询购物车商品数接口
        if (LoginStateUtils.isLogin()) {
            // The cart badge is queried only for a logged-in user.
            cartService.queryCartNum();
        }
    }

    @Override
    protected void initListener() {
        // 下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener(this);
        // 上拉加载监听器
        binding.refreshLayout.setOnLoadListener(this);
        // ListView条目点击监听器
        binding.goodsListView.setOnItemClickListener(this);
        // 点击添加商品至购物车的监听器
        goodsAdapter.setOnAddCartListener(this);
        // 购物车图标点击监听器
        binding.cartIcon.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        goodsAdapter = new GoodsListAdapter(this, goodsItems);
        binding.goodsListView.setAdapter(goodsAdapter);
        noGoodsHeader = View.inflate(this, R.layout.supermarket_no_goods_head, null);
        binding.refreshLayout.setColorSchemeResources(R.color.color_3f576c);
        // Inflated here but attached to the list only once the last page is reached.
        footerView = View.inflate(this, R.layout.common_foot_view, null);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.cartIcon) {//跳转到购物车页面
            // 判断是否登录
            if(LoginStateUtils.checkLogin(SupermarketGoodsList.this)){
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("jumpTo", "shoppingcart");
            String[] goodsList2Shoppingcart =  getResources().getStringArray(R.array.goods_list2shoppingcart);
            JumpRouter.jump(this,goodsList2Shoppingcart[0],goodsList2Shoppingcart[1], jsonObject.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before the presenters and init steps, since those use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_supermarket_goods_list);
        presenter = new GoodsListPresenter();
        cartService=new CartNumPresenter();
        cartRequest=new CartAddPresenter();
        initView();
        initListener();
        initData();
    }


    /**
     * 超市商品列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsListEvent(GoodsListEvent brandEvent) {
        // Both first pages and later pages append to goodsItems; onRefresh clears the list
        // beforehand.
        hideLoading();
        binding.refreshLayout.setRefreshing(false);
        // 获取超市商品列表数据
        goodsListData = brandEvent.getGoodsList();
        if (goodsListData != null) {
            // 获取总页数
            try {
                // For example, "3" gives 3 pages, while null or non-numeric text falls back to 1.
                totalPages = Integer.parseInt(goodsListData.getPages());
            } catch (Exception e) {
                totalPages = 1;
            }
            // 设置上拉加载"更多"
            if (currentPage == totalPages) {// 加载完毕
                binding.goodsListView.removeFooterView(footerView);
                binding.goodsListView.addFooterView(footerView);
            }
            // 刷新商品列表
            int productNumber = 0;
            if (goodsListData.getProductList() != null && goodsListData.getProductList().size() > 0) {
                productNumber = goodsListData.getProductList().size();
                goodsItems.addAll(goodsListData.getProductList());
                goodsAdapter.notifyDataSetChanged();
            }
            // A search with no products reports 0.
            if ("search".equals(fromPage)) {// 来自商品搜索页
                TrackUtils.trackSearch("" + productNumber, "关键词搜索", searchKey);
            }
            binding.refreshLayout.setLoading(false);
        } else {
            binding.refreshLayout.setLoading(false);
            // Undoes onLoadMore's increment so the next pull asks for the same page again; page 1
            // is never lowered.
            if (currentPage > 1) {
                currentPage--;
            }
        }
        // 展示无商品提示图
        if (!ObjectUtils.isEmpty(searchKey) && goodsListData != null
                && (goodsListData.getProductList() == null || goodsListData.getProductList().size() == 0)) {
            showEmptyHeader();
        }
    }

    /**
     * ListView添加无商品提示图
     */
    private void showEmptyHeader() {
        // 添加空布局至ListView
        binding.goodsListView.addHeaderView(noGoodsHeader);
        // 为超市商页面查询接口设置搜索条件
        currentPage = 1;
        // From here on refresh and load-more query recommendations, and recommendation results are
        // appended below the header.
        isSearchEmpty = true;
        presenter.queryRecommendList("" + currentPage);
    }

    @Override
    public void onRefresh() {
        // Resets the data, the footer and the page to 1, then reloads from whichever source is
        // active. The empty header stays in place.
        goodsListData = null;
        goodsItems.clear();
        goodsAdapter.notifyDataSetChanged();
        binding.goodsListView.removeFooterView(footerView);
        currentPage = 1;
        if (!isSearchEmpty) {// 商品列表
            presenter.queryGoodsList(categoryId, searchKey, "" + currentPage);
        } else {
            presenter.queryRecommendList("" + currentPage);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JsonObject jsonObj = new JsonObject();
        // While the header is present it occupies position 0, so a tap at position 3 maps to item
        // index 2.
        if (noGoodsHeader != null && isSearchEmpty) {
            if (position == 0) {
                return;
            } else {// 排除ListView空view的影响
                position = position - 1;
            }
        }
        // 选择更多加载不跳转
        if (footerView != null && footerView.isShown() && position == goodsItems.size()) {
            return;
        }
        jsonObj.addProperty("productId", goodsItems.get(position).getProductId());
        String[] goodsList2goods_detail = context.getResources().getStringArray(R.array.goods_list2goods_detail);
        JumpRouter.jump(this, goodsList2goods_detail[0], goodsList2goods_detail[1], jsonObj.toString());
    }

    @Override
    public void onAddCart(int position) {
        try {
            // For example, a count of "2" opens the SKU dialog and "1" adds one unit directly.
            // Unparsable text is caught below, so nothing is added.
            if (Integer.parseInt(goodsItems.get(position).getProductSkuCount()) > 1) {// 加载sku选择对话框
                skuDialog = new SkuSelectDialog(this);
                skuDialog.loadSku(goodsItems.get(position).getProductSalePrice(), goodsItems.get(position).getProductId());
                skuDialog.showDialog();
                // 初始化sku选择对话框标题栏
                ProductInfoBean productInfo = new ProductInfoBean();
                productInfo.setProductSkuId(goodsItems.get(position).getProductSkuId());
                productInfo.setProductShortName(goodsItems.get(position).getProductShortName());
                productInfo.setProductBrand(goodsItems.get(position).getProductBrand());
                productInfo.setProductOriginalPrice(goodsItems.get(position).getProductOriginalPrice());
                productInfo.setProductSalePrice(goodsItems.get(position).getProductSalePrice());
                skuDialog.setProductInfo(productInfo);
            } else {// 加载一件商品
                String currentPageName = "search".equals(fromPage) ? "APP_商品搜索页面" : "APP_超市商品列表页";
                // 埋点
                TrackUtils.trackAddCart(goodsItems.get(position).getProductSkuId(), goodsItems.get(position).getProductShortName(),
                        "", goodsItems.get(position).getProductBrand(), "", goodsItems.get(position).getProductOriginalPrice(),
                        "1", "当前售价", goodsItems.get(position).getProductSalePrice(), "1",
                        currentPageName);
                // The loading indicator is hidden when the SkuAddCartEvent arrives.
                showLoading();
                //发送请求接口
                cartRequest.addCart(goodsItems.get(position).getProductSkuId(), "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the check. With 2 pages, a pull on page 2 makes it 3,
        // which stops loading and shows the footer.
        currentPage++;
        if (currentPage <= totalPages) {// 页码合法，加载更多数据
            if (!isSearchEmpty) {
                presenter.queryGoodsList(categoryId, searchKey, "" + currentPage);
            } else {
                presenter.queryRecommendList("" + currentPage);
            }
        } else {// 停止加载，已经是最后一页
            binding.refreshLayout.setLoading(false);
            // 添加最后一条记录
            binding.goodsListView.removeFooterView(footerView);
            binding.goodsListView.addFooterView(footerView);
        }
    }

    /**
     * 购物车数量查询事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent cartNumEvent) {
        if (cartNumEvent.isSuccess()) {
            QueryCartNumBean queryCartNum = cartNumEvent.getQueryCartNum();
            // The badge is hidden for an empty count or "0".
            if (!ObjectUtils.isEmpty(queryCartNum.getTotalNum()) && !"0".equals(queryCartNum.getTotalNum())) {
                binding.cartNumText.setText(queryCartNum.getTotalNum());
                binding.cartNumText.setVisibility(View.VISIBLE);
            } else {
                binding.cartNumText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * sku参数查询事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuParamsEvent(SkuParamsEvent skuParamsEvent) {
        if (skuParamsEvent.getSkuParams() != null && skuParamsEvent.getSkuParams().getProductSpuParamList() != null) {
            // Spec parameters are passed to the SKU dialog opened in onAddCart.
            skuDialog.setSpuParamList(skuParamsEvent.getSkuParams().getProductSpuParamList());
        }
    }

    /**
     * sku查询事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuEvent(SubscribeSkuEvent skuEvent) {
        if (skuEvent.getSkuInfo() != null) {
            // 更新sku选择对话框sku表
            skuDialog.setSkuInfo(skuEvent.getSkuInfo());
        }
    }

    /**
     * sku加入购物车事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuAddCartEvent(SkuAddCartEvent skuAddCartEvent) {
        hideLoading();
        if (skuAddCartEvent.isSuccess()) {
            Toast.makeText(this, "加入购物车成功", Toast.LENGTH_SHORT).show();
            // After a successful add the cart count is queried again to update the badge.
            cartService.queryCartNum();

        } else {
            // A failure is shown only when the event carries a message.
            if (!ObjectUtils.isEmpty(skuAddCartEvent.getErrorMsg())) {
                Toast.makeText(this, skuAddCartEvent.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 推荐商品列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperMarketRecommendEvent(SuperMarketRecommendEvent brandEvent) {
        // 获取总页数
        if(brandEvent.getRecommendData() != null){
            try {
                totalPages = Integer.parseInt(brandEvent.getRecommendData().getPages());
            } catch (Exception e) {
                totalPages = 1;
            }
            // 设置上拉加载"更多"
            if (currentPage == totalPages) {// 加载完毕
                binding.goodsListView.removeFooterView(footerView);
                binding.goodsListView.addFooterView(footerView);
            }
            if (brandEvent.getRecommendData().getRecommendProductList() != null && brandEvent.getRecommendData().getRecommendProductList().size() > 0) {
                goodsItems.addAll(brandEvent.getRecommendData().getRecommendProductList());
                goodsAdapter.notifyDataSetChanged();
            }
            binding.refreshLayout.setRefreshing(false);
            binding.refreshLayout.setLoading(false);
        }
    }
}
