/*
 * Drives a self-service food ordering screen: it loads first-level categories, then the
 * second-level groups of the chosen category, then pages of products addressed by an index cursor,
 * while keeping a cart summary bar and cart popup up to date. Each request goes through a
 * view-model call, and its result returns as an event handled by one of the @Subscribe methods on
 * the main thread, which often starts the next request in the chain. The handlers share the paging
 * state (categoryId, currentIndex, firstIndex, finalIndex, loadMode, notTwoLevel, isPageLoading)
 * and lists that are also held by the adapters. onCreate must run initView before initData and
 * initListener, because initView creates mainVM and shoppingcartView, which the other two use.
 */
package com.ixrarex.riso.selfserviceorderfood.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofFirstLevelAdapter;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofGoodsAdapter;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofSendLevelAdapter;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofTypesAdapter;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofBannerBoBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofBuffetProductItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofFirstLevelResultBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofFirstLevelResultItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsDetailBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsMapBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallListBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallListItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartResultItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartToBuyBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfServiceOrderMainBinding;
import com.ixrarex.riso.selfserviceorderfood.event.SsofBuffetProductPageEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofClearCartEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofDeleteEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofEmptyIdentifierEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofFirstLevelTypeEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofGoodsDetailEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofRefreshEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofSecondLevelTypeEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofShoppingCartEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofShoppingcartToBuyEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofUpdateEvent;
import com.ixrarex.riso.selfserviceorderfood.uitls.SsofUtils;
import com.ixrarex.riso.selfserviceorderfood.view.SsofShoppingcartView;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfGoodsDetailVM;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SsofMainVM;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SsofTypeListVM;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.SkuNormalBean;
import com.prinotix.riso.common.bean.SynchronizeCartBean;
import com.prinotix.riso.common.event.StoreRangEvent;
import com.prinotix.riso.common.event.SynchronizeCartEvent;
import com.prinotix.riso.common.layoutManager.FullyLinearLayoutManager;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.LocationHelper;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.SkuPopView;
import com.prinotix.riso.common.view.SuperRecyclerView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for second-level strip clicks, pull-to-refresh, product add buttons, cart
 * item delete prompts, reaching the list bottom and the SKU popup's add action, so these callbacks
 * all land in this activity.
 */
public class SelfServiceOrderMainActivity extends RisoActivity implements SsofSendLevelAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, SsofGoodsAdapter.OnAddClickListener, SsofShoppingcartView.OnShowDeleteToastClickListener, SuperRecyclerView.OnBottomCallback,
        SkuPopView.OnAddCartListener {

    private ActivitySelfServiceOrderMainBinding binding;
    private SsofMainVM mainVM;
    private SsofFirstLevelAdapter firstLevelAdapter = null;
    private SsofSendLevelAdapter sendLevelAdapter = null;
    /**
     * Backing list for firstLevelAdapter. It is cleared and refilled in place so the adapter keeps
     * seeing the same instance, and firstLevelPosition indexes into it.
     */
    private final List<SsofFirstLevelResultItemBean> firstLevelList = new ArrayList<>();
    /**
     * Shared by sendLevelAdapter and typesAdapter, so a position in either adapter refers to the
     * same group. Each item carries the start and end product index of its group.
     */
    private final List<SsofSendLevelResultItemBean> sendLevelList = new ArrayList<>();
    private SsofTypesAdapter typesAdapter = null;
    private SsofGoodsAdapter goodsAdapter = null;
    private SsofShoppingcartView shoppingcartView = null;
    private String categoryId;
    /**
     * Handed to goodsAdapter and changed in place by the page handler; each item's getIndex()
     * drives paging and the second-level selection sync.
     */
    private final List<SsofBuffetProductItemBean> productList = new ArrayList<>();
    /**
     * Latest second-level response. applyTwoLevelIndex uses it to stamp each product of every page
     * that arrives later.
     */
    private SsofSendLevelResultBean secondLevelResult;
    /**
     * productIcon and anchorView are saved by onAddButtonClick and read later by the add-to-cart
     * success handler to run the fly-to-cart animation.
     */
    private String productIcon;
    private View anchorView;
    private SkuPopView skuPopView = null;
    /**
     * Flattened valid cart items from the last cart response. It is the source for settling and
     * for syncing cart quantities.
     */
    private final List<SsofQueryGoodsByStallListItemBean> cartItemList = new ArrayList<>();
    /**
     * Set by every reloadCartByLocation call. It decides whether the cart result handler hides the
     * loading indicator.
     */
    private boolean hideLoadingOnCart = true;
    /**
     * True while a jump to a second-level group is in progress. It makes the next page result
     * clear the list first and suspends the scroll-based selection sync. It is cleared when
     * scrolling goes idle.
     */
    private boolean isPageLoading = false;
    /**
     * Set only when an item is added straight from the launch intent. The next cart result opens
     * the cart popup once and resets it.
     */
    private boolean pendingCartPopup = false;
    private String pageTrackName = "";

    /**
     * Finds the second-level range that contains the product's index and copies that range and the
     * notTwoLevel flag onto the product. Example: ranges 1-10 and 11-25 with product index 14 give
     * start "11" and end "25". The loop does not break, so if ranges overlap the last match wins,
     * and with no match the product is left unchanged. Non-numeric indexes make parseInt throw,
     * which the page handler's catch absorbs.
     */
    private void applyTwoLevelIndex(SsofBuffetProductItemBean productItem, SsofSendLevelResultBean levelResult) {
        int productIndex;
        int levelStart;
        int levelEnd;
        for (SsofSendLevelResultItemBean levelItem : levelResult.getTwoLevelBuffetProductRes()) {
            productIndex = Integer.parseInt(productItem.getIndex());
            levelStart = Integer.parseInt(levelItem.getStartIndex());
            levelEnd = Integer.parseInt(levelItem.getEndIndex());
            if (productIndex >= levelStart && productIndex <= levelEnd) {
                productItem.setStartIndex("" + levelStart);
                productItem.setEndIndex("" + levelEnd);
                productItem.setNotTwoLevel(levelResult.getNotTwoLevel());
            }
        }
    }

    private void showInvalidCartDialog(String message, final List<String> ids) {
        // A single-button dialog. Acknowledging it deletes the invalid cart items, and the result
        // comes back as SsofDeleteEvent, which reloads the cart.
        showDialog(getString(R.string.common_hint), message, getString(R.string.got_it), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new SsofTypeListVM().deleteCartItems(ids);
                dialog.dismiss();
            }
        });
    }

    private void reloadCartByLocation(boolean hideLoadingAfterLoad) {
        // The flag must be stored before the request, because the cart result handler reads it
        // when the response arrives in onSsofShoppingCartEvent.
        hideLoadingOnCart = hideLoadingAfterLoad;
        mainVM.loadCartItems(LocationHelper.getAddress());
    }

    private void loadSendLevelPage(int position) {
        // Jumps to the first product of the chosen group by restarting the cursor at its start
        // index. Because isPageLoading is set, the page handler clears the old products instead of
        // mixing them with the new ones.
        isPageLoading = true;
        loadMode = "";
        currentIndex = sendLevelList.get(position).getStartIndex();
        mainVM.loadBuffetProducts(categoryId, loadMode, currentIndex, notTwoLevel);
    }

    /**
     * goods adapter listener
     */
    @Override
    public void onAddClick(View view, SsofBuffetProductItemBean item) {
        // An empty SKU id opens the route named by the first two entries of the string array
        // resource instead of loading product details.
        if ("".equals(item.getSkuId())) {
            String[] protocol = getResources().getStringArray(R.array.self_service_order_food_2scan_buy_web_activity);
            ProtocolManager.openRoute(this, protocol[0], protocol[1], "");
        } else {
            showLoading();
            SensorsUtils.trackButtonClick("", "", "", "RISO_BuffetList");
            // The detail result arrives in onSsofGoodsDetailEvent, which hides this loading
            // indicator and opens the SKU popup.
            new SelfGoodsDetailVM().loadGoodsDetail(item.getProductId(), "");
        }
    }

    @Override
    public void onAddButtonClick(SsofBuffetProductItemBean item, View anchorView) {
        // Icon and anchor are stored before branching so a later add-to-cart success can animate
        // from this button to the cart image.
        productIcon = item.getProductIcon();
        this.anchorView = anchorView;
        if ("".equals(item.getSkuId())) {
            String[] protocol = getResources().getStringArray(R.array.self_service_order_food_2scan_buy_web_activity);
            ProtocolManager.openRoute(this, protocol[0], protocol[1], "");
        } else if (!"".equals(item.getIsRemarkAttr())) {
            SensorsUtils.trackButtonClick("", "", "", "RISO_BuffetList");
            SensorsUtils.trackAddCart(item.getSkuId(), "", "", "", "", "", "1", "", item.getSalePrice(), "1", pageTrackName, "");
            new SsofTypeListVM().addGoodToBuffetCart("1", item.getSkuId(), "", "");
        } else {
            new SelfGoodsDetailVM().loadGoodsDetail(item.getProductId(), "");
        }
    }

    @Override
    public void onShowDeleteToast(final SsofQueryGoodsByStallListItemBean item) {

        // Confirming removes only this item's cart id; the result is handled by onSsofDeleteEvent.
        // Cancel just closes the dialog.
        showDialogMsgInLeft(getString(R.string.ssof_clear_title), getString(R.string.ssof_ok_clear_all), getString(R.string.ssof_clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<String> cartItemIds = new ArrayList<>();
                cartItemIds.add(item.getCartItemId());
                new SsofTypeListVM().deleteCartItems(cartItemIds);
                dialog.dismiss();
            }
        }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * sku listener
     */
    @Override
    public void onAddCart(String num, String skuId, String singleTapAllowFlag, String attrIdNameJson, String price) {
        // Called by the SKU popup with the chosen quantity and attributes. Success arrives as
        // SsofEmptyIdentifierEvent, which closes the popup and refreshes the cart.
        SensorsUtils.trackAddCart(skuId, "", "", "", "", "", num, "", price, "1", pageTrackName, "");
        new SsofTypeListVM().addGoodToBuffetCart(num, skuId, singleTapAllowFlag, attrIdNameJson);
    }

    /**
     * Tips : 去结算结果，有失效商品时提示，否则跳转确认订单页
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goBuy(SsofShoppingcartToBuyEvent event) {
        // Hides the indicator shown by onSettleClick before either outcome is handled.
        hideLoading();
        if (event.isSuccess()) {
            SsofShoppingcartToBuyBean data = event.getCartToBuy();

            // If any invalid cart item ids come back, the user only sees the dialog and no order
            // page opens. Both a null list and an empty list count as no invalid items.
            if (data.getInvalidCartItemId() != null && data.getInvalidCartItemId().size() > 0) {
                showInvalidCartDialog(data.getInvaCartItemMsg(), data.getInvalidCartItemId());
            } else {
                // Copies each valid product into an SsofGoodsItemBean. The collection is
                // serialised to JSON with Gson and passed as the route parameter of the
                // order-confirmation screen.
                SsofGoodsMapBean goodsMapBean = new SsofGoodsMapBean();
                ArrayList<SsofGoodsItemBean> itemBeans = new ArrayList<>();
                SsofGoodsItemBean goodItem;
                List<SsofShoppingcartResultItemBean> validProducts = data.getValidProduct();

                for (int i = 0; i < validProducts.size(); i++) {
                    goodItem = new SsofGoodsItemBean();
                    goodItem.setNum(validProducts.get(i).getCartProductNum());
                    goodItem.setProductSkuId(validProducts.get(i).getProductSkuId());
                    goodItem.setProductPrice(validProducts.get(i).getUnitPrice());
                    goodItem.setProductName(validProducts.get(i).getProductName());
                    goodItem.setProductUnit(validProducts.get(i).getUnit());
                    goodItem.setCartItemId(validProducts.get(i).getCartItemId());
                    goodItem.setRemarkAttributeId(validProducts.get(i).getRemarkAttributeId());
                    goodItem.setRemarkAttributeName(validProducts.get(i).getRemarkAttributeName());
                    itemBeans.add(goodItem);
                }
                goodsMapBean.setItemMap(itemBeans);

                String[] protocol = getResources().getStringArray(R.array.self_service_order_food_order_affirm_activity);
                ProtocolManager.openRoute(this, protocol[0], protocol[1], new Gson().toJson(goodsMapBean));
            }
            // The cart popup is closed whether the user is sent to the dialog or to the next
            // screen.
            if (shoppingcartView != null) {
                shoppingcartView.dismiss();
            }

        } else {
            // On failure the cart is reloaded with hideLoadingAfterLoad true, so the indicator
            // shown here stays until the fresh cart arrives.
            showLoading();
            reloadCartByLocation(true);
            Tips.showCenter(this, event.getMessage());
        }
    }

    @Override
    public void onSettleClick() {
        // Settling is silently ignored when the cart yields no quantities, whether the result is
        // null or empty.
        if (SsofUtils.toShoppingcartNums(cartItemList) == null
                || SsofUtils.toShoppingcartNums(cartItemList).size() == 0) {
            return;
        }

        // Stops here if the user had to be sent to log in.
        if (LoginUtils.redirectToLoginIfNeeded(this)) {
            return;
        }

        SensorsUtils.trackButtonClick("RISO扫码购去结算按钮", "", "", "RISO_ShopCodePage");
        showLoading();
        // The result is delivered to goBuy.
        new SsofTypeListVM().selectCartItemSupportPromotion(SsofUtils.toShoppingcartNums(cartItemList));

    }


    /**
     * life cycles
     */
    @Override
    protected void initData() {
        // The store range result goes to onStoreRangEvent. The category load starts the chain
        // first level, then second level, then products.
        new CommonVM().loadStoreRange();
        showLoading();
        mainVM.loadFirstLevelCategory();
        // The cart is loaded with hideLoadingAfterLoad false, so a cart reply that arrives first
        // leaves the indicator up for the category chain, whose product page handler hides it.
        reloadCartByLocation(false);
        // An optional JSON launch payload. When it has a "type" of "detail", the product's detail
        // popup opens. Any other type either adds one unit directly or opens the detail popup,
        // depending on "isHaveRemark".
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject entity = new Gson().fromJson(jsonBody, JsonObject.class);
            if (entity.has("type")) {
                if ("detail".equals(entity.get("type").getAsString())) {
                    new SelfGoodsDetailVM().loadGoodsDetail(entity.get("productId").getAsString(), "");
                } else {
                    showLoading();
                    if (!"".equals(entity.get("isHaveRemark").getAsString())) {

                        // Set before the add request. Its success reloads the cart, and that cart
                        // result then opens the cart popup.
                        pendingCartPopup = true;
                        SensorsUtils.trackAddCart(entity.get("").getAsString(), "", "", "", "", "", "1", "", entity.get("salePrice").getAsString(), "1", pageTrackName, "");
                        new SsofTypeListVM().addGoodToBuffetCart("1", entity.get("").getAsString(), "", "");
                    } else {
                        new SelfGoodsDetailVM().loadGoodsDetail(entity.get("productId").getAsString(), "");
                    }
                }
            }
        }
    }


    /**
     * listeners
     */
    @Override
    protected void initListener() {
        //swipe refresh
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        //first level category click
        binding.firstLevelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is ignored until the first-level result has created the adapter.
                if (null != firstLevelAdapter) {
                    if (null != goodsAdapter) {
                        // Resets the goods list's end-of-data state so the new category can page
                        // again.
                        goodsAdapter.setLoadComplete(false);
                        goodsAdapter.refresh();
                    }
                    firstLevelAdapter.setSelectedPosition(position);
                    binding.appBarLayout.setExpanded(true);

                    categoryId = firstLevelList.get(position).getCategoryId();
                    SensorsUtils.trackButtonClick("", "", "", "RISO_BuffetList");
                    // currentIndex is emptied so the second-level handler requests the new
                    // category's first page. firstLevelPosition is read there to choose the
                    // banner.
                    currentIndex = "";
                    firstLevelPosition = position;
                    mainVM.loadSecondLevelCategory(categoryId);

                    // Closes the open group grid, with the arrow turned back, so it does not show
                    // the previous category's groups.
                    if (binding.typesPanel.isShown()) {
                        binding.typesPanel.setVisibility(View.GONE);
                        binding.arrowImage.startAnimation(SsofUtils.createRotateReturnAnimation());
                    }
                }

            }
        });

        binding.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the group grid and rotates the arrow in the matching direction.
                if (binding.typesPanel.isShown()) {
                    binding.typesPanel.setVisibility(View.GONE);
                    binding.arrowImage.startAnimation(SsofUtils.createRotateReturnAnimation());
                } else {
                    binding.typesPanel.setVisibility(View.VISIBLE);
                    binding.arrowImage.startAnimation(SsofUtils.createRotateExpandAnimation());
                }
            }
        });

        binding.cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackButtonClick("", "", "页面头部导航", "RISO_BuffetList");
                // shoppingcartView is created in initView, which is why onCreate calls initView
                // before initListener.
                if (!shoppingcartView.isShowing()) {
                    shoppingcartView.show();
                }
            }
        });
        shoppingcartView.setDeleteToastListener(this);


        // Tapping the panel outside the grid closes it.
        binding.typesPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.typesPanel.setVisibility(View.GONE);
                binding.arrowImage.startAnimation(SsofUtils.createRotateReturnAnimation());
            }
        });

        binding.goodsRecyclerView.setOnBottomCallback(this);

        binding.goodsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Selection sync is skipped during a group jump so the selection the user picked
                // is not overwritten while the list resets.
                if (!isPageLoading) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                            // 根据可见商品的下标同步选中的二级分类
                            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            // Looks two rows past the last visible one, falling back to the last
                            // visible row near the end. Example: last visible 5 in a list of 20
                            // gives 7; in a list of 6, 7 is out of range so 5 is used.
                            int currentPosition = lastVisibleItem + 2;
                            currentPosition = (currentPosition < productList.size()) ? currentPosition : lastVisibleItem;
                            int currentIndex = Integer.parseInt(productList.get(currentPosition).getIndex());

                            int startI;
                            int endI;
                            // Selects the group whose range contains that product's index in both
                            // the strip and the grid, and scrolls the strip to it. Parse errors or
                            // an empty list, where the position becomes -1, end in the catch.
                            for (int i = 0; i < sendLevelList.size(); i++) {
                                startI = Integer.parseInt(sendLevelList.get(i).getStartIndex());
                                endI = Integer.parseInt(sendLevelList.get(i).getEndIndex());
                                if (currentIndex >= startI && currentIndex <= endI) {
                                    sendLevelAdapter.setSelectedPosition(i);
                                    binding.sendLevelRecyclerView.smoothScrollToPosition(i);
                                    typesAdapter.setSelectedPosition(i);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // isPageLoading is cleared only here, once scrolling settles, for example after
                // the scroll to the top that follows a jump.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isPageLoading = false;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettleClick();
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 is matched in onActivityResult, which reloads the cart when
                // search returns.
                startActivityForResult(new Intent(SelfServiceOrderMainActivity.this, SelfHelpSearchActivity.class), 10);
            }
        });
    }

    /**
     * Sets the page tracking name used by later add-to-cart tracking, configures the title bar and
     * strip, and creates mainVM and shoppingcartView, which initData and initListener depend on.
     */
    @Override
    protected void initView() {
        pageTrackName = "RISO_自助点餐列表页_" + StoreUtlis.getPkStoreId();
        SensorsUtils.trackPageView(pageTrackName, "RISO_BuffetList");
        //swipe refresh colors
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_57854E);

        binding.titleBar.setTvCenterText(getString(R.string.ssof_order_food_hint));
        binding.titleBar.setTitleBold(true);
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //send level adapter
        binding.sendLevelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sendLevelRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //viewModel
        mainVM = new SsofMainVM();

        //shoppingcartView
        shoppingcartView = new SsofShoppingcartView(this);
    }


    /**
     * lazy loading
     */
    @Override
    public void onBottomReached() {

        // Uses the last loaded product's index as the cursor. When it already equals finalIndex,
        // the end of the category's last range, no request is sent and the adapter is marked
        // finished. Example: last index "40" and finalIndex "40" means finished. Nothing happens
        // while the list is empty.
        if (productList.size() > 0) {
            SsofBuffetProductItemBean item = productList.get(productList.size() - 1);
            currentIndex = item.getIndex();
            loadMode = "";
            if (!finalIndex.equals(currentIndex)) {
                mainVM.loadBuffetProducts(categoryId, loadMode, currentIndex, notTwoLevel);
            } else {
                if (null != goodsAdapter) {
                    goodsAdapter.finishLoading(true);
                    goodsAdapter.refresh();
                    hideLoading();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the search screen started with request code 10 returns, since items may have
        // been added there.
        if (requestCode == 10) {
            reloadCartByLocation(true);
        }
    }

    /**
     * life cycles
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before initView, and initView must create mainVM and shoppingcartView
        // before initData and initListener use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_service_order_main);
        initView();
        initData();
        initListener();
    }

    /**
     * A tap in the horizontal strip mirrors the selection into the grid and jumps to that group's
     * first product.
     */
    @Override
    public void onItemClick(int position, SsofSendLevelResultItemBean model) {

        sendLevelAdapter.setSelectedPosition(position);
        typesAdapter.setSelectedPosition(position);
        loadSendLevelPage(position);

    }

    /**
     * Tips : 获取商品列表结果对象
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofBuffetProductPageEvent(SsofBuffetProductPageEvent event) {
        // The catch keeps a malformed page, such as a non-numeric index in applyTwoLevelIndex,
        // from crashing. In that case the refresh indicators and loading below are skipped.
        try {


            if (event.isSuccess()) {
                // This local list shadows the field; this.productList is the adapter's shared
                // list.
                List<SsofBuffetProductItemBean> productList = event.getData();
                if (null != productList && productList.size() != 0) {

                    if (isPageLoading) {
                        this.productList.clear();
                    }

                    // Mode "0" stamps and prepends the page, mode "1" stamps and appends it, and
                    // any other mode, including empty, replaces the list with the page.
                    if ("0".equals(loadMode)) {
                        for (int i = productList.size() - 1; i >= 0; i--) {
                            applyTwoLevelIndex(productList.get(i), secondLevelResult);
                        }
                        this.productList.addAll(0, productList);
                    } else if ("1".equals(loadMode)) {
                        for (int i = 0; i < productList.size(); i++) {
                            applyTwoLevelIndex(productList.get(i), secondLevelResult);
                        }
                        this.productList.addAll(productList);

                    } else {
                        this.productList.clear();



                        for (int i = 0; i < productList.size(); i++) {
                            applyTwoLevelIndex(productList.get(i), secondLevelResult);
                        }

                        this.productList.addAll(productList);
                    }

                    // Size of the incoming page. After a prepend of N items, position N is where
                    // the previously first item now sits, for example 10 prepended gives a scroll
                    // to 10.
                    int lastPosition = productList.size();



                    // The adapter and layout manager are created on the first non-empty page and
                    // bound to the shared list; later pages just hand the same list back.
                    if (null == goodsAdapter) {
                        goodsAdapter = new SsofGoodsAdapter(this, this.productList);
                        binding.goodsRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                        binding.goodsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        binding.goodsRecyclerView.setAdapter(goodsAdapter);
                        goodsAdapter.setListener(this);
                    } else {
                        goodsAdapter.setProducts(this.productList);
                    }


                    // false keeps loading more possible; an empty page below passes true to mark
                    // the end.
                    goodsAdapter.finishLoading(false);
                    goodsAdapter.refresh();

                    if ("0".equals(loadMode)) {
                        binding.goodsRecyclerView.smoothScrollToPosition(lastPosition);
                    }

                    // An empty mode means the list was replaced, so it is shown from the top.
                    if(StringUtils.isEmpty((Object) loadMode)){
                        binding.goodsRecyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    if (null != goodsAdapter) {
                        goodsAdapter.finishLoading(true);
                        goodsAdapter.refresh();
                    }
                }
            }
            // Reached on success and on failure, so pull-to-refresh and the loading indicator
            // always stop once a page reply is handled.
            binding.swipeRefreshLayout.setLoading(false);
            binding.swipeRefreshLayout.setRefreshing(false);
            hideLoading();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Tips : 加入购物车结果
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofCateringCategoryListEvent(SsofEmptyIdentifierEvent event) {
        // The result of every add-to-cart request. Success reloads the cart, which hides loading,
        // closes an open SKU popup and plays the fly-to-cart animation from the saved icon and
        // anchor.
        if (event.isSuccess()) {
            reloadCartByLocation(true);
            if (skuPopView != null && skuPopView.isShowing()) {
                skuPopView.dismissWithAnimation();
            }
            SsofUtils.animateAddToCart(this, productIcon, anchorView, binding.cartImage);
        } else {
            hideLoading();
            Tips.showCenter(this, event.getMessage());
        }
    }

    /**
     * Paging cursor passed to loadBuffetProducts. It is empty for a category's first page and
     * otherwise a product index.
     */
    private String currentIndex = "";
    /**
     * finalIndex is the end index of the last second-level range and firstIndex is the start of
     * the first one. They are compared with product indexes to detect the list's ends.
     */
    private String finalIndex = "";
    private String firstIndex = "";
    /**
     * Paging mode read by the page handler; every assignment in this class sets it to the empty
     * string.
     */
    private String loadMode = "";
    /**
     * Index into firstLevelList of the selected category, used to pick the banner when its
     * second-level result arrives.
     */
    private int firstLevelPosition = 0;

    /**
     * Tips : 购物车清空事件
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofClearCartEvent(SsofClearCartEvent event) {
        // On success the summary bar goes back to an empty cart: no badge, a zero total and a
        // blank grey discount.
        hideLoading();
        if (event.isSuccess()) {
            binding.cartCountText.setVisibility(View.GONE);
            binding.totalPriceText.setText("" + getString(R.string.common_rmb_symbol) + "0");
            binding.discountText.setText("");
            binding.discountText.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            Tips.showCenter(this, event.getMessage());
        }
    }

    /**
     * Tips : 从购物车中删除商品
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofDeleteEvent(SsofDeleteEvent event) {
        // Success reloads the cart, which also hides loading; failure hides loading itself.
        if (event.isSuccess()) {
            reloadCartByLocation(true);
        } else {
            hideLoading();
            Tips.showCenter(this, event.getMessage());
        }
    }

    /**
     * Tips : 获取一级分类结果对象
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofFirstLevelTypeEvent(SsofFirstLevelTypeEvent event) {
        // Refills the shared list in place and creates the adapter only once.
        if (event.isSuccess()) {
            firstLevelList.clear();
            SsofFirstLevelResultBean data = event.getData();
            firstLevelList.addAll(data.getCategoryList());

            if (firstLevelAdapter == null) {
                firstLevelAdapter = new SsofFirstLevelAdapter(this, firstLevelList);
                binding.firstLevelListView.setAdapter(firstLevelAdapter);

            }
            firstLevelAdapter.notifyDataSetChanged();
            // With no categories the chain stops here, so loading must be hidden now.
            if (firstLevelList.isEmpty()) {
                hideLoading();
                return;
            }

            // The first category is loaded automatically, and its second-level result then loads
            // products.
            categoryId = firstLevelList.get(0).getCategoryId();
            mainVM.loadSecondLevelCategory(categoryId);


        } else {
            hideLoading();
            showShortToast(event.getMessage());
        }
    }

    /**
     * Tips : 获取商品详情
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofGoodsDetailEvent(SsofGoodsDetailEvent event) {
        // Each successful detail result builds a new SKU popup from the product fields. The
        // popup's add action comes back through onAddCart.
        boolean isSuccess = event.isSuccess();
        hideLoading();
        if (isSuccess) {
            SensorsUtils.trackButtonClick("", "", "APP_BuffetList", "APP_自助点餐列表页_"+categoryId);
            SsofGoodsDetailBean data = event.getGoodsDetail();
            skuPopView = new SkuPopView(SelfServiceOrderMainActivity.this, SelfServiceOrderMainActivity.this);
            SkuNormalBean sku = new SkuNormalBean();
            sku.setProductName(data.getProductFullName());
            sku.setProductIntroBrief(data.getProductBrief());
            sku.setProductSalePrice(data.getProductSalePrice());
            sku.setProductPictrues(data.getProductPictrues());
            sku.setSkuBeanList(data.getRemarkAttrRes());
            sku.setStock(data.getProductStock());
            sku.setProductId(data.getProductSkuId());
            skuPopView.bindSkuData(sku);
            skuPopView.show();
            SensorsUtils.trackPageView("RISO_自助点餐列表页_" + StoreUtlis.getPkStoreId(), "RISO_BuffetList");

        } else {
            Tips.showCenter(this, event.getMessage());
        }
    }

    /**
     * Tips : 刷新数据
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofRefreshEvent(SsofRefreshEvent event) {
        // Reloads the cart and hides loading once the new cart is handled.
        showLoading();
        reloadCartByLocation(true);
    }

    /**
     * Tips : 获取二级分类结果对象
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofSecondLevelTypeEvent(SsofSecondLevelTypeEvent event) {

        if (event.isSuccess()) {
            sendLevelList.clear();
            secondLevelResult = event.getData();

            // The banner comes from the selected first-level category. It is shown and made
            // clickable only when its icon is non-empty; otherwise it is hidden.
            SsofBannerBoBean bannerBo = firstLevelList.get(firstLevelPosition).getBannerBo();
            if (bannerBo != null && !StringUtils.isEmpty((Object) bannerBo.getBannerIcon())) {
                GifUtils.loadGif(binding.bannerImage, bannerBo.getBannerIcon());
                binding.bannerImage.setVisibility(View.VISIBLE);
                binding.bannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RisoProtocolManager.open(SelfServiceOrderMainActivity.this, bannerBo.getBannerUrl());
                    }
                });
            } else {
                binding.bannerImage.setVisibility(View.GONE);
            }

            // A "true" flag means the category has no visible sub-groups, so all second-level UI
            // is hidden and paging uses the first range's bounds only.
            if ("true".equals(secondLevelResult.getNotTwoLevel())) {
                binding.secondLevelLayout.setVisibility(View.GONE);
                binding.expandButton.setVisibility(View.GONE);
                binding.typesPanel.setVisibility(View.GONE);
                binding.secondLevelDivider.setVisibility(View.GONE);


                firstIndex = secondLevelResult.getTwoLevelBuffetProductRes().get(0).getStartIndex();
                finalIndex = secondLevelResult.getTwoLevelBuffetProductRes().get(0).getEndIndex();
            } else {
                List<SsofSendLevelResultItemBean> levelResultItemBeans = secondLevelResult.getTwoLevelBuffetProductRes();
                // The paging bounds span all groups. Example: ranges 1-10, 11-25 and 26-40 give
                // firstIndex "1" and finalIndex "40".
                firstIndex = secondLevelResult.getTwoLevelBuffetProductRes().get(0).getStartIndex();
                finalIndex = levelResultItemBeans.get(levelResultItemBeans.size() - 1).getEndIndex();

                // A single group hides the strip and its divider; two or more show them.
                if(levelResultItemBeans.size() == 1){
                    binding.secondLevelLayout.setVisibility(View.GONE);
                    binding.expandButton.setVisibility(View.GONE);
                    binding.typesPanel.setVisibility(View.GONE);
                    binding.secondLevelDivider.setVisibility(View.GONE);
                }else{
                    binding.secondLevelLayout.setVisibility(View.VISIBLE);
                    binding.secondLevelDivider.setVisibility(View.VISIBLE);
                }
                sendLevelList.addAll(levelResultItemBeans);
                // The adapter is built once around the shared list; later results pass the
                // refreshed list.
                if (null == sendLevelAdapter) {

                    sendLevelAdapter = new SsofSendLevelAdapter(this, sendLevelList, this);
                    binding.sendLevelRecyclerView.setAdapter(sendLevelAdapter);
                    sendLevelAdapter.refresh();
                } else {
                    sendLevelAdapter.setItems(sendLevelList);
                }
                sendLevelAdapter.setSelectedPosition(0);
                // Counts rows of three items, rounding up: 7 groups give 3 rows and 6 give 2. The
                // grid height is then 35dp per row.
                int rowCount = (sendLevelList.size() % 3 != 0) ? sendLevelList.size() / 3 + 1 : sendLevelList.size() / 3;

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(35.0F) * rowCount);
                binding.typesGridView.setLayoutParams(lp);
                if (null == typesAdapter) {
                    typesAdapter = new SsofTypesAdapter(this, sendLevelList);
                    binding.typesGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//透明选择器
                    binding.typesGridView.setAdapter(typesAdapter);
                    // A grid tap syncs the strip, closes the panel and jumps to that group.
                    binding.typesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            typesAdapter.setSelectedPosition(position);
                            sendLevelAdapter.setSelectedPosition(position);
                            binding.sendLevelRecyclerView.smoothScrollToPosition(position);
                            binding.typesPanel.setVisibility(View.GONE);
                            binding.arrowImage.startAnimation(SsofUtils.createRotateReturnAnimation());
                            loadSendLevelPage(position);
                        }
                    });
                    typesAdapter.notifyDataSetChanged();
                } else {
                    typesAdapter.setItems(sendLevelList);

                }
                binding.expandButton.setVisibility(View.VISIBLE);
                typesAdapter.setSelectedPosition(0);
            }
            // The flag is stored for later page requests. Products then load from currentIndex,
            // which is empty after a first-level click and on first launch.
            notTwoLevel = secondLevelResult.getNotTwoLevel();
            loadMode = "";
            mainVM.loadBuffetProducts(categoryId, loadMode, currentIndex, notTwoLevel);


        } else {
            // On failure, existing products are cleared and the strip is hidden so no stale
            // category shows.
            showShortToast(event.getMessage());
            if (null != goodsAdapter) {
                productList.clear();
                goodsAdapter.refresh();
            }

            binding.secondLevelLayout.setVisibility(View.GONE);
            hideLoading();
        }
    }


    /**
     * Flag from the second-level result, passed through to every product page request.
     */
    private String notTwoLevel;

    /**
     * Tips : 获取购物车列表
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofShoppingCartEvent(SsofShoppingCartEvent event) {
        if (event.isSuccess()) {
            SsofQueryGoodsByStallBean data = event.getData();
            // A positive size shows the total and the count badge, with the count for 1 to 99 and
            // blank text above 99; zero hides the badge.
            if (data.getSize() > 0) {
                binding.totalPriceText.setText(
                        ""
                                + getString(R.string.common_rmb_symbol)
                                + MoneyUtils.formatCurrency(data.getTotalPrice()));
                binding.cartCountText.setVisibility(View.VISIBLE);
                if (data.getSize() > 99) {
                    binding.cartCountText.setText("");
                } else if (data.getSize() <= 99) {
                    binding.cartCountText.setText("" + data.getSize());
                }
            } else {
                binding.cartCountText.setVisibility(View.GONE);
            }

            // A zero discount shows blank text instead of the amount.
            if (MoneyUtils.isZero(data.getTotalDiscount())) {
                binding.discountText.setText("");
            } else {
                binding.discountText.setText("" + data.getTotalDiscount() + "");
            }

            // Rebuilt from scratch on each response. Items are tagged with their area name and
            // first/end flags. Example: an area of 3 items marks item 0 first and item 2 end; a
            // single item is both.
            cartItemList.clear();

            if (data.getAreaValidProduct() != null && data.getAreaValidProduct().size() > 0) {
                for (SsofQueryGoodsByStallListBean itemBean : data.getAreaValidProduct()) {
                    for (int i = 0; i < itemBean.getValidProduct().size(); i++) {
                        itemBean.getValidProduct().get(i).setAreaName(itemBean.getAreaName());
                        SsofQueryGoodsByStallListItemBean item = itemBean.getValidProduct().get(i);
                        if (i == 0) {
                            item.setFirst(true);
                        } else {
                            item.setFirst(false);
                        }
                        if (i == itemBean.getValidProduct().size() - 1) {
                            itemBean.getValidProduct().get(i).setEnd(true);
                        } else {
                            itemBean.getValidProduct().get(i).setEnd(false);
                        }

                    }

                    cartItemList.addAll(itemBean.getValidProduct());

                    // Runs after each area is appended, so the last call carries the full list. A
                    // pending popup is opened on the first pass and the flag is then cleared.
                    shoppingcartView.updateCart(cartItemList, data.getTotalPrice(), data.getTotalDiscount(), "" + data.getSize());
                    if (pendingCartPopup) {
                        shoppingcartView.show();
                        pendingCartPopup = false;
                    }
                }
            } else {
                // With no valid areas the popup gets an empty list and is closed if showing.
                shoppingcartView.updateCart(cartItemList, data.getTotalPrice(), data.getTotalDiscount(), "" + data.getSize());
                if (null != shoppingcartView && shoppingcartView.isShowing()) {
                    shoppingcartView.dismiss();
                }
            }

        } else {
            showShortToast(event.getMessage());
        }
        // Respects the caller's choice from reloadCartByLocation, so initData's load does not hide
        // loading too early.
        if (hideLoadingOnCart) {
            hideLoading();
        }
    }

    /**
     * Tips : 更新购物车商品状态
     * </Tips>
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofUpdateEvent(SsofUpdateEvent event) {
        // Success reloads the cart; this is also the result path for the quantity sync in
        // onSynchronizeCartEvent.
        if (event.isSuccess()) {
            showLoading();
            reloadCartByLocation(true);
        } else {
            hideLoading();
            showShortToast(event.getMessage());
        }
    }

    /**
     * Tips : 门店范围信息显示
     * </Tips>
     *
     * @param event the event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreRangEvent(StoreRangEvent event) {
        if (event.isSuccess()) {
            // "1" shows the store name and "0" shows a fixed prompt in grey. Any other value
            // leaves the text unchanged.
            if ("1".equals(event.getStoreRange().getIsValid())) {
                binding.storeNameText.setText(RisoContext.getInstance().getStoreInfo().getStoreName());
                binding.storeNameText.setTextColor(ContextCompat.getColor(this, R.color.color_57854E));
            } else if ("0".equals(event.getStoreRange().getIsValid())) {
                binding.storeNameText.setText("请到店内用餐");
                binding.storeNameText.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            }
        }
    }

    /**
     * Tips: 扫码购购物车同步
     * </Tips>
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynchronizeCartEvent(SynchronizeCartEvent event) {
        // For a buffet cart the current local quantities are pushed to the server, with the result
        // in onSsofUpdateEvent. Otherwise the cart is simply reloaded.
        if (event.isSuccess()) {
            SynchronizeCartBean data = (SynchronizeCartBean) event.getData();
            boolean isBuffet = data.isBuffet();
            showLoading();
            if (isBuffet) {
                new SsofTypeListVM().updateCartNum(SsofUtils.toShoppingcartNums(cartItemList));
            } else {
                reloadCartByLocation(true);
            }
        }
    }


    /**
     * Pull-down refresh. If the first loaded product is not the category's first index, a page is
     * requested from it and the indicator keeps spinning until the page handler stops it. At the
     * start, or with an empty list, the indicator stops here.
     */
    @Override
    public void onRefresh() {

        loadMode = "";

        if (null != productList && productList.size() > 0) {
            SsofBuffetProductItemBean item = productList.get(0);
            currentIndex = item.getIndex();
            if (!currentIndex.equals(firstIndex)) {
                mainVM.loadBuffetProducts(categoryId, loadMode, currentIndex, notTwoLevel);
                return;
            } else {
                showShortToast("");
            }
        }
        binding.swipeRefreshLayout.setRefreshing(false);

    }


}
