/*
 * Turns responses for service code 606 into a BLSCommodity and passes every other request through
 * to a network helper unparsed. One instance exists, created when the class loads and reached
 * through getInstance. For a 606 request, request wraps the network promise with map, so the
 * result is parsed by serviceBase.parseData with the inner parser once the response arrives. The
 * inner parser's getModel reads the top-level JSON into a map and fills a sku, then the supplier,
 * pictures and barcodes. It then fills the spu through fillSpu when a product is present, and
 * finally the sale through fillSale, which reuses the sale object fillSpu may already have
 * touched.
 */
package com.bl.riso.service.commodity;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;
import com.bl.riso.service.commodity.model.BLSCommodity;
import com.bl.riso.service.model.BLSBrand;
import com.bl.riso.service.model.BLSCategory;
import com.bl.riso.service.model.BLSCom;
import com.bl.riso.service.model.BLSGoods;
import com.bl.riso.service.model.BLSPicture;
import com.bl.riso.service.model.BLSProperty;
import com.bl.riso.service.model.BLSSale;
import com.bl.riso.service.model.BLSSku;
import com.bl.riso.service.model.BLSSpecification;
import com.bl.riso.service.model.BLSSpu;
import com.bl.riso.service.model.BLSSupplier;
import com.bl.riso.service.model.BLSmdmCategory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 商品相关的服务类
 */
public class BLSCommodityService implements IBLSService {

    /**
     * Network helper owned by this singleton; every request and every parse goes through it.
     */
    private BLSServiceBaseImp serviceBase;

    /**
     * Built eagerly in the static block below, so getInstance never returns null, and class
     * initialization needs no extra locking.
     */
    private static BLSCommodityService instance;

    static {
        instance = new BLSCommodityService();
    }

    public static BLSCommodityService getInstance() {
        return instance;
    }

    /**
     * Private, so the static block is the only place an instance is made.
     */
    private BLSCommodityService() {
        serviceBase = new BLSServiceBaseImp();
    }


    /**
     * Only requests whose service code has a parser get their result parsed. The parsing runs
     * through map once the response arrives. Any other request gets the promise of serviceBase.request
     * unchanged.
     */
    @Override
    public BLPromise request(BLSRequest request) {
        BLSDataParser parser = createParser(request);
        if (parser != null) {
            // The parser is created before sending and captured by the anonymous handler, so each
            // call parses with its own parser instance.
            BLPromise promise = serviceBase.request(request);
            return promise.map(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object data) {
                    return parseResult(parser, data);
                }
            });
        } else {
            return serviceBase.request(request);
        }

    }

    /**
     * Delegates to the network helper's parseData; request calls this from the map callback with
     * the parser from createParser.
     */
    public Object parseResult(BLSDataParser parser, Object data) {
        return serviceBase.parseData(parser, data);
    }

    /**
     * Returns a parser only for service code 606 and null for any other code, which tells request
     * to skip parsing. A request whose code is null throws here, since equals is called on it.
     */
    public BLSDataParser createParser(BLSRequest request) {
        if (request.getServiceCode().equals("606")) {
            return new CommodityBLSDataParser();
        }
        return null;
    }

    /**
     * Non-static inner class, so each parser holds a reference to this service; getModel reads the
     * inherited json text with the inherited gson.
     */
    private class CommodityBLSDataParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {
            BLSCommodity commodity = new BLSCommodity("commodity");
            Type type = new TypeToken<Map<String, JsonElement>>() {
            }.getType();
            // Parsing into a map of raw elements lets each key be read with a different accessor
            // below; a body that is JSON null yields a null map, and the next get throws.
            Map<String, JsonElement> jsonBody = gson.fromJson(json, type);


            BLSSku blsSku = new BLSSku("sku");
            fillModel(jsonBody, blsSku);
            // toString gives the element's JSON text, so a number 123 becomes 123 but a string
            // "123" keeps its quotes. goodsSid, if7Return, ifCOD and ifPickup must all be present,
            // since a missing key gives null and the accessor call throws.
            blsSku.setSkuId(jsonBody.get("goodsSid").toString());
            // Any non-zero integer counts as true, e.g. 0 gives false and 1 or 2 give true.
            blsSku.setSoldout(jsonBody.get("if7Return").getAsInt() != 0);
            blsSku.setAvailable(jsonBody.get("ifCOD").getAsInt() != 0);
            blsSku.setStockLimit(jsonBody.get("ifPickup").getAsInt() != 0);
            // com, supplier, pictures and barCodeList are optional: a missing key skips its block
            // and leaves that part unset.
            if (jsonBody.containsKey("com")) {
                BLSCom com = gson.fromJson((jsonBody.get("com")), BLSCom.class);
                blsSku.setCom(com);
            }
            // The same blsSku object is still changed after this call, by setSpecs in the barcodes
            // block below.
            commodity.addSku(blsSku);
            //拿supplier
            if (jsonBody.containsKey("supplier")) {
                BLSSupplier supplier = gson.fromJson((jsonBody.get("supplier")), BLSSupplier.class);
                commodity.addSupplier(supplier);
            }

            //拿pictures
            if (jsonBody.containsKey("pictures")) {
                JsonElement pictures = jsonBody.get("pictures");
                JsonArray array = pictures.getAsJsonArray();
                List<BLSPicture> blsPictureList = new ArrayList<BLSPicture>();
                // Each picture object must hold url, sort, type, isEnable and specCode as non-null
                // values, or the accessor throws; the list keeps the array's order.
                for (JsonElement element : array) {
                    BLSPicture blsPicture = new BLSPicture("picture");
                    JsonObject jsonObject = element.getAsJsonObject();
                    blsPicture.setUrl(jsonObject.get("url").getAsString());
                    blsPicture.setHeight(jsonObject.get("sort").getAsInt());
                    blsPicture.setSort(jsonObject.get("type").getAsInt());
                    blsPicture.setWidth(jsonObject.get("isEnable").getAsInt());
                    blsPicture.setDesc(jsonObject.get("specCode").getAsString());
                    blsPictureList.add(blsPicture);

                }

                commodity.addPictures(blsPictureList);
            }

            //拿barcodes
            if (jsonBody.containsKey("barCodeList")) {
                JsonElement barcodeElement = jsonBody.get("barCodeList");
                // The barcode array becomes the sku's specs list of strings, in array order.
                List<String> barcodes = gson.fromJson(barcodeElement, new TypeToken<List<String>>() {
                }.getType());
                blsSku.setSpecs(barcodes);
            }

            // One sale object is shared: fillSpu may set its stock number, and fillSale then fills
            // the rest and adds it, so fillSpu must run first.
            BLSSale blsSale = new BLSSale("saleInfo");
            // 拿spu数据
            if (jsonBody.containsKey("product")) {
                fillSpu(blsSale, gson, jsonBody, commodity);
            }
            List<String> propSids = new ArrayList<>(5);
            // Reads prop1Sid to prop5Sid. All five keys must exist, and a JSON null becomes an
            // empty string, so the list always has five entries, e.g. values "a", null, "b", null,
            // null give [a, , b, , ].
            for (int i = 1; i < 6; i++) {
                JsonElement propSid = jsonBody.get("prop" + i + "Sid");
                propSids.add(propSid.isJsonNull() ? "" : propSid.getAsString());
            }
            commodity.setPropSids(propSids);
            //拿具体的购买信息
            fillSale(blsSale, jsonBody, commodity);
            return commodity;
        }


        /**
         * Builds the spu from the product object and adds it. productSid, mdmCategory and prop1 to
         * prop5 are optional, while brand and goodsList must be present. For the first goods entry
         * it also copies stockNum into the shared sale.
         */
        private void fillSpu(BLSSale blsSale, Gson gson, Map<String, JsonElement> jsonBody, BLSCommodity commodity) {
            BLSSpu blsSpu = new BLSSpu("spu");
            if (jsonBody.containsKey("productSid")) {
                blsSpu.setSpuId(jsonBody.get("productSid").getAsString());
            }
            //拿spu内容
            JsonObject product = jsonBody.get("product").getAsJsonObject();
            //mdm categrey
            if (product.get("mdmCategory") != null) {
                BLSmdmCategory mdmCategory = new BLSmdmCategory("smdmategory");
                Type type = new TypeToken<Map<String, JsonElement>>() {
                }.getType();
                // Once mdmCategory is present, its sid, mdmCategorySid and mdmCategoryName must be
                // non-null, since getAsString throws otherwise.
                Map<String, JsonElement> mdmCategoryMap = gson.fromJson(product.get("mdmCategory"), type);
                mdmCategory.setCategoryId(mdmCategoryMap.get("sid").getAsString());
                mdmCategory.setCategoryCode(mdmCategoryMap.get("mdmCategorySid").getAsString());
                mdmCategory.setCategoryName(mdmCategoryMap.get("mdmCategoryName").getAsString());
                blsSpu.setMdmCategory(mdmCategory);

            }
            //brand
            BLSBrand blsBrand = gson.fromJson(product.get("brand"), BLSBrand.class);
            blsBrand.setClassTag("brand");
            blsSpu.setBrand(blsBrand);

            //categroys
            blsSpu.setCategories(parseCategories(product.get("categorys")));

            // Deserialized straight into BLSProperty objects; a missing properties key gives null
            // rather than an empty list.
            List<BLSProperty> properties = gson.fromJson(product.get("properties"), new TypeToken<List<BLSProperty>>() {
            }.getType());
            blsSpu.setProperties(properties);
            List<BLSSpecification> specifications = new ArrayList<>();
            for (int i = 1; i < 6; i++) {
                JsonElement jsonSpecification = product.get("prop" + i);
                if (jsonSpecification != null && !jsonSpecification.isJsonNull()) {
                    BLSSpecification specification = gson.fromJson(jsonSpecification, BLSSpecification.class);
                    // Each spec's values array of id and value pairs becomes a map from id to
                    // value; a repeated id keeps the last value, e.g.
                    // [{id:1,value:red},{id:1,value:blue}] maps 1 to blue.
                    JsonArray values = jsonSpecification.getAsJsonObject().get("values").getAsJsonArray();
                    Map<String, String> attributes = new HashMap<String, String>(5);
                    for (JsonElement valueElement : values) {
                        JsonObject value = valueElement.getAsJsonObject();
                        attributes.put(value.get("id").getAsString(), value.get("value").getAsString());
                    }
                    specification.setAttributes(attributes);
                    specifications.add(specification);
                }
            }
            blsSpu.setSpecifications(specifications);
            JsonArray goodsList = product.get("goodsList").getAsJsonArray();

            // goodsList is read twice, once into BLSGoods objects and once as raw elements; k
            // pairs each raw element with the object at the same index, which relies on Gson
            // keeping the array's order and length.
            List<BLSGoods> goods = gson.fromJson(goodsList, new TypeToken<List<BLSGoods>>(){}.getType());
            int k=0;
            for (JsonElement e : goodsList) {
                // Only the first goods entry supplies the sale's stock number; an empty goodsList
                // leaves it unset.
                if(k==0){
                    blsSale.setStockNum(e.getAsJsonObject().get("stockNum").getAsInt());
                }
                List<String> specs = parseProps(e);
                goods.get(k).setSpecs(specs);
                //setGoodsId
                goods.get(k).setGoodsId(e.getAsJsonObject().get("goodsSid").toString());
                k++;
            }
            blsSpu.setGoodsList(goods);

            commodity.addSpu(blsSpu);

        }

        /**
         * salePrice and limitBuyPersonSum must be present; a JSON null limit becomes -1, e.g. null
         * gives -1 and 3 gives 3. sellPoint is optional, but when present its value key must
         * exist, and only a non-null value is copied.
         */
        private void fillSale(BLSSale blsSale, Map<String, JsonElement> jsonBody, BLSCommodity commodity) {
            //拿具体的购买信息
            fillModel(jsonBody, blsSale);
            blsSale.setSalePrice(jsonBody.get("salePrice").getAsDouble());
            blsSale.setLimitBuyPersonSum(jsonBody.get("limitBuyPersonSum").isJsonNull() ? -1 : jsonBody.get("limitBuyPersonSum").getAsInt());
            if (jsonBody.containsKey("sellPoint")) {
                JsonObject sellPointObject = jsonBody.get("sellPoint").getAsJsonObject();
                JsonElement value = sellPointObject.get("value");
                if (!value.isJsonNull()) {
                    blsSale.setSellPoint(value.getAsString());
                }
            }
            commodity.addSale(blsSale);
        }

        /**
         * Unlike the propSids loop in getModel, JSON null entries are dropped rather than kept as
         * empty strings, so the list holds zero to five codes, e.g. prop1Sid "x" with the rest
         * null gives [x]. All five keys must still exist.
         */
        private List<String> parseProps(JsonElement e) {
            List<String> specs = new ArrayList<String>(5);
            for (int j = 1; j < 6; j++) {
                JsonElement prop = e.getAsJsonObject().get("prop" + j + "Sid");
                String specCode = "";
                if (!prop.isJsonNull()) {
                    specCode = prop.getAsString();
                    if (specCode == null) {
                        specCode = "";
                    }
                    specs.add(specCode);
                }
            }
            return specs;
        }


        /**
         * Returns null, not an empty list, when categorys is missing or not an array. Each entry
         * must carry id, lel, name and parentId keys; a JSON null value leaves that field unset,
         * while a missing key throws.
         */
        private List<BLSCategory> parseCategories(JsonElement jsonCategories) {
            if (jsonCategories == null || !jsonCategories.isJsonArray()) {
                return null;
            }
            List<BLSCategory> blsCates = new ArrayList<>();
            JsonArray categories = jsonCategories.getAsJsonArray();
            Iterator<JsonElement> iterator = categories.iterator();
            while (iterator.hasNext()) {
                JsonElement categoryElement = iterator.next();
                Map<String, JsonElement> jsonObject = parseElement(categoryElement);
                BLSCategory category = new BLSCategory("category");
                if (!jsonObject.get("id").isJsonNull()) {
                    category.setCategoryId(jsonObject.get("id").getAsString());
                }
                if (!jsonObject.get("lel").isJsonNull()) {
                    category.setLevel(jsonObject.get("lel").getAsInt());
                }
                if (!jsonObject.get("name").isJsonNull()) {
                    category.setCategoryName(jsonObject.get("name").getAsString());
                }
                if (!jsonObject.get("parentId").isJsonNull()) {
                    category.setParentId(jsonObject.get("parentId").getAsString());
                }

                blsCates.add(category);
            }

            return blsCates;
        }
    }
}
