/*
 * Shows the food category screen: a pull-to-refresh list of categories and a search bar that opens
 * a dialog. onCreateView binds the layout, creates the presenter and runs the init hooks. onResume
 * and pull-to-refresh ask the presenter to load, and the result comes back as a FoodsTypeListEvent
 * on the main thread, which refills the category list and its adapter. Search suggestions arrive
 * the same way as a SearchEvent and are pushed into the dialog.
 */
package com.ixrarex.riso.food.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import com.ixrarex.riso.food.R;
import com.ixrarex.riso.food.adapter.FoodsTypeAdapter;
import com.ixrarex.riso.food.bean.FoodsTypeListBean;
import com.ixrarex.riso.food.databinding.FragmentFoodBinding;
import com.ixrarex.riso.food.event.FoodsTypeListEvent;
import com.ixrarex.riso.food.presenter.FoodsTypePresenter;
import com.prinotix.riso.common.activity.RisoFragment;
import com.prinotix.riso.common.event.SearchEvent;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.view.SearchDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodFragment extends RisoFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    FragmentFoodBinding binding;
    private FoodsTypePresenter presenter;

    private SearchDialog searchDialog = null;
    private static FoodFragment instance;
    /**
     * Never reassigned, and this same list object is handed to FoodsTypeAdapter, so clearing or
     * filling it changes what the adapter shows.
     */
    private List<FoodsTypeListBean> foodsTypeList = new ArrayList<>();
    private FoodsTypeAdapter adapter;

    /**
     * Created lazily and then shared until destroyed, so callers get the same fragment object. The check is
     * not synchronized, so call it from one thread only.
     */
    public static FoodFragment getInstance() {
        if (instance == null) {
            instance = new FoodFragment();
        }
        return instance;
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.color_3f576c);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this);
        // Both scroll listeners receive this fragment, and each scroll call reaches the image
        // listener first, then the page listener.
        final AbsListView.OnScrollListener imageScrollListener = new FoodsScrollListener(this);
        binding.searchLayout.setOnClickListener(this);
        //页面滚动监听
        final AbsListView.OnScrollListener pageScrollListener = new FoodsPageScrollListener(this);
        // A ListView holds one scroll listener, so this one passes each call to both.
        binding.foodsTypeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                imageScrollListener.onScrollStateChanged(view, scrollState);
                pageScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                imageScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                pageScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food, container, false);
        // binding must be assigned before initView and initListeners run, since both dereference
        // it.
        binding = DataBindingUtil.bind(view);
        presenter = new FoodsTypePresenter();

        initView();
        initData();
        initListeners();

        SensorsUtils.trackPageView("APP_餐饮类别页", "餐饮类别页");
        return view;
    }

    @Override
    public void onRefresh() {
        presenter.loadFoodsTypeList();
    }

    @Override
    public void onClick(final View view) {
        if (view == binding.searchLayout) {
            // The dialog is built on the first tap and reused after that, and it is shown only
            // when not already visible, so repeated taps do not open it again.
            if (searchDialog == null) {
                searchDialog = new SearchDialog(getActivity());
            }
            if (!searchDialog.isShowing()) {
                searchDialog.showDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only while the list is empty; after a failed load or an empty successful result
        // the list stays empty, so the next resume tries again.
        if (foodsTypeList.size() == 0) {
            showLoading2();
            presenter.loadFoodsTypeList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only if it is this fragment, so destroying an older fragment
        // cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodsTypeListEvent(FoodsTypeListEvent event) {
        hideLoading();
        // The adapter holds this same list, so it is notified right after clearing to keep the
        // view from showing rows that are no longer there.
        foodsTypeList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (event.isSuccess()) {
            if (event.getFoodsTypeList() != null && event.getFoodsTypeList().size() > 0) {
                List<FoodsTypeListBean> list = event.getFoodsTypeList();
                if (list != null && list.size() > 0) {
                    foodsTypeList.addAll(list);
                    // A fresh adapter is built on each non-empty success and set on the list view,
                    // replacing the earlier one.
                    adapter = new FoodsTypeAdapter(getActivity(), foodsTypeList);
                    binding.foodsTypeListView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();

            }
        } else {
            Toast.makeText(getActivity(), event.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
        // Runs on success and failure alike, so the refresh spinner always stops once a result
        // arrives.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {//搜索成功回调
        // A null result leaves the current suggestions as they are.
        if (event.getResult() != null) {
            List<String> suggestList = event.getResult().getSuggestList();
            searchDialog.setSuggestList(suggestList);
            searchDialog.notifySuggestListChanged();
        }
    }
}
