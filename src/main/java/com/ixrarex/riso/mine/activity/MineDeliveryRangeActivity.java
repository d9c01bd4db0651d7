/*
 * Shows delivery areas on an AMap 2D map. initData gets a centre point from the "jsonBody" extra,
 * or from the stored location when "from" is "mine". It marks and zooms to that point, then asks
 * MineDeliveryRangeVM for nearby stores. The reply arrives as a MineDeliveryRangeEvent. It fills
 * the list and draws a polygon and a marker for each store; tapping a row re-centres the map.
 * Order matters in onCreate: mapView.onCreate and initView must run before initData, because
 * initData uses map.
 */
package com.ixrarex.riso.mine.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolygonOptions;
import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.adapter.MineDeliveryRangeAdapter;
import com.ixrarex.riso.mine.bean.MineDeliveryRangeBean;
import com.ixrarex.riso.mine.bean.MineStoreListItemBean;
import com.ixrarex.riso.mine.databinding.ActivityMineDeliveryRangeBinding;
import com.ixrarex.riso.mine.event.MineDeliveryRangeEvent;
import com.ixrarex.riso.mine.viewmodel.MineDeliveryRangeVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class MineDeliveryRangeActivity extends RisoActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private MineDeliveryRangeVM viewModel;
    private ActivityMineDeliveryRangeBinding binding;
    /**
     * Kept as strings and parsed only when drawing. Both stay null when there is no extra, and
     * they are still passed to loadDeliveryRange.
     */
    private String longitude;
    private String latitude;
    /**
     * Obtained once from the MapView in initView; every drawing method below relies on it being
     * set.
     */
    private AMap map = null;
    /**
     * Null until the first enabled event; onItemClick indexes into it.
     */
    private ArrayList<MineStoreListItemBean> storeList;

    @Override
    protected void initData() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.titleBar.setTvCenterText(getString(R.string.mine_coverage));

        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject jsonObj = new Gson().fromJson(jsonBody, JsonObject.class);
            try {
                // A missing "from" key gives null, which takes the else branch and reads the
                // coordinates from the JSON itself.
                String from = jsonObj.has("from") ? jsonObj.get("from").getAsString() : null;
                if ("mine".equals(from)) {
                    // Opening from "mine" hides the search bar and uses the coordinates saved
                    // under the "location" preferences.
                    binding.titleBar.setShowViewLable(7);
                    binding.searchLayout.setVisibility(View.GONE);
                    longitude = SharedPreferenceUtils.getString("location", "longitude");
                    latitude = SharedPreferenceUtils.getString("location", "latitude");
                } else {
                    longitude = jsonObj.get("longitude").getAsString();
                    latitude = jsonObj.get("latitude").getAsString();

                    // The chosen address is shown only when both coordinates and a non-empty
                    // "selectAddress" are present.
                    if (!StringUtils.isEmpty((Object) longitude)
                            && !StringUtils.isEmpty((Object) latitude)
                            && jsonObj.has("selectAddress")
                            && !StringUtils.isEmpty((Object) jsonObj.get("selectAddress").getAsString())) {
                        binding.searchText.setText(jsonObj.get("selectAddress").getAsString());
                    }
                }
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
                showShortToast("参数有误，请返回重试");
            }

        }

        if (!StringUtils.isEmpty((Object) latitude) && !StringUtils.isEmpty((Object) longitude)) {
            // LatLng takes latitude first. The strings must be decimal text, for example "31.2"
            // and "121.4".
            LatLng location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            map.addMarker(new MarkerOptions().position(location));
            // Zoom 12 is the level used by every camera move on this screen.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12.0f));
        }

        // Called even when the coordinates are empty or null.
        viewModel.loadDeliveryRange(longitude, latitude);
    }

    @Override
    protected void initListener() {
        binding.shopList.setOnItemClickListener(this);
        binding.searchText.setOnClickListener(this);
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        View footerView = View.inflate(this, R.layout.mine_view_delivery_range_food, null);
        // The footer becomes the last list row, at position storeList.size(), which onItemClick
        // skips.
        binding.shopList.addFooterView(footerView);
        if (map == null) {
            map = binding.mapView.getMap();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_delivery_range);
        // The MapView needs its onCreate, with the saved state, before getMap is called in
        // initView.
        binding.mapView.onCreate(savedInstanceState);
        viewModel = new MineDeliveryRangeVM();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_服务区域页", "服务区域页");
    }

    // 地图视图跟随 Activity 生命周期
    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map keep its own state in the same bundle as the activity.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Tapping the search text just closes this screen and returns to the previous one.
        if (v == binding.searchText) {
            finish();
        }
    }

    /**
     * Parameters are latitude then longitude; the position is skipped if either is empty.
     */
    private void moveMapCamera(String latitude, String longitude) {
        if (!StringUtils.isEmpty((Object) latitude) && !StringUtils.isEmpty((Object) longitude)) {
            LatLng location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12.0f));
        }
    }

    private void addStoreMarker(String latitude, String longitude, String storeName) {
        if (!StringUtils.isEmpty((Object) latitude) && !StringUtils.isEmpty((Object) longitude)) {
            LatLng location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // Each store marker carries the store name as its title and the shop icon decoded from
            // resources.
            map.addMarker(new MarkerOptions().position(location).title(storeName).icon(
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mine_icon_store))));
        }

    }

    /**
     * Each bean is one vertex, joined in list order into a filled polygon with a stroke width of
     * 5.
     */
    private void drawDeliveryRange(ArrayList<MineDeliveryRangeBean> mdrBean) {
        List<LatLng> pointList = new ArrayList<>();

        for (int i = 0; i < mdrBean.size(); i++) {
            pointList.add(new LatLng(Double.parseDouble(mdrBean.get(i).getLatitude()), Double.parseDouble(mdrBean.get(i).getLongitude())));
        }
        PolygonOptions options = new PolygonOptions();
        options.addAll(pointList);
        options.strokeWidth(5)
                .strokeColor(ContextCompat.getColor(this, R.color.color_425566))
                .fillColor(ContextCompat.getColor(this, R.color.color_50fdffe2));

        map.addPolygon(options);
        // Forces the map to redraw after the polygon is added.
        map.invalidate();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeMineDeliveryRangeEvent(MineDeliveryRangeEvent event) {
        if (event.isEnabled()) {
            // Polygons and markers are added without clearing earlier ones, so a second event
            // draws on top of the first.
            storeList = event.getStoreList().getMdmStoreRes();
            MineDeliveryRangeAdapter adapter = new MineDeliveryRangeAdapter(this, storeList);
            binding.shopList.setAdapter(adapter);
            for (int i = 0; i < storeList.size(); i++) {
                drawDeliveryRange(storeList.get(i).getDeliveryRange());
                addStoreMarker(storeList.get(i).getLatitude(), storeList.get(i).getLongitude(), storeList.get(i).getStoreName());
            }
        } else {
            // The disabled case toasts the event's address field.
            Toast.makeText(this, event.getAddress(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bound check skips the footer row: with 3 stores, rows 0 to 2 move the camera and row
        // 3, the footer, does nothing.
        if (position < storeList.size()) {
            moveMapCamera(storeList.get(position).getLatitude(), storeList.get(position).getLongitude());
        }
    }
}
