/*
 * Builds a request that carries one machineCode property: the setter stores the code, and build()
 * puts it in a JsonObject, adds the common parameters, calls configure with a fixed code and
 * returns the parent's result.
 */
package com.ixrarex.riso.shell.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class UpdateMachineBuilder extends RisoRequestBuilder {
    private String machineCode;

    public UpdateMachineBuilder setMachineCode(String machineCode) {
        this.machineCode = machineCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("machineCode", machineCode);
        addCommonParams(params);
        configure("64");
        return super.build();
    }
}
