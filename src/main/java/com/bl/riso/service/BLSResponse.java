package com.bl.riso.service;

public class BLSResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
    }

    public void setRequest(BLSRequest request) {
    }
}
