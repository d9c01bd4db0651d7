/*
 * Parses location responses for two service codes into lists and passes every other request
 * through to the network helper unparsed. As in the commodity service, one instance is created at
 * class load and reached through getInstance. request wraps the network promise with map, so
 * parsing through serviceBase.parseData happens after the response arrives. Code 604 yields a list
 * of input tips and code 49 a list of points of interest; either parser returns null when its
 * top-level key is absent.
 */
package com.bl.riso.service.lbs;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;
import com.bl.riso.service.lbs.model.BLSInputTip;
import com.bl.riso.service.lbs.model.BLSPoi;
import com.bl.riso.service.model.BLSBaseList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

public class BLSLbsService implements IBLSService {

    private BLSServiceBaseImp serviceBase;

    private static BLSLbsService instance;

    static {
        instance = new BLSLbsService();
    }

    public static BLSLbsService getInstance() {
        return instance;
    }

    private BLSLbsService() {
        serviceBase = new BLSServiceBaseImp();
    }

    /**
     * Requests with a known service code have their result parsed through map once the response
     * arrives. Any other request gets the promise of serviceBase.request unchanged.
     */
    @Override
    public BLPromise request(BLSRequest request) {
        BLSDataParser parser = createParser(request);
        if (parser != null) {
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


    public Object parseResult(BLSDataParser parser, Object data) {
        return serviceBase.parseData(parser, data);
    }


    public BLSDataParser createParser(BLSRequest request) {
        // Code 604 maps to the tips parser and 49 to the points parser; any other code returns
        // null so request skips parsing, and a null code throws on equals.
        if (request.getServiceCode().equals("604")) {
            return new InputTipsParser();
        } else if (request.getServiceCode().equals("49")) {

            return new RegeoPoiParser();
        }
        return null;
    }


    /**
     * Static nested, so it keeps no reference to the service. Reads pois inside regeocode; once
     * regeocode is present, pois must exist and be an array.
     */
    static class RegeoPoiParser extends BLSDataParser {

        @Override
        public BLSBaseModel getModel() {

            Map<String, JsonElement> jsonMap = parseDefaultJson();
            if (jsonMap.containsKey("regeocode")) {
                JsonElement regeocode = jsonMap.get("regeocode");
                Map<String, JsonElement> pois = parseElement(regeocode);
                JsonArray jsonElements = pois.get("pois").getAsJsonArray();
                BLSBaseList<BLSPoi> blsBaseList = new BLSBaseList<>("poilist");
                for (JsonElement element : jsonElements) {
                    // An entry that Gson rejects with JsonSyntaxException is printed and skipped,
                    // so the list can be shorter than the array, e.g. three entries with one bad
                    // give two items.
                    try{
                        blsBaseList.addItem(gson.fromJson(element, BLSPoi.class));
                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                    }
                }
                return blsBaseList;
            }
            return null;
        }
    }

    /**
     * Reads the tips array into a list in order; unlike the points parser it has no per-entry
     * catch, so one malformed tip makes getModel throw.
     */
    static class InputTipsParser extends BLSDataParser {


        @Override
        public BLSBaseModel getModel() {
            Map<String, JsonElement> jsonMap = parseDefaultJson();

            if (jsonMap.containsKey("tips")) {
                JsonArray jsonElements = jsonMap.get("tips").getAsJsonArray();
                BLSBaseList<BLSInputTip> blsBaseList = new BLSBaseList<>("tiplist");
                for (JsonElement element : jsonElements) {
                    blsBaseList.addItem(gson.fromJson(element, BLSInputTip.class));
                }
                return blsBaseList;
            }
            return null;
        }
    }
}
