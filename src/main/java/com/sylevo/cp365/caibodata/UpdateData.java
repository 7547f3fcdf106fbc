/*
 * Describes an update check: an isUpdate flag kept as text, a version string, a list of UpdateInfo
 * lines and an add string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class UpdateData extends BaseData {
    private String isUpdate;
    private String version;
    private List<UpdateInfo> info;
    private String add;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public List<UpdateInfo> getInfo() {
        return info;
    }

    public String getAdd() {
        return add;
    }

    /**
     * Each UpdateInfo wraps a single line of text.
     */
    public static class UpdateInfo {
        private String line;

        public String getLine() {
            return line;
        }
    }
}
