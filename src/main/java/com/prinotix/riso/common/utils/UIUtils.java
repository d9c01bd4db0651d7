/*
 * Static Android view helpers: dp-to-pixel conversion, HTML text with tappable links, styled label
 * rows and split text, sizing a ListView to its content, loading a web page, and status bar setup.
 * The status bar helpers chain together. applyStatusBarStyle tries three dark-icon setters in
 * turn; if one succeeds it colours the bar through setStatusBarColorCompat, otherwise it clears
 * the system-bar-background flag. setMiuiDarkStatusIcon reads device properties through
 * getSystemProperty, which starts a shell process. AdaptiveSizeListener is an image-load callback
 * that resizes a drawee view to keep the loaded image's aspect ratio.
 */
package com.prinotix.riso.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.bean.RisoLabelBean;
import com.bl.riso.log.Logger;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class UIUtils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 10dp at density 2.75 is
     * 27.5 + 0.5 = 28px.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Parses HTML and replaces every URL span with two spans over the same range. One is a click
     * span that routes the link through RisoProtocolManager.open; the other recolours the link
     * text without underlining it.
     */
    public static SpannableStringBuilder fromHtmlWithLinks(final Context context, String htmlText) {
        Spanned spanned;
        if(!TextUtils.isEmpty(htmlText)) {
            // The overload with a mode flag exists only from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT);
            } else {
                spanned = Html.fromHtml(htmlText);
            }

            // Links are rewritten only when the parsed result is a SpannableStringBuilder, because
            // its spans are edited in place; otherwise control falls through to the plain return
            // below.
            if(spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder ssb = (SpannableStringBuilder)spanned;
                int length = ssb.length();
                URLSpan[] result = ssb.getSpans(0, length, URLSpan.class);
                if ( (result != null) && (result.length != 0) ) {
                    for(int i=0; i<result.length; i++) {
                        URLSpan us = result[i];
                        int start;
                        int end;
                        start = ssb.getSpanStart(us);
                        end = ssb.getSpanEnd(us);

                        // The URL is captured before the span is removed, so the anonymous click
                        // handler can still use it afterwards.
                        final String url = us.getURL();
                        if(us instanceof URLSpan) {
                            ssb.removeSpan(us);
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View widget) {
                                    // Opens the captured URL and then records the click with the
                                    // analytics helper.
                                    RisoProtocolManager.open(context, url);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }
                            };
                            // The new spans reuse the removed span's start and end, so the
                            // clickable range matches the original link text.
                            ssb.setSpan(clickableSpan,
                                    start,
                                    end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            // Anonymous UnderlineSpan used only for styling: it sets a fixed link
                            // colour and turns the underline off.
                            ssb.setSpan(new UnderlineSpan() {
                                @Override
                                public void updateDrawState(TextPaint tp) {
                                    tp.setColor(Color.parseColor("#E87D3B"));
                                    tp.setUnderlineText(false);
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return ssb;
            }
        }
        // Reached for null or empty input and for a parse result that is not a builder. In the
        // latter case it returns the raw input string, tags included, rather than the parsed text;
        // null becomes an empty builder.
        return new SpannableStringBuilder(htmlText == null ? "" : htmlText);
    }


    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and keeps only the first line of its output as the
            // property value.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when starting the process or reading its output throws an IOException.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Stops content from fitting system windows and colours the bar with a colour value, not a
     * resource id. It then asks for dark icons; if that request reports failure, a fixed
     * background value is set instead.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void applyStatusBar(Activity mActivity, int color) {
        StatusBarUtils.setFitsSystemWindows(mActivity, false);
        StatusBarUtils.setStatusBarColor(mActivity, color);
        if(!StatusBarUtils.setStatusBarDarkTheme(mActivity, true)){
            StatusBarUtils.setStatusBarBackground(mActivity, 0x55000000);
        }
    }

    /**
     * Expects text of the form "first,second": the first part is bold at 13dp, the second at 12dp,
     * joined by two spaces, so "Title,Sub" shows "Title  Sub". Without a second segment, text[1]
     * throws and the catch hides the layout. Empty input hides it too.
     */
    public static void bindSplitText(Context context, LinearLayout ll_split_layout, TextView tv, String split_text){
        if (!TextUtils.isEmpty(split_text)) {
            try {
                String[] text = split_text.split(",");
                SpannableStringBuilder span1 = new SpannableStringBuilder(text[0]);
                span1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, text[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span1.setSpan(new AbsoluteSizeSpan(13, true), 0, text[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span1.setSpan(new StyleSpan(Typeface.BOLD), 0, text[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//粗体
                //第二个文字
                SpannableString span2= new SpannableString(text[1]);
                span2.setSpan(new ForegroundColorSpan(Color.parseColor("#3f3f3f")), 0, text[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new AbsoluteSizeSpan(12, true), 0, text[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableStringBuilder span=span1.append("  ").append(span2);
                tv.setText(span);
                ll_split_layout.setVisibility(View.VISIBLE);

            }catch (Exception e){
                ll_split_layout.setVisibility(View.GONE);
            }
        } else {
            ll_split_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部横幅：占位视图取状态栏高度；hint 的第一段是横幅图片，没有时隐藏横幅
     */
    public static void setupTopBanner(Activity activity, View statusBar, SimpleDraweeView banner, String hint) {
        // Looks up the platform status bar height dimension by name; the placeholder view gets
        // that height, or 0 when the resource is not found.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        statusBar.setLayoutParams(lp);
        // Limit -1 keeps empty segments, so a hint of just "," yields an empty first segment
        // instead of an empty array, and index 0 stays valid. An empty first segment hides the
        // banner.
        String pic = TextUtils.isEmpty(hint) ? "" : hint.split(",", -1)[0];
        banner.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(pic)) banner.setImageURI(pic);
    }

    public static boolean setDarkStatusBarIcon(Window window, boolean dark) {
        // Returns false without touching the window when it is null, dark is false or the API
        // level is below 23. Otherwise it sets the decor view's system UI flags to
        // layout-fullscreen plus light status bar, which draws dark icons.
        if(window!=null && dark && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            //浅色状态栏模式，状态栏图标为深色
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return true;
        }
        return false;
    }

    /**
     * 是否Activity全屏布局
     * @param window
     * @param fullscreen
     * @return
     */
    public static boolean setLayoutFullscreen(Window window, boolean fullscreen){
        // Same guard as setDarkStatusBarIcon. On success the system UI flags become
        // layout-fullscreen plus layout-stable, replacing whatever flags were set before,
        // including a light-status-bar flag.
        if(window!=null && fullscreen && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            return true;
        }
        return false;
    }

    //绑定标签
    public static void addLabels(Context context, LinearLayout label_layout,List<RisoLabelBean> pop_labels){
        // Old labels are cleared first, so binding the same layout again replaces its labels
        // instead of adding to them.
        label_layout.removeAllViews();
        // One LayoutParams instance is shared by every label view, giving each a 5dp right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, 0, UnitUtils.dpToPx(5), 0);//4个参数按顺序分别是左上右下

        if (pop_labels != null && pop_labels.size() > 0) {
            for (int i = 0; i < pop_labels.size(); i++) {
                TextView labelView = new TextView(context);
                labelView.setLines(1);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setText(pop_labels.get(i).getPop());
                // Type "1" gets the fixed text colour and the gd_bg_corner_pink_b background; any
                // other type gets color_999999 and bg_limit_b.
                if(pop_labels.get(i).getType().equals("1")){
                    labelView.setTextColor(Color.parseColor("#C71117"));
                    labelView.setBackgroundResource(R.drawable.gd_bg_corner_pink_b);
                }else{
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    labelView.setBackgroundResource(R.drawable.bg_limit_b);
                }
                // Size 10 uses the TextView default unit, sp; padding is 3dp left and right and
                // 1dp top and bottom.
                labelView.setTextSize(10);
                labelView.setPadding(UnitUtils.dpToPx(3), UnitUtils.dpToPx(1), UnitUtils.dpToPx(3), UnitUtils.dpToPx(1));
                labelView.setLayoutParams(params);
                label_layout.addView(labelView);
            }
        }
    }

    /*
     * 重新计算ListView的高度，解决ScrollView和ListView两个View都有滚动的时候
     * listView中数据项只能显示其中之一
     * @param listView
     */
    public static void setListViewHeightByChildren(Context context, ListView listView) {
        //获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Without an adapter there is nothing to measure, so the layout is left unchanged.
        if(listAdapter == null){
            // pre-condition  
            return;
        }
        // Measures every adapter item at exactly the screen width, sums the measured heights and
        // adds one divider between each pair of items. For example, three 100px items with a 2px
        // divider give 300 + 2 × 2 = 304px.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            //listAdapter.getCount()返回数据项的数目  
            View listItem = listAdapter.getView(i, null, listView);
            //计算子项View的宽高  
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(PhoneUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY);
            listItem.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(childWidthSpec, View.MeasureSpec.UNSPECIFIED));
            //统计所有子项的总高度  
            totalHeight += listItem.getMeasuredHeight();
        }
        //listView.getDividerHeight()获取子项间分隔符占用的高度  
        //params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        // Setting the params back on the view applies the computed height, so the list shows all
        // rows without scrolling itself.
        listView.setLayoutParams(params);
    }


    /**
     * 清除绘制系统栏背景的标志
     *
     * @param window
     */
    public static void clearTranslucentFlag(Window window) {
        // Removes the flag that lets the window draw its own system bar background;
        // applyStatusBarStyle calls this when no dark-icon setter succeeds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
    /**
     * 设置沉浸式状态栏颜色
     *
     * @param window
     * @param context
     * @param color   资源id
     */
    public static void setTranslucentStatusColor(Window window, Context context, int color) {
        // color is a resource id resolved through ContextCompat. Below API 21 nothing happens, and
        // any failure, such as an unknown id, is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(context, color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadWebPage(String url, WebView webView) {
        // Configures the WebView before loading it. JavaScript is on, and a wide viewport with
        // overview mode fits pages to the screen width. Zoom and scroll bars are off, and the
        // background is white.
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.getSettings().setJavaScriptEnabled(true);//可用JS
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setBackgroundResource(R.color.white);
        webView.setVerticalScrollBarEnabled(false); //取消滚动条
        webView.setHorizontalScrollBarEnabled(false); //取消滚动条
        // Any SSL error cancels the load instead of proceeding.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        webView.loadUrl(url);
        // Reports the load to the analytics SDK after the page request is issued; the view is made
        // visible only at the end.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses reflection to read a vendor flag bit and a vendor flags field from
     * WindowManager.LayoutParams, sets or clears that bit, and reapplies the attributes. Where
     * these fields do not exist the lookup throws, the exception is swallowed and false is
     * returned, which lets applyStatusBarStyle try the next setter.
     */
    public static boolean setMeizuDarkStatusIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // dark ORs the bit in; otherwise an AND with its complement clears it, leaving all
                // other flag bits as they were.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static int getScreenWidth(Context context){
       return getScreenSize(context)[0];
    }

    /**
     * Returns {width, height} in pixels of the default display, read from its DisplayMetrics.
     */
    public static int[] getScreenSize(Context context){
        int [] screenSize = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenSize[0]=dm.widthPixels;
        screenSize[1]=dm.heightPixels;
        return screenSize;
    }

    //最多绑定两个标签
    public static void addLabelsLimited(Context context, LinearLayout label_layout,List<RisoLabelBean> pop_labels){
        // Same label rendering as addLabels, but capped at two labels and without vertical
        // padding. When the list is null or empty, an invisible placeholder label is added
        // instead.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, UnitUtils.dpToPx(5), 0);//4个参数按顺序分别是左上右下
        label_layout.removeAllViews();
        if (pop_labels != null && pop_labels.size() > 0) {
            // i <= 1 stops after indices 0 and 1, so at most two labels are shown.
            for (int i = 0; i < pop_labels.size() && i <= 1; i++) {//最多显示2个
                TextView labelView = new TextView(context);
                labelView.setLines(1);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setText(pop_labels.get(i).getPop());
                if(pop_labels.get(i).getType().equals("1")){
                    labelView.setTextColor(Color.parseColor("#C71117"));
                    labelView.setBackgroundResource(R.drawable.gd_bg_corner_pink_b);
                }else{
                    labelView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    labelView.setBackgroundResource(R.drawable.bg_limit_b);
                    labelView.setVisibility(View.VISIBLE);
                }

                labelView.setTextSize(10);
                labelView.setPadding(UnitUtils.dpToPx(3),0, UnitUtils.dpToPx(3), 0);
                labelView.setLayoutParams(params);
                label_layout.addView(labelView);

            }
        }else{//后台没返回时，显示空数据
            TextView labelView = new TextView(context);
            labelView.setText("占位");
            labelView.setTextSize(10);
            labelView.setPadding(UnitUtils.dpToPx(3),0, UnitUtils.dpToPx(3), 0);
            labelView.setLayoutParams(params);
            // INVISIBLE still takes layout space, unlike GONE, so the placeholder reserves one
            // label's height in the row.
            labelView.setVisibility(View.INVISIBLE);
            label_layout.addView(labelView);
        }
    }


    public static void applyStatusBarStyle(Window window, Context context, int color) {
        // Tries the dark-icon setters in this order and stops at the first success, because ||
        // short-circuits. Only then is the bar coloured, with color as a resource id; if all three
        // fail, the system-bar-background flag is cleared.
        if (setMeizuDarkStatusIcon(window, true)
                || setMiuiDarkStatusIcon(window, true)
                || setDarkStatusBarIcon(window, true)) {  //设置状态栏图标为深色和魅族特定的文字风格
            setStatusBarColorCompat(window, context, color);
        } else {
            clearTranslucentFlag(window);
        }
    }

    public static boolean setMiuiDarkStatusIcon(Window window, boolean dark) {
        boolean result = false;
        // Skipped entirely, returning false, when the UI version property is "V9" or "V10". Each
        // comparison calls getprop separately, so up to two processes are started.
        if (!("V9".equals(getSystemProperty("ro.miui.ui.version.name"))
                ||"V10".equals(getSystemProperty("ro.miui.ui.version.name")))){
            if (window != null) {
                Class clazz = window.getClass();
                try {
                    int darkModeFlag = 0;
                    // Loads a vendor LayoutParams class and its dark-mode flag by reflection, then
                    // calls the window's setExtraFlags(value, mask). The mask is the flag; the
                    // value is the flag when dark is true, or 0 to clear it.
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                    result = true;
                } catch (Exception e) {
                    // Any reflection failure, such as a missing class, field or method, leaves
                    // result false.
                    Logger.debug("riso", e.getStackTrace() + "'");
                }
            }
        }

        return result;
    }

    /** Same as setStatusBarColorCompat: color is a resource id. */
    public static void setStatusBarColor(Window window, Context context, int color) {
        setStatusBarColorCompat(window, context, color);
    }

    /** Same as applyStatusBar: color is a colour value. */
    public static void setStatusBarColor(Activity activity, int color) {
        applyStatusBar(activity, color);
    }

    /**
     * Same steps as setTranslucentStatusColor. It adds the flag that lets the window paint the
     * bar, then sets the colour resolved from the resource id; it needs API 21 and swallows any
     * failure.
     */
    public static void setStatusBarColorCompat(Window window, Context context, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(context, color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载网络图片并自适应大小
     */

    static final class AdaptiveSizeListener extends BaseControllerListener<ImageInfo> {
        /**
         * Image-load listener that, once the final image arrives, sets the view to the given width
         * and a height that keeps the image's aspect ratio. layoutParams, width and draweeView
         * must be assigned before onFinalImageSet runs, since it dereferences them.
         */
        ViewGroup.LayoutParams layoutParams;
        int width;

        // 设置背景更改大小
        SimpleDraweeView draweeView;
        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            Logger.debug("TAGIntermediate image received");
        }
        @Override
        public void onFinalImageSet(
                String id,
                ImageInfo imageInfo,
                Animatable animatable) {
            // A null ImageInfo leaves the view's layout unchanged.
            if (imageInfo == null) {
                return;
            }

            int iw = imageInfo.getWidth();
            int ih = imageInfo.getHeight();

            layoutParams.width = width;
            // Height is width × image height / image width, multiplied in int before the float
            // cast. For example, width 1080 and a 600×400 image give 1080 × 400 / 600 = 720.
            layoutParams.height = (int)((float) (layoutParams.width * ih) / iw);
            draweeView.setLayoutParams(layoutParams);

        }
        @Override
        public void onFailure(
                String id,
                Throwable throwable) {
            // Load failures are only printed; the view keeps its current size.
            throwable.printStackTrace();
        }
    }
}
