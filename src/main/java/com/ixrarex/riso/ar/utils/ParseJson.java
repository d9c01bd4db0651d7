package com.ixrarex.riso.ar.utils;

import com.ixrarex.riso.ar.model.GetAppByArId;
import com.ixrarex.riso.ar.model.GetAppsByFolderId;
import com.ixrarex.riso.ar.model.GetFolders;
import com.ixrarex.riso.ar.model.GetQiNiuToken;
import com.ixrarex.riso.ar.model.GetTargetDesc;
import com.ixrarex.riso.ar.model.GetUrl;
import com.ixrarex.riso.ar.model.SaveImage;
import com.google.gson.Gson;

/**
 * Each method maps a JSON string onto one model class with a new Gson instance. Gson returns null
 * for null or empty input and throws JsonSyntaxException on malformed JSON. Fields absent from the
 * JSON keep their Java defaults, and unknown properties are ignored.
 */
public class ParseJson {

    public static GetAppByArId getAppByArId(String info) {

        Gson gson = new Gson();
        GetAppByArId userDetailInfo = gson.fromJson(info, GetAppByArId.class);
        return userDetailInfo;

    }

    public static GetAppsByFolderId getAppsByFolderId(String info) {

        Gson gson = new Gson();
        GetAppsByFolderId userDetailInfo = gson.fromJson(info, GetAppsByFolderId.class);
        return userDetailInfo;

    }

    public static GetFolders getFolders(String info) {
        Gson gson = new Gson();
        GetFolders userDetailInfo = gson.fromJson(info, GetFolders.class);
        return userDetailInfo;
    }

    public static SaveImage getImage(String info) {
        Gson gson = new Gson();
        SaveImage saveImage = gson.fromJson(info, SaveImage.class);
        return saveImage;
    }

    public static  GetQiNiuToken getQiNiuToken(String info) {
        Gson gson = new Gson();
        GetQiNiuToken getQiNiuToken = gson.fromJson(info, GetQiNiuToken.class);
        return getQiNiuToken;
    }

    public static GetTargetDesc getTargetDesc(String info) {
        Gson gson = new Gson();
        GetTargetDesc desc = gson.fromJson(info, GetTargetDesc.class);
        return desc;
    }

    public static GetUrl getUrl(String info) {
        Gson gson = new Gson();
        GetUrl getUrl = gson.fromJson(info, GetUrl.class);
        return getUrl;
    }

}
