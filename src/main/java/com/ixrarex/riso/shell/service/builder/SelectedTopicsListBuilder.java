/*
 * Builds a paged topics-list request: the two setters store page values as strings, and build()
 * writes them into a JsonObject, adds the common parameters, calls configure with a fixed code and
 * returns the parent's result.
 */
package com.ixrarex.riso.shell.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class SelectedTopicsListBuilder extends RisoRequestBuilder {
    /**
     * If a setter was never called, Gson's addProperty stores a JSON null for that key.
     */
    private String currentPage;
    private String pageSize;

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", pageSize);
        addCommonParams(jsonObject);
        configure("123");
        return super.build();
    }

    public SelectedTopicsListBuilder setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public SelectedTopicsListBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
