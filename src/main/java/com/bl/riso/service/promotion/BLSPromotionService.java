/*
 * Singleton service that sends promotion and coupon requests through one shared BLSServiceBaseImp
 * and, for a few API codes, turns the raw response into models. request asks createParser for a
 * parser that matches the request's API code. With none, the base promise is returned as is;
 * otherwise its result is mapped through parseResult, which hands parser and raw data to
 * serviceBase.parseData. Each inner parser reads fields from parseDefaultJson and builds a single
 * coupon template, a template list, a paged coupon list or pop-info rule lists, with
 * parseCouponTemplate filling the template fields they share. Dates are parsed in the yyyy-MM-dd
 * HH:mm:ss pattern.
 */
package com.bl.riso.service.promotion;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;
import com.bl.riso.service.model.BLSBaseList;
import com.bl.riso.service.model.BLSCoupon;
import com.bl.riso.service.model.BLSCouponTemplate;
import com.bl.riso.service.model.BLSPopInfo;
import com.bl.riso.service.search.model.BLSPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BLSPromotionService implements IBLSService {
    /**
     * Created once in the constructor and used for every request and parse.
     */
    private BLSServiceBaseImp serviceBase;

    /**
     * Private, so the only instance is the one the static initializer makes.
     */
    private BLSPromotionService() {
        serviceBase = new BLSServiceBaseImp();
    }

    private static BLSPromotionService instance;

    static {
        // Created when the class loads, so getInstance never returns null and needs no locking.
        instance = new BLSPromotionService();
    }

    public static BLSPromotionService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest request) {
        // Chosen before sending; being final lets the anonymous handler below capture it.
        final BLSDataParser parser = createParser(request);
        if (null == parser) {
            return serviceBase.request(request);
        } else {
            // The raw result is converted by parseResult when this promise yields it, so callers
            // receive the parsed model in place of the response.
            return serviceBase.request(request).map(
                    new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object object) {
                            return parseResult(parser, object);
                        }
                    });
        }
    }

    /**
     * Copies the fields shared by list and template responses into a new BLSCouponTemplate.
     * couponTemplateId, offsetAmount, couponName, couponType and couponTypeId must be present and
     * non-null, or Gson throws. Each image URL becomes an empty string when it is JSON null. A key
     * that is absent altogether makes get return null, so the isJsonNull call throws.
     */
    public BLSCouponTemplate parseCouponTemplate(SimpleDateFormat format, JsonObject object) {
        BLSCouponTemplate coupon = new BLSCouponTemplate("couponTemplate");
        coupon.setCouponTemplateId(object.get("couponTemplateId").getAsString());
        // Read as an int, so an amount such as 5.5 is truncated to 5.
        coupon.setCouponAmount(object.get("offsetAmount").getAsInt());
        coupon.setCouponName(object.get("couponName").getAsString());
        coupon.setCouponTypeString(object.get("couponType").getAsString());
        coupon.setCouponTypeId(object.get("couponTypeId").getAsString());
        coupon.setCouponLogoImgUrl(object.get("couponPicUrl").isJsonNull() ? "" : object.get("couponPicUrl").getAsString());
        coupon.setCouponListImgUrl(object.get("couponListUrl").isJsonNull() ? "" : object.get("couponListUrl").getAsString());
        coupon.setCouponDetailsImgUrl(object.get("couponDetailUrl").isJsonNull() ? "" : object.get("couponDetailUrl").getAsString());
        return coupon;
    }

    /**
     * The value returned by serviceBase.parseData becomes the mapped result of the promise in
     * request.
     */
    public Object parseResult(BLSDataParser parser, Object o) {
        return serviceBase.parseData(parser, o);
    }

    // Picks the response parser by the request's API code; null means the raw result is passed on.
    public BLSDataParser createParser(BLSRequest request) {
        BLSDataParser parser = null;
        // equals is called on the code itself, so a null API code throws here.
        if (request.getApiCode().equals("607")) {
            parser = new CouponRuleParser();
        } else if (request.getApiCode().equals("108")) {
            parser = new MyCouponListParser();
        } else if (request.getApiCode().equals("114")) {
            parser = new QueryCouponTemplateParser();
        }else if(request.getApiCode().equals("109")){
            parser=new GetCouponParser();

        }
        return parser;
    }

    /**
     * Builds one BLSCouponTemplate from the top-level fields of a 109 response. Unlike
     * parseCouponTemplate, it does not set couponTypeId, and it takes the validity dates from
     * effectiveTime and expireTime.
     */
    class GetCouponParser extends BLSDataParser{

        @Override
        public BLSBaseModel getModel() {
            Map<String, JsonElement> jsonElementMap = parseDefaultJson();
            // A date that does not fit the pattern jumps to the catch, which prints the trace, and
            // getModel then returns null instead of a partly filled coupon.
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                BLSCouponTemplate coupon = new BLSCouponTemplate("GetCoupon");
                coupon.setCouponTemplateId(jsonElementMap.get("couponTemplateId").getAsString());
                coupon.setCouponAmount(jsonElementMap.get("offsetAmount").getAsInt());
                coupon.setCouponName(jsonElementMap.get("couponName").getAsString());
                coupon.setCouponTypeString(jsonElementMap.get("couponType").getAsString());
                coupon.setCouponLogoImgUrl(jsonElementMap.get("couponPicUrl").isJsonNull() ? "" : jsonElementMap.get("couponPicUrl").getAsString());
                coupon.setCouponListImgUrl(jsonElementMap.get("couponListUrl").isJsonNull() ? "" : jsonElementMap.get("couponListUrl").getAsString());
                coupon.setCouponDetailsImgUrl(jsonElementMap.get("couponDetailUrl").isJsonNull() ? "" : jsonElementMap.get("couponDetailUrl").getAsString());
                // pointsValue, expireTime and effectiveTime are optional in value. A JSON null
                // leaves the coupon's field as it was, but the key itself must exist.
                if (!jsonElementMap.get("pointsValue").isJsonNull()) {
                    coupon.setNeedMemberPoint(jsonElementMap.get("pointsValue").getAsInt());
                }
                if (!jsonElementMap.get("expireTime").isJsonNull()) {
                    coupon.setEnableTimeEndDate(format.parse(jsonElementMap.get("expireTime").getAsString()));
                }
                if (!jsonElementMap.get("effectiveTime").isJsonNull()) {
                    coupon.setEnableTimeStartDate(format.parse(jsonElementMap.get("effectiveTime").getAsString()));
                }
                return coupon;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;

        }
    }

    /**
     * Turns a 114 list response into a BLSBaseList of templates, adding the acquire flag, points
     * and enable dates to each one; it returns null when there is no list key.
     */
    class QueryCouponTemplateParser extends BLSDataParser {
        @Override
        public BLSBaseModel getModel() {

            Map<String, JsonElement> jsonElementMap = parseDefaultJson();
            if (jsonElementMap.containsKey("list")) {
                JsonArray array = jsonElementMap.get("list").getAsJsonArray();
                BLSBaseList list = new BLSBaseList("myCouponList");
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    for (JsonElement coupon1 : array) {
                        JsonObject couponObject = coupon1.getAsJsonObject();
                        BLSCouponTemplate coupon = parseCouponTemplate(format, couponObject);
                        if (!couponObject.get("canAcquireCoupon").isJsonNull()) {
                            // Only the exact string N marks a template as not acquirable; any
                            // other value, such as Y or n, marks it acquirable.
                            coupon.setAcquireCoupon(!couponObject.get("canAcquireCoupon").getAsString().equals("N"));
                        }
                        if (!couponObject.get("pointsValue").isJsonNull()) {
                            coupon.setNeedMemberPoint(couponObject.get("pointsValue").getAsInt());
                        }
                        if (!couponObject.get("enableTimeTo").isJsonNull()) {
                            coupon.setEnableTimeEndDate(format.parse(couponObject.get("enableTimeTo").getAsString()));
                        }
                        if (!couponObject.get("enableTimeFrom").isJsonNull()) {
                            coupon.setEnableTimeStartDate(format.parse(couponObject.get("enableTimeFrom").getAsString()));
                        }
                        list.addItem(coupon);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return list;
            }

            return null;
        }
    }

    /**
     * Builds a BLSPage for a 108 response. pageSize, count and currentPage must be present. Each
     * list item becomes a BLSCoupon that wraps a template parsed from the same JSON object.
     */
    class MyCouponListParser extends BLSDataParser {
        @Override
        public BLSBaseModel getModel() {
            Map<String, JsonElement> map = parseDefaultJson();
            BLSPage page = new BLSPage("couponPage");
            int pageSize = map.get("pageSize").getAsInt();
            int count = map.get("count").getAsInt();
            page.setPageSize(pageSize);
            page.setCount(count);
            // Pages round up: count 25 with pageSize 10 gives ceil(2.5) = 3, and count 0 gives 0.
            // The division is done in double, so pageSize 0 does not throw. It yields
            // Integer.MAX_VALUE for a positive count and 0 for count 0.
            page.setTotalPage((int) Math.ceil(count / (double) pageSize));
            page.setPageNo(map.get("currentPage").getAsInt());
            if (map.containsKey("list")) {
                // A capacity hint of one page at most, or fewer when count is smaller, e.g.
                // min(10, 25) = 10. A negative result would throw IllegalArgumentException.
                List<BLSBaseModel> mCouponList = new ArrayList<>(Math.min(pageSize, count));
                JsonArray array = map.get("list").getAsJsonArray();
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    for (JsonElement coupons : array) {
                        BLSCoupon coupon = new BLSCoupon("coupon");
                        JsonObject couponObject = coupons.getAsJsonObject();
                        coupon.setCouponCode(couponObject.get("couponCode").getAsString());
                        coupon.setCouponStatusId(couponObject.get("couponStatusId").getAsString());
                        BLSCouponTemplate coupon1 = parseCouponTemplate(format, couponObject);
                        // These keys set the template's dates. Both must exist even when their
                        // value is JSON null.
                        if (!couponObject.get("expireTime").isJsonNull()) {
                            coupon1.setEnableTimeEndDate(format.parse(couponObject.get("expireTime").getAsString()));
                        }
                        if (!couponObject.get("effectiveTime").isJsonNull()) {
                            coupon1.setEnableTimeStartDate(format.parse(couponObject.get("effectiveTime").getAsString()));
                        }
                        coupon.setCouponTemplate(coupon1);
                        mCouponList.add(coupon);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Without a list key, the page carries only its size, count and page numbers.
                page.setList(mCouponList);
            }
            return page;
        }
    }

    /**
     * Parses a 607 response into a BLSBaseList of BLSPopInfo, each holding its rules as id/desc
     * string maps; it returns null when list is absent.
     */
    class CouponRuleParser extends BLSDataParser {
        @Override
        public BLSBaseModel getModel() {
            Map<String, JsonElement> jsonElementMap = parseDefaultJson();
            if (jsonElementMap.containsKey("list")) {
                JsonArray jsonArray = jsonElementMap.get("list").getAsJsonArray();
                BLSBaseList list = new BLSBaseList("couponrulelist");
                for (JsonElement couponRule : jsonArray) {
                    // The try sits inside the loop, so a missing key or a wrong type drops only
                    // that entry and the remaining rules are still parsed.
                    try {
                        BLSPopInfo popInfo = new BLSPopInfo("popInfo");
                        JsonObject jsonObject = couponRule.getAsJsonObject();
                        popInfo.setGoodsId(jsonObject.get("goodsDetSid").getAsString());
                        popInfo.setActivityId(jsonObject.get("activityId").getAsInt());
                        popInfo.setMemo(jsonObject.get("memo").getAsString());
                        popInfo.setRuleType(jsonObject.get("ruletype").getAsString());
                        popInfo.setRuleId(jsonObject.get("ruleid").getAsString());
                        JsonArray jsonArray1 = jsonObject.get("rules").getAsJsonArray();
                        // Each rule becomes its own map holding only the keys id and desc, kept in
                        // response order.
                        List<Map<String, String>> ruleMap = new ArrayList<>();
                        for (JsonElement element : jsonArray1) {
                            Map<String, String> rule = new HashMap<>();
                            JsonObject object = element.getAsJsonObject();
                            rule.put("id", object.get("id").getAsString());
                            rule.put("desc", object.get("desc").getAsString());
                            ruleMap.add(rule);
                        }
                        popInfo.setRuleList(ruleMap);
                        list.addItem(popInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return list;
            }
            return null;
        }
    }

}
