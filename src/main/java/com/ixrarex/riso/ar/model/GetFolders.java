/*
 * Response shape: result holds a list of folders, each with an id. FoldersEntity is nested in the
 * outer class, not in ResultEntity. Getters only, each returning null until the fields are filled.
 */
package com.ixrarex.riso.ar.model;

import java.util.List;

/** Response model: result.folders, each with an id. */
public class GetFolders {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<FoldersEntity> folders;

        public List<FoldersEntity> getFolders() {
            return folders;
        }
    }

    public static class FoldersEntity {
        private String id;

        public String getId() {
            return id;
        }
    }
}
