/*
 * Shows a paged list of selected topics, with an optional banner header and an end-of-list footer.
 * The screen asks HomeVM for the banner resource and for pages of topics, and the results come
 * back as EventBus events handled on the main thread. currentPage and totalPages are shared by the
 * load-more callback, the pull-to-refresh callback and the page-result handler. They decide
 * whether another page is fetched, whether the stored list is replaced or appended to, and when
 * the footer is shown.
 */
package com.ixrarex.riso.shell.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.ActivitySelectedTopicsListBinding;
import com.ixrarex.riso.shell.adapter.SelectedTopicsAdapter;
import com.ixrarex.riso.shell.bean.HomePageListItemBean;
import com.ixrarex.riso.shell.bean.HomePagePicTypeBean;
import com.ixrarex.riso.shell.bean.HomeSelectedTopicsBean;
import com.ixrarex.riso.shell.bean.HomeSelectedTopicsItemBean;
import com.ixrarex.riso.shell.event.HomePageEvent;
import com.ixrarex.riso.shell.event.SelectedTopicsEvent;
import com.ixrarex.riso.shell.viewmodel.HomeVM;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.RefreshLayout;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own load-more and pull-to-refresh listener for the refresh layout.
 */
public class SelectedTopicsListActivity extends RisoActivity implements RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {
    private ActivitySelectedTopicsListBinding binding;

    private HomeVM viewModel;
    private SelectedTopicsAdapter adapter = null;
    /**
     * Owned by the activity and handed to the adapter, so the adapter always shows this same list
     * object after each page result changes it.
     */
    private List<HomeSelectedTopicsItemBean> topics = new ArrayList<>();
    /**
     * The page index starts at 1 and stays at 1 or above, because a failed request only steps it
     * back when it is above 1.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until a page result carries a total, so onLoad asks for no further pages before the
     * first answer arrives.
     */
    private int totalPages = 0;
    /**
     * Resource codes sent with the banner request in initData.
     */
    private String topicCodes[] = new String[]{"BL2234"};

    /**
     * The header and footer are inflated once in initView and reused, so the counts of header and
     * footer views can guard against adding them twice.
     */
    private View headerView;
    private SimpleDraweeView headerImage;
    private View footerView;

    /**
     * Only sends the request. The list changes later, in onSelectedTopicsEvent.
     */
    private void loadPage() {
        viewModel.loadSelectedTopics(currentPage);
    }

    @Override
    public void onLoad() {
        // For example, with totalPages 3 and currentPage 2, page 3 is requested. Once currentPage
        // reaches 3, no request is sent and only the spinner stops.
        if (currentPage < totalPages) {
            currentPage++;
            loadPage();
        } else {
            //平滑的关闭加载动作
            binding.refreshLayout.setLoading(false);
        }
    }

    @Override
    protected void initData() {
        // The loading indicator is hidden in onSelectedTopicsEvent, so the banner answer does not
        // close it.
        showLoading();
        // The tag passed here is the one onHomePageEvent filters on.
        viewModel.loadHomePage("resource_selected_topics", Arrays.asList(topicCodes));
        loadPage();
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnLoadListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);

        binding.titleBarView.setTvCenterText(getString(R.string.home_selected_topics));
        binding.titleBarView.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        headerView = View.inflate(this, R.layout.home_item_selected_topics_head, null);
        headerImage = headerView.findViewById(com.bl.captcha.R.id.sdv_pic);
        footerView = View.inflate(this, R.layout.foot_baseline_view, null);

        binding.refreshLayout.setColorSchemeResources(R.color.color_3f576c);

        adapter = new SelectedTopicsAdapter(this, topics);
        binding.listView.setAdapter(adapter);

        // viewModel is created here, so initView must run before initData, which uses it.
        viewModel = new HomeVM();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because every init step reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selected_topics_list);
        initView();
        initData();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(final HomePageEvent event) {
        // Events with other tags are ignored.
        if ("resource_selected_topics".equals(event.getTag())) {
            if (event.isSuccess()) {
                List<HomePageListItemBean> itemBeans = (List<HomePageListItemBean>) event.getData();
                if (itemBeans != null && itemBeans.size() > 0) {
                    HomePageListItemBean itemBean = itemBeans.get(0);
                    final List<HomePagePicTypeBean> picTypes = itemBean.getPicTypeList();

                    // The header is added only once and only when the banner has at least one
                    // picture. Both its image and its link come from the first picture of the
                    // first resource item.
                    if (binding.listView.getHeaderViewsCount() == 0 && picTypes != null && picTypes.size() > 0) {
                        binding.listView.addHeaderView(headerView);

                        headerImage.setImageURI(picTypes.get(0).getRelativePath());
                        headerImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                RisoProtocolManager.open(SelectedTopicsListActivity.this, picTypes.get(0).getLinkUrl());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
            } else {
                showShortToast(event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedTopicsEvent(SelectedTopicsEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            HomeSelectedTopicsBean itemBean = (HomeSelectedTopicsBean) event.getData();
            // totalPages keeps its old value when the answer has no total.
            if (!StringUtils.isEmpty((Object) itemBean.getTotal())) {
                totalPages = Integer.parseInt(itemBean.getTotal());
            }
            if (itemBean.getList() != null && itemBean.getList().size() > 0) {
                // Page 1 replaces the list, which is how a refresh drops old rows. Later pages
                // append. An empty page leaves the list unchanged, even on page 1.
                if (currentPage == 1) {
                    topics.clear();
                }
                topics.addAll(itemBean.getList());
            }
            adapter.setTopics(topics);
        } else {
            // This rolls back the page that failed. For example, if page 3 fails, currentPage
            // returns to 2 and the next onLoad asks for page 3 again.
            if (currentPage > 1) {
                currentPage--;
            }
            showShortToast(event.getMessage());
        }
        // Both the refresh and the load-more animations are stopped, whichever one started the
        // request.
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.setLoading(false); //平滑的关闭加载动作
        // The baseline footer marks the last page and is added at most once. onRefresh removes it
        // again.
        if (currentPage == totalPages) {
            if (binding.listView.getFooterViewsCount() == 0) {
                binding.listView.addFooterView(footerView);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The footer is removed before reloading page 1, so it can come back only when the last
        // page is reached again.
        binding.listView.removeFooterView(footerView);
        currentPage = 1;
        loadPage();
    }
}
