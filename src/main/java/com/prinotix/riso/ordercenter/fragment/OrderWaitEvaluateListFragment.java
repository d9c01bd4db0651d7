/*
 * Shows orders in a paged list with pull-to-refresh, and can add an order's products back to the
 * cart. onResume, onRefresh and onLoadMore ask OrderViewModel for a page of 30 orders under the
 * current status. onSubscribeOrderWaitEvaluateEvent takes each result on the main thread: it
 * clears orderItems for page 1 and appends later pages. Adding to the cart takes two event rounds.
 * A ProductDetailEvent either adds at once or opens a popup of link-type entries, and a
 * BatchJoinCartEvent tagged TAG_WAIT_EVALUATE then refreshes the cart and opens the shopping cart
 * screen. pageIndex, pageTotal and productDetail are shared between the request calls and these
 * handlers.
 */
package com.prinotix.riso.ordercenter.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.prinotix.riso.common.b.BatchJoinCartEvent;
import com.prinotix.riso.common.b.CartRefreshEvent;
import com.prinotix.riso.common.b.ProductDetailEvent;
import com.prinotix.riso.common.bean.ProductDetaiLIstBean;
import com.prinotix.riso.common.c.LoadingDialog;
import com.prinotix.riso.common.view.PopupWindowLayerView;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.adapter.OrderListAdapter;
import com.prinotix.riso.ordercenter.b.OrderWaitEvaluateEvent;
import com.prinotix.riso.ordercenter.bean.OrderListBean;
import com.prinotix.riso.ordercenter.bean.OrderListItemBean;
import com.prinotix.riso.ordercenter.e.ProductHelper;
import com.prinotix.riso.ordercenter.f.OrderViewModel;
import com.bl.riso.d.ActivityRouter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待评价
 */
public class OrderWaitEvaluateListFragment extends OrderBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, PopupWindowLayerView.SelectListener, RefreshLayout.LoadListener, OrderListAdapter.OrderItemListener {
    private OrderListAdapter adapter;
    private LinearLayout emptyView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private OrderViewModel orderService;
    /**
     * The adapter is built over this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<OrderListItemBean> orderItems = new ArrayList<>();
    /**
     * One-based page number. The response handler reads it to decide whether to clear, so every
     * page-1 request sets it to 1 before querying.
     */
    private int pageIndex = 1;
    private PopupWindowLayerView popupView;
    /**
     * Latest detail from a ProductDetailEvent. onProductConfirmed builds its cart request from
     * this field.
     */
    private ProductDetaiLIstBean productDetail = new ProductDetaiLIstBean();
    /**
     * Page count from the last non-empty response. It is zero until then, so a load-more before
     * any data stops at once (pageIndex 2 > 0).
     */
    private int pageTotal = 0;
    private String status = "0";
    private LoadingDialog messageHelper;
    private static OrderWaitEvaluateListFragment instance;
    /**
     * Set by setStatusFilter and consumed by the next successful page-1 response, which scrolls to
     * the first row once.
     */
    private boolean scrollToTop = false;

    /**
     * Creates the fragment on first call and returns that same instance until it is destroyed, so
     * a status set through it persists across later calls.
     */
    public static OrderWaitEvaluateListFragment getInstance() {
        if (instance == null) {
            instance = new OrderWaitEvaluateListFragment();
        }
        return instance;
    }

    /**
     * 提示信息
     */
    private void showInvalidDialog() {
        showAlertDialog(getString(R.string.shixiaotitle), getString(R.string.shixiaomessage), getString(R.string.shixiaoikonw),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the rows instead of appending. The page size
        // of 30 matches onResume and onLoadMore, so page numbers line up.
        pageIndex = 1;
        orderService.queryOrderList(pageIndex + "", "30", status);
    }

    @Override
    public void onProductConfirmed(ProductDetaiLIstBean detail) {
        // Builds the request from the stored productDetail filtered to free-type entries, not from
        // the detail passed in by the popup.
        addToCart(ProductHelper.getInstance().filterByType(productDetail, ProductHelper.TYPE_FREE));
    }

    @Override
    public void onCartError(String message) {
        // The loading indicator is left to dismissLoading, which each event handler in this class
        // calls first.
        showLoading();
        messageHelper.querySaleable(message, ProductHelper.TAG_WAIT_EVALUATE);
    }

    @Override
    protected void initAdapter() {
        adapter = new OrderListAdapter(getActivity(), orderItems);
        listView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.color_3f576c);
    }


    /**
     * 加入购物车
     */
    public void addToCart(final ProductDetaiLIstBean detail) {
        // The tag lets onBatchJoinCartEvent tell this fragment's requests apart; that handler also
        // dismisses the loading shown here.
        showLoading();
        messageHelper.batchJoinCart(ProductHelper.getInstance().toCartParams(detail), ProductHelper.TAG_WAIT_EVALUATE);
    }


    public void setStatusFilter(String status) {
        // Only stores the filter and flags the scroll. No query runs here, so the new status
        // applies from the next onResume or refresh.
        scrollToTop = true;
        this.status = status;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void bindListeners() {
        adapter.setOrderItemListener(this);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the check. With pageTotal 3 and pageIndex 3 it becomes 4, fails 4 <= 3,
        // and only the footer spinner stops; onRefresh or onResume later resets it to 1.
        pageIndex++;
        if (pageIndex <= pageTotal) {
            showLoading();
            orderService.queryOrderList("" + pageIndex, "30", status);
        } else {
            refreshLayout.setLoading(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchJoinCartEvent(BatchJoinCartEvent event) {
        dismissLoading();
        // Failures show a toast whatever their tag; only the success path checks the tag.
        if (!event.isSuccess()) {
            Toast.makeText(getActivity(), event.getErrorMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only batch adds tagged by this fragment refresh the cart and navigate, so a success
        // belonging to another screen does not open the cart from here.
        if (event.getTag() == ProductHelper.TAG_WAIT_EVALUATE) {
            //刷新购物车
            CartRefreshEvent cartRefreshEvent = new CartRefreshEvent();
            cartRefreshEvent.setRefresh(true);
            cartRefreshEvent.setRefresh(true);
            eventBus.post(cartRefreshEvent);

            // The navigate payload is the JSON {"jumpTo":"shoppingcart"}. The string array must
            // hold at least two entries, used as the route arguments.
            JsonObject object = new JsonObject();
            object.addProperty("jumpTo", "shoppingcart");
            String[] data = getResources().getStringArray(R.array.order_list2shoppingcart_main_activity);
            ActivityRouter.navigate(getActivity(), data[0], data[1], object.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        emptyView = (LinearLayout) view.findViewById(R.id.lly_empty);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.rly_refresh);
        listView = (ListView) view.findViewById(R.id.lv_order_list);
        // orderService and messageHelper are first assigned here, so onRefresh, onLoadMore and
        // addToCart need the view to have been created.
        orderService = OrderViewModel.getInstance();
        messageHelper = new LoadingDialog();
        // Order matters: bindListeners registers on the adapter that initAdapter creates.
        initAdapter();
        initData();
        bindListeners();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        JsonObject object = new JsonObject();
        object.addProperty("tradeCode", orderItems.get(i).getTradeCode());
        // Trade types "1220" and "1221" each open a dedicated screen, and any other type opens the
        // general order detail; the tapped position indexes orderItems directly.
        if (orderItems.get(i).getTradeType().equals("1220")) {
            String[] data = getResources().getStringArray(R.array.order_list_activity2self_service_order_detail_activity);
            ActivityRouter.navigate(getActivity(), data[0], data[1], object.toString());
        } else if (orderItems.get(i).getTradeType().equals("1221")) {
            String[] data = getResources().getStringArray(R.array.order_list2sscan_buy_result);
            object.addProperty("tradeCode", orderItems.get(i).getTradeCode());
            object.addProperty("tag", "orderDetail");
            ActivityRouter.navigate(getActivity(), data[0], data[1], object.toString());
        } else {
            String[] data = getResources().getStringArray(R.array.order_list_activity2order_detail_activity);
            ActivityRouter.navigate(getActivity(), data[0], data[1], object.toString());
        }
    }

    /**
     * 查看商品详情返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailSaleableEvent(ProductDetailEvent event) {
        dismissLoading();
        if (!event.isSuccess()) {
            Toast.makeText(getActivity(), event.getErrorMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the tag check, so a detail event carrying another tag also replaces
        // productDetail.
        productDetail = event.getData();
        if (event.getTag() == ProductHelper.TAG_WAIT_EVALUATE) {
            ProductDetaiLIstBean freeEntityList = ProductHelper.getInstance().filterByType(productDetail, ProductHelper.TYPE_FREE);
            ProductDetaiLIstBean linkEntityList = ProductHelper.getInstance().filterByType(productDetail, ProductHelper.TYPE_LINK);
            // With no free-type list, nothing can be added, so the invalid-item dialog is shown
            // instead.
            if (freeEntityList.getProductDetailSaleableBeen() == null) {
                showInvalidDialog();
                return;
            }
            // With no link-type entries, the whole detail goes to the cart at once. Otherwise the
            // popup lists the link-type entries, and its confirm returns through onProductConfirmed.
            if (linkEntityList.getProductDetailSaleableBeen() == null ||
                    linkEntityList.getProductDetailSaleableBeen().size() == 0) {
                addToCart(productDetail);
            } else {
                // Each event builds a fresh popup from the current link-type entries and drops any
                // earlier one.
                if (popupView != null) {
                    popupView = null;
                    popupView = new PopupWindowLayerView(getActivity(), linkEntityList);
                } else {
                    popupView = new PopupWindowLayerView(getActivity(), linkEntityList);
                }
                popupView.setOnSelectListener(OrderWaitEvaluateListFragment.this);

                popupView.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 with a loading indicator, so a successful
        // reply discards pages loaded by scrolling.
        showLoading();
        pageIndex = 1;
        orderService.queryOrderList("" + pageIndex, "30", status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps a newer instance already created by getInstance from being cleared.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 待评价数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOrderWaitEvaluateEvent(OrderWaitEvaluateEvent event) {
        dismissLoading();
        if (event.isSuccess()) {
            // Page 1 replaces the rows and later pages append. For example, pages 1 and 2 give 60
            // rows, and a refresh brings the list back to page 1's 30.
            if (pageIndex == 1) {
                if (scrollToTop) {
                    listView.setSelection(0);
                    scrollToTop = false;
                }
                orderItems.clear();
            }
            OrderListBean bean = event.getData();
            if (bean != null && bean.getList() != null &&
                    bean.getList().size() > 0) {
                emptyView.setVisibility(View.GONE);

                try {
                    // A missing or non-numeric total falls back to 1, so load-more stops after the
                    // first page. An empty page leaves pageTotal unchanged.
                    pageTotal = Integer.parseInt(bean.getPageTotal());
                } catch (Exception e) {
                    pageTotal = 1;
                }
                orderItems.addAll(bean.getList());
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Runs on every outcome, so both spinners stop and the list redraws after a clear or
        // append.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        adapter.notifyDataSetChanged();
    }
}
