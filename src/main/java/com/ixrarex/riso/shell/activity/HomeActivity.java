/*
 * Hosts the four main tabs (home, category, shopping cart and mine) in a ViewPager and keeps it in
 * step with a TabbarView. The bar reports selections through onTabSelected, which records
 * currentTab and calls switchTab; switchTab moves the pager, sends a click event to analytics,
 * refreshes the target fragment and sets the status bar colour. onBackPressed and onNewIntent
 * select tabs by calling setSelectTab on the bar. EventBus subscribers react to add-to-cart
 * results, cart counts, machine updates and cart item state, updating the cart badge or calling
 * into view models and cart helpers.
 */
package com.ixrarex.riso.shell.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.ui.HomeFragment;
import com.ixrarex.riso.databinding.ActivityHomeBinding;
import com.ixrarex.riso.mine.fragment.MineFragment;
import com.ixrarex.riso.shell.fragment.type.TypeFragment;
import com.ixrarex.riso.shell.view.TabbarView;
import com.ixrarex.riso.shell.viewmodel.UpdateMachineVM;
import com.ixrarex.riso.shoppingcart.fragment.ShoppingCartFragment;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.adapter.PageAdapter;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.event.CartItemStateEvent;
import com.prinotix.riso.common.event.HideLoadingEvent;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.event.SkuAddCartEvent;
import com.prinotix.riso.common.event.UpdateMachineEvent;
import com.prinotix.riso.common.utils.DataCleanManagerUitls;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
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

public class HomeActivity extends RisoActivity implements TabbarView.OnCheckedChangeListener {
    private ActivityHomeBinding binding;
    private PageAdapter pageAdapter;

    /**
     * Index of the selected tab, from 0 to 3 in the order of fragments; -1 only until initView
     * runs.
     */
    public int currentTab = -1;

    private String title = "RISO首页";
    private String bottomNavTitle = "页面底部导航";
    private String sensorsPageId = "RISO_HomePage";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Clearing the saved support fragments entry before super.onCreate keeps old fragment
        // instances from being restored, so the pager works with the new ones built in initView.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        SensorsUtils.trackAppStart();
        // A deep link passed as the jump extra is opened before the views are set up; a VIEW
        // intent's data URI is handled at the end, after initView.
        if (getIntent().hasExtra("jump")) {
            RisoProtocolManager.open(this, getIntent().getStringExtra("jump"));
        }
        UIUtils.applyStatusBar(this, Color.WHITE);
        DataCleanManagerUitls.clearApkFiles();
        initView();
        initData();
        initListener();

        if ("android.intent.action.VIEW".equals(getIntent().getAction()) && getIntent().getData() != null) {
            RisoProtocolManager.open(this, getIntent().getDataString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Index 3 is the mine page, so returning to the app re-checks the login state only when
        // that page is on screen.
        if (binding.viewPager.getCurrentItem() == 3) {
            ((MineFragment) fragments.get(3)).refreshLoginState();
        }
    }

    /**
     * Empty body with no super call, so this persistable variant saves nothing.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState, final PersistableBundle outPersistentState) {
    }

    /**
     * Order matters: switchTab and onResume cast by index and onNewIntent maps names to indexes,
     * so 0 home, 1 category, 2 cart, 3 mine must stay in this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        fragments.add(HomeFragment.Companion.getInstance());
        fragments.add(TypeFragment.newInstance());
        fragments.add(ShoppingCartFragment.newInstance());
        fragments.add(MineFragment.Companion.getInstance());
        pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        // A limit of 4 covers all other pages, so none of the four fragments is destroyed when off
        // screen.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(pageAdapter);
        currentTab = 0;
        switchTab(0, "");
    }

    @Override
    protected void initData() {

    }

    /**
     * setCurrentItem without smooth scroll jumps straight to the page; categoryId is used only by
     * the category tab, for example onNewIntent with jumpTo type passes its categoryId on to
     * resetTypes.
     */
    private void switchTab(final int positon, String categoryId) {
        binding.viewPager.setCurrentItem(positon, false);
        switch (positon) {
            case 0:
                trackClick("RISO首页按钮");
                break;
            case 1:
                trackClick("RISO分类按钮");
                ((TypeFragment) fragments.get(positon)).resetTypes(categoryId);
                break;
            case 2:
                trackClick("RISO购物车按钮");
                ((ShoppingCartFragment) fragments.get(positon)).refreshCart();
                break;
            case 3:
                trackClick("RISO我的按钮");
                ((MineFragment) fragments.get(positon)).refreshLoginState();
                break;

        }
        // Only the mine tab gets the coloured status bar; every other tab uses white.
        UIUtils.applyStatusBar(this, positon == 3 ? Color.parseColor("#57854E") : Color.WHITE);
    }

    private void trackClick(String elementName) {
        SensorsUtils.trackButtonClick(elementName, title, bottomNavTitle, sensorsPageId);
    }

    @Override
    protected void initListener() {
        binding.tabbarView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onTabSelected(final int position, String categoryId) {
        // currentTab is stored first so onBackPressed sees the tab the user picked.
        currentTab = position;
        switchTab(position, categoryId);
    }

    /**
     * 当不是默认tab时，点击返回键会回到默认tab
     * 默认tab点击时，弹出退出确认框
     */
    @Override
    public void onBackPressed() {
        // Any tab other than 0 goes back to the first tab through the tab bar instead of leaving;
        // only on tab 0 is exit confirmed.
        if (currentTab != 0) {
            currentTab = 0;
            binding.tabbarView.setSelectTab(0, "");
            return;
        }

        confirmExit();
    }

    private void confirmExit() {
        showDialog(getString(R.string.common_hint), getString(R.string.common_exit_app),
                getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                        finish();
                        System.exit(0);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuAddCartEvent(SkuAddCartEvent event) {
        // Hides this activity's loading view and also posts a successful HideLoadingEvent so other
        // subscribers can drop theirs.
        hideLoading();
        RisoResultEvent hideLoadingEvent = new HideLoadingEvent();
        hideLoadingEvent.setSuccess(true);
        BaseActivity.eventBus.post(hideLoadingEvent);

        if (event.isSuccess()) {
            Tips.showCenter(this, "加入购物车成功");
            // On success a new CommonVM starts a cart-count query; a failure shows the server
            // message only when it is not empty.
            CommonVM vm = new CommonVM();
            vm.queryCartNum();
        } else {
            if (!StringUtils.isEmpty((Object) event.getMessage())) {
                Tips.showCenter(this, event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        // The badge shows the total only when it is above zero, for example 3 becomes "3"; zero or
        // a failed query clears it to an empty string.
        if (event.isSuccess()) {
            CartEntity cartEntity = event.getCart();
            if (cartEntity.getTotalNum() > 0) {
                binding.tabbarView.setCartNum("" + cartEntity.getTotalNum());
            } else {
                binding.tabbarView.setCartNum("");
            }

        } else {
            binding.tabbarView.setCartNum("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMachineEvent(UpdateMachineEvent event) {
        // Each event creates a new UpdateMachineVM and sends the machine push id update with this
        // activity.
        UpdateMachineVM updateMachineVM = new UpdateMachineVM();
        updateMachineVM.updateMachinePushId(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartItemStateEvent(CartItemStateEvent event) {
        // A non-empty state text selects the overload that takes this activity and the text;
        // otherwise the item is added with its cart id and remark.
        if (!StringUtils.isEmpty((Object) event.getStateText())) {
            ShoppingCartUtils.addToCart(this,
                    event.getStateText(),
                    event.getItemId(),
                    event.getSkuId());
        } else {
            ShoppingCartUtils.addToCart(
                    event.getItemId(),
                    event.getSkuId(),
                    event.getCartId(),
                    event.getRemark());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying a jsonBody extra change tabs. jumpTo maps home, type, shoppingcart
        // and mine to 0 to 3, and only type also reads categoryId. An unknown jumpTo keeps
        // currentTab and reselects it with an empty category.
        String jsonBody = intent.getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            String categoryId = "";
            if ("home".equals(jsonObject.get("jumpTo").getAsString())) {
                currentTab = 0;
            } else if ("type".equals(jsonObject.get("jumpTo").getAsString())) {
                currentTab = 1;
                categoryId = jsonObject.get("categoryId").getAsString();
            } else if ("shoppingcart".equals(jsonObject.get("jumpTo").getAsString())) {
                currentTab = 2;
            } else if ("mine".equals(jsonObject.get("jumpTo").getAsString())) {
                currentTab = 3;
            }
            binding.tabbarView.setSelectTab(currentTab, categoryId);
        }
    }
}
