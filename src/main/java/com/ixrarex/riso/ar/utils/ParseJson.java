/*
 * Turns JSON response text into model objects, with one static method per model type. Each method
 * makes a new Gson instance and maps the whole string onto that class with fromJson, matching
 * fields by name. No state is shared between calls, so they can be used in any order.
 */
package com.ixrarex.riso.ar.utils;

import com.ixrarex.riso.ar.model.GetAppByArId;
import com.ixrarex.riso.ar.model.GetAppsByFolderId;
import com.ixrarex.riso.ar.model.GetFolders;
import com.ixrarex.riso.ar.model.GetQiNiuToken;
import com.ixrarex.riso.ar.model.GetTargetDesc;
import com.ixrarex.riso.ar.model.GetUrl;
import com.ixrarex.riso.ar.model.SaveImage;
import com.google.gson.Gson;

public class ParseJson {

    /**
     * Gson returns null when the input is null or empty, and throws JsonSyntaxException on
     * malformed JSON; every method here behaves the same way.
     */
    public static GetAppByArId getAppByArId(String info) {

        Gson gson = new Gson();
        return gson.fromJson(info, GetAppByArId.class);

    }

    public static GetAppsByFolderId getAppsByFolderId(String info) {

        Gson gson = new Gson();
        return gson.fromJson(info, GetAppsByFolderId.class);

    }

    public static GetFolders getFolders(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, GetFolders.class);
    }

    /**
     * The result is a SaveImage object, not an image.
     */
    public static SaveImage getImage(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, SaveImage.class);
    }

    public static  GetQiNiuToken getQiNiuToken(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, GetQiNiuToken.class);
    }

    public static GetTargetDesc getTargetDesc(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, GetTargetDesc.class);
    }

    public static GetUrl getUrl(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, GetUrl.class);
    }

}
