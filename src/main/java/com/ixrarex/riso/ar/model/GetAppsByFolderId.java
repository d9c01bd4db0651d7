/*
 * Nested response shape: result holds a list of apps, each with an arid and a title. It has
 * getters only, so nothing here sets the fields, and each getter returns null until something
 * fills them.
 */
package com.ixrarex.riso.ar.model;

import java.util.List;

/** Response model: result.apps, each with its AR id and title. */
public class GetAppsByFolderId {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<AppsEntity> apps;

        public List<AppsEntity> getApps() {
            return apps;
        }

        public static class AppsEntity {
            private String arid;
            private String title;

            public String getArid() {
                return arid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
