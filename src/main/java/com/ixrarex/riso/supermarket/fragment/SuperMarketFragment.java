/*
 * Shows the supermarket category screen: a left list of top-level categories and a right list of
 * their details, both built over one shared categories list. onResume, the retry button and swipe
 * refresh ask SupermarketVM for categories. The answer arrives as a SuperMarketTypesEvent on the
 * main thread, which rebuilds both adapters and an optional banner header. Tapping a left row
 * scrolls the right list to the matching row, and user scrolling of the right list moves the left
 * selection back. Header-count offsets keep the two lists in step. The search box and the banner
 * header open other screens.
 */
package com.ixrarex.riso.supermarket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.adapter.CategoryAdapter;
import com.ixrarex.riso.supermarket.adapter.CategoryDetailAdapter;
import com.ixrarex.riso.supermarket.bean.CategoryBean;
import com.ixrarex.riso.supermarket.bean.SupermarketCategoryBean;
import com.ixrarex.riso.supermarket.databinding.FragmentSupermarketBinding;
import com.ixrarex.riso.supermarket.event.SuperMarketTypesEvent;
import com.ixrarex.riso.supermarket.viewmodel.SupermarketVM;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.activity.RisoFragment;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc <p>超市主页面 一级类目 + 二级类目</p>
 */
public class SuperMarketFragment extends RisoFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    private FragmentSupermarketBinding binding;

    /**
     * Whether this is empty decides if header clicks open a link.
     */
    private String bannerUrl = ""; //广告图 跳转链接
    /**
     * Category index last synced from the right list to the left; onScroll acts only when the top
     * visible index differs from it.
     */
    private int currentPosition;
    /**
     * Last state from onScrollStateChanged; it starts at 0, the idle state, so onScroll ignores
     * callbacks until the user first drags the list.
     */
    private int scrollState;
    private SupermarketVM viewModel;
    /**
     * Both adapters are given this same list; each category event clears and refills it in place,
     * and its size tells onResume whether to load.
     */
    private List<CategoryBean> categories = new ArrayList<>();
    /**
     * Null until the first successful category event, and replaced on each later success.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * Banner header, inflated once and added to the right list only when the response has a banner
     * icon.
     */
    private View headView;
    private SimpleDraweeView bannerView;
    private int screenWidth;
    @Override
    protected void loadData() {
    }

    protected void loadDataIfReady() {

    }

    /**
     * Must run after initHeaderView, because it sets a click listener on headView. Item clicks on
     * the right list are cleared, so only left-list taps drive selection.
     */
    protected void bindListeners() {
        binding.elvSonCategory.setOnItemClickListener(null);
        binding.lvCategory.setOnItemClickListener(this);
        binding.elvSonCategory.setOnScrollListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.srlRefresh.setOnRefreshListener(this);
        headView.setOnClickListener(this);

    }

    /**
     * Sizes the banner at 73% of screen width, with a height of 36% of that; for a 1080-pixel
     * screen that gives 788 by 283, each truncated by the int cast.
     */
    protected void initHeaderView() {
        headView = View.inflate(getActivity(), R.layout.supermarket_good_list_head, null);
        //banner的宽高
        int width = (int) (screenWidth * 0.73);
        int height = (int) (screenWidth * 0.73 * 0.36);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        bannerView = headView.findViewById(R.id.img_banner);
        bannerView.setLayoutParams(params);
        binding.srlRefresh.setColorSchemeResources(R.color.color_3f576c);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == binding.tvSearch) {
            RisoRouter.INSTANCE.openSearch(getActivity());
        } else if (v == headView) {
            if (!StringUtils.isEmpty((Object) bannerUrl)) {
                RisoProtocolManager.open(getActivity(), this.bannerUrl);
            }
        }
        // Tracking runs for every click this listener receives, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Retry from the loading view shows the loading indicator before asking for categories; the
     * swipe path in onRefresh skips it and relies on the spinner.
     */
    @Override
    public void onClickRefreshBtnListener(int widgetId) {
        showLoading2();
        viewModel.loadCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setUseBinding(true);
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_supermarket, container, false);

        binding = DataBindingUtil.bind(rootView);

        // The view handed back to the framework is what addContentView returns, not rootView
        // itself.
        View contentView = addContentView(rootView);
        viewModel = new SupermarketVM();
        // screenWidth must be set before initHeaderView sizes the banner.
        screenWidth = PhoneUtils.getScreenWidth(getActivity());

        // Order matters: initHeaderView creates headView, which bindListeners then uses.
        initHeaderView();
        loadDataIfReady();
        bindListeners();
        SensorsUtils.trackPageView("APP_超市类别页", "超市类别页");
        return contentView;
    }

    /**
     * 一级类目 点击事件
     */
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int categoryPosition, long id) {
        // While the right list is idle, onScroll returns early, so the jump from setSelection does
        // not move the left selection a second time.
        categoryAdapter.setSelectedPosition(categoryPosition);
        // With a banner header at row 0 of the right list, category i sits at row i + 1; for
        // example, tapping category 2 selects row 3.
        if (binding.elvSonCategory.getHeaderViewsCount() == 0) {//没有广告条
            binding.elvSonCategory.setSelection(categoryPosition);
        } else {
            binding.elvSonCategory.setSelection(categoryPosition + 1);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, categoryPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty: on first show, and after a failed load that cleared
        // it; after a success, returning to the screen does not reload.
        if(categories.size() == 0) {
            showLoading2();
            viewModel.loadCategories();
        }
    }

    //滚动二级类目的时候 同时 滚动一级类目
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipping idle callbacks means only user-driven scrolling moves the left list.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }
        // Subtracting header rows maps list rows to category indexes: with a banner,
        // firstVisibleItem 0 gives -1 and is ignored, and 3 gives category 2.
        int position = firstVisibleItem - binding.elvSonCategory.getHeaderViewsCount();
        if (currentPosition != position && position >= 0) {
            currentPosition = position;
            binding.lvCategory.smoothScrollToPosition(currentPosition);
            categoryAdapter.setSelectedPosition(currentPosition);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        this.scrollState = scrollState;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFoodsTypeListEvent(SuperMarketTypesEvent event) {
        //隐藏 等待框
        hideLoading();
        //清空 categories 的数据
        categories.clear();
        // Removing the header before deciding means each event re-adds it at most once; on failure
        // or with no banner, the right list ends with no header, and onItemClick and onScroll read
        // that through getHeaderViewsCount.
        binding.elvSonCategory.removeHeaderView(headView);
        // A null payload is handled the same as a failure.
        if (event.isSuccess() && event.getSupermarketCategory() != null) {
            SupermarketCategoryBean mSupermarketCategory = event.getSupermarketCategory();
            //先把所有的数据都放入categories
            categories.addAll(mSupermarketCategory.getCategoryList());
            //如果有二级页面顶部大banner 显示
            if (!StringUtils.isEmpty((Object) mSupermarketCategory.getBannerIcon())) {
                GifUtils.loadGif(bannerView, mSupermarketCategory.getBannerIcon());
                bannerView.setVisibility(View.VISIBLE);
                binding.elvSonCategory.addHeaderView(headView);
            } else {
                bannerView.setVisibility(View.GONE);
            }

            // Updated even when no icon is shown; the click offset follows the header itself.
            bannerUrl = mSupermarketCategory.getBannerUrl();
            //左侧一级列表 适配器
            categoryAdapter = new CategoryAdapter(getActivity(), categories);
            // The left adapter is rebuilt on each success, over the same categories list that the
            // right adapter receives below.
            binding.lvCategory.setAdapter(categoryAdapter);
            categoryAdapter.notifyDataSetChanged();
            //右侧二级列表 适配器
            CategoryDetailAdapter categoryDetailAdapter = new CategoryDetailAdapter(getActivity(), categories);
            binding.elvSonCategory.setAdapter(categoryDetailAdapter);
            hideLoadingStatus();
        } else {
            // On failure, categories stays empty, so the next onResume asks again.
            setLoadingStatus(1);
        }
        //停止刷新 动画
        binding.srlRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Swipe refresh reloads without the loading indicator; the event handler stops the spinner
        // when the answer arrives, whether it succeeded or failed.
        viewModel.loadCategories();
    }
}
