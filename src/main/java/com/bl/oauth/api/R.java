package com.bl.oauth.api;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755065;
        public static final int component_action = 2131755217;
    }
}
