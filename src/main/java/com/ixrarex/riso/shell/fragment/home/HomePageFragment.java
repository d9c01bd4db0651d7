/*
 * Drives the home screen: it finds the user's location, asks for the matching store, then loads
 * and draws the home page sections. initData starts location lookup. The LocationEvent handler
 * builds an address and calls HomePresenter.requestStoreList, which answers with
 * HomeStoreListEvent. That handler calls requestHomePage, whose HomePageEvent is sorted by advert
 * type into a fresh HomePageDataBean. The show methods then fill the header views from it. The
 * fields address, storeUpdated, homeData and productList are shared by these EventBus handlers,
 * which all run on the main thread.
 */
package com.ixrarex.riso.shell.fragment.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.FragmentHomePageBinding;
import com.ixrarex.riso.databinding.ItemHomeHeadBinding;
import com.ixrarex.riso.shell.activity.HomeActivity;
import com.ixrarex.riso.shell.adapter.HomeAdapter;
import com.ixrarex.riso.shell.bean.EveryDayBean;
import com.ixrarex.riso.shell.bean.HomePageDataBean;
import com.ixrarex.riso.shell.bean.HomePageListItemBean;
import com.ixrarex.riso.shell.bean.HomePagePicTypeBean;
import com.ixrarex.riso.shell.bean.HomePageProductBean;
import com.ixrarex.riso.shell.bean.HomeStoreBean;
import com.ixrarex.riso.shell.event.HomeBannerEvent;
import com.ixrarex.riso.shell.event.HomePageEvent;
import com.ixrarex.riso.shell.event.HomeStoreListEvent;
import com.ixrarex.riso.shell.presenter.HomePresenter;
import com.ixrarex.riso.shell.view.ChefRemoendView;
import com.ixrarex.riso.shell.view.FineTeaView;
import com.ixrarex.riso.shell.view.LocationTipPopup;
import com.prinotix.riso.common.LinkRouter;
import com.prinotix.riso.common.UserSession;
import com.prinotix.riso.common.activity.RisoFragment;
import com.prinotix.riso.common.bean.ProductInfoBean;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.bean.SelectAddressBean;
import com.prinotix.riso.common.dialog.NewUserHintDialog;
import com.prinotix.riso.common.event.HomeRefreshEvent;
import com.prinotix.riso.common.event.LocationEvent;
import com.prinotix.riso.common.event.SearchSuggestEvent;
import com.prinotix.riso.common.event.SelectAddressEvent;
import com.prinotix.riso.common.utils.CartUtils;
import com.prinotix.riso.common.utils.LocationUtils;
import com.prinotix.riso.common.utils.StatisticsUtils;
import com.prinotix.riso.common.view.SearchPopup;
import com.prinotix.riso.common.view.SkuDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.riso.router.ActivityRouter;
import com.bl.riso.utils.PreferenceUtils;
import com.bl.riso.utils.ScreenUtils;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomePageFragment extends RisoFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HomeAdapter.ProductActionListener {

    /**
     * Root layout binding, set in onCreateView before initView, initListener or any event handler
     * touches it.
     */
    private FragmentHomePageBinding binding;
    /**
     * Binding for the RecyclerView header, created in addHeadView; every show method writes into
     * its views.
     */
    private ItemHomeHeadBinding headBinding;
    private HomeAdapter adapter;
    private HomePresenter presenter;
    /**
     * Created on the first LocationEvent and reused for later ones, so its listener is attached
     * only once.
     */
    private LocationTipPopup locationPopup = null;
    /**
     * Created on the first tap on the search bar; onSearchEvent fills this same instance with
     * suggestions.
     */
    private SearchPopup suggestPopup = null;

    /**
     * Street-level part of the current location, such as street plus street number or a picked
     * place name. It is shown in the location bar and appended to the region names sent with store
     * requests. Empty means no address is known yet.
     */
    private String address = "";

    /**
     * Set true when a store response has isUpdateStore "1", and false when location fails; while
     * true, the location popup's select-address action does nothing.
     */
    private boolean storeUpdated = false;

    /**
     * Products for the list rows under the header; handed to HomeAdapter in initView and rebuilt
     * in place by showProductBanner.
     */
    private List<HomePageProductBean> productList = new ArrayList<>();

    private SkuDialog skuDialog = null;

    /**
     * Replaced on each successful HomePageEvent; the show methods read it, so it is null until the
     * first page load succeeds.
     */
    private HomePageDataBean homeData = null;


    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Inflates the header layout with no parent and binds it to headBinding, which must exist
     * before any show method runs.
     */
    private void addHeadView(HomeAdapter homeAdapter) {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_head, null, false);
        headBinding = DataBindingUtil.bind(headView);
        homeAdapter.setHeaderView(headView);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // With a saved receiver, the store is looked up by address text; without one, by the last
        // coordinates saved in preferences. Example: province "A", city "B", a null district and
        // address "X" give "ABX" with empty coordinates.
        ReceiverInfoBean storeInfoBean = UserSession.getInstance().getReceiverInfo();
        String addr = "";
        String latitude = "";
        String longitude = "";

        if (storeInfoBean != null) {
            addr = (storeInfoBean.getProvinceName() == null ? "" : storeInfoBean.getProvinceName())
                    + (storeInfoBean.getCityName() == null ? "" : storeInfoBean.getCityName())
                    + (storeInfoBean.getDistrictName() == null ? "" : storeInfoBean.getDistrictName()) + address;
        } else {
            latitude = PreferenceUtils.getString("location", "latitude");
            longitude = PreferenceUtils.getString("location", "longitude");
        }

        loadLocation(addr, latitude, longitude);
    }

    private void loadLocation(String address, String latitude, String longitude) {
        presenter.requestStoreList(address, latitude, longitude);
    }

    /**
     * Products with more than one SKU open a SKU dialog, and single-SKU products go straight to
     * the cart with quantity "1". For example, a count of "2" shows the dialog and "1" adds to the
     * cart.
     */
    @Override
    public void onProductClick(HomePageProductBean product) {
        // A SKU count that is null or not numeric makes parseInt throw; the catch only prints the
        // trace, so the tap then does nothing.
        try {
            if (Integer.parseInt(product.getProductSkuCount()) > 1) {
                skuDialog = new SkuDialog(getActivity());

                // The dialog gets the price and product id first and is shown, then it receives a
                // ProductInfoBean built from the same product's fields.
                skuDialog.setProduct(product.getProductSalePrice(),product.getProductId());
                skuDialog.showDialog();

                ProductInfoBean productInfoBean = new ProductInfoBean();

                productInfoBean.setProductSkuId(product.getProductSkuId());
                productInfoBean.setProductShortName(product.getProductShortName());
                productInfoBean.setProductBrand(product.getProductBrand());
                productInfoBean.setProductOriginalPrice(product.getProductOriginalPrice());
                productInfoBean.setProductSalePrice(product.getProductSalePrice());

                skuDialog.setProductInfo(productInfoBean);

            } else {
                // The add-to-cart event is tracked before the cart call, with quantity "1" to
                // match the quantity passed to addToCart.
                StatisticsUtils.trackAddToCart(product.getProductSkuId(), product.getProductShortName(), "", product.getProductBrand(), "", product.getProductOriginalPrice(),
                        "1", "当前售价", product.getProductSalePrice(), "1", "APP_首页");
                CartUtils.addToCart(getActivity(), product.getProductSkuId(), "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBuyClick(HomePageProductBean product) {
        JsonObject obj = new JsonObject();
        obj.addProperty("productId", product.getProductId());
        // The string array holds the route's two navigation arguments; the product id travels as a
        // JSON string for the detail page.
        String[] args = getActivity().getResources().getStringArray(R.array.home_main2goods_detail);
        ActivityRouter.navigate(getActivity(), args[0], args[1], obj.toString());
    }

    @Override
    protected void initView() {

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_3f576c);

        // The header must be attached before the adapter is set on the RecyclerView, and the
        // adapter must exist before initListener calls setActionListener on it.
        adapter = new HomeAdapter(getActivity(), productList);

        addHeadView(adapter);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        bindClickListeners();
    }

    @Override
    protected void initData() {
        // The loading view stays up until onHomePageEvent finishes or the store request fails; the
        // location result triggers the request chain.
        showLoading();
        LocationUtils.getInstance().startLocation();
    }

    @Override
    protected void initListener() {

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setActionListener(this);

        binding.locationLayout.setOnClickListener(this);

        binding.backTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.recyclerView.scrollToPosition(0);
            }
        });

        // Tracks the last scroll direction for analytics and shows or hides the back-to-top button
        // around a threshold offset.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                          // 0 after downward scrolling (dy > 0) and 1 otherwise; read when
                          // scrolling stops to pick the tracked action label.
                          private int lastDirection = 0;

                          @Override
                          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                              if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                  StatisticsUtils.trackAction((lastDirection==0)?"向下滚动":"向上滚动",
                                          "App首页", "");
                              }
                          }

                          @Override
                          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                              super.onScrolled(recyclerView, dx, dy);

                              // the back-to-top button toggles after a fifth of the screen height
                              int threshold = ScreenUtils.getScreenHeight(getActivity()) / 5;
                              // Example: a 1920 px tall screen gives a threshold of 384. Scrolling
                              // down with an offset of 400 shows the button, and scrolling up with
                              // an offset of 300 hides it. A dy of 0 counts as upward.
                              int offset = recyclerView.computeVerticalScrollOffset();
                              if (dy > 0) {
                                  lastDirection = 0;
                                  if (offset > threshold) {
                                      binding.backTopButton.setVisibility(View.VISIBLE);
                                  }
                              } else {
                                  lastDirection = 1;
                                  if (offset < threshold) {
                                      binding.backTopButton.setVisibility(View.GONE);
                                  }
                              }
                          }
                      }

        );

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The event bus flag is set before the base class's onCreateView runs.
        setEventBusEnabled(true);
        super.onCreateView(inflater, container, savedInstanceState);
        View localView = inflater.inflate(R.layout.fragment_home_page, container, false);
        binding = DataBindingUtil.bind(localView);
        // The inflated layout is wrapped by the base class, and the wrapper, not the raw layout,
        // is returned as the fragment's view.
        View v = wrapContentView(localView);

        // The presenter is created before initView and initData so the binding and the request
        // chain have it ready.
        presenter = new HomePresenter();
        binding.setPresenter(presenter);

        initView();

        initListener();

        initData();

        StatisticsUtils.trackPageView("APP_首页", "RISO首页");
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(HomePageEvent event) {
        // Ends any pull-to-refresh spinner whether or not the load succeeded.
        binding.swipeRefreshLayout.setRefreshing(false);

        if (event.isSuccess()) {
            // Each entry is routed by its advert type code into one field of a new
            // HomePageDataBean. A later entry with the same code overwrites an earlier one, and
            // codes not listed are ignored. List-type entries are kept only if their picture list
            // is non-empty, while the three product entries are stored whole.
            List<HomePageListItemBean> list = (List<HomePageListItemBean>) event.getData();

            homeData = new HomePageDataBean();

            for (int i = 0; i < list.size(); i++) {
                if ("BL2210".equalsIgnoreCase(list.get(i).getAdvType())) {
                    if (list.get(i).getPicTypeList() != null && list.get(i).getPicTypeList().size() > 0) {
                        homeData.setBannerList(list.get(i).getPicTypeList());
                    }
                } else if ("BL2203".equalsIgnoreCase(list.get(i).getAdvType())) {
                    if (list.get(i).getPicTypeList() != null && list.get(i).getPicTypeList().size() > 0) {
                        homeData.setEveryDayList(list.get(i).getPicTypeList());
                    }
                } else if ("BL2205".equalsIgnoreCase(list.get(i).getAdvType())) {
                    if (list.get(i).getPicTypeList() != null && list.get(i).getPicTypeList().size() > 0) {
                        homeData.setSolarTermsList(list.get(i).getPicTypeList());
                    }
                } else if ("BL2206".equalsIgnoreCase(list.get(i).getAdvType())) {
                    homeData.setProductBean(list.get(i));
                } else if ("BL2204".equalsIgnoreCase(list.get(i).getAdvType())) {
                    if (list.get(i).getPicTypeList() != null && list.get(i).getPicTypeList().size() > 0) {
                        homeData.setIconList(list.get(i).getPicTypeList());
                    }
                } else if ("BL2207".equalsIgnoreCase(list.get(i).getAdvType())) {
                    homeData.setProducchef(list.get(i));
                } else if ("BL2208".equalsIgnoreCase(list.get(i).getAdvType())) {
                    homeData.setProductfinetea(list.get(i));
                } else if ("BL2211".equalsIgnoreCase(list.get(i).getAdvType())) {

                    // Only the first picture's advPositionInfo is kept, and it is stored in
                    // UserSession instead of homeData.
                    ArrayList<HomePagePicTypeBean> picTypeList = list.get(i).getPicTypeList();
                    if (picTypeList != null && picTypeList.size() > 0) {
                        HomePagePicTypeBean bean = picTypeList.get(0);
                        String key = bean.getAdvPositionInfo();
                        UserSession.getInstance().setAdvPositionInfo(key);
                    }
                }
            }

            // Every section is redrawn because homeData is new; sections missing from this
            // response come out hidden.
            showBanner();
            showIcons();
            showSolarTerms();
            showEveryDay();
            showChefRecommend();
            showFineTea();
            showProductBanner();

            showContentView();

        } else {
            // Error code 1 comes back through onClickRefreshBtnListener, which reloads by calling
            // onRefresh.
            showErrorView(1);
            Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_SHORT).show();
        }

        hideLoading();
    }

    /**
     * Builds the banner pages: createView makes one image view per holder, and UpdateUI fills that
     * same view, so it relies on createView having run first.
     */
    private class BannerViewHolder implements Holder<HomePagePicTypeBean> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final HomePagePicTypeBean bean) {
            // The default drawable is the background, so it shows behind the image while it loads
            // or if it fails.
            imageView.setBackgroundResource(R.drawable.home_banner_default);
            imageView.setImageURI(bean.getRelativePath());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap is tracked as a banner ad click before the link opens.
                    StatisticsUtils.trackAdClick(bean.getAdvPositionId(), "首页轮播", bean.getAdvPositionName());
                    LinkRouter.open(context, bean.getLinkUrl());
                }
            });
        }


    }

    @Override
    public void onClick(View v) {
        // Only the location bar is routed through this listener; other views attach their own
        // listeners.
        if (v == binding.locationLayout) {
            openAddressPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchSuggestEvent event) {
        if (event.getSuggestBean() != null) {
            List<String> suggestList = event.getSuggestBean().getSuggestList();

            // Relies on suggestPopup having been created by a tap on the search bar.
            suggestPopup.setSuggestList(suggestList);
            suggestPopup.showSuggestList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefreshEvent(HomeRefreshEvent event) {
        // After a home refresh, the receiver's street address becomes the shown address and the
        // store is looked up by region names plus that address, with no coordinates.
        ReceiverInfoBean receiverInfoBean = UserSession.getInstance().getReceiverInfo();
        address = receiverInfoBean.getAddress();
        refreshLocationText();
        loadLocation(receiverInfoBean.getProvinceName() + receiverInfoBean.getCityName() +
                receiverInfoBean.getDistrictName() + receiverInfoBean.getAddress(), "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeBannerEvent(HomeBannerEvent event) {
        if (event.isSuccess()) {
            // Answer to the advert request made in onResume. The first picture's path becomes the
            // new-user hint dialog's image, and the session flag is set that onResume checks
            // before asking again.
            HomePageListItemBean data = (HomePageListItemBean) event.getData();
            if (data.getPicTypeList() != null && data.getPicTypeList().size() > 0) {
                String url = data.getPicTypeList().get(0).getRelativePath();
                NewUserHintDialog hintDialog = NewUserHintDialog.newInstance(getActivity(), url);
                hintDialog.show(getActivity().getFragmentManager(), "NewUser");
                UserSession.getInstance().setNewUserHintShown(true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {

        if (locationPopup == null) {
            locationPopup = new LocationTipPopup(getActivity());

            // Choosing to pick an address only opens the address page while no store change has
            // been flagged. Cancelling restores the location text.
            locationPopup.setOnTipClickListener(new LocationTipPopup.OnTipClickListener() {
                @Override
                public void onSelectAddress() {
                    if (!storeUpdated) {
                        openAddressPage();
                    }
                }

                @Override
                public void onCancel() {
                    refreshLocationText();
                }
            });
        }

        // A fix with a street gives an address of street plus street number, and the store is
        // requested with full region text and coordinates. Otherwise the popup reports failure if
        // the fragment is visible, and the store is requested with everything empty.
        if (event.isSuccess() && !StringUtils.isEmpty((Object) event.getStreet())) {
            address = event.getStreet() + event.getStreetNumber();
            setLocationText(address);
            loadLocation(event.getProvince() + event.getCity() + event.getDistrict() + address, event.getLatitude(), event.getLongitude());
        } else {
            storeUpdated = false;
            if (!isHidden()) {
                locationPopup.setContent(storeUpdated, getString(R.string.home_location_fail), "");
                locationPopup.showPopup();
            }
            loadLocation("", "", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeStoreListEvent(HomeStoreListEvent event) {
        // Stops the refresh spinner, since onRefresh ends up here through loadLocation.
        binding.swipeRefreshLayout.setRefreshing(false);

        if (event.isSuccess()) {
            // A store flag of "1" in the session always hides the store-change tip and skips the
            // store bean.
            if ("1".equals(UserSession.getInstance().getStoreFlag())) {
                binding.storeUpdateTip.setVisibility(View.GONE);
            } else {
                HomeStoreBean bean = event.getStoreBean();
                if (!StringUtils.isEmpty(bean)) {
                    if ("1".equals(event.getStoreBean().getIsUpdateStore())) {
                        storeUpdated = true;
                        binding.storeUpdateTip.setVisibility(View.VISIBLE);
                    } else {
                        binding.storeUpdateTip.setVisibility(View.GONE);
                    }
                    // When location gave no address, the store's address is used and saved as a
                    // new ReceiverInfoBean holding only that address. Later refreshes then take
                    // the saved-receiver branch of onRefresh.
                    if (StringUtils.isEmpty((Object) address)) {
                        address = bean.getAddress();
                        ReceiverInfoBean infoBean = new ReceiverInfoBean();
                        infoBean.setAddress(address);
                        UserSession.getInstance().setReceiverInfo(infoBean);
                    }
                }
            }

            refreshLocationText();
            // The home page is loaded only after a store answer, so page content follows the
            // resolved store.
            presenter.requestHomePage();
        } else {
            // Loading is hidden here because onHomePageEvent, which would normally hide it, will
            // not be reached.
            hideLoading();
            showErrorView(1);
            Toast.makeText(getActivity(), "无法获取到门店", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressInfoEvent(SelectAddressEvent event) {
        showLoading();

        SelectAddressBean bean = event.getAddressBean();
        // A picked place name is preferred over its street address for both display and the store
        // lookup. The lookup has no coordinates, so it goes by text only.
        address = StringUtils.isEmpty((Object) bean.getName()) ? bean.getAddress() : bean.getName();
        setLocationText(address);
        loadLocation(bean.getProvinceName() + bean.getCityName() + bean.getDistrictName() + address, "", "");
    }

    @Override
    public void onClickRefreshBtnListener(int errorCode) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The new-user advert is requested only when the home tab (index 0) is current, the user
        // is new and the hint has not been shown. Its answer arrives as HomeBannerEvent.
        if (((HomeActivity) getActivity()).currentTab == 0 && UserSession.getInstance().isNewUser() && !UserSession.getInstance().isNewUserHintShown()) {
            presenter.requestAdvert("BL2214");
        }
    }

    private void openAddressPage() {
        JsonObject obj = new JsonObject();
        obj.addProperty("from", "home");
        // The string array supplies the two navigation arguments for the address picker, and
        // "from" tells it the request came from home.
        String[] params = getResources().getStringArray(R.array.home_main2common_select_addr);
        ActivityRouter.navigate(getActivity(), params[0], params[1], obj.toString());
    }

    private void refreshLocationText() {
        // Falls back to the location-failed text when no address is known.
        setLocationText(StringUtils.isEmpty((Object) address) ? getString(R.string.home_location_fail) : address);
    }

    private void setLocationText(String string) {
        binding.locationText.setText(string);
        // The listener is attached again on every call; each one opens the address page.
        binding.locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddressPage();
            }
        });
    }

    private void bindClickListeners() {
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Created lazily and reused, and shown only if it is not already open, so repeated
                // taps do not stack popups.
                if (suggestPopup==null) {
                    suggestPopup = new SearchPopup(getActivity());
                }
                if (!suggestPopup.isShowing()) {
                    suggestPopup.showPopup();
                }
            }
        });

        binding.scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string array supplies the two navigation arguments for the scan-to-buy page;
                // no extra data is passed.
                String[] str_name6 = getResources().getStringArray(R.array.home_main2scan_buy_main);
                ActivityRouter.navigate(getActivity(), str_name6[0],
                        str_name6[1], null);
            }
        });
    }

    private void showProductBanner() {
        // All product lists of the entry's pictures are merged into productList in order, skipping
        // null lists. The first picture alone supplies the banner image and link. With no entry or
        // no pictures, the list is emptied and the banner hidden.
        final HomePageListItemBean bean = homeData.getProductBean();
        if (bean != null && bean.getPicTypeList() != null && bean.getPicTypeList().size() > 0) {

            productList.clear();

            for (int i = 0; i < bean.getPicTypeList().size(); i++) {
                if (bean.getPicTypeList().get(i).getProductList() != null) {
                    productList.addAll(bean.getPicTypeList().get(i).getProductList());
                }
            }

            // The adapter is told about the change before the header banner is updated.
            adapter.notifyDataSetChanged();

            // A first picture with an empty path hides the banner even though its products were
            // still added to the list.
            if (!StringUtils.isEmpty(bean.getPicTypeList().get(0).getRelativePath())) {
                headBinding.productBannerImage.setImageURI(bean.getPicTypeList().get(0).getRelativePath());
                headBinding.productBannerImage.setVisibility(View.VISIBLE);
                headBinding.productBannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtils.trackAdClick(bean.getPicTypeList().get(0).getAdvPositionId(), "RISO优选", bean.getPicTypeList().get(0).getAdvPositionName());
                        LinkRouter.open(getActivity(), bean.getPicTypeList().get(0).getLinkUrl());
                    }
                });
            } else headBinding.productBannerImage.setVisibility(View.GONE);
        } else {
            headBinding.productBannerImage.setVisibility(View.GONE);
            productList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void showFineTea() {
        HomePageListItemBean finetea = homeData.getProductfinetea();
        if (finetea != null && finetea.getPicTypeList() != null && finetea.getPicTypeList().size() > 0) {
            headBinding.fineTeaLayout.setVisibility(View.VISIBLE);
            // Old views are removed first so a reload does not stack copies; one FineTeaView is
            // added per picture that has products, and others are skipped.
            headBinding.fineTeaContainer.removeAllViews();
            for (int i = 0; i < finetea.getPicTypeList().size(); i++) {
                if (finetea.getPicTypeList().get(i).getProductList() != null && finetea.getPicTypeList().get(i).getProductList().size() > 0) {
                    FineTeaView fineTeaView = new FineTeaView(getActivity());
                    fineTeaView.setList(finetea.getPicTypeList().get(i));
                    headBinding.fineTeaContainer.addView(fineTeaView);
                }
            }
        } else {
            headBinding.fineTeaLayout.setVisibility(View.GONE);
        }
    }

    private void showChefRecommend() {
        // Cleared before the check, so a response without chef data also leaves the container
        // empty.
        headBinding.chefContainer.removeAllViews();
        HomePageListItemBean producchef = homeData.getProducchef();
        if (producchef != null && producchef.getPicTypeList() != null && producchef.getPicTypeList().size() > 0) {
            headBinding.chefLayout.setVisibility(View.VISIBLE);
            // A single entry makes one view flagged true, using that entry both as image and as
            // page. With several entries, the first gives only the image and the rest each get a
            // view flagged false. Example: three entries give two views, for entries 1 and 2.
            if (producchef.getPicTypeList().size() == 1) {
                HomePagePicTypeBean productlistone = producchef.getPicTypeList().get(0);
                ChefRemoendView chefRemoendOne = new ChefRemoendView(getActivity());
                chefRemoendOne.setIsresoultzreo(true);
                chefRemoendOne.setHomeChefImgBean(productlistone);
                chefRemoendOne.setHomePage(producchef.getPicTypeList().get(0));
                headBinding.chefContainer.addView(chefRemoendOne);
            } else {
                // the first entry supplies the image shared by every following entry
                HomePagePicTypeBean productlistlast = null;
                for (int j = 0; j < producchef.getPicTypeList().size(); j++) {
                    if (j == 0) {
                        productlistlast = producchef.getPicTypeList().get(0);
                    } else {
                        ChefRemoendView chefRemoendTwo = new ChefRemoendView(getActivity());
                        chefRemoendTwo.setIsresoultzreo(false);
                        chefRemoendTwo.setHomeChefImgBean(productlistlast);
                        chefRemoendTwo.setHomePage(producchef.getPicTypeList().get(j));
                        headBinding.chefContainer.addView(chefRemoendTwo);
                    }
                }
            }
        } else {
            headBinding.chefLayout.setVisibility(View.GONE);
        }
    }

    private void showEveryDay() {
        List<HomePagePicTypeBean> picTypeBeen = homeData.getEveryDayList();
        if (picTypeBeen != null && picTypeBeen.size() > 0) {
            // The section is set to full screen width and wraps its height.
            LinearLayout.LayoutParams product_pic_LP = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), LinearLayout.LayoutParams.WRAP_CONTENT);
            headBinding.everyDayLayout.setLayoutParams(product_pic_LP);
            headBinding.everyDayLayout.setVisibility(View.VISIBLE);
            // Each picture bean is copied field by field into an EveryDayBean, in order, for the
            // custom view.
            List<EveryDayBean> everylist = new ArrayList<>();
            for (int i = 0; i < picTypeBeen.size(); i++) {
                EveryDayBean everybean = new EveryDayBean();

                everybean.setFootTitle(picTypeBeen.get(i).getAdvPositionName());
                everybean.setFootSubtitle(picTypeBeen.get(i).getAdvPositionInfo());
                everybean.setSimpleviewUrl(picTypeBeen.get(i).getRelativePath());

                everybean.setLinkUrl(picTypeBeen.get(i).getLinkUrl());

                everybean.setAdvPositionId(picTypeBeen.get(i).getAdvPositionId());
                everybean.setAdvType(picTypeBeen.get(i).getAdvType());
                everybean.setDayTips(picTypeBeen.get(i).getDayTips());

                everylist.add(everybean);
            }

            headBinding.everyDayView.setData(everylist);
        } else {
            headBinding.everyDayLayout.setVisibility(View.GONE);
        }
    }

    private void showSolarTerms() {
        // Only the first picture is shown, and tapping it tracks the ad click and opens its link.
        final List<HomePagePicTypeBean> solarTermsList = homeData.getSolarTermsList();
        if (solarTermsList != null && solarTermsList.size() > 0) {
            LinearLayout.LayoutParams solar_pic_LP = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), LinearLayout.LayoutParams.WRAP_CONTENT);
            headBinding.solarTermsLayout.setLayoutParams(solar_pic_LP);
            headBinding.solarTermsLayout.setVisibility(View.VISIBLE);
            headBinding.solarTermsImage.setImageURI(solarTermsList.get(0).getRelativePath());
            headBinding.solarTermsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtils.trackAdClick(solarTermsList.get(0).getAdvPositionId(), "24节气", solarTermsList.get(0).getAdvPositionName());
                    LinkRouter.open(getActivity(), solarTermsList.get(0).getLinkUrl());
                }
            });
        } else {
            headBinding.solarTermsLayout.setVisibility(View.GONE);
        }
    }

    private void showIcons() {
        List<HomePagePicTypeBean> iconList = homeData.getIconList();
        if (iconList != null && iconList.size() > 0) {
            // The icon row is set to full screen width; the icon view gets the whole list.
            LinearLayout.LayoutParams icons_pic_LP = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), LinearLayout.LayoutParams.WRAP_CONTENT);
            headBinding.iconLayout.setLayoutParams(icons_pic_LP);
            headBinding.iconLayout.setVisibility(View.VISIBLE);

            headBinding.iconView.setItemList(iconList);
        } else {
            headBinding.iconLayout.setVisibility(View.GONE);
        }
    }

    private void showBanner() {
        List<HomePagePicTypeBean> list = homeData.getBannerList();
        if (list != null && list.size() > 0) {
            headBinding.banner.setVisibility(View.VISIBLE);
            // The height is 0.53 of the screen width, truncated. Example: a width of 1080 gives a
            // height of 572 (from 572.4).
            LinearLayout.LayoutParams product_pic_LP = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()),
                    new Double(ScreenUtils.getScreenWidth(getActivity()) * 0.53).intValue());
            headBinding.banner.setLayoutParams(product_pic_LP);
            // Pages turn every 3000 ms and can also be swiped by hand; the indicator uses the
            // normal and pressed drawables, aligned to the right.
            headBinding.banner.setPageIndicator(new int[]{R.drawable.icon_indicator_normal, R.drawable.icon_indicator_press})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .startTurning(3000L).setManualPageable(true);
            // Looping is on only with two or more pages, so a single banner does not cycle onto
            // itself.
            if (list.size() > 1) {
                headBinding.banner.setCanLoop(true);
            } else {
                headBinding.banner.setCanLoop(false);
            }
            headBinding.banner.setPages(new CBViewHolderCreator<BannerViewHolder>() {

                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder();
                }
            }, list);
        } else {
            headBinding.banner.setVisibility(View.GONE);
        }
    }
}
