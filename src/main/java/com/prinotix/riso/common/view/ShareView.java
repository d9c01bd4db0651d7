/*
 * A full-screen popup that offers a WeChat mini-program share and an optional poster, shown over
 * an Activity by showShare. showShare has to run first, because it stores the ShareBean that both
 * paths read. The share path loads the bean's image through Fresco, compresses it into a thumbnail
 * and hands a ShareEntity to WechatAction. The poster path asks PermissionUtils for permission,
 * posts to the backend for a code image and opens CommonPosterDialog with it. A single lazily
 * created CommonLoading dialog covers that network request.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.dialog.CommonLoading;
import com.prinotix.riso.common.dialog.CommonPosterDialog;
import com.prinotix.riso.common.share.ShareEntity;
import com.prinotix.riso.common.share.WechatAction;
import com.prinotix.riso.common.utils.EnvironmentUtil;
import com.prinotix.riso.common.utils.FrescoBitmapCallback;
import com.prinotix.riso.common.utils.FrescoLoadUtil;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.common.utils.PermissionUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.utils.BitmapUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享弹窗
 */
public class ShareView extends PopupWindow implements View.OnClickListener {

    //微信分享
    private LinearLayout wechatFriendLayout;
    //包含整个布局的父布局
    private RelativeLayout popupLayout;
    //关闭按钮
    private ImageView closeButton;
    //生成海报按钮
    private LinearLayout posterLayout;

    //是否显示生成海报 默认false
    private boolean showPosterButton = false;

    private Context context;

    // 这个分享的信息
    private ShareBean shareBean;

    /**
     * Created on the first showLoading and set back to null by dismissLoading, so each loading
     * phase gets a fresh dialog and repeated showLoading calls never stack a second one.
     */
    private CommonLoading loadingDialog = null;

    public ShareView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ShareView(Context context ,boolean showPosterButton) {
        super(context);
        this.context = context;
        this.showPosterButton = showPosterButton;
        initView();
    }

    /**
     * 请求小程序码
     */
    private void requestWxaCode(String goodId){
        // The loading dialog opened here is closed in both callbacks below: on error through
        // handleEntity, and on success before the poster is shown.
        showLoading();
        HashMap<String ,Object> params = new HashMap<>();

        params.put("page","pages/goodsdetail/goodsdetail");
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("storeId", StoreUtlis.getPkStoreId());
            jsonObject.put("productId",goodId);
            // If any put fails, the exception is only printed, and the scene is built from
            // whichever keys were added before it.
            jsonObject.put("memberId", RisoContext.getInstance().getMemberId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The scene is sent as one string that holds the JSON text of the store, product and
        // member ids.
        params.put("scene",jsonObject.toString());
        params.put("is_hyaline","true");

        NetHelper.postMap( "/wechat/unlimitedWxacode.json",params,new NetCallBack<String>(){

            @Override
            public void handleEntity(ResponseEntity entity) {
                Toast.makeText(context,entity.getMessage(),Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onSuccess(String imgUrl) {
                dismissLoading();
                // The poster opens only when a non-empty image URL came back and the stored bean
                // still has its data bean; otherwise the request ends with no message.
                if (!TextUtils.isEmpty(imgUrl)&&shareBean!=null && shareBean.getDataBean()!=null) {
                    // The cast requires the context given to the constructor to be a
                    // FragmentActivity.
                    CommonPosterDialog
                            .Companion
                            .newInstance(imgUrl,shareBean.getDataBean())
                            .show(((FragmentActivity) context).getSupportFragmentManager(),"posterDialog");
                }
            }



        });
    }





    /**
     * 执行渐变退出动画
     */
    private AlphaAnimation createFadeAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);// 渐变动画，从完全不透明到完全透明
        animation.setDuration(600);
        animation.setFillAfter(true);// 保持动画状态
        return animation;
    }


    /**
     * 初始化view,获取控件并设置监听
     */
    private void initView() {
        View view = View.inflate(context, R.layout.share_popupwindow_view, null);
        // Sized to fill the parent in both directions and made focusable, so the popup takes key
        // input while it is shown.
        setContentView(view);
        // 设置基本属性
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));// 透明背景

        // 获取布局中的按钮并设置监听
        wechatFriendLayout = view.findViewById(R.id.share_wechat_nice_friend);
        popupLayout = view.findViewById(R.id.rela_share_popup);
        closeButton = view.findViewById(R.id.img_close);
        posterLayout = view.findViewById(R.id.layout_egnerate_poster);
        // The poster button's visibility is fixed here from the constructor flag, and nothing else
        // in this class changes it.
        posterLayout.setVisibility(showPosterButton?View.VISIBLE:View.GONE);
        bindClickListeners();
    }

    /**
     * 绑定点击事件监听器
     */
    public void bindClickListeners() {
        wechatFriendLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        posterLayout.setOnClickListener(this);
    }


    /**
     * 分享小程序
     */
    private void shareMiniProgramPage() {
        // Reads shareBean with no null check, so showShare must have received a non-null bean
        // before the share button is tapped.
        String page = shareBean.getMinoPage() +
                "&mmc=BL0201&trackingId=2&storeId="+StoreUtlis.getPkStoreId();
        shareLinkWithImage(page, shareBean.getTitle(), shareBean.getMessage(), shareBean.getImageUrl());
    }

    /**
     * 取消弹窗
     */
    public void dismissLoading(){
        if (this.loadingDialog!=null){
            this.loadingDialog.dismiss();
            this.loadingDialog = null;

        }
    }

    /**
     * 显示加载弹窗
     */
    public void showLoading(){
        if (this.loadingDialog==null){
            this.loadingDialog = new CommonLoading(this.context);
        }
        if (!this.loadingDialog.isShowing()){
            this.loadingDialog.show();
        }
    }

    /**
     * 显示分享弹窗
     */
    public void showShare(ShareBean shareBean) {
        this.shareBean = shareBean;
        if (!isShowing()) {
            // Centred on the Activity's decor view, so the context must be an Activity. A second
            // call while the popup is showing only replaces the stored bean.
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0); // 居中显示
        }
    }

    /**
     * 分享图片
     *
     * @param imgPath 图片路径
     */
    public void shareImage(String imgPath) {
        // Builds a one-image share to a WeChat chat; all fields are filled before share() is
        // called last.
        WechatAction wechatAction = new WechatAction(this.context);
        ShareEntity entity = new ShareEntity();
        wechatAction.setShareEntity(entity);
        entity.scene = SendMessageToWX.Req.WXSceneSession; // 微信会话
        entity.type = 1; // 单张图片
        entity.imagePath = imgPath;
        wechatAction.share();
    }


    /**
     * 分享小程序多图文
     *
     * @param page        小程序页面路径
     * @param title       分享多图文标题名字
     * @param description 分享多图文内容名字
     * @param imgUrl      分享多图文图片链接
     */
    public void shareLinkWithImage(String page, String title, String description, String imgUrl) {
        // Sharing happens only once the thumbnail image loads; cancel and failure just close the
        // popup without sharing.
        FrescoLoadUtil.getInstance().loadImage(imgUrl, new FrescoBitmapCallback<Bitmap>() {
            @Override
            public void onCancel(Uri requestUri) {
                dismiss();
            }

            @Override
            public void onSuccess(Uri requestUri, Bitmap res) {
                WechatAction wechatAction = new WechatAction(context);
                ShareEntity entity = new ShareEntity();
                wechatAction.setShareEntity(entity);
                byte[] bytes;
                try {
                    // If compression throws, the method returns before sharing and before dismiss,
                    // so the popup stays open.
                    bytes = BitmapUtils.compressBitmap(res, 128L * 256, false);
                } catch (Exception e) {
                    //图片错误不继续分享
                    return;
                }
                entity.miniprogramThumbData = bytes;
                entity.userName = "gh_placeholder";
                // 正式环境为0（正式版），其他环境为2（体验版）
                entity.miniprogramType = EnvironmentUtil.getEnvironment().equalsIgnoreCase("prd") ? 0 : 2;
                entity.path = page + "&mmc=BL0201&trackingId=2";
                entity.webpageUrl = "https://m.store.example";
                entity.title = title;
                entity.description = description;
                entity.scene = SendMessageToWX.Req.WXSceneSession; // 微信会话
                entity.type = 3; // 小程序
                wechatAction.share();
                // The popup closes only after the share request has been handed to WechatAction.
                dismiss();
            }

            @Override
            public void onFailure(Uri requestUri, Throwable throwable) {
                dismiss();
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if(view == wechatFriendLayout) {
            shareMiniProgramPage();//分享小程序

        }else if(view == closeButton) {
            popupLayout.startAnimation(createFadeAnimation());//动画退出
            dismiss();
        }else if(view == posterLayout) {

            // The callback dismisses this popup before starting the code request, so the loading
            // and poster dialogs appear on their own. It does nothing more when the bean or its
            // data bean is missing.
            PermissionUtils.instance.requestLocationPermission(context, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dismiss();

                    if (shareBean!=null && shareBean.getDataBean()!=null) {
                       requestWxaCode(shareBean.getDataBean().getGoodsId());
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        // Every branch reaches this single tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
