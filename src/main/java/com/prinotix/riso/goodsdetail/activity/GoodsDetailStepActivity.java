/*
 * Lists the steps of a product and opens a paged step detail when one of them is tapped. onCreate
 * runs initView, which binds the adapter over the steps list, before initData, which parses the
 * "jsonBody" extra into stepListBean and fills that list. A tap writes the chosen index into
 * stepListBean and sends the whole bean, serialized back to JSON, through the route named in a
 * string array.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailStepBinding;
import com.prinotix.riso.goodsdetail.adapter.GoodsDetailStepsAdapter;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailStepBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailStepListBean;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示商品步骤
 */
public class GoodsDetailStepActivity extends RisoActivity implements AdapterView.OnItemClickListener {

    private ActivityGoodsDetailStepBinding binding;
    /**
     * Shared with stepsAdapter, so new entries appear only after notifyDataSetChanged.
     */
    private List<GoodsDetailStepBean> steps = new ArrayList<>();
    private GoodsDetailStepsAdapter stepsAdapter;
    /**
     * Kept after parsing because onItemClick sends it on again with the selected index.
     */
    private GoodsDetailStepListBean stepListBean;

    public void btnCloseClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String jsonBody = intent.getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            Gson gson = new Gson();
            stepListBean = gson.fromJson(jsonBody, GoodsDetailStepListBean.class);
            // Needs stepsAdapter, which initView creates before initData runs.
            steps.addAll(stepListBean.getStepList());
            stepsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        if (UIUtils.setMeizuDarkStatusIcon(getWindow(), true)
                || UIUtils.setMiuiDarkStatusIcon(getWindow(), true)
                || UIUtils.setDarkStatusBarIcon(getWindow(), true)) {
            UIUtils.setStatusBarColorCompat(getWindow(), this, R.color.white);
        }
        stepsAdapter = new GoodsDetailStepsAdapter(this, steps);
        binding.listView.setAdapter(stepsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail_step);

        // Order matters here: initView builds the adapter that initData then notifies.
        initView();
        initData();
        initListener();


        SensorsUtils.trackPageView("APP_步骤列表页","步骤列表页");
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is stored as a decimal string, so a tap on row 2 stores "2";
        // GoodsDetailStepMoreActivity reads the same field back with Integer.parseInt.
        stepListBean.setSelectPosition(position + "");
        // Entries 0 and 1 of the array are the route arguments, so the array must hold at least
        // two.
        String arrays[] = getResources().getStringArray(R.array.goods_detail2goods_detail_step_more);
        Gson gson = new Gson();
        String jsonBody = gson.toJson(stepListBean);
        ProtocolManager.openRoute(this, arrays[0], arrays[1], jsonBody);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
