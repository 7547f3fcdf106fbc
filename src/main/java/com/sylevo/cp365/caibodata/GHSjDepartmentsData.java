/*
 * Holds a reply that adds a two-level department list to the code and message fields inherited
 * from BaseData. Each top-level entry has an id, a name, a public isCheck flag and an optional
 * list of sub-entries, each of which holds only an id and a name. The accessors store and return
 * references unchanged.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class GHSjDepartmentsData extends BaseData {

    private List<DataEntity> data;

    /**
     * Works on the code field declared in BaseData; this class adds no field of its own by that
     * name.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * A top-level node: its ids are strings, and its children sit in subDeparts.
     */
    public static class DataEntity {
        private String departId;
        private String departName;
        /**
         * A public flag that starts false and has no getter or setter, so callers set it directly
         * on each entry.
         */
        public boolean isCheck = false;

        /**
         * Null when nothing was set, so a walk over the children must check for null before
         * iterating.
         */
        private List<SubDepartsEntity> subDeparts;

        public String getDepartId() {
            return departId;
        }

        public void setDepartId(String departId) {
            this.departId = departId;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public List<SubDepartsEntity> getSubDeparts() {
            return subDeparts;
        }

        public void setSubDeparts(List<SubDepartsEntity> subDeparts) {
            this.subDeparts = subDeparts;
        }

        /**
         * A leaf node with no further nesting, holding only a string id and a string name.
         */
        public static class SubDepartsEntity {
            private String subDepartId;
            private String subDepartName;

            public String getSubDepartId() {
                return subDepartId;
            }

            public void setSubDepartId(String subDepartId) {
                this.subDepartId = subDepartId;
            }

            public String getSubDepartName() {
                return subDepartName;
            }

            public void setSubDepartName(String subDepartName) {
                this.subDepartName = subDepartName;
            }
        }
    }
}
