/*
 * Sends search, category, cart and balance requests through one shared network service and, when
 * the request's service code has a parser, turns the raw reply into a model object. request asks
 * createParser for a parser; if it gets one, it chains the network promise through parseResult,
 * which passes the parser and raw result to the network service's parseData. Otherwise the raw
 * promise is returned unchanged. Each nested parser overrides getModel and reads the JSON reply
 * into a page, category list, cart or member model. Most parsers read it from "resultInfo";
 * ECPInfoParser reads "root". One instance is built in a static initializer and shared through
 * getInstance, so every caller uses the same network service.
 */
package com.bl.riso.service.search;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;
import com.bl.riso.service.member.model.BLSMember;
import com.bl.riso.service.model.BLSBaseList;
import com.bl.riso.service.model.BLSCategory;
import com.bl.riso.service.model.BLSGoods;
import com.bl.riso.service.model.BLSStore;
import com.bl.riso.service.search.model.BLSCart;
import com.bl.riso.service.search.model.BLSCartGoods;
import com.bl.riso.service.search.model.BLSPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：搜索相关请求
 */

public class BLSSearchService implements IBLSService {

    /**
     * Created once in the constructor and used both to send requests and to run parsers over their
     * replies.
     */
    private BLSServiceBaseImp netService;

    /**
     * Private so that the static initializer below creates the only instance.
     */
    private BLSSearchService() {
        netService = new BLSServiceBaseImp();
    }

    @Override
    public BLPromise request(BLSRequest serviceRequest) {
        // Declared final because the anonymous handler below captures it.
        final BLSDataParser parser = createParser(serviceRequest);
        if (parser != null) {
            // map yields a new promise whose result is the parsed model in place of the raw reply.
            return netService.request(serviceRequest).map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object result) {
                    return parseResult(parser, result);
                }
            });
        }
        // Service codes without a parser reach here, and the caller gets the unparsed network
        // result.
        return netService.request(serviceRequest);
    }

    public Object parseResult(BLSDataParser parser, Object serviceResult) {
        return netService.parseData(parser, serviceResult);
    }

    /**
     * Compares the service code as an exact string and builds a fresh parser on each call. For
     * example, "235" yields a ModifyNumParser, while "999" yields null, so request skips parsing.
     * A null service code throws, because equals is called on it.
     */
    public BLSDataParser createParser(BLSRequest serviceRequest) {
        BLSDataParser dataParser = null;
        String serviceCode = serviceRequest.getServiceCode();
        if (serviceCode.equals("7")) {
            // 搜索
            dataParser = new PageParser();
        } else if (serviceCode.equals("14")) {
            // 分类列表
            dataParser = new CategoryListParser();
        } else if (serviceCode.equals("401")) {
            // 购物车
            dataParser = new GoodsListParser();
        } else if (serviceCode.equals("234")) {
            // 购物车计算总价
            dataParser = new CalcPriceParse();
        } else if (serviceCode.equals("235")) {
            // 修改数量
            dataParser = new ModifyNumParser();
        } else if (serviceCode.equals("236")) {
            // 删除规格
            dataParser = new DeleteCartParser();
        } else if (serviceCode.equals("237")) {
            // 清空购物车
            dataParser = new CleanCartParser();
        } else if (serviceCode.equals("605")) {
            // 添加购物车
            dataParser = new CartParser();
        } else if (serviceCode.equals("244")) {
            // ecp获取信息
            dataParser = new ECPInfoParser();
        }

        return dataParser;
    }

    /**
     * Reads resultInfo.pageModel. Gson fills the page fields from that object, then each entry of
     * its rows array becomes a goods model, and the list goes to the page.
     */
    private class PageParser extends BLSDataParser {
        @Override
        public BLSBaseModel getModel() {
            // json and gson are inherited from BLSDataParser. resultInfo must be present and be an
            // object, or this line throws before the pageModel check.
            JsonObject Obj = ((Map<String, JsonElement>) gson.fromJson(json, new TypeToken<Map<String, JsonElement>>() {
            }.getType())).get("resultInfo").getAsJsonObject();
            if (Obj != null && Obj.get("pageModel") != null) {
                Obj = Obj.get("pageModel").getAsJsonObject();
                BLSPage page = gson.fromJson(Obj, BLSPage.class);
                // rows must be an array. The list is presized to its length, and order is kept.
                JsonArray jsonArray = Obj.getAsJsonArray("rows");
                List<BLSBaseModel> list = new ArrayList<BLSBaseModel>(jsonArray.size());
                for (JsonElement goodsJson : jsonArray) {
                    list.add(parseGoods(goodsJson));
                }
                page.setList(list);
                return page;
            }
            return null;
        }

        /**
         * Maps reply keys to differently named fields: goodsMsg to goods name, productName to
         * model name, goodsPrice to market price, and storePrice to goods price. Every key read
         * here except if7Refund must be present.
         */
        private BLSGoods parseGoods(JsonElement goodsJson) {
            BLSGoods goods = new BLSGoods("goods");
            JsonObject obj = goodsJson.getAsJsonObject();
            goods.setGoodsId(obj.get("goodsId").getAsString());
            goods.setGoodsName(obj.get("goodsMsg").getAsString());
            goods.setName(obj.get("productName").getAsString());
            goods.setMarketPrice(obj.get("goodsPrice").getAsDouble());
            goods.setGoodsPrice(obj.get("storePrice").getAsDouble());
            goods.setImageUrl(obj.get("goodsImgPath").getAsString());
            goods.setLimitBuyCount(obj.get("limitBuyPersonSum").getAsInt());
            // A JSON null goodsNum is stored as a stock of -1, and further down it also marks the
            // goods unavailable.
            goods.setStockNum(obj.get("goodsNum").isJsonNull() ? -1 : obj.get("goodsNum").getAsInt());
            goods.setStoreUnavailable(obj.get("isStoreAvi").getAsInt() == 0);
            // if7Refund is optional; when it is absent or null, the seven-day flag keeps its
            // default. Any non-zero value means true.
            if(obj.has("if7Refund") && !obj.get("if7Refund").isJsonNull()) {
                goods.setSevenDayReturn(obj.get("if7Refund").getAsInt() == 0 ? false : true);
            } 
            // Available requires both a non-null goodsNum and a non-zero isStoreAvi. For example,
            // goodsNum 5 with isStoreAvi 0 gives stock 5, storeUnavailable true and available
            // false.
            goods.setAvailable(!obj.get("goodsNum").isJsonNull());
            if (obj.get("isStoreAvi").getAsInt() == 0) {
                goods.setAvailable(false);
            }

            return goods;
        }
    }

    /**
     * Builds a list named categorylist from the resultInfo.categorys tree. Only top-level
     * categories go into the container; deeper levels hang off each category as sub-categories.
     */
    class CategoryListParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            Map<String, JsonElement> data = parseDefaultJson();
            JsonElement resultInfoElement = data.get("resultInfo");
            // A resultInfo that is not an object, such as a JSON null or a string, gives a null
            // model.
            if (!resultInfoElement.isJsonObject()) {
                return null;
            }
            List<BLSCategory> list = parseCategories(resultInfoElement.getAsJsonObject().get("categorys"));
            BLSBaseList container = new BLSBaseList("categorylist");
            // When categorys is not an array, parseCategories returns null and an empty container
            // is returned.
            if (list != null) {
                for (BLSBaseModel c : list) {
                    container.addItem(c);
                }
            }
            return container;
        }

        /**
         * Recurses once per nesting level. Each element is first filled by the inherited
         * fillModel, then gets its lev and categoryPicture values.
         */
        private List<BLSCategory> parseCategories(JsonElement categoriesElement) {
            if (!categoriesElement.isJsonArray()) {
                return null;
            }
            JsonArray array = categoriesElement.getAsJsonArray();

            List<BLSCategory> cates = new ArrayList<BLSCategory>();

            for (JsonElement e : array) {
                BLSCategory cate = new BLSCategory("category");
                Map<String, JsonElement> categoryMap = parseElement(e);
                fillModel(categoryMap, cate);
                cate.setLevel(categoryMap.get("lev").getAsInt());
                cate.setPicture(categoryMap.get("categoryPicture").getAsString());
                // Every category element needs a categorys key, though a JSON null value is fine.
                // Only an array value leads to recursion.
                if (categoryMap.get("categorys").isJsonArray()) {
                    cate.setSubCategories(parseCategories(categoryMap.get("categorys")));
                }
                cates.add(cate);
            }
            return cates;
        }
    }

    /**
     * Returns null when resultInfo is absent. Otherwise Gson first fills a cart from resultInfo,
     * and then the totals and each goods line are set by hand from the reply keys.
     */
    class GoodsListParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            Map<String, JsonElement> data = parseDefaultJson();
            if (data.containsKey("resultInfo")) {
                JsonElement element = data.get("resultInfo");
                BLSCart cart = gson.fromJson(element, BLSCart.class);
                cart.setName("homecart");
                // data now holds resultInfo's members in place of the top-level map.
                data = parseElement(element);
                // orderAmount overrides whatever cart amount Gson may have set.
                cart.setCartAmount(data.get("orderAmount").getAsDouble());
                cart.setFreeFreightMoney(data.get("freeFreightMoney").getAsDouble());
                // Without a goodsList key, goodsList stays as Gson left it.
                if (data.containsKey("goodsList")) {
                    JsonArray goodsArray = data.get("goodsList").getAsJsonArray();
                    List<BLSCartGoods> goodsList = new ArrayList<BLSCartGoods>();

                    for (JsonElement g : goodsArray) {
                        BLSCartGoods goods = new BLSCartGoods("cartgoods");
                        JsonObject obj = g.getAsJsonObject();

                        BLSGoods goodsModel = new BLSGoods("goods");
                        // goodsLineNbr is written both to the goods model and, further down, to
                        // the cart line's number.
                        goodsModel.setGoodsId(obj.get("goodsId").getAsString());
                        goodsModel.setGoodsName(obj.get("goodsName").getAsString());
                        goodsModel.setGoodsLineNbr(obj.get("goodsLineNbr").getAsString());
                        goodsModel.setLimitBuyCount(obj.get("limitBuyPersonSum").getAsInt());
                        goodsModel.setImageUrl(obj.get("goodsPicUrl").getAsString());
                        goodsModel.setYunType(obj.get("yunType").getAsString());
                        // salePrice becomes the goods price and referencePrice the market price; a
                        // non-zero if7Refund means seven-day return.
                        goodsModel.setGoodsPrice(obj.get("salePrice").getAsDouble());
                        goodsModel.setMarketPrice(obj.get("referencePrice").getAsDouble());
                        goodsModel.setPromotionPrice(obj.get("promotionPrice").getAsDouble());
                        goodsModel.setGoodsType(obj.get("type").getAsString());
                        goodsModel.setSevenDayReturn(obj.get("if7Refund").getAsInt() == 0 ? false : true);
                        goods.setGoods(goodsModel);

                        // The line's store gets only these three ids.
                        BLSStore storeModel = new BLSStore("store");
                        storeModel.setStoreIndustrySid(obj.get("storeIndustrySid").getAsString());
                        storeModel.setMerchantId(obj.get("kdjmerchantID").getAsString());
                        storeModel.setShopId(obj.get("kdjShopId").getAsString());
                        goods.setStore(storeModel);
                        goods.setLineNumber(obj.get("goodsLineNbr").getAsString());
                        // A JSON null checked value defaults to selected. A missing key would
                        // throw instead.
                        if (obj.get("checked").isJsonNull()) {
                            goods.setChecked(true);
                        } else {
                            goods.setChecked(obj.get("checked").getAsBoolean());
                        }
                        goods.setGoodsNumber(obj.get("goodsNumber").getAsInt());
                        goodsList.add(goods);
                    }
                    cart.setGoodsList(goodsList);
                }
                return cart;
            } else {
                return null;
            }
        }
    }

    /**
     * Handles the add-to-cart reply. The cart carries the total and cart id, plus a single line
     * holding only its line number, marked checked, with no goods or store.
     */
    class CartParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            JsonElement element = parseDefaultJson().get("resultInfo");
            if (!element.isJsonObject()) {
                return null;
            }
            BLSCart cart = new BLSCart("addcart");
            Map<String, JsonElement> resultInfo = parseElement(element);
            cart.setCartAmount(resultInfo.get("totalPrice").getAsDouble());
            cart.setCartId(resultInfo.get("shoppingCartId").getAsString());
            BLSCartGoods goods = new BLSCartGoods("cartgoods");
            goods.setLineNumber(resultInfo.get("goodsLineNbr").getAsString());
            goods.setChecked(true);
            // The line is attached with the inherited addChild, not setGoodsList, so the cart's
            // goodsList field is not set here.
            cart.addChild(goods);
            return cart;

        }
    }

    /**
     * Copies totalPrice and shoppingCartId into a cart named modifycart, or returns null when
     * resultInfo is not an object.
     */
    class ModifyNumParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            JsonElement element = parseDefaultJson().get("resultInfo");
            if (!element.isJsonObject()) {
                return null;
            }
            BLSCart cart = new BLSCart("modifycart");
            Map<String, JsonElement> resultInfo = parseElement(element);
            cart.setCartAmount(resultInfo.get("totalPrice").getAsDouble());
            cart.setCartId(resultInfo.get("shoppingCartId").getAsString());
            return cart;
        }
    }

    /**
     * Same steps as ModifyNumParser; only the cart name deletecart differs.
     */
    class DeleteCartParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            JsonElement element = parseDefaultJson().get("resultInfo");
            if (!element.isJsonObject()) {
                return null;
            }
            BLSCart cart = new BLSCart("deletecart");
            Map<String, JsonElement> resultInfo = parseElement(element);
            cart.setCartAmount(resultInfo.get("totalPrice").getAsDouble());
            cart.setCartId(resultInfo.get("shoppingCartId").getAsString());
            return cart;
        }
    }

    /**
     * Same steps again under the cart name cleancart.
     */
    class CleanCartParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            JsonElement element = parseDefaultJson().get("resultInfo");
            if (!element.isJsonObject()) {
                return null;
            }
            BLSCart cart = new BLSCart("cleancart");
            Map<String, JsonElement> resultInfo = parseElement(element);
            cart.setCartAmount(resultInfo.get("totalPrice").getAsDouble());
            cart.setCartId(resultInfo.get("shoppingCartId").getAsString());
            return cart;
        }
    }
    
    /**
     * Takes the total from resultInfo.goodsGroupDtoList[0].goodsGroupList[0].orderAmount. If
     * either list key is missing, the cart is still returned with its amount left at 0.0.
     */
    class CalcPriceParse extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
           Map<String, JsonElement> dataMap = parseDefaultJson();
           // The cart is created before the check but is only returned when resultInfo is an
           // object.
           BLSCart cart = new BLSCart("calcprice");
           JsonElement resultInfo = dataMap.get("resultInfo");
           if(!resultInfo.isJsonObject()) {
               return null;
           }
           dataMap = parseElement(resultInfo);
           if(dataMap.containsKey("goodsGroupDtoList")) {
               // Only the first group is read, and an empty array throws
               // IndexOutOfBoundsException.
               dataMap = parseElement(dataMap.get("goodsGroupDtoList").getAsJsonArray().get(0));
               if(dataMap.containsKey("goodsGroupList")) {
                   JsonElement goodsGroupList = dataMap.get("goodsGroupList");
                   dataMap = parseElement(goodsGroupList.getAsJsonArray().get(0));
                   // The variable is reused to hold the orderAmount element.
                   goodsGroupList = dataMap.get("orderAmount");
                   cart.setCartAmount(goodsGroupList.getAsDouble());
               }
           }
            
           return cart;
        }
    }
    
    /**
     * Reads the top-level root array instead of resultInfo and puts its first entry's bal into a
     * member named ecpMember. It returns null when root is missing or empty.
     */
    class ECPInfoParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            Map<String, JsonElement> dataMap = parseDefaultJson();
            if(!dataMap.containsKey("root")) {
                return null;
            }
            JsonArray array = dataMap.get("root").getAsJsonArray();
            if(array.size() <= 0) {
                return null;
            }
            JsonObject obj = array.get(0).getAsJsonObject();
            // Kept as a string, with no numeric conversion.
            String amount = obj.get("bal").getAsString();
            BLSMember member = new BLSMember("ecpMember");
            member.setEcpAmount(amount);
           return member;
        }
    }

    /**
     * Set eagerly when the class loads, so getInstance never returns null.
     */
    private static BLSSearchService instance;

    static {
        instance = new BLSSearchService();
    }

    public static BLSSearchService getInstance() {
        return instance;
    }
}
