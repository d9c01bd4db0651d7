/*
 * Shows product steps as swipeable pages, one per step, with a bar along the bottom that grows
 * longer as the user moves through the pages. initData must run before initView: it parses the
 * "jsonBody" extra into steps and selectPosition and reads the screen width. initView then
 * inflates one page per step, opens the pager at selectPosition and sizes the bar. Each page
 * change resizes the bar through updateIndicator.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailStepMoreBinding;
import com.prinotix.riso.goodsdetail.adapter.GoodsDetailPagerAdapter;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailStepBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailStepListBean;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品步骤,支持分页
 */
public class GoodsDetailStepMoreActivity extends RisoActivity {

    private ActivityGoodsDetailStepMoreBinding binding;
    /**
     * Zero-based index of the page to open first, parsed from the string the list screen stored.
     */
    private int selectPosition;
    private List<GoodsDetailStepBean> steps = new ArrayList<>();

    /**
     * Read in initData and used as the full length of the indicator bar.
     */
    private int screenWidth;
    /**
     * Holds every inflated page; all steps are inflated at once and handed to the pager adapter.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * The bar's width is the screen width divided evenly by the step count, multiplied by the
     * number of steps reached so far.
     */
    private void updateIndicator(int position) {
        // Posting defers the resize to the view's message queue, after any pending layout work.
        binding.lineText.post(new Runnable() {
            @Override
            public void run() {
                // The integer division happens first. With a 1080 px screen and 4 steps, position
                // 1 gives 1080 / 4 * 2 = 540 px. With 7 steps, the last page gives 154 * 7 = 1078
                // px, slightly short of the full width.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / steps.size() * (position + 1), UnitUtils.dp2px(3.0F));
                layoutParams.gravity = Gravity.BOTTOM;
                binding.lineText.setLayoutParams(layoutParams);
                binding.lineText.invalidate();
            }
        });
    }

    public void btnCloseClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        // Cleared so that a repeated call replaces the steps rather than adding to them.
        steps.clear();
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            GoodsDetailStepListBean detailStepListBean = new Gson().fromJson(jsonBody, GoodsDetailStepListBean.class);
            steps.addAll(detailStepListBean.getStepList());
            // The stored index is a string and is parsed here; with an empty extra it stays 0.
            selectPosition = Integer.parseInt(detailStepListBean.getSelectPosition());
        }
        // Read even when the extra is empty.
        screenWidth = PhoneUtils.getScreenWidth(GoodsDetailStepMoreActivity.this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        if (UIUtils.setMeizuDarkStatusIcon(getWindow(), true)
                || UIUtils.setMiuiDarkStatusIcon(getWindow(), true)
                || UIUtils.setDarkStatusBarIcon(getWindow(), true)) {
            UIUtils.setStatusBarColorCompat(getWindow(), this, R.color.white);
        }
        // One params object, a square as wide as the screen, is shared by the image on every page.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(GoodsDetailStepMoreActivity.this), PhoneUtils.getScreenWidth(GoodsDetailStepMoreActivity.this));
        pageViews.clear();
        for (int i = 0; i < steps.size(); i++) {
            View pageView = View.inflate(GoodsDetailStepMoreActivity.this, R.layout.gd_view_step_detail, null);
            SimpleDraweeView step_view = pageView.findViewById(R.id.img_step);
            step_view.setLayoutParams(linearLayoutParams);
            TextView tv_current_step = pageView.findViewById(R.id.tv_current_step);
            TextView tv_total_steps = pageView.findViewById(R.id.tv_total_steps);
            TextView tv_current_step_content = pageView.findViewById(R.id.tv_current_step_content);

            step_view.setImageURI(steps.get(i).getStepPicture());
            tv_current_step.setText(steps.get(i).getStepOrder());
            // Every page shows the same total, which is the number of steps.
            tv_total_steps.setText(steps.size() + "");
            tv_current_step_content.setText(steps.get(i).getStepContent());
            pageViews.add(pageView);
        }

        GoodsDetailPagerAdapter adapter = new GoodsDetailPagerAdapter(pageViews);
        binding.stepPager.setAdapter(adapter);
        // The page listener is added only after setCurrentItem, so the bar for the opening page
        // comes from the direct updateIndicator call that follows.
        binding.stepPager.setCurrentItem(selectPosition);
        //设置线条
        updateIndicator(selectPosition);
        binding.stepPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // updateIndicator posts again itself, so the resize runs two queue turns after the
                // page is selected.
                binding.lineText.post(new Runnable() {
                    @Override
                    public void run() {
                        updateIndicator(position);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail_step_more);
        // initListener is not called; the page listener is attached inside initView instead.
        initData();
        initView();

        SensorsUtils.trackPageView("APP_步骤详情页","步骤详情页");
    }
}
