/*
 * Opens a routing stop for a product: it reads a JSON string from the "jsonBody" intent extra,
 * takes productId and channelMedia from it, and asks a new GoodsDetailVM to load the hyaline data
 * for that product. If productId is empty, it shows a toast ("product id is empty") and closes at
 * once. The load result arrives as a GoodsHyalineEvent on the main thread, and its isRecipe flag
 * picks one of two route arrays. The same two fields are then forwarded to that route, and this
 * screen finishes.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.goodsdetail.event.GoodsHyalineEvent;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsHyalineDetallActivity extends RisoActivity {
    private GoodsDetailVM viewModel;
    /**
     * Both fields start as empty strings, so a key missing from the JSON leaves "" rather than
     * null; channelMedia is optional, while productId decides whether anything loads.
     */
    private String productId = "";
    private String channelMedia = "";
    @Override
    protected void initData() {
        Gson gson = new Gson();
        JsonObject obj = gson.fromJson(getIntent().getStringExtra("jsonBody"), JsonObject.class);
        if (obj.has("productId")) {
            productId = obj.get("productId").getAsString();
        }
        if (obj.has("channelMedia")) {
            channelMedia = obj.get("channelMedia").getAsString();
        }
        if (!StringUtils.isEmpty((Object) productId)) {
            viewModel.loadHyaline(productId, channelMedia);
        } else {
            Toast.makeText(this, "商品id为空", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The || short-circuits, so the vendor helpers are tried in order and the first that
        // reports success stops the rest; the white status bar colour is applied only when one of
        // them returned true.
        if (UIUtils.setMeizuDarkStatusIcon(this.getWindow(), true)
            || UIUtils.setMiuiDarkStatusIcon(this.getWindow(), true)
            || UIUtils.setDarkStatusBarIcon(this.getWindow(), true)) {
            UIUtils.setStatusBarColorCompat(this.getWindow(), this, R.color.white);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_hyline_detail);
        // The view model must exist before initData runs, because initData calls loadHyaline on
        // it.
        viewModel = new GoodsDetailVM();
        initView();
        initData();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsHyalineEvent(GoodsHyalineEvent event) {
        if (event.isSuccess()) {
            String path = "";
            String group ="";
            JsonObject jsonObject;
            // Both branches build identical JSON; only the resource array differs, and each array
            // holds the route group at index 0 and the path at index 1.
            if (event.getHyaline().isRecipe()) {
                jsonObject = new JsonObject();
                jsonObject.addProperty("productId", productId);
                jsonObject.addProperty("channelMedia", channelMedia);
                String[] uris = this.getResources().getStringArray(R.array.goods_detail_hyaline_detall2goods_detail);
                group = uris[0];
                path = uris[1];
            } else {
                jsonObject = new JsonObject();
                jsonObject.addProperty("productId", productId);
                jsonObject.addProperty("channelMedia", channelMedia);
                String[] uris = this.getResources().getStringArray(R.array.goods_detail_hyaline_detall2goods_standr_product_detall);
                group = uris[0];
                path = uris[1];
            }
            // The target route opens with FLAG_ACTIVITY_CLEAR_TOP, and finish() drops this screen
            // so it does not stay under the detail page; on failure the screen stays open with a
            // toast.
            ProtocolManager.openRouteForResult(this, group, path, jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

}
