/*
 * Holds a response made of an error code and a result entity that carries a token, a key and an
 * asset URL. Both levels are plain mutable beans with no checks, so any field is null until it is
 * set.
 */
package com.ixrarex.riso.ar.model;

public class GetQiNiuToken {

    private String errorCode;

    private ResultEntity result;

    public String getErrorCode() {
        return errorCode;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an enclosing GetQiNiuToken instance.
     */
    public static class ResultEntity {
        private String token;
        private String key;
        private String assetUrl;

        public String getAssetUrl() {
            return assetUrl;
        }

        public String getKey() {
            return key;
        }

        public String getToken() {
            return token;
        }

        public void setAssetUrl(String assetUrl) {
            this.assetUrl = assetUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
