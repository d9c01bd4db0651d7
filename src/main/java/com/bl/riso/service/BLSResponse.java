/*
 * Holds a response body string and a status code with plain accessors; setRequest takes a request
 * but keeps nothing.
 */
package com.bl.riso.service;

public class BLSResponse {

    private String data;

    private int statusCode;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setRequest(BLSRequest request) {
    }
}
