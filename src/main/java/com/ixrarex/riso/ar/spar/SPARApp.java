package com.ixrarex.riso.ar.spar;

import org.json.JSONObject;

/** An AR app of the SPAR cloud: its target, manifest and package, deployed into the local cache. */
public class SPARApp {
    private final SPARManager manager;
    private final JSONObject json;

    SPARApp(SPARManager manager, JSONObject json) {
        this.manager = manager;
        this.json = json;
    }

    public String getManifestURL() {
        return json.optString("manifestURL");
    }

    public String getTargetURL() {
        return json.optString("targetURL");
    }

    public String getTargetDesc() {
        return json.optString("targetDesc");
    }

    /** Downloads and unpacks the app's package, unless it is already in the cache. */
    public void deployPackage(AsyncCallback<Void> cb) {
        manager.deploy(json.optString("packageURL"), getManifestURL(), cb);
    }
}
