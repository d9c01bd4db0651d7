/*
 * Shows one category's products as a paged list with pull-to-refresh and load-more, fed by
 * SupermarketGoodsListVM. It starts in product-list mode. When a product response comes back with
 * an empty product list, it switches to recommendation mode for the rest of the fragment's life,
 * adds a head item, and pages through recommended goods instead. Both modes share pageIndex,
 * totalPages and goodsItems. Each EventBus handler acts only on events whose tag equals this
 * fragment's categoryId. Choosing options in the SKU pop-up sends an add-to-cart request, and a
 * successful cart result refreshes the cart count.
 */
package com.ixrarex.riso.supermarket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.adapter.SmgoodsAdapter;
import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;
import com.ixrarex.riso.supermarket.databinding.FragmentSupermarketGoodsBinding;
import com.ixrarex.riso.supermarket.event.SuperMarketGoodsListEvent;
import com.ixrarex.riso.supermarket.event.SuperMarketRecommendEvent;
import com.ixrarex.riso.supermarket.viewmodel.SupermarketGoodsListVM;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.event.ProductDetailEvent;
import com.prinotix.riso.common.event.SkuAddCartEvent;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.view.NormalSkuPopView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc <p>超市子界面</p>
 */
public class SuperMarketGoodsFragment extends SupermarketRisoBaseFragment {


    private FragmentSupermarketGoodsBinding binding2;


    private String categoryId;          //此界面传入的分类ID

    private SmgoodsAdapter adapter;
    /**
     * Collects every page received since the last refresh; the adapter is given this whole list
     * each time, not just the new page.
     */
    private ArrayList<GoodsListItemBean> goodsItems = new ArrayList<>();
    private SupermarketGoodsListVM goodsListVM;
    private CommonVM commonVM;
    /**
     * Parsed from the latest response's page count; it falls back to 1 when the count is missing
     * or not a number.
     */
    private int totalPages;
    /**
     * Latest product-list response; a non-null one with no products triggers the switch to
     * recommendations.
     */
    private GoodsListBean currentGoodsList = null;
    /**
     * The 1-based page last requested; it is stepped back when a later page comes back null, so
     * the next load-more asks for that page again.
     */
    private int pageIndex = 1;
    /**
     * Set to true only by requestFirstPage, and kept across view rebuilds; it chooses which
     * request refresh, load-more and onCreateView send.
     */
    private boolean isRecommend = false;


    /**
     * Stores categoryId in the arguments for onCreate to read back; a fragment created any other
     * way has no arguments to read.
     */
    public static SuperMarketGoodsFragment newInstance(String categoryId) {
        SuperMarketGoodsFragment fragment = new SuperMarketGoodsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Resets to page 1 and enters recommendation mode; the blank item goes into the adapter as a
     * head row ahead of the recommended goods, whose pages arrive in onSuperMarketRecommendEvent.
     */
    private void requestFirstPage() {  //为了显示上部推荐和上部灰色大块的一个判断
        adapter.addHeadItem(new GoodsListItemBean());
        pageIndex = 1;
        isRecommend = true;
        goodsListVM.loadRecommendGoods(categoryId, pageIndex + "");
    }

    /**
     * 获取商品列表
     */
    protected void loadGoods() {
        goodsListVM.loadGoodsList(categoryId, "", pageIndex + "");
    }

    protected void initRefresh() {
        binding2.swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Dropping the previous response and clearing both goodsItems and the adapter
                // makes page 1 start a fresh list; setNoMoreData(false) re-enables load-more after
                // a footer was shown.
                currentGoodsList = null;
                binding2.swipeLayout.setNoMoreData(false);
                goodsItems.clear();//重新加载 所以清空集合
                adapter.clearGoods();
                pageIndex = 1;
                // Stays in whichever mode is current, so after the switch, a refresh reloads
                // recommendations rather than the product list.
                if (!isRecommend)
                    goodsListVM.loadGoodsList(categoryId, null, pageIndex + "");
                else
                    goodsListVM.loadRecommendGoods(categoryId, pageIndex + "");
            }
        });
        binding2.swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The index goes up before the check, so with totalPages 3, a pull while on page 3
                // moves it to 4 and sends no request.
                pageIndex++;
                if (pageIndex <= totalPages)                                                                                                              //加载更多后调用加载网络接口
                    if (!isRecommend)
                        goodsListVM.loadGoodsList(categoryId, "", pageIndex + "");
                    else
                        goodsListVM.loadRecommendGoods(categoryId, pageIndex + "");
            }
        });
    }

    protected void initRecycler() {


        binding2.rvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created before initRefresh and before the first load in onCreateView,
        // since both use it.
        adapter = new SmgoodsAdapter(categoryId);
        binding2.rvGoodsList.setAdapter(adapter);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so categoryId is set before any request goes out and before
        // any handler compares against it.
        categoryId = getArguments().getString("categoryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before super.onCreateView so that the base class inflates its wrapper layout,
        // which attachContent needs.
        setBaseLayoutEnabled(true);
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_supermarket_goods, container, false);
        goodsListVM = new SupermarketGoodsListVM();
        commonVM = new CommonVM();
        binding2 = DataBindingUtil.bind(rootView);
        // The framework receives the wrapper root, not rootView.
        View contentView = attachContent(rootView);

        initRecycler();
        initRefresh();
        goodsItems.clear();
        currentGoodsList = null;
        pageIndex = 1;
        // A rebuilt view starts from page 1 with an empty list, but isRecommend is kept, so a
        // fragment already in recommendation mode asks for recommendations again.
        if (!isRecommend) {
            loadGoods();
            showLoading4();
        } else {
            requestFirstPage();
        }
        return contentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsListEvent(SuperMarketGoodsListEvent event) {
        // Fragments for other categories can share the bus, so a result is dropped unless its tag
        // equals this categoryId.
        if (!categoryId.equals(event.getTag())) {
            return;
        }
        hideLoading();
        binding2.swipeLayout.finishRefresh();
        binding2.swipeLayout.finishLoadMore(1000);

        GoodsListBean goodsList = event.getGoodsList();
        currentGoodsList = goodsList;
        if (goodsList != null) {
            try {
                // For example, pages "3" gives 3; a null or non-numeric value lands in the catch
                // and counts as one page.
                totalPages = Integer.parseInt(goodsList.getPages());
            } catch (Exception e) {
                totalPages = 1;
            }
            if (currentGoodsList.getProductList() != null && currentGoodsList.getProductList().size() > 0) {
                // Each page is appended to goodsItems, and the whole list is handed to the
                // adapter.
                goodsItems.addAll(currentGoodsList.getProductList());//全部实体都集合在一起
                adapter.replaceGoods(goodsItems);//重新设置数据  或者 更新数据   出现这种情况：来回进入商超小类界面的时候  adapter传递的时候一直处于一个值，并且是空集合；但是解决了一部分，这里必须是goodItems
            }
            // The footer is added and loading stops only on an exact match with products present.
            // With 3 pages, that happens when page 3 arrives.
            if (pageIndex == totalPages && currentGoodsList.getProductList() != null && currentGoodsList.getProductList().size() > 0) {  //加一个灰色的尾部，显示有多少已经全部加载完了
                adapter.addFootItem(new GoodsListItemBean());
                binding2.swipeLayout.setNoMoreData(true);
            }
        } else if (pageIndex > 1) {
            // A null response on page 2 or later steps back, so the next load-more asks for the
            // same page.
            pageIndex--;
        }

        // Any non-null response with no products, on any page, switches to recommendations:
        // pageIndex returns to 1 and a head item is added.
        if (currentGoodsList != null && (currentGoodsList.getProductList() == null || currentGoodsList.getProductList().size() == 0)) {  //处理上部灰色全部没有商品的情况，就直接调取获取商品的接口（false没有商品——true有商品）
            requestFirstPage();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailEvent(ProductDetailEvent event) {
        hideLoading();
        // Loading is dismissed before the tag check, so a detail event for any category hides this
        // fragment's indicator.
        if (!categoryId.equals(event.getTag())) {
            return;
        }

        // The cast runs before the success check; skuDetail is only used on the success path.
        GoodsSkuDetailBean skuDetail = (GoodsSkuDetailBean) event.getData();
        if (event.isSuccess()) {

            NormalSkuPopView normalSkuPopView = new NormalSkuPopView(getActivity(), new NormalSkuPopView.OnAddCartListener() {
                @Override
                public void addCart(int number, String skuIds, String skuNames) {
                    showLoading4();
                    // Shows loading, then sends the chosen quantity as a string along with the
                    // selected SKU ids and names.
                    ShoppingCartUtils.addToCart(skuDetail.getProductSkuId(), "" + number, skuIds, skuNames);

                }

                @Override
                public void selectSkus(String skuIds, String skuNames) {
                }
            });
            normalSkuPopView.setGoodsSkuDetail(skuDetail);
            normalSkuPopView.show5(0);
        } else {

            Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuAddCartEvent(SkuAddCartEvent event) {
        // As in onProductDetailEvent, loading is hidden before the tag check.
        hideLoading();
        if (!categoryId.equals(event.getTag())) {
            return;
        }

        if (!event.isSuccess()) {
            // A failure with no message closes without a toast.
            if (!StringUtils.isEmpty((Object) event.getMessage())) {
                Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Toast.makeText(getActivity(), "加入购物车成功", Toast.LENGTH_SHORT).show();
        // A successful add refreshes the cart count through CommonVM.
        commonVM.queryCartNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperMarketRecommendEvent(SuperMarketRecommendEvent event) {
        if (!categoryId.equals(event.getTag())) {
            return;
        }
        // Unlike onGoodsListEvent, loading is not hidden here; only the refresh and load-more
        // animations end.
        binding2.swipeLayout.finishRefresh();
        binding2.swipeLayout.finishLoadMore(1000);

        if (event.getRecommendGoodsList() != null) {
            try {
                totalPages = Integer.parseInt(event.getRecommendGoodsList().getPages());
            } catch (Exception e) {
                totalPages = 1;
            }
            if (event.getRecommendGoodsList().getRecommendProductList() != null && event.getRecommendGoodsList().getRecommendProductList().size() > 0) {
                goodsItems.addAll(event.getRecommendGoodsList().getRecommendProductList());
                adapter.replaceGoods(goodsItems);
            }
            // The footer goes on whenever the page reaches totalPages, even if that page had no
            // products; with an unparseable count, totalPages is 1 and page 1 ends the list.
            if (pageIndex == totalPages) {   //加一个灰色的尾部，显示有多少已经全部加载完了
                adapter.addFootItem(new GoodsListItemBean());
                binding2.swipeLayout.setNoMoreData(true);
            }
        } else if (pageIndex > 1) {
            // A null response on page 2 or later steps back, so the next load-more retries that
            // page.
            pageIndex--;
        }
    }
}
