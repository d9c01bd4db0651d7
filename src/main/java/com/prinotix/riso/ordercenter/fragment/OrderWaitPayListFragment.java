/*
 * Shows orders in a paged, pull-to-refresh list of 10 per page and opens a detail screen when a
 * row is tapped. onResume, onRefresh and onLoadMore query OrderViewModel with the current status.
 * onOrderWaitPayEvent takes each page on the main thread, replacing the rows for page 1 and
 * appending later pages. After a non-empty page it posts CountdownStartEvent if any loaded order
 * has status 1010 or 1015. OrderReloadEvent reruns the page-1 query, while OrderStatusChangedEvent
 * only redraws the current rows.
 */
package com.prinotix.riso.ordercenter.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.adapter.OrderListAdapter;
import com.prinotix.riso.ordercenter.b.CountdownStartEvent;
import com.prinotix.riso.ordercenter.b.OrderStatusChangedEvent;
import com.prinotix.riso.ordercenter.b.OrderReloadEvent;
import com.prinotix.riso.ordercenter.b.OrderWaitPayEvent;
import com.prinotix.riso.ordercenter.bean.OrderListBean;
import com.prinotix.riso.ordercenter.bean.OrderListItemBean;
import com.prinotix.riso.ordercenter.f.OrderViewModel;
import com.bl.riso.d.ActivityRouter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待支付
 */
public class OrderWaitPayListFragment extends OrderBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, RefreshLayout.LoadListener {
    private OrderListAdapter adapter;
    private LinearLayout emptyView;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private OrderViewModel orderService;
    private List<OrderListItemBean> orderItems = new ArrayList<>();
    /**
     * One-based page number, read by onOrderWaitPayEvent to choose between clearing and appending,
     * so page-1 requests reset it first.
     */
    private int pageIndex = 1;
    /**
     * Zero until a non-empty page arrives, so an early load-more stops at once.
     */
    private int pageTotal = 0;
    private String status = "0";
    private static OrderWaitPayListFragment instance;
    /**
     * Raised by setStatusFilter and cleared by the next successful page-1 response after it
     * scrolls to the top.
     */
    private boolean scrollToTop = false;


    /**
     * Creates the fragment on first call and returns that same instance until it is destroyed, so
     * a status set through it persists.
     */
    public static OrderWaitPayListFragment getInstance() {
        if (instance == null) {
            instance = new OrderWaitPayListFragment();
        }
        return instance;
    }


    /**
     * 是否有待支付状态（1010或1015）的订单
     */
    private boolean hasPayableItems() {
        boolean isPayAble = false;
        // Scans all loaded rows, not only the newest page, and stops at the first match. An empty
        // list gives false.
        for (OrderListItemBean item : orderItems) {
            if ("1010".equals(item.getTradeStatus())
                    || "1015".equals(item.getTradeStatus())) {
                isPayAble = true;
                break;
            }
        }
        return isPayAble;
    }

    @Override
    public void onRefresh() {
        // The size "10" must match onResume and onLoadMore so that page numbers address the same
        // rows.
        pageIndex = 1;
        orderService.queryOrderList(pageIndex + "", "10", status);
    }


    public void setStatusFilter(String status) {
        // No query runs here; the new status is used by the next onResume, refresh or reload
        // event.
        this.status = status;
        scrollToTop = true;
    }


    @Override
    protected void initAdapter() {
        adapter = new OrderListAdapter(getActivity(), orderItems);
        listView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.color_3f576c);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void bindListeners() {
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the test. With pageTotal 2, a call at page 2 moves to 3, fails 3 <=
        // 2, and just stops the footer spinner until a refresh resets it.
        pageIndex++;
        if (pageIndex <= pageTotal) {
            showLoading();
            orderService.queryOrderList("" + pageIndex, "10", status);
        } else {
            refreshLayout.setLoading(false);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        emptyView = (LinearLayout) view.findViewById(R.id.lly_empty);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.rly_refresh);
        listView = (ListView) view.findViewById(R.id.lv_order_list);
        orderService = OrderViewModel.getInstance();
        initAdapter();
        initData();
        bindListeners();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderStatusChangedEvent event) {
        // The adapter is null until onCreateView has run, so an earlier event is ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderReloadEvent event) {
        // Goes through onRefresh, so the reload starts at page 1 without a loading indicator.
        onRefresh();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        JsonObject object = new JsonObject();
        object.addProperty("tradeCode", orderItems.get(i).getTradeCode());
        // "1220" and "1221" pick dedicated screens and other trade types open the general order
        // detail, each receiving tradeCode as JSON; position i indexes orderItems directly.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes; a successful reply replaces any appended
        // pages.
        showLoading();
        pageIndex = 1;
        orderService.queryOrderList("" + pageIndex, "10", status);
    }


    /**
     * 待付款
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderWaitPayEvent(OrderWaitPayEvent event) {
        dismissLoading();
        if (event.isSuccess()) {
            // Page 1 clears the old rows before adding. For example, two loaded pages of 10 give
            // 20 rows, and the next page-1 reply leaves 10.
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
                    // A missing or non-numeric total becomes 1, which ends paging after the first
                    // page.
                    pageTotal = Integer.parseInt(bean.getPageTotal());
                } catch (Exception e) {
                    pageTotal = 1;
                }
                orderItems.addAll(bean.getList());
                // Checked after appending, so it covers all loaded pages, and the event is posted
                // again for each such page. It goes through EventBus.getDefault() rather than the
                // eventBus field.
                if (hasPayableItems()) {
                    EventBus.getDefault().post(new CountdownStartEvent());
                }

            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Runs after success, an empty page or failure alike, so neither spinner is left running.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        adapter.notifyDataSetChanged();
    }
}
