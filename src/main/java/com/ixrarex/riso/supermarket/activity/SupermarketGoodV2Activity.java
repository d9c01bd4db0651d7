/*
 * Shows supermarket goods by category as tabs: a horizontal tag strip above a ViewPager with one
 * SuperMarketGoodsFragment per category. onCreate reads an optional categoryId and categoryName
 * from the "jsonBody" extra, then initData requests the category list and the cart count. The
 * category reply in onEvent fills the pager adapter, picks the starting tab by matching name or
 * id, and builds the tag adapter. Tag clicks and page swipes keep the selected flags in
 * categoryAdapter.categoryList in step with the pager position.
 */
package com.ixrarex.riso.supermarket.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.adapter.CategoryTagAdapter;
import com.ixrarex.riso.supermarket.bean.CategoryDetailBean;
import com.ixrarex.riso.supermarket.databinding.ActivitySupermarketGoodsV2Binding;
import com.ixrarex.riso.supermarket.event.SuperMarketGoodsV2Event;
import com.ixrarex.riso.supermarket.fragment.SuperMarketGoodsFragment;
import com.ixrarex.riso.supermarket.viewmodel.SupermarketGoodsV2VM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.layoutManager.AutoLinearLayoutManager;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupermarketGoodV2Activity extends RisoActivity implements CategoryTagAdapter.OnItemClickListener {


    private ActivitySupermarketGoodsV2Binding binding;
    private SupermarketGoodsV2VM viewModel;
    /**
     * Built only when categories arrive and null before that, which is why onPageSelected checks
     * it.
     */
    private CategoryTagAdapter categoryAdapter;
    private FragmentAdapter fragmentAdapter;

    /**
     * Initial tab selectors from the intent: null without a jsonBody extra, and empty when the
     * JSON key is missing or JSON null.
     */
    private String categoryId;
    private String categoryName;


    @Override
    public void onCategoryClick(int pos, CategoryDetailBean bean) {
        // Clears every flag before marking the tapped tag, so only that tag stays highlighted.
        for (CategoryDetailBean categoryDetailBean : categoryAdapter.categoryList) {
            categoryDetailBean.setSelected(false);
        }
        categoryAdapter.categoryList.get(pos).setSelected(true);
        // Changing the page also fires onPageSelected, which repeats the selection and scrolls the
        // strip.
        binding.viewPager.setCurrentItem(pos);
        categoryAdapter.notifyDataSetChanged();
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The count arrives in onQueryCartNumEvent.
        new CommonVM().queryCartNum();

        // Either selector may be empty or null here; the reply arrives in onEvent.
        viewModel.loadCategoryV2(categoryId, categoryName);
    }

    @Override
    protected void initListener() {
        binding.ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.imgShoppingcart.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RisoRouter.INSTANCE.openCart(SupermarketGoodV2Activity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // Keeps two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against page selection before the tag adapter exists; position indexes
                // the same list the pager was filled from.
                if (categoryAdapter != null && categoryAdapter.categoryList.size() > 0) {
                    for (CategoryDetailBean categoryDetail : categoryAdapter.categoryList) {
                        categoryDetail.setSelected(false);
                    }
                    binding.tagList.smoothScrollToPosition(position);
                    categoryAdapter.categoryList.get(position).setSelected(true);
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The title is fixed text and does not change with the chosen category.
        binding.tvTitle.setText("本周必抢");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_supermarket_goods_v2);

        // The selectors are read before initData, which sends them with the category request.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject jsonObject = (new Gson()).fromJson(jsonBody, JsonObject.class);
            categoryId = (jsonObject.get("categoryId") == null || jsonObject.get("categoryId").isJsonNull()) ? "" : (jsonObject.get("categoryId")).getAsString();
            categoryName = (jsonObject.get("categoryName") == null || jsonObject.get("categoryName").isJsonNull()) ? "" : (jsonObject.get("categoryName")).getAsString();
        }

        SensorsUtils.trackPageView("APP_超市商品列表页", "超市商品列表页");
        viewModel = new SupermarketGoodsV2VM();
        initView();
        initListener();
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuperMarketGoodsV2Event event) {
        if (event.isSuccess()) {
            try {
                if (event.getCategoryV2() != null && event.getCategoryV2().getSupermarketCategoryList().size() > 0) {
                    // The pager and the tag adapter below get the same list instance, so selection
                    // flags set here show in the strip.
                    fragmentAdapter.setCategories(event.getCategoryV2().getSupermarketCategoryList());
                    fragmentAdapter.notifyDataSetChanged();
                    int index = 0;
                    for (int i = 0; i < event.getCategoryV2().getSupermarketCategoryList().size(); i++) {
                        // For each row the name is checked before the id, and the first matching
                        // row wins. With neither selector set, index stays 0 and the first tab is
                        // used.
                        if (!StringUtils.isEmpty((Object) categoryName) && (event.getCategoryV2().getSupermarketCategoryList().get(i)).getCategoryName().equals(categoryName)) {
                            (event.getCategoryV2().getSupermarketCategoryList().get(i)).setSelected(true);
                            binding.viewPager.setCurrentItem(i);
                            index = i;
                            break;
                        }
                        if (!StringUtils.isEmpty((Object) categoryId) && (event.getCategoryV2().getSupermarketCategoryList().get(i)).getCategoryId().equals(categoryId)) {
                            (event.getCategoryV2().getSupermarketCategoryList().get(i)).setSelected(true);
                            binding.viewPager.setCurrentItem(i);
                            index = i;
                            break;
                        }
                    }
                    (event.getCategoryV2().getSupermarketCategoryList().get(index)).setSelected(true);
                    // The line above marks the row at index as selected even when nothing matched,
                    // which defaults to the first tab.
                    categoryAdapter = new CategoryTagAdapter(BaseActivity.context, event.getCategoryV2().getSupermarketCategoryList(), this);
                    binding.tagList.setLayoutManager(new AutoLinearLayoutManager(BaseActivity.context, LinearLayoutManager.HORIZONTAL, false));
                    binding.tagList.setAdapter(categoryAdapter);
                    categoryAdapter.notifyDataSetChanged();

                    int finalIndex = index;
                    // The scroll to the chosen tag is posted with a 1000 ms delay, after the new
                    // adapter has been set on the strip.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tagList.smoothScrollToPosition(finalIndex);
                        }
                    }, 1000);
                }
            } catch (Exception e) {
                // An exception while building the tabs is printed, and the strip is left without a
                // new adapter.
                e.printStackTrace();
            }

        } else {
            // On failure the reply's message is shown as a toast.
            showShortToast(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        if (event.isSuccess()) {
            CartEntity entity = event.getCart();
            // A total of zero or less hides the badge instead of showing "0".
            if (entity.getTotalNum() > 0) {
                binding.tvCartNum.setText(entity.getTotalNum() + "");
                binding.tvCartNum.setVisibility(View.VISIBLE);
            } else {
                binding.tvCartNum.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Pager adapter that builds one page per category. FragmentStatePagerAdapter keeps only saved
     * state for fragments that are off screen.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts empty, so getCount is 0 until setCategories is called.
         */
        private List<CategoryDetailBean> categories = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        // Forces every page to be recreated when the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        public void setCategories(List<CategoryDetailBean> categories) {
            // Replaces the list reference instead of copying it; callers must notify the adapter
            // afterwards, as onEvent does.
            this.categories = categories;
        }


        @Override
        public Fragment getItem(int i) {
            // Each page's fragment receives only its category's id.
            return SuperMarketGoodsFragment.newInstance(categories.get(i).getCategoryId());
        }
    }
}
