/*
 * Shows the shopping cart as one RecyclerView list and drives refresh, delete, select-all and
 * checkout from it. Requests go out through ShoppingcartVM, ShoppingcartItemVM and CommonVM, and
 * results come back as EventBus events handled on the main thread, so no method here waits for a
 * reply. The fragment owns promotionItems and recommendItems, hands both to ShoppingcartAdapter,
 * rebuilds promotionItems in onShoppingcartEvent and then notifies the adapter. Most cart reloads,
 * from onResume, pull-to-refresh, login, address changes, quantity and sync events, go through
 * refreshCartWithLocation, which also resets the select-all flag. onCreateView must create the
 * adapter before bindListeners registers the item click listener.
 */
package com.ixrarex.riso.shoppingcart.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrarex.riso.shoppingcart.R;
import com.ixrarex.riso.shoppingcart.adapter.ShoppingcartAdapter;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartNumBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartRecommendBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartResultBeanV2;
import com.ixrarex.riso.shoppingcart.databinding.FragmentShoppingcartBinding;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartDeleteEvent;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartEventV2;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartRecommendEvent;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartSelectAllEvent;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartToBuyEvent;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartUpdateNumEvent;
import com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartItemVM;
import com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartVM;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.CheckPhoneNumberActivity;
import com.prinotix.riso.common.activity.RisoFragment;
import com.prinotix.riso.common.activity.SelectAddrActivity;
import com.prinotix.riso.common.bean.ErrorIsFallResBean;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.bean.SynchronizeCartBean;
import com.prinotix.riso.common.event.CartItemIsSelectEvent;
import com.prinotix.riso.common.event.DefaultAddressRefreshEvent;
import com.prinotix.riso.common.event.LoginSuccessEvent;
import com.prinotix.riso.common.event.RefreshEvent;
import com.prinotix.riso.common.event.SelectAddressInfoEvent;
import com.prinotix.riso.common.event.SynchronizeCartEvent;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.LocationHelper;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.RisoConvertUtils;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCartFragment extends RisoFragment implements View.OnClickListener, ShoppingcartAdapter.MyItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Data binding for fragment_shoppingcart, assigned in onCreateView; every handler that touches
     * a view relies on the view having been created.
     */
    private FragmentShoppingcartBinding binding;
    /**
     * Created lazily by getViewModel, so the binding and all event handlers share one instance for
     * the fragment's lifetime.
     */
    private ShoppingcartVM viewModel;
    private ShoppingcartAdapter adapter = null;
    /**
     * Flat row list the adapter renders; each row's viewType picks its layout. Rows are added in
     * onShoppingcartEvent: one 7 before any goods, one 2 per promotion group, 3 for each goods
     * row, 1 before invalid goods, 5 for the empty cart and 4 last of all. Cleared and rebuilt on
     * every cart event.
     */
    private final List<ShoppingcartPromotionItemBean> promotionItems = new ArrayList<>();
    /**
     * Recommended products, replaced whenever a recommend event carries data; the adapter receives
     * this same list object at construction.
     */
    private final ArrayList<RecommendBean> recommendItems = new ArrayList<>();

    /**
     * Address and coordinates of the last cart request; onShoppingcartDeleteEvent reuses them to
     * reload without re-reading the address.
     */
    private String fullAddress;
    private String latitude, longitude = "";

    /**
     * Last non-null cart result. Checkout stops while it is null or its valid product list is
     * empty, and a failed cart event leaves it unchanged.
     */
    private ShoppingcartResultBeanV2 cartResult = null;
    private int goodsCount = 0; // 总数量
    /**
     * Set to true before each load in refreshCartWithLocation and cleared by any valid goods row
     * whose isSelect is "0"; the select-all box shows it only when valid goods exist.
     */
    private boolean allSelected = true;

    private ShoppingcartVM getViewModel() {
        if (viewModel == null) {
            viewModel = new ShoppingcartVM();
        }
        return viewModel;
    }

    @Override
    public void onRefresh() {
        getViewModel().loadRecommend();
        refreshCart();
    }

    private void refreshCartWithLocation() {
        // Reset before the request because onShoppingcartEvent can only clear it; without this,
        // one unselected item would keep select-all unchecked across later reloads.
        allSelected = true;
        ReceiverInfoBean receiverInfo = RisoContext.getInstance().getDefaultAddress();

        // The saved default address wins over the device location. The full address joins city,
        // district, address and split part with no separators, e.g. city A, district B, street C
        // and split D give ABCD.
        if (receiverInfo != null) {
            fullAddress = receiverInfo.getCityName() + receiverInfo.getDistrictName() + receiverInfo.getAddress() + receiverInfo.getAddressSplit();
            latitude = receiverInfo.getLatitude();
            longitude = receiverInfo.getLongitude();
        } else {
            fullAddress = LocationHelper.getAddress();
            latitude = LocationHelper.getLatitude();
            longitude = LocationHelper.getLongitude();
        }

        getViewModel().loadCartForPromotion(fullAddress, latitude, longitude);

        // The cart count is queried through a separate CommonVM on every reload.
        CommonVM commonVM = new CommonVM();
        commonVM.queryCartNum();
    }

    /**
     * The label differs from fullAddress: a default address shows only address plus split part,
     * without city and district. Without one, an empty location shows a fallback text instead of a
     * bare prefix.
     */
    private void updateAddressText() {
        ReceiverInfoBean receiverInfo = RisoContext.getInstance().getDefaultAddress();
        String address;
        if (receiverInfo != null) {
            address = "送至:" + receiverInfo.getAddress() + receiverInfo.getAddressSplit();
        } else {
            address = TextUtils.isEmpty(LocationHelper.getAddress()) ? "未获取到定位" : "送至:" + LocationHelper.getAddress();
        }

        binding.tvAddress.setText(address);
    }

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    /**
     * The label shows the raw buyNum string, while goodsCount only decides whether a count is
     * shown; e.g. "3" gives the to-pay label followed by (3), and a value that parses to 0 gives
     * the bare label.
     */
    private void updateSettleText(String buyNum) {
        goodsCount = RisoConvertUtils.parseIntOrZero(buyNum);
        if (0 != goodsCount) {
            getViewModel().toPayText.set(getString(R.string.shoppingcart_to_pay) + "(" + buyNum + ")");
        } else {
            getViewModel().toPayText.set(getString(R.string.shoppingcart_to_pay));
        }
    }

    /**
     * Appends a view-type 5 row rather than clearing the list, so the caller must clear
     * promotionItems first; onShoppingcartEvent does, then appends the footer after it. Delete,
     * select-all and pay are disabled and the total is reset to "0".
     */
    private void showEmptyCart() {
        ShoppingcartPromotionItemBean emptyItem = new ShoppingcartPromotionItemBean();
        emptyItem.setViewType("5");
        promotionItems.add(emptyItem);

        binding.tvDelete.setEnabled(false);
        binding.cbSelectAll.setChecked(false);
        binding.cbSelectAll.setEnabled(false);
        ButtonUtil.disableButton(binding.btnToPay);
        getViewModel().toPayText.set(getString(R.string.shoppingcart_to_pay));
        getViewModel().totalPrice.set("0");
    }

    @Override
    public void onItemClick(View view, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", promotionItems.get(position).getProductSpuId());
        String[] uriInfo = getResources().getStringArray(R.array.shoppingcart_main2shoppingcart_goods_detail);
        ProtocolManager.startProtocol(getActivity(), uriInfo[0], uriInfo[1], jsonObject.toString());
    }

    @Override
    protected void loadData() {
        // Only recommendations are loaded here; the cart itself is loaded from onResume.
        getViewModel().loadRecommend();
    }

    protected void loadDataIfReady() {
        // The back arrow shows only when the arguments carry showback true; missing arguments or
        // false hide it. A page view tagged with the current store name is also recorded.
        if (getArguments() != null && getArguments().getBoolean("showback")) {
            binding.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }

        SensorsUtils.trackPageView("RISO_购物车页_" + StoreUtlis.getStoreName(), "RISO_ShoppingCart");
    }

    /**
     * adapter must already exist, so initRecyclerView has to run first, as onCreateView does.
     */
    protected void bindListeners() {
        binding.cbSelectAll.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.btnToPay.setOnClickListener(this);

        adapter.setItemClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);


        binding.btnLogin.setOnClickListener(this);
        binding.ivCloseNotice.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
    }

    protected void initRecyclerView() {
        binding.rvShoppingcart.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvShoppingcart.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives both fragment-owned lists; later changes are made to these list
        // objects and announced with notifyDataSetChanged.
        adapter = new ShoppingcartAdapter(getActivity(), promotionItems, recommendItems);
        binding.rvShoppingcart.setAdapter(adapter);
        binding.swipeRefresh.setColorSchemeResources(R.color.color_57854E);
        binding.tvNotice.setSelected(true);
    }

    /**
     * Public entry for reloading; it only delegates, so it too resets the select-all flag and
     * re-reads the address.
     */
    public void refreshCart() {
        refreshCartWithLocation();
    }

    /**
     * 监听选择地址列表需要刷新当前碎片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressRefreshEvent(DefaultAddressRefreshEvent event) {
        // Only a successful address refresh triggers a reload.
        if (event.isSuccess()) {
            refreshCartWithLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartItemIsSelectEvent(CartItemIsSelectEvent event) {
        // A single item's selection change takes the full onRefresh path, which also reloads
        // recommendations.
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        String content;
        // Views are told apart by identity; the pay button is handled in the final else branch.
        if (view == binding.ivBack) {
            getActivity().finish();
        } else if (view == binding.tvDelete) {
            SensorsUtils.trackButtonClick("RISO删除所选商品按钮", "RISO购物车页", "页面头部", "RISO_ShoppingCart");
            final List<String> mCartItemIds = new ArrayList<>();
            // Collects only selected goods rows (type 3) of valid goods (dataType general);
            // invalid goods rows carry loseEfficacy and are never deleted here. Same filter as
            // getSelectedNumBeans.
            for (ShoppingcartPromotionItemBean promotionItemBeans : adapter.getPromotionItems()) {
                if (3 == Integer.parseInt(promotionItemBeans.getViewType()) && "general".equals(promotionItemBeans.getDataType())
                        && promotionItemBeans.getIsSelect().equals("1")) {
                    mCartItemIds.add(promotionItemBeans.getCartItemId());
                }
            }
            // An empty selection stops here with a toast and no dialog.
            if (mCartItemIds.size() == 0) {
                content = "请先选择商品";
                showToast(content);
                return;
            }
            this.showDialog2(getString(R.string.shoppingcart_delete_goods), getString(R.string.shoppingcart_isdelete_goods3), getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The ids were gathered when the delete button was clicked, so the request
                    // uses that selection even if rows change before confirmation.
                    ShoppingcartItemVM viewModel = new ShoppingcartItemVM();
                    viewModel.deleteCartItems(mCartItemIds);

                    dialog.dismiss();
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (view == binding.cbSelectAll) {
            if (adapter != null) {
                SensorsUtils.trackButtonClick("RISO全选商品按钮", "RISO购物车页", "页面中间", "RISO_ShoppingCart");
                // For a CheckBox, isChecked already holds the state after this click, so the
                // adapter applies the new state.
                adapter.selectAll(binding.cbSelectAll.isChecked());
            }
        } else if (view != binding.btnToPay) {
            Intent intent;
            if (view == binding.btnLogin) {
                intent = new Intent(getActivity(), CheckPhoneNumberActivity.class);
                startActivity(intent);
            } else if (view == binding.ivCloseNotice) {
                binding.layoutNotice.setVisibility(View.GONE);
            } else if (view == binding.tvAddress) {
                intent = new Intent(getActivity(), SelectAddrActivity.class);
                startActivity(intent);
            }
        } else {
            // Checks getValidProduct, a different list from the promotion groups the rows are
            // built from; checkout needs it non-empty before selected rows are even looked at.
            if (cartResult == null || cartResult.getValidProduct() == null || cartResult.getValidProduct().size() == 0) {
                content = "请选择购买商品";
                showToast(content);
                return;
            }

            ArrayList<ShoppingcartNumBean> selectNums = getSelectedNumBeans();
            if (selectNums.size() > 0) {
                // Checkout continues only when redirectToLoginIfNeeded returns false; the loading
                // shown here is hidden in onShoppingcartToBuyEvent.
                if (!LoginUtils.redirectToLoginIfNeeded(getActivity())) {
                    SensorsUtils.trackButtonClick("RISO结算按钮", "RISO购物车页", "页面底部", "RISO_ShoppingCart");
                    showLoading2();
                    this.getViewModel().loadPromotionSupport(selectNums);
                }
            } else {
                content = this.getString(R.string.shoppingcart_select_goods_hint);
                this.showToast(content);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shoppingcart, container, false);
        // Order matters below: the adapter is created before bindListeners sets its click
        // listener, and the arguments are read after the binding exists.
        binding = DataBindingUtil.bind(view);
        binding.setVm(getViewModel());

        initRecyclerView();
        loadDataIfReady();
        bindListeners();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (event.isSuccess()) {
            // Hides the login prompt and updates the address label before reloading the cart.
            binding.layoutLogin.setVisibility(View.GONE);
            updateAddressText();
            refreshCart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only events marked as refreshing reload the cart.
        if (event.isRefreshing()) {
            refreshCartWithLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out shows the login prompt and hides the notice. Logged in shows the notice only
        // when its text is non-empty; otherwise its visibility is left as it was.
        if (!LoginUtils.isLoggedIn()) {
            binding.layoutLogin.setVisibility(View.VISIBLE);
            binding.layoutNotice.setVisibility(View.GONE);
        } else {
            binding.layoutLogin.setVisibility(View.GONE);
            if (!StringUtils.isEmpty((Object) RisoContext.getInstance().getNoticeText())) {
                binding.tvNotice.setText(RisoContext.getInstance().getNoticeText());
                binding.layoutNotice.setVisibility(View.VISIBLE);
            }
        }
        // Every resume re-reads the address for the label and reloads the cart.
        updateAddressText();
        refreshCartWithLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressInfoEvent(SelectAddressInfoEvent event) {
        // Reloads whatever the event carries.
        refreshCartWithLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingcartDeleteEvent(ShoppingcartDeleteEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            // Reloads with the stored address and coordinates instead of refreshCartWithLocation,
            // so allSelected is not reset before this reload.
            getViewModel().loadCartForPromotion(fullAddress, latitude, longitude);
        } else {
            showToast(event.getErrorMsg());
        }
        // The cart count is queried whether the delete succeeded or failed.
        CommonVM commonVM = new CommonVM();
        commonVM.queryCartNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingcartEvent(ShoppingcartEventV2 event) {
        hideLoading();

        // Cleared on both success and failure; each path then appends its rows, and a final
        // view-type 4 row is added after either.
        promotionItems.clear();
        if (event.isSuccess()) {
            // A successful event with a null result adds no rows and changes no buttons, leaving
            // only the footer row.
            if (event.getResult() != null) {
                cartResult = event.getResult();
                // The total is formatted by MoneyUtils.formatAmount and placed into the string
                // resource's format.
                getViewModel().totalPrice.set(String.format(getString(R.string.shoppingcart_something_price), MoneyUtils.formatAmount(cartResult.getTotalPrice())));

                // A view-type 7 row leads the list when there are any valid or invalid goods.
                if ((cartResult.getProductSimpleInfoToCartForPromotionBos() != null && cartResult.getProductSimpleInfoToCartForPromotionBos().size() > 0)
                        || (cartResult.getInvalidProduct() != null && cartResult.getInvalidProduct().size() > 0)) {
                    ShoppingcartPromotionItemBean promotionItemBean1 = new ShoppingcartPromotionItemBean();
                    promotionItemBean1.setViewType("7");
                    promotionItems.add(promotionItemBean1);
                }

                // 有效商品
                if (cartResult.getProductSimpleInfoToCartForPromotionBos() != null && cartResult.getProductSimpleInfoToCartForPromotionBos().size() > 0) {
                    for (ShoppingcartPromotionBean item : cartResult.getProductSimpleInfoToCartForPromotionBos()) {
                        // Groups with promotionType 11 get no header row; their goods rows are
                        // still added below.
                        if (!"11".equals(item.getPromotionType())) {
                            ShoppingcartPromotionItemBean promotionItemBean1 = new ShoppingcartPromotionItemBean();
                            promotionItemBean1.setViewType("2");
                            promotionItemBean1.setMatch(item.isMatch());
                            promotionItemBean1.setPromotionId(item.getPromotionId());
                            promotionItemBean1.setPromotionType(item.getPromotionType());
                            promotionItemBean1.setPromotiomDes(item.getPromotiomDes());
                            promotionItemBean1.setPromotiomName(item.getPromotiomName());
                            promotionItemBean1.setPromotionRuleTotalPrice(item.getPromotionRuleTotalPrice());
                            promotionItemBean1.setPromotiomProductName(item.getProductName());
                            promotionItemBean1.setQty(item.getQty());
                            promotionItemBean1.setSpuId(item.getSpuId());
                            promotionItems.add(promotionItemBean1);
                        }

                        // The response's goods beans are changed in place and added as rows; each
                        // takes its group's promotion id and type, and only the last one in a
                        // group has end set to true.
                        ArrayList<ShoppingcartPromotionItemBean> temp = item.getProductSimpleInfoForCartBos();
                        for (int i = 0; i < temp.size(); i++) {
                            temp.get(i).setPromotionId(item.getPromotionId());
                            temp.get(i).setPromotionType(item.getPromotionType());

                            temp.get(i).setViewType("3");
                            temp.get(i).setDataType("general");
                            if (i == temp.size() - 1) {
                                temp.get(i).setEnd(true);
                            } else {
                                temp.get(i).setEnd(false);
                            }

                            // 只要有一种商品是未选中，则底部的全选按钮就是未选中
                            if ("0".equals(temp.get(i).getIsSelect())) {
                                allSelected = false;
                            }
                        }

                        promotionItems.addAll(temp);
                    }
                    // Select-all is enabled only here, when valid goods exist; showEmptyCart and
                    // the invalid-only case disable it.
                    binding.cbSelectAll.setEnabled(true);
                }

                // 无效商品
                if (cartResult.getInvalidProduct() != null && cartResult.getInvalidProduct().size() > 0) {
                    // Invalid goods get a title row, then their own rows tagged loseEfficacy so
                    // delete and checkout skip them; only the last has end set to true.
                    ShoppingcartPromotionItemBean promotionItemBean1 = new ShoppingcartPromotionItemBean();
                    promotionItemBean1.setViewType("1");
                    promotionItemBean1.setViewTitle(getString(R.string.shoppingcart_lose_efficacy));
                    promotionItemBean1.setDataType("loseEfficacy");
                    promotionItems.add(promotionItemBean1);

                    for (int i = 0; i < cartResult.getInvalidProduct().size(); i++) {
                        cartResult.getInvalidProduct().get(i).setViewType("3");
                        cartResult.getInvalidProduct().get(i).setDataType("loseEfficacy");

                        if (i == cartResult.getInvalidProduct().size() - 1) {
                            cartResult.getInvalidProduct().get(i).setEnd(true);
                        } else {
                            cartResult.getInvalidProduct().get(i).setEnd(false);
                        }
                    }
                    promotionItems.addAll(cartResult.getInvalidProduct());
                }

                // A missing list counts as empty. No valid or invalid goods shows the empty cart. Only
                // invalid goods disables delete, select-all and pay. Otherwise delete and pay are
                // re-enabled; select-all was enabled at the valid-goods step.
                boolean hasInvalid = cartResult.getInvalidProduct() != null && cartResult.getInvalidProduct().size() > 0;
                boolean hasValid = cartResult.getProductSimpleInfoToCartForPromotionBos() != null && cartResult.getProductSimpleInfoToCartForPromotionBos().size() > 0;
                if (!hasInvalid && !hasValid) {
                    showEmptyCart();
                } else if (hasInvalid && !hasValid) {
                    binding.tvDelete.setEnabled(false);
                    binding.cbSelectAll.setChecked(false);
                    binding.cbSelectAll.setEnabled(false);
                    ButtonUtil.disableButton(binding.btnToPay);
                } else {
                    binding.tvDelete.setEnabled(true);
                    ButtonUtil.enableButton(binding.btnToPay);
                }

                // The result's getSize drives the count in the to-pay label.
                updateSettleText(event.getResult().getSize());

                // Checked only when valid goods exist and none of them has isSelect "0".
                binding.cbSelectAll.setChecked(allSelected && hasValid);
            }
        } else {
            // A failed load shows the empty cart; cartResult keeps its previous value.
            showEmptyCart();
        }

        // Added on every path. For example, one type-11 group with two goods plus one invalid good
        // gives rows 7, 3, 3 (end), 1, 3 (end), 4.
        ShoppingcartPromotionItemBean promotionItemBean1 = new ShoppingcartPromotionItemBean();
        promotionItemBean1.setViewType("4");
        promotionItems.add(promotionItemBean1);

        adapter.notifyDataSetChanged();

        // Ends the pull-to-refresh spinner whatever the outcome.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingcartRecommendEvent(ShoppingcartRecommendEvent event) {
        hideLoading();
        // A null recommendation leaves the previous list in place; otherwise the list is replaced
        // and the CMS advert data is passed to the adapter.
        if (event.getRecommend() != null) {
            recommendItems.clear();
            ShoppingcartRecommendBean temp = event.getRecommend();
            List<RecommendBean> items = temp.getRecommendProduct();
            recommendItems.addAll(items);
            adapter.setCmsAdvBean(temp.getCmsAdvRes());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingcartSelectAllEvent(ShoppingcartSelectAllEvent event) {
        // Keeps the bottom checkbox in step with the selection state the event reports.
        binding.cbSelectAll.setChecked(event.isSelectAll());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingcartToBuyEvent(ShoppingcartToBuyEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            List<ErrorIsFallResBean> errorIsFallResBeen = event.getResult().getErrorIsFallRes();
            // Each entry contributes its message, a blank line and its remark; entries are
            // separated by blank lines with none after the last, e.g. two entries give
            // "A\n\nra\n\nB\n\nrb".
            if (!StringUtils.isEmpty(errorIsFallResBeen) && errorIsFallResBeen.size() > 0) {
                String content = "";
                for (int i = 0; i < errorIsFallResBeen.size(); i++) {
                    if (i == errorIsFallResBeen.size() - 1) {
                        content += errorIsFallResBeen.get(i).getErrorMsg() + "\n\n" + errorIsFallResBeen.get(i).getRemark();
                    } else {
                        content += errorIsFallResBeen.get(i).getErrorMsg() + "\n\n" + errorIsFallResBeen.get(i).getRemark() + "\n\n";
                    }
                }

                showDialogMsgInLeft("", content, "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                // With no error entries the confirm-order screen opens.
                RisoRouter.instance.openConfirmOrder(getActivity());
            }
        } else {
            showToast(event.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingcartUpdateNumEvent(ShoppingcartUpdateNumEvent event) {
        // On success the reload runs without hiding loading here; only the failure path hides it
        // and shows the error.
        if (event.isSuccess()) {
            refreshCartWithLocation();
        } else {
            hideLoading();
            showToast(event.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynchronizeCartEvent(SynchronizeCartEvent event) {
        if (event.isSuccess()) {
            // The event data is cast to SynchronizeCartBean; a change message is shown first, and
            // the cart reloads whenever sync succeeds.
            SynchronizeCartBean result = (SynchronizeCartBean) event.getData();
            if (result.isChange()) {
                showToast(result.getMsg());
            }
            refreshCartWithLocation();
        }
    }

    /**
     * Builds one ShoppingcartNumBean per selected valid goods row, copying quantity, SKU, cart
     * item id and remark attributes, with isSelect fixed to "1". An empty result makes the pay
     * handler show a hint instead of calling loadPromotionSupport.
     */
    private ArrayList<ShoppingcartNumBean> getSelectedNumBeans() {
        ArrayList<ShoppingcartNumBean> selectNums = new ArrayList<>();
        for (ShoppingcartPromotionItemBean promotionItemBeans : adapter.getPromotionItems()) {

            if (3 == Integer.parseInt(promotionItemBeans.getViewType()) && "general".equals(promotionItemBeans.getDataType()) && promotionItemBeans.getIsSelect().equals("1")) {
                ShoppingcartNumBean temp = new ShoppingcartNumBean();
                temp.setQuantity(promotionItemBeans.getCartProductNum());
                temp.setSkuId(promotionItemBeans.getProductSkuId());
                temp.setIsSelect("1");
                temp.setCartItemId(promotionItemBeans.getCartItemId());
                temp.setRemarkAttributeIds(promotionItemBeans.getRemarkAttributeIds());
                temp.setRemarkAttributeNames(promotionItemBeans.getRemarkAttributeNames());
                selectNums.add(temp);
            }
        }
        return selectNums;
    }


}
