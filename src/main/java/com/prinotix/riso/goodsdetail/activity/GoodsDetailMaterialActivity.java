/*
 * Shows the raw materials for one product SKU and lets a logged-in user add them all to the cart
 * in one batch. initData reads productSkuId from the "jsonBody" extra, binds an adapter over the
 * shared materials list and asks GoodsDetailMaterialVM to load the data. The result arrives as a
 * GoodsDetailMaterialEvent, which refills that same list, sets the total price and writes the
 * other material names into the footer. The buy button turns each material whose quantity is not
 * "0" into a BatchCartItemBean for CommonVM. The BatchJoinCartEvent reply then either routes to
 * the shopping cart and closes this screen, or shows the error.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.BatchCartItemBean;
import com.prinotix.riso.common.event.BatchJoinCartEvent;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailMaterialBinding;
import com.prinotix.riso.gooddetail.databinding.GdItemMaterialListFootBinding;
import com.prinotix.riso.goodsdetail.adapter.GoodDetailMaterialAdapter;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailMaterialOtherBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailMaterialProductListBean;
import com.prinotix.riso.goodsdetail.event.GoodsDetailMaterialEvent;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买商品原料
 */
public class GoodsDetailMaterialActivity extends RisoActivity implements View.OnClickListener {

    private ActivityGoodsDetailMaterialBinding binding;
    private GoodsDetailMaterialVM viewModel;
    private CommonVM commonVM;
    private GoodDetailMaterialAdapter materialAdapter;
    /**
     * The adapter holds this same list instance, so updates use clear and addAll followed by
     * notifyDataSetChanged; assigning a new list to the field would detach it from the adapter.
     */
    private List<GoodsDetailMaterialOtherBean> materials = new ArrayList<>();
    private String productSkuId;//商品sku
    /**
     * Bound to the list footer in initView and written when material data arrives.
     */
    private GdItemMaterialListFootBinding footBinding;

    /**
     * 判断原料是否为空
     */
    private boolean isMaterialEmpty() {
        // Returns false at the first quantity that parses to a positive number, and skips
        // quantities that fail to parse. So ["0", "abc"] counts as empty, ["0", "2"] does not, and
        // an empty list counts as empty.
        for (int i = 0; i < materials.size(); i++) {
            try {
                if (Integer.parseInt(materials.get(i).getProductNum()) > 0) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        String jsonBody = getIntent().getStringExtra("jsonBody");
        // An empty or missing extra leaves the screen with no adapter and no load request.
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject object = new Gson().fromJson(jsonBody, JsonObject.class);
            if (object.has("productSkuId")) {
                productSkuId = object.get("productSkuId").getAsString();
                // Created only once the SKU id is known, because the adapter receives that id
                // along with the materials list.
                materialAdapter = new GoodDetailMaterialAdapter(this, productSkuId, materials);
                binding.materialList.setAdapter(materialAdapter);

                // The response is not returned here; it comes back through
                // onGoodsDetailMaterialEvent.
                viewModel.loadMaterial(productSkuId);
            } else {
                showShortToast("未获取到商品的ID");
            }
        }
    }

    @Override
    protected void initListener() {
        binding.closeLayout.setOnClickListener(this);
        binding.buyButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        if (UIUtils.setMeizuDarkStatusIcon(getWindow(), true)
                || UIUtils.setMiuiDarkStatusIcon(getWindow(), true)
                || UIUtils.setDarkStatusBarIcon(getWindow(), true)) {
            UIUtils.setStatusBarColorCompat(getWindow(), this, R.color.white);
        }
        // The footer is added in initView, before initData sets the adapter, which older ListView
        // versions require.
        View footView = View.inflate(this, R.layout.gd_item_material_list_foot, null);
        footBinding = DataBindingUtil.bind(footView);
        binding.materialList.addFooterView(footView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //需要在这里指定动画
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    /**
     * 批量加入购物车的回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchJoinCartEvent(BatchJoinCartEvent event) {
        if (event.isSuccess()) {
            //添加成功,进行页面跳转
            JsonObject object = new JsonObject();
            object.addProperty("jumpTo", "shoppingcart");
            // The array must hold at least two entries, which are used as the route arguments; the
            // JSON asks the target to jump to the cart.
            String arrays[] = getResources().getStringArray(R.array.goods_detail_buy_material2shoppingcart);
            ProtocolManager.openRoute(this, arrays[0], arrays[1], object.toString());
            // The screen closes only after a successful add; on failure it stays open and shows
            // the message.
            finish();
        } else {
            showShortToast(event.getMessage());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == binding.closeLayout) {
            //关闭按钮
            finish();
            // The transition is overridden right after finish so that closing uses the bottom
            // slide animations.
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        } else if (v == binding.buyButton) {
            //添加购物车
            if (!LoginUtils.redirectToLoginIfNeeded(this)) {
                //已登录
                if (materials.size() > 0) {
                    //原料列表不为空
                    if (isMaterialEmpty()) {
                        showShortToast("原料为空");
                        // The click is also tracked before this early return, so each path through
                        // onClick records it exactly once.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    List<BatchCartItemBean> cartItemBeans = new ArrayList<>();
                    for (int i = 0; i < materials.size(); i++) {
                        // Only the literal string "0" is skipped; for example, quantities "0", "2"
                        // and "1" yield two cart items.
                        if (!"0".equals(materials.get(i).getProductNum())) {
                            BatchCartItemBean bean = new BatchCartItemBean();
                            bean.setProductSkuId(materials.get(i).getProductSkuId());
                            bean.setNum(materials.get(i).getProductNum());

                            cartItemBeans.add(bean);
                        }
                    }
                    // The outcome comes back through onBatchJoinCartEvent.
                    commonVM.batchJoinCartItems(cartItemBeans);
                } else {
                    //无原料
                    showShortToast("原料为空");
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail_material);
        // Both view models are created before initData, which calls loadMaterial on viewModel.
        viewModel = new GoodsDetailMaterialVM();
        commonVM = new CommonVM();
        binding.setViewModel(viewModel);

        initView();
        initData();
        initListener();


        SensorsUtils.trackPageView("APP_购买原料页","购买原料页");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsDetailMaterialEvent(GoodsDetailMaterialEvent event) {
        if (event.isSuccess()) {
            // The list is cleared first, so a repeated load replaces the materials instead of
            // adding to them.
            materials.clear();
            GoodsDetailMaterialProductListBean bean = event.getMaterialProductList();
            // The label shows the currency symbol followed by the total price exactly as received.
            viewModel.materialName.set(getString(R.string.common_rmb_symbol) + bean.getTotalPrice());
            materials.addAll(bean.getMaterialProductList());
            materialAdapter.notifyDataSetChanged();
            String forms = "";
            // Names are joined with "、" and get no trailing separator, so ["A", "B", "C"] becomes
            // "A、B、C" and an empty list gives empty footer text.
            for (int i = 0; i < bean.getOtherMaterials().size(); i++) {
                if (i == bean.getOtherMaterials().size() - 1) {
                    forms += bean.getOtherMaterials().get(i);
                } else {
                    forms += bean.getOtherMaterials().get(i) + "、";
                }
            }
            footBinding.tvOtherMaterial.setText(forms);

        } else {
            showShortToast(event.getMessage());
        }
    }
}
