/*
 * Drives a two-level category browser with three parts: a left list of first-level categories, a
 * horizontal strip plus an expandable three-column grid of second-level categories, and a product
 * list paged by a numeric index in both directions. Every load goes through TypeVM and comes back
 * as an EventBus event handled on the main thread, forming the chain resetTypes →
 * onFirstLevelTypeEvent → onSecondLevelTypeEvent → onProductPageEvent. Each second-level category
 * covers a start–end index range, and products are tagged with the range that holds their index.
 * Paging state lives in fields set before a request and read again when its response arrives.
 */
package com.ixrarex.riso.shell.fragment.type;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.search.ui.SearchActivity;
import com.ixrarex.riso.databinding.FragmentTypeBinding;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofFirstLevelAdapter;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofSendLevelAdapter;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofTypesAdapter;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofBannerBoBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofFirstLevelResultItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultItemBean;
import com.ixrarex.riso.selfserviceorderfood.uitls.SsofUtils;
import com.ixrarex.riso.shell.adapter.TypeGoodsAdapter;
import com.ixrarex.riso.shell.bean.FirstLevelResultBean;
import com.ixrarex.riso.shell.bean.SendLevelResultBean;
import com.ixrarex.riso.shell.event.FirstLevelTypeEvent;
import com.ixrarex.riso.shell.event.ProductPageEvent;
import com.ixrarex.riso.shell.event.SecondLevelTypeEvent;
import com.ixrarex.riso.shell.viewmodel.TypeVM;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.activity.RisoFragment;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.event.ProductDetailEvent;
import com.prinotix.riso.common.event.SuperMarketAddCartEvent;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.view.NormalSkuPopView;
import com.prinotix.riso.common.view.SuperRecyclerView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeFragment extends RisoFragment implements SsofSendLevelAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, SuperRecyclerView.OnBottomCallback, TypeGoodsAdapter.OnAddClickListener {

    /**
     * Root view inflated in onCreateView; initViews binds the data-binding object to it.
     */
    private View rootView2;

    /**
     * Set in initViews, so every listener and event handler assumes onCreateView has already run.
     */
    private FragmentTypeBinding binding;

    /**
     * The adapter fields start null and are created on the first successful event of their kind,
     * then reused. selectFirstLevel and resetTypes use a null firstLevelAdapter to tell whether
     * categories were ever loaded.
     */
    private SsofFirstLevelAdapter firstLevelAdapter = null;

    private SsofSendLevelAdapter sendLevelAdapter = null;

    private SsofTypesAdapter typesAdapter = null;

    private TypeGoodsAdapter goodsAdapter = null;

    /**
     * The three lists are owned by this fragment and handed to the adapters, so clearing or
     * filling them changes what the adapters show after the next notify.
     */
    private final List<SsofFirstLevelResultItemBean> firstLevelItems = new ArrayList<>();

    private final List<SsofSendLevelResultItemBean> sendLevelItems = new ArrayList<>();

    private final List<SsofBuffetProductItemBean> goodsItems = new ArrayList<>();

    /**
     * Set true when a second-level tab is picked, so the scroll listener skips tab syncing while
     * the jump is in progress. It resets to false once scrolling goes idle.
     */
    private boolean loadingMore = false;

    /**
     * Latest second-level response; onProductPageEvent reads its ranges to tag each loaded
     * product.
     */
    private SendLevelResultBean sendLevelResult = null;

    /**
     * currentIndex is the product index sent as the page anchor, and firstIndex and lastIndex
     * bound the whole category's index range. loadDirection selects how a page is merged: "0"
     * prepends (pull to refresh), "1" appends (bottom reached), and "" replaces the list and
     * scrolls to the top.
     */
    private String categoryId, categoryName, currentIndex = "0", lastIndex = "", firstIndex = "", loadDirection = "1";

    /**
     * Copied from the second-level response and passed unchanged to every product page request.
     */
    private String notTwoLevel;

    /**
     * Category asked for by resetTypes. It is consumed once by onFirstLevelTypeEvent and then set
     * to "".
     */
    private String pendingCategoryId;

    /**
     * Index into firstLevelItems of the chosen first-level category; onSecondLevelTypeEvent reads
     * its banner from this entry.
     */
    private int selectedPosition = 0;

    /**
     * Analytics page name, built in initViews from the store id.
     */
    private String trackPageName = "";

    public static TypeFragment newInstance() {
        return new TypeFragment();
    }

    @Override
    protected void loadData() {
        // loadDataIfReady has an empty body, so in this code loading starts only through
        // resetTypes.
        loadDataIfReady();
    }

    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this);

        binding.firstLevelListView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps are ignored while a pull-to-refresh runs, so the category cannot change under
            // an in-flight page load.
            if (!binding.refreshLayout.isRefreshing()) {
                selectFirstLevel(position);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // Toggles the grid panel of all second-level categories and rotates the arrow to match the
        // new state.
        binding.moreTypesButton.setOnClickListener(view -> {
            Animation animation;
            if (binding.typesPanel.isShown()) {
                binding.typesPanel.setVisibility(View.GONE);
                animation = SsofUtils.createRotateReturnAnimation();
            } else {
                binding.typesPanel.setVisibility(View.VISIBLE);
                animation = SsofUtils.createRotateExpandAnimation();
            }
            binding.arrowImageView.startAnimation(animation);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.titleBar.setTvRightOneClickListener(view -> {
            SensorsUtils.trackButtonClick("RISO分类页搜索按钮", "RISO分类页", "页面头部导航", "RISO_Category");
            startActivity(new Intent(getActivity(), SearchActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Tapping the panel outside a grid cell closes it, using the same return rotation as the
        // toggle button.
        binding.typesPanel.setOnClickListener(view -> {
            binding.typesPanel.setVisibility(View.GONE);
            binding.arrowImageView.startAnimation(SsofUtils.createRotateReturnAnimation());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The bottom callback drives downward paging (onBottomReached). The scroll listener keeps
        // the selected second-level tab in step with the products shown.
        binding.goodsRecyclerView.setOnBottomCallback(this);
        binding.goodsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Going idle ends the suppression set by loadSendLevelGoods, so the sync below
                // runs once the jump settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingMore = false;
                }
                if (!loadingMore) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            // Looks two rows past the first visible one, falling back to the first
                            // visible row near the end. Example: first visible 5 of 10 products
                            // checks product 7; first visible 9 checks product 9.
                            int nextPosition = position + 2 < goodsItems.size() ? position + 2 : position;
                            int index = Integer.parseInt(goodsItems.get(nextPosition).getIndex());
                            // Picks the first second-level range holding that product's index.
                            // Example: index 42 with ranges 0–30 and 31–60 selects tab 1 in both
                            // the strip and the grid.
                            for (int i = 0; i < sendLevelItems.size(); i++) {
                                int startIndex = Integer.parseInt(sendLevelItems.get(i).getStartIndex());
                                int endIndex = Integer.parseInt(sendLevelItems.get(i).getEndIndex());
                                if (index >= startIndex && index <= endIndex) {
                                    sendLevelAdapter.setSelectedPosition(i);
                                    binding.secondLevelRecyclerView.smoothScrollToPosition(i);
                                    typesAdapter.setSelectedPosition(i);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A non-numeric index or a position outside goodsItems ends up here, and
                        // the highlight is simply left unchanged.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    protected void loadDataIfReady() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initListeners, because the listeners are attached through the
        // binding it creates.
        rootView2 = inflater.inflate(R.layout.fragment_type, container, false);
        initViews();
        initListeners();
        return rootView2;
    }

    protected void initViews() {
        // Binds to the already-inflated root rather than inflating through DataBindingUtil.
        binding = DataBindingUtil.bind(rootView2);
        trackPageName = "RISO_分类页_" + StoreUtlis.getPkStoreId();
        binding.titleBar.setShowViewLable(5);
        binding.refreshLayout.setColorSchemeResources(R.color.color_57854E);
        binding.titleBar.setTvRghitOneBackground(getActivity(), R.drawable.bg_search);

        // Second-level tabs scroll horizontally; the goods list gets its layout manager only when
        // its adapter is first created.
        binding.secondLevelRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.secondLevelRecyclerView.setItemAnimator(new DefaultItemAnimator());

        SensorsUtils.trackPageView(trackPageName, "RISO_Category");
    }

    /**
     * 加载二级分类下的商品
     */
    private void loadSendLevelGoods(int position) {
        // Marks a jump so the scroll listener does not re-highlight a different tab while the list
        // changes. The "" direction makes onProductPageEvent replace goodsItems and scroll to the
        // top, with the page anchored at the tab's start index.
        loadingMore = true;
        goodsItems.clear();
        loadDirection = "";
        currentIndex = sendLevelItems.get(position).getStartIndex();
        new TypeVM().loadProductPage(categoryId, loadDirection, currentIndex, notTwoLevel);
        SensorsUtils.trackButtonClick("RISO二级分类按钮", "RISO分类页", "页面头部导航", "RISO_Category");
    }

    @Override
    public void onItemClick(int position, SsofSendLevelResultItemBean bean) {
        // Keeps the strip and the grid on the same selection before loading that tab's products.
        sendLevelAdapter.setSelectedPosition(position);
        typesAdapter.setSelectedPosition(position);
        loadSendLevelGoods(position);
    }

    @Override
    public void onBottomReached() {
        // With no products there is no anchor, so nothing is requested.
        if (goodsItems.size() > 0) {
            // Anchors the next page at the last product's index. When that index already equals
            // lastIndex, the end of the category's range, no request is sent and the footer is
            // switched to its load-over state. Example: lastIndex "120" and last product "120"
            // stops paging.
            currentIndex = goodsItems.get(goodsItems.size() - 1).getIndex();
            loadDirection = "1";
            if (!lastIndex.equals(currentIndex)) {
                new TypeVM().loadProductPage(categoryId, loadDirection, currentIndex, notTwoLevel);
            } else {
                if (goodsAdapter != null) {
                    goodsAdapter.setLoadOver(true);
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Pull to refresh loads the page before the first shown product. When the first
            // product is already at firstIndex, it shows a toast and stops the spinner instead.
            loadDirection = "0";
            currentIndex = goodsItems.get(0).getIndex();
            if (!currentIndex.equals(firstIndex)) {
                new TypeVM().loadProductPage(categoryId, loadDirection, currentIndex, notTwoLevel);
            } else {
                showToast("已经到顶了~");
                binding.refreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            // An empty list makes goods.get(0) throw, and this path stops the spinner.
            e.printStackTrace();
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 选中一级分类
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectFirstLevel(int position) {
        // Before the first-level list has loaded there are no items to select, so taps are
        // ignored.
        if (firstLevelAdapter == null) return;
        // Clears the old products and hides the footer at once, so the previous category's items
        // do not stay visible while the new one loads.
        goodsItems.clear();
        if (goodsAdapter != null) {
            goodsAdapter.setFooterEnabled(false);
            goodsAdapter.notifyDataSetChanged();
        }
        firstLevelAdapter.setSelectedPosition(position);
        binding.firstLevelListView.setSelection(position);
        binding.appBarLayout.setExpanded(true);
        categoryId = firstLevelItems.get(position).getCategoryId();
        categoryName = firstLevelItems.get(position).getCategoryName();
        SensorsUtils.trackButtonClick("RISO分类按钮", "RISO分类页", "页面左侧", "RISO_Category");
        // Resets the anchor to "0"; onSecondLevelTypeEvent uses it for the first product page of
        // the new category.
        currentIndex = "0";
        selectedPosition = position;
        // The second-level response continues the chain and loads the first product page.
        new TypeVM().loadSecondLevelCategories(categoryId);

        if (binding.typesPanel.isShown()) {
            binding.typesPanel.setVisibility(View.GONE);
            binding.arrowImageView.startAnimation(SsofUtils.createRotateReturnAnimation());
        }
    }

    @Override
    public void onAddToCart(SsofBuffetProductItemBean bean) {
        showLoading2();
        // Products whose getIsRemarkAttr equals "D00002" first fetch their detail under the tag
        // "TypeFragment", and onProductDetailEvent then shows a SKU picker. Others go straight to
        // the cart with quantity "1", and the result arrives in onSkuAddCartEvent, which hides the
        // loading indicator.
        if ("D00002".equals(bean.getIsRemarkAttr())) {
            showLoading2();
            new CommonVM().loadGoodsDetail("TypeFragment", bean.getProductId(), "");
        } else {
            SensorsUtils.trackButtonClick("RISO分类页加入购物车按钮", "RISO分类页", "页面中间", "RISO_Category");
            SensorsUtils.trackAddCart(bean.getSkuId(), bean.getProductName(), "", "", categoryName, bean.getOriginalPrice(), "1", "当前售价", bean.getSalePrice(), "1", trackPageName, categoryId);
            ShoppingCartUtils.addToCart(getActivity(), bean.getShowClassId(), bean.getSkuId(), "1");
        }
    }

    @Override
    public void onAddToCartView(View view, SsofBuffetProductItemBean bean) {
        // Despite its name, this opens the product detail page with a JSON argument holding
        // productId. Page details come from the first two entries of a string-array resource.
        if (binding.refreshLayout.isRefreshing()) return;
        SensorsUtils.trackButtonClick("RISO分类页商品详情按钮", "RISO分类页", "页面中间", "RISO_Category");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", bean.getProductId());
        String[] proArray = getActivity().getResources().getStringArray(R.array.food_contenf2food_goods_detail);
        ProtocolManager.openPage(getActivity(), proArray[0], proArray[1], jsonObject.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstLevelTypeEvent(FirstLevelTypeEvent event) {
        //加载一级分类成功
        if (event.isSuccess()) {
            // Replaces the first-level list; the adapter is created once and refreshed afterwards.
            firstLevelItems.clear();
            FirstLevelResultBean firstLevelResultBean = (FirstLevelResultBean) event.getData();
            firstLevelItems.addAll(firstLevelResultBean.getCategoryBos());
            if (firstLevelAdapter == null) {
                firstLevelAdapter = new SsofFirstLevelAdapter(getActivity(), firstLevelItems);
                binding.firstLevelListView.setAdapter(firstLevelAdapter);
            }
            firstLevelAdapter.notifyDataSetChanged();

            // When resetTypes asked for a category, it is searched by id and selected through
            // selectFirstLevel. If no category has that id, the first one is loaded without
            // changing the list selection.
            if (!StringUtils.isEmpty((Object) pendingCategoryId)) {
                boolean isHaveFirstLevel = false;
                for (int i = 0; i < firstLevelItems.size(); i++) {
                    if (pendingCategoryId.equals(firstLevelItems.get(i).getCategoryId())) {
                        selectFirstLevel(i);
                        isHaveFirstLevel = true;
                        break;
                    }
                }
                if (!isHaveFirstLevel) {
                    if (firstLevelItems.size() > 0) {
                        categoryId = firstLevelItems.get(0).getCategoryId();
                        categoryName = firstLevelItems.get(0).getCategoryName();
                        new TypeVM().loadSecondLevelCategories(categoryId);
                    } else {
                        hideLoading();
                    }
                }
                // Cleared after one use, so later root reloads without a new request fall back to
                // the first category.
                pendingCategoryId = "";
            } else {
                // Without a pending id, the first category is highlighted and its second-level
                // categories are requested. An empty list ends the chain and only hides the
                // loading indicator.
                if (firstLevelItems.size() > 0) {
                    firstLevelAdapter.setSelectedPosition(0);
                    //加载二级分类
                    categoryId = firstLevelItems.get(0).getCategoryId();
                    categoryName = firstLevelItems.get(0).getCategoryName();
                    new TypeVM().loadSecondLevelCategories(categoryId);
                } else {
                    hideLoading();
                }
            }
        } else {
            // A failed root load hides the loading indicator and shows the event's message.
            hideLoading();
            showToast(event.getMessage());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondLevelTypeEvent(SecondLevelTypeEvent event) {
        //加载二级分类成功
        if (event.isSuccess()) {
            sendLevelItems.clear();
            // Kept for applyTwoLevelRange, which tags every product page loaded for this category.
            sendLevelResult = (SendLevelResultBean) event.getData();

            //渲染顶部广告Banner
            SsofBannerBoBean bannerBoBean = firstLevelItems.get(selectedPosition).getBannerBo();
            // Shows the selected first-level category's banner only when it has an icon; tapping
            // it opens the banner's URL.
            if (bannerBoBean != null && !StringUtils.isEmpty((Object) bannerBoBean.getBannerIcon())) {
                GifUtils.loadGif(binding.bannerImageView, bannerBoBean.getBannerIcon());
                binding.bannerImageView.setVisibility(View.VISIBLE);
                binding.bannerImageView.setOnClickListener(view -> {
                    RisoProtocolManager.open(getActivity(), bannerBoBean.getBannerUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                binding.bannerImageView.setVisibility(View.GONE);
            }

            // In this mode sendLevelItems stays empty, so the scroll listener finds no tab to
            // highlight. The index bounds come from the first range only, or "0" and "0" when the
            // response has none.
            if ("true".equals(sendLevelResult.getNotTwoLevel())) { //该一级分类下，不需要展示二级分类页签
                binding.secondLevelLayout.setVisibility(View.GONE);
                binding.moreTypesButton.setVisibility(View.GONE);
                binding.typesPanel.setVisibility(View.GONE);
                binding.secondLevelDivider.setVisibility(View.GONE);
                if (sendLevelResult.getTwoLevelCategoryBos() != null && sendLevelResult.getTwoLevelCategoryBos().size() > 0) {
                    firstIndex = sendLevelResult.getTwoLevelCategoryBos().get(0).getStartIndex();
                    lastIndex = sendLevelResult.getTwoLevelCategoryBos().get(0).getEndIndex();
                } else {
                    lastIndex = "0";
                    firstIndex = "0";
                }
            } else {
                List<SsofSendLevelResultItemBean> sendLevelResultItemBeans = sendLevelResult.getTwoLevelCategoryBos();
                // The bounds span from the first range's start to the last range's end. onRefresh
                // and onBottomReached compare against them to stop paging.
                firstIndex = sendLevelResult.getTwoLevelCategoryBos().get(0).getStartIndex();
                lastIndex = sendLevelResultItemBeans.get(sendLevelResultItemBeans.size() - 1).getEndIndex();

                //只有一个二级分类，的时候不显示二级分类
                if (sendLevelResultItemBeans.size() == 1) {
                    binding.secondLevelLayout.setVisibility(View.GONE);
                    binding.moreTypesButton.setVisibility(View.GONE);
                    binding.typesPanel.setVisibility(View.GONE);
                    binding.secondLevelDivider.setVisibility(View.GONE);
                } else {
                    binding.secondLevelLayout.setVisibility(View.VISIBLE);
                    binding.secondLevelDivider.setVisibility(View.VISIBLE);
                }

                // Both adapters are built over sendLevelItems, so one list feeds the strip and the
                // grid.
                sendLevelItems.addAll(sendLevelResultItemBeans);
                if (sendLevelAdapter == null) {
                    sendLevelAdapter = new SsofSendLevelAdapter(getActivity(), sendLevelItems, this);
                    binding.secondLevelRecyclerView.setAdapter(sendLevelAdapter);
                    sendLevelAdapter.notifyDataSetChanged();
                } else {
                    sendLevelAdapter.setItems(sendLevelItems);
                }
                sendLevelAdapter.setSelectedPosition(0);

                int rowCount;
                // The grid is sized to whole rows of three at 35dp each, giving ceil(n / 3) rows.
                // Example: 7 categories gives 7 / 3 + 1 = 3 rows, 105dp; 6 gives 2 rows.
                if (sendLevelItems.size() % 3 != 0) {
                    rowCount = (sendLevelItems.size() / 3) + 1;
                } else {
                    rowCount = (sendLevelItems.size() / 3);
                }
                binding.typesGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitUtils.dpToPx(35f) * rowCount));

                if (typesAdapter == null) {
                    typesAdapter = new SsofTypesAdapter(getActivity(), sendLevelItems);
                    binding.typesGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    binding.typesGridView.setAdapter(typesAdapter);
                    // Picking a grid cell mirrors the selection into the strip, scrolls the strip
                    // to it, closes the panel and loads that range's products.
                    binding.typesGridView.setOnItemClickListener((parent, view, position, id) -> {
                        typesAdapter.setSelectedPosition(position);
                        sendLevelAdapter.setSelectedPosition(position);
                        binding.secondLevelRecyclerView.smoothScrollToPosition(position);
                        binding.typesPanel.setVisibility(View.GONE);
                        binding.arrowImageView.startAnimation(SsofUtils.createRotateReturnAnimation());
                        loadSendLevelGoods(position);
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    });
                    typesAdapter.notifyDataSetChanged();
                } else {
                    typesAdapter.setItems(sendLevelItems);
                }
                binding.moreTypesButton.setVisibility(View.VISIBLE);
                typesAdapter.setSelectedPosition(0);
            }

            notTwoLevel = sendLevelResult.getNotTwoLevel();
            // The "" direction makes the first page replace the list. It is anchored at
            // currentIndex, which selectFirstLevel and resetTypes set to "0".
            loadDirection = "";
            new TypeVM().loadProductPage(categoryId, loadDirection, currentIndex, notTwoLevel);
        } else {
            // On failure the old products are cleared and the second-level strip is hidden.
            hideLoading();
            if (goodsAdapter != null) {
                goodsItems.clear();
                goodsAdapter.notifyDataSetChanged();
            }
            binding.secondLevelLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductPageEvent(ProductPageEvent event) {
        try {
            if (event.isSuccess()) {
                // The merge mode comes from loadDirection as it stands when the response arrives,
                // so it must still hold the value set for this request.
                List<SsofBuffetProductItemBean> list = (List<SsofBuffetProductItemBean>) event.getData();
                // An empty page is treated as the end of the list: the footer shows load over and
                // every spinner stops.
                if (list == null || list.size() == 0) {
                    if (goodsAdapter != null) {
                        goodsAdapter.setLoadOver(true);
                        goodsAdapter.notifyDataSetChanged();
                    }
                    binding.refreshLayout.setLoading(false);
                    binding.refreshLayout.setRefreshing(false);
                    hideLoading();
                    return;
                }
                int scrollPosition = 0;
                //向上加载，插入到列表头部
                if ("0".equals(loadDirection)) {
                    // Prepended items shift the old ones down by list.size(), so scrolling to that
                    // position keeps the previously first product in view. Example: 20 new items
                    // scroll to position 20.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        SsofBuffetProductItemBean bean = list.get(i);
                        applyTwoLevelRange(bean, sendLevelResult);
                    }
                    goodsItems.addAll(0, list);
                    scrollPosition = list.size() + 0;
                } else if ("1".equals(loadDirection)) { //向下滚动加载更多
                    for (int i = 0; i < list.size(); i++) {
                        SsofBuffetProductItemBean bean = list.get(i);
                        applyTwoLevelRange(bean, sendLevelResult);
                    }
                    goodsItems.addAll(list);
                } else {  //快速切换
                    goodsItems.clear();
                    for (int i = 0; i < list.size(); i++) {
                        SsofBuffetProductItemBean bean = list.get(i);
                        applyTwoLevelRange(bean, sendLevelResult);
                    }
                    goodsItems.addAll(list);
                }
                // The goods adapter and its layout manager are created on the first non-empty
                // page.
                if (goodsAdapter == null) {
                    goodsAdapter = new TypeGoodsAdapter(getActivity());
                    binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.goodsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    binding.goodsRecyclerView.setAdapter(goodsAdapter);
                    goodsAdapter.setOnAddClickListener(this);
                }
                goodsAdapter.setProducts(goodsItems);
                // Only the page just loaded is checked, so a downward page ending exactly at
                // lastIndex switches the footer to load over.
                SsofBuffetProductItemBean lastBean = list.get(list.size() - 1);
                // lastIndex is the end of the last second-level range. When the last loaded
                // product sits at that end, the footer shows "no more".
                if (lastBean.getIndex().equals(lastIndex)) {
                    goodsAdapter.setLoadOver(true);
                } else {
                    goodsAdapter.setLoadOver(false);
                }
                goodsAdapter.notifyDataSetChanged();
                if ("0".equals(loadDirection)) {
                    binding.goodsRecyclerView.scrollToPosition(scrollPosition);
                }
                // A replaced list (direction "") always starts at the top.
                if (StringUtils.isEmpty((Object) loadDirection)) {
                    binding.goodsRecyclerView.scrollToPosition(0);
                }
            }
            binding.refreshLayout.setLoading(false);
            binding.refreshLayout.setRefreshing(false);
            hideLoading();
        } catch (Exception e) {
            // A bad cast, a non-numeric index or a null binding ends here; spinners and loading
            // are still cleared so the screen does not stay busy.
            e.printStackTrace();
            binding.refreshLayout.setLoading(false);
            binding.refreshLayout.setRefreshing(false);
            hideLoading();
        }
    }

    /**
     * Copies the start and end of every range holding the product's index, plus notTwoLevel, onto
     * the product. Example: index "45" with ranges 0–30 and 31–60 sets start "31" and end "60".
     * With no matching range the product is left as is. A non-numeric value throws into
     * onProductPageEvent's catch.
     */
    private void applyTwoLevelRange(SsofBuffetProductItemBean bean, SendLevelResultBean sendLevelResult) {
        for (SsofSendLevelResultItemBean item : sendLevelResult.getTwoLevelCategoryBos()) {
            int position = Integer.parseInt(bean.getIndex());
            int startIndex = Integer.parseInt(item.getStartIndex());
            int endIndex = Integer.parseInt(item.getEndIndex());
            if (position >= startIndex && position <= endIndex) {
                bean.setStartIndex(startIndex + "");
                bean.setEndIndex(endIndex + "");
                bean.setNotTwoLevel(sendLevelResult.getNotTwoLevel());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailEvent(ProductDetailEvent event) {
        String msg = event.getTag();
        // Loading is hidden for every detail event, but only events tagged "TypeFragment", the tag
        // onAddToCart sends, are handled here.
        hideLoading();
        if ("TypeFragment".equals(msg)) {
            GoodsSkuDetailBean bean = (GoodsSkuDetailBean) event.getData();
            if (event.isSuccess()) {
                NormalSkuPopView skuPopView = new NormalSkuPopView(getActivity(), new NormalSkuPopView.OnAddCartListener() {
                    @Override
                    public void addCart(int num, String productSkuIds, String productSkuNames) {
                        showLoading2();
                        ShoppingCartUtils.addToCart(bean.getProductSkuId(), num + "", productSkuIds, productSkuNames);
                    }

                    @Override
                    public void selectSkus(String productSkuIds, String productSkuNames) {

                    }
                });
                skuPopView.setGoodsSkuDetail(bean);
                // A failed detail load only shows the event's message.
                skuPopView.show5(0);
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuAddCartEvent(SuperMarketAddCartEvent event) {
        hideLoading();
        // On success the cart count is queried again; a failure shows a message only when one is
        // present.
        if (event.isSuccess()) {
            showToast("加入购物车成功");
            new CommonVM().queryCartNum();
        } else if (!StringUtils.isEmpty((Object) event.getMessage())) {
            showToast(event.getMessage());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetTypes(String categoryId) {
        // Public entry point that restarts the whole chain from the root categories, optionally
        // targeting categoryId.
        binding.titleBar.setTvCenterText(StoreUtlis.getStoreInfo().getStoreName());
        showLoading2();
        // Read by onFirstLevelTypeEvent once the root categories arrive.
        pendingCategoryId = categoryId;
        loadDirection = "1";
        currentIndex = "0";
        goodsItems.clear();
        // The on-screen selection is reset only when categories were loaded before; on the first
        // call there is nothing to reset.
        if (firstLevelAdapter != null) {
            if (goodsAdapter != null) {
                goodsAdapter.setFooterEnabled(false);
                goodsAdapter.notifyDataSetChanged();
            }
            //重置后加载第一个
            firstLevelAdapter.setSelectedPosition(0);
            binding.firstLevelListView.setSelection(0);
            selectedPosition = 0;

            if (binding.typesPanel.isShown()) {
                binding.typesPanel.setVisibility(View.GONE);
                binding.arrowImageView.startAnimation(SsofUtils.createRotateReturnAnimation());
            }
        }
        // Starts the root load; the rest of the chain follows from the event handlers.
        new TypeVM().loadRootCategories();
    }
}
