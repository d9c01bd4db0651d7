/*
 * Turns app link strings into screen navigation. openWithIntent trims the uri. A "riso" link is
 * parsed by parseUrl into a module, a page and a query map, then handed to dispatchRoute; an http
 * or https link goes to the scan-buy screen or the shared web page. dispatchRoute maps each known
 * module to a two-item string-array resource naming the target module and page, and builds a JSON
 * data string from the query values. It opens the target through ProtocolManager with the caller's
 * Intent, though a few modules open their target directly and return early. Links with other
 * prefixes and unknown modules open nothing.
 */
package com.prinotix.riso.common;

import android.content.Context;
import android.content.Intent;

import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.RisoRouter;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class RisoProtocolManager {
    private static final String logTag = "RisoProtocolManager";

    /**
     * 解析协议：module/page?query 或 module?query
     */
    private static UrlParams parseUrl(String url) {
        // Parsing works on the text after the first "://"; if that marker is absent, indexOf gives
        // -1 and parsing starts at index 2. Any exception is logged and turns the result into
        // null, which openWithIntent skips. For example, "h5?url" with no "=" asks for a substring
        // past the end and throws.
        UrlParams params = new UrlParams();
        try {
            String urlNeedParse = url.substring(url.indexOf("://") + 3);
            // The h5 form keeps its target URL whole. Everything from four characters after the
            // first "url" (skipping "url=") becomes the value, so "h5?url=abc&x=1" gives url
            // "abc&x=1" instead of being split on &. Without "url", the query map stays empty.
            if (urlNeedParse.startsWith("h5?")) {
                String module = urlNeedParse.substring(0, urlNeedParse.indexOf("?"));
                params.module = module;
                if (-1 != urlNeedParse.indexOf("url")) {
                    HashMap<String, String> queryParams = new HashMap<>();
                    String urlString = urlNeedParse.substring(urlNeedParse.indexOf("url") + 4);
                    queryParams.put("url", urlString);
                    params.queryParams = queryParams;
                }
            } else if ((urlNeedParse.indexOf("=") > -1 && (urlNeedParse.indexOf("/") - urlNeedParse.indexOf("=") > 0)) || -1 == urlNeedParse.indexOf("/")) {
                if (-1 == urlNeedParse.indexOf("?")) {
                    params.module = urlNeedParse;
                } else {
                    String module = urlNeedParse.substring(0, urlNeedParse.indexOf("?"));
                    params.module = module;
                    String queryString = urlNeedParse.substring(urlNeedParse.indexOf("?") + 1);
                    // Pairs without '=' are dropped, and a repeated key keeps its last value. Each
                    // pair is split only at its first '=', so "a=b=c" maps a to "b=c". Values are
                    // not URL-decoded.
                    String[] queryArray = queryString.split("&");
                    HashMap<String, String> queryMap = new HashMap<>();
                    for (int i = 0; i < queryArray.length; i++) {
                        String queryItemString = queryArray[i];
                        if (queryItemString.contains("=")) {
                            String key = queryItemString.substring(0, queryItemString.indexOf("="));
                            String value = queryItemString.substring(queryItemString.indexOf("=") + 1);
                            queryMap.put(key, value);
                        }
                    }

                    params.queryParams = queryMap;
                }

            } else {
                if (-1 != urlNeedParse.indexOf("/")) {
                    // Here the first '/' comes before any '='. The text before it is the module,
                    // and the text after it, up to '?' or the end, is the page.
                    String module = urlNeedParse.substring(0, urlNeedParse.indexOf("/"));
                    params.module = module;
                    if (-1 == urlNeedParse.indexOf("?")) {
                        String page = urlNeedParse.substring(urlNeedParse.indexOf("/") + 1);
                        params.page = page;
                    } else {
                        String page = urlNeedParse.substring(urlNeedParse.indexOf("/") + 1, urlNeedParse.indexOf("?"));
                        params.page = page;
                        String queryString = url.substring(url.indexOf("?") + 1);
                        String[] queryArray = queryString.split("&");
                        HashMap<String, String> queryMap = new HashMap<>();
                        for (int i = 0; i < queryArray.length; i++) {
                            String queryItemString = queryArray[i];
                            if (queryItemString.contains("=")) {
                                String key = queryItemString.substring(0, queryItemString.indexOf("="));
                                String value = queryItemString.substring(queryItemString.indexOf("=") + 1);
                                queryMap.put(key, value);
                            }
                        }

                        params.queryParams = queryMap;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(logTag + url + "非约定协议");
            params = null;
        }
        return params;
    }

    /**
     * Routes default to FLAG_ACTIVITY_NEW_TASK, with the target taken from a string-array resource
     * as [module, page]; the home-tab modules switch to FLAG_ACTIVITY_CLEAR_TOP. Missing query
     * keys read as null from the default empty map, and Gson's addProperty stores such a null as
     * JSON null. Branches that navigate on their own return early, so only the rest reach the
     * final openRouteWithIntent and receive the caller's Intent.
     */
    private static void dispatchRoute(Context context, UrlParams params, Intent intent) {
        String module = null;
        String page = null;
        String data = null;
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        if ("RisoGoodsDetail".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            // The page decides the "from" value: "supermarket" for the goods detail view, "food"
            // for the meal detail view, and none for any other page. In every case goodsId is sent
            // as productId.
            if ("risoGoodsDetailViewController".equalsIgnoreCase(params.page)) {
                json.addProperty("from", "supermarket");
            } else if ("risoMealDetailViewController".equalsIgnoreCase(params.page)) {
                json.addProperty("from", "food");
            }
            json.addProperty("productId", params.queryParams.get("goodsId"));

            String[] route = context.getResources().getStringArray(R.array.common_home2goods_detail);
            module = route[0];
            page = route[1];
            data = json.toString();

        } else if ("risoHome".equalsIgnoreCase(params.module)) {
            // The five home-tab modules (risoHome, foodHome, marketHome, shopCartHome, mineHome)
            // and foodList all open the common2home route and differ only in jumpTo. foodList uses
            // the same "food" tab as foodHome.
            JsonObject json = new JsonObject();
            json.addProperty("jumpTo", "home");

            String[] route = context.getResources().getStringArray(R.array.common2home);
            module = route[0];
            page = route[1];
            data = json.toString();
            // Uses CLEAR_TOP instead of NEW_TASK, so if the home screen is already in the task,
            // the activities above it are closed.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if ("foodHome".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("jumpTo", "food");

            String[] route = context.getResources().getStringArray(R.array.common2home);
            module = route[0];
            page = route[1];
            data = json.toString();
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if ("marketHome".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("jumpTo", "supermarket");

            String[] route = context.getResources().getStringArray(R.array.common2home);
            module = route[0];
            page = route[1];
            data = json.toString();
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if ("shopCartHome".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("jumpTo", "shoppingcart");

            String[] route = context.getResources().getStringArray(R.array.common2home);
            module = route[0];
            page = route[1];
            data = json.toString();
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if ("mineHome".equals(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("jumpTo", "mine");

            String[] route = context.getResources().getStringArray(R.array.common2home);
            module = route[0];
            page = route[1];
            data = json.toString();
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if ("foodList".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("jumpTo", "food");

            String[] route = context.getResources().getStringArray(R.array.common2home);
            module = route[0];
            page = route[1];
            data = json.toString();
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if ("foodDetail".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("from", "food");
            json.addProperty("productId", params.queryParams.get("goodsId"));

            String[] route = context.getResources().getStringArray(R.array.common_home2goods_detail);
            module = route[0];
            page = route[1];
            data = json.toString();

        } else if ("marketList".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("from", "supermarket");
            // Category id and name are added only when present and non-empty, so the list page
            // gets just "from" when neither is given.
            if (!StringUtils.isEmpty((Object) params.queryParams.get("categoryId"))) {
                json.addProperty("categoryId", params.queryParams.get("categoryId"));
            }
            if (!StringUtils.isEmpty((Object)params.queryParams.get("categoryName"))) {
                json.addProperty("categoryName", params.queryParams.get("categoryName"));
            }

            String[] route = context.getResources().getStringArray(R.array.common_home2supermarket_goods_list);
            module = route[0];
            page = route[1];
            data = json.toString();

        } else if ("marketDetail".equalsIgnoreCase(params.module)) {

            // Opens through RisoRouter by goods id and returns early, so the caller's Intent is
            // not used.
            RisoRouter.instance.openGoodsDetailById(context, params.queryParams.get("goodsId"));
            return;

        } else if ("searchResult".equalsIgnoreCase(params.module)) {

            JsonObject json = new JsonObject();
            json.addProperty("from", "search");
            json.addProperty("searchKey", params.queryParams.get("searchWord"));
            String[] route = context.getResources().getStringArray(R.array.common_home2search_goods_list);
            module = route[0];
            page = route[1];
            data = json.toString();


        } else if ("h5".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            json.addProperty("url", params.queryParams.get("url"));
            String[] route = context.getResources().getStringArray(R.array.common_home2common_web);
            module = route[0];
            page = route[1];
            data = json.toString();
        } else if ("couponList".equalsIgnoreCase(params.module)) {
            // When redirectToLoginIfNeeded returns true, nothing else opens; otherwise the coupon
            // list opens with no data.
            if (LoginUtils.redirectToLoginIfNeeded(context)) {
                return;
            }
            String[] route = context.getResources().getStringArray(R.array.common2coupon_list);
            module = route[0];
            page = route[1];


        } else if ("exchangeCoupon".equalsIgnoreCase(params.module)) {

            // Opens with no login check and no data, unlike couponList.
            String[] route = context.getResources().getStringArray(R.array.common2exchange_coupon);
            module = route[0];
            page = route[1];


        } else if ("selfserviceorder".equalsIgnoreCase(params.module)) {

            String[] route = context.getResources().getStringArray(R.array.common_home2self_service_order_food);
            // Opens for result with CLEAR_TOP and no data, without the caller's Intent.
            ProtocolManager.openRouteForResult(context, route[0], route[1], null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return;
        } else if ("selfserviceorderdetail".equalsIgnoreCase(params.module)) {
            JsonObject json = new JsonObject();
            // The tradeCode query value is sent under the key productId.
            json.addProperty("productId", params.queryParams.get("tradeCode"));
            String[] route = context.getResources().getStringArray(R.array.common_home2self_service_order_detail);
            module = route[0];
            page = route[1];
            data = json.toString();

        } else if ("scanBuy".equalsIgnoreCase(params.module)) {
            RisoRouter.instance.openScanBuyMain(context);
            return;
        } else if ("selectedTopicsList".equalsIgnoreCase(params.module)) {
            String[] route = context.getResources().getStringArray(R.array.common_home2selected_topics);
            ProtocolManager.openRoute(context, route[0], route[1], null);
            return;
        } else if ("membercode".equals(params.module)) {

            if (LoginUtils.redirectToLoginIfNeeded(context)) {
                return;
            } else {
                JsonObject json = new JsonObject();
                String nickName = RisoContext.getInstance().getUserInfo().nickName;
                // Falls back to the saved mobile when the nickname is empty. With no saved user,
                // the empty bean from getUserInfo supplies both values.
                json.addProperty("memberName", StringUtils.isEmpty((Object) nickName) ? RisoContext.getInstance().getUserInfo().mobile : nickName);
                String[] route = context.getResources().getStringArray(R.array.common_home2mine_member_qrcode);
                ProtocolManager.openRoute(context, route[0], route[1], json.toString());
            }
            return;
        } else if ("productList".equals(params.module)) {

            JsonObject json = new JsonObject();
            json.addProperty("jumpTo", "type");
            // Sends jumpTo "type" with the categoryId, opened for result with CLEAR_TOP instead of
            // through the shared final call.
            json.addProperty("categoryId", params.queryParams.get("categoryId"));

            String[] route = context.getResources().getStringArray(R.array.common2home);
            ProtocolManager.openRouteForResult(context, route[0], route[1], json.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return;
        } else if ("myInvitation".equalsIgnoreCase(params.module)) {
            if (LoginUtils.redirectToLoginIfNeeded(context)) {
                return;
            } else {
                RisoRouter.instance.openInvitation(context);
            }
            return;
        } else if ("live".equalsIgnoreCase(params.module)) {
            // The roomId query value is appended to a fixed mini-program path.
            RisoRouter.instance.openMiniProgram(context, "pages/main/main?type=live&from=android&roomId=" + params.queryParams.get("roomId"));
            return;
        } else {
            Logger.error(logTag + "协议有误，未找到对应的模块");
            return;
        }

        // Only branches that set module and page reach this call. It passes their flags and the
        // caller's Intent, which is null when called through open.
        ProtocolManager.openRouteWithIntent(context, module, page, data, flags, intent);

    }

    /**
     * 跳转协议规范
     */

    public static void open(Context context, String uri) {
        // Delegates with a null Intent.
        openWithIntent(context, uri, null);
    }

    public static void openWithIntent(Context context, String uri, Intent intent) {
        // The uri is trimmed before the check, so a whitespace-only uri counts as empty and
        // nothing opens.
        if (StringUtils.isEmpty((Object) uri.trim())) {
            Logger.error(logTag + "Error: uri is null");
            return;
        }
        // A null result from parseUrl opens nothing.
        if (uri.trim().startsWith("riso")) {
            UrlParams params = parseUrl(uri.trim());
            if (params != null) {
                dispatchRoute(context, params, intent);
            }
        } else if (uri.trim().startsWith("https") || uri.trim().startsWith("http")) {

            {
                String module = null;
                String page = null;
                String data = null;
                // The "http" prefix test also covers https, so both schemes reach here; any other
                // prefix falls through and opens nothing. Scan-buy links pass their storeId and
                // skuBarCode to the scan-buy screen.
                if (uri.trim().startsWith("http://m.shop.example/wechat/scanbuy")) {
                    // With no '?', indexOf gives -1 and the whole uri is read as the query string;
                    // pairs without '=' are skipped as in parseUrl.
                    String queryString = uri.trim().substring(uri.trim().indexOf("?") + 1);
                    String[] queryArray = queryString.split("&");
                    HashMap<String, String> queryMap = new HashMap<>();
                    for (int i = 0; i < queryArray.length; i++) {
                        String queryItemString = queryArray[i];
                        if (queryItemString.contains("=")) {
                            String key = queryItemString.substring(0, queryItemString.indexOf("="));
                            String value = queryItemString.substring(queryItemString.indexOf("=") + 1);
                            queryMap.put(key, value);
                        }
                    }
                    JsonObject json = new JsonObject();
                    json.addProperty("storeId", queryMap.get("storeId"));
                    json.addProperty("skuBarCode", queryMap.get("skuBarCode"));

                    String[] route = context.getResources().getStringArray(R.array.common_home2scan_buy_main);
                    module = route[0];
                    page = route[1];
                    data = json.toString();

                } else {
                    JsonObject json = new JsonObject();
                    // Every other web link opens in the shared web page, with its full trimmed
                    // address as url.
                    json.addProperty("url", uri.trim());
                    String[] route = context.getResources().getStringArray(R.array.common_home2common_web);
                    module = route[0];
                    page = route[1];
                    data = json.toString();
                }

                // Both web cases open with FLAG_ACTIVITY_NEW_TASK and the caller's Intent.
                ProtocolManager.openRouteWithIntent(context, module, page, data, Intent.FLAG_ACTIVITY_NEW_TASK, intent);


            }
        }

    }

    /**
     * Holds the result of parseUrl. queryParams starts as an empty map, so lookups on a link
     * without a query return null instead of throwing. page stays null for module-only links.
     */
    private static class UrlParams {
        /**
         * 模块
         */
        String module;
        /**
         * 页面
         */
        String page;
        /**
         * 查询参数
         */
        HashMap<String, String> queryParams = new HashMap<>();
    }
}
