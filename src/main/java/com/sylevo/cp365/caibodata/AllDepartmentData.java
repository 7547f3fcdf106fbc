/*
 * Holds a two-level department tree: a response with inherited code and message, a list of
 * first-level departments, and under each of them a list of second-level ones. Only getters and
 * setters move data. The one extra piece of state is the isCheck flag on each first-level entry.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AllDepartmentData extends BaseData {

    private List<DataEntity> data;

    /**
     * Writes the code field inherited from BaseData, which getCode reads back.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int firstDepartId;
        private String firstDepartName;

        /**
         * Null until set; each second-level entry holds only an id and a name.
         */
        private List<SecondDepartsEntity> secondDeparts;
        /**
         * Public flag that starts false and has no accessor; the setters never touch it, so code
         * reads and writes it directly.
         */
        public boolean isCheck = false;

        public void setFirstDepartId(int firstDepartId) {
            this.firstDepartId = firstDepartId;
        }

        public void setFirstDepartName(String firstDepartName) {
            this.firstDepartName = firstDepartName;
        }

        public void setSecondDeparts(List<SecondDepartsEntity> secondDeparts) {
            this.secondDeparts = secondDeparts;
        }

        public int getFirstDepartId() {
            return firstDepartId;
        }

        public String getFirstDepartName() {
            return firstDepartName;
        }

        public List<SecondDepartsEntity> getSecondDeparts() {
            return secondDeparts;
        }

        public static class SecondDepartsEntity {
            private int secondDepartId;
            private String secondDepartName;

            public void setSecondDepartId(int secondDepartId) {
                this.secondDepartId = secondDepartId;
            }

            public void setSecondDepartName(String secondDepartName) {
                this.secondDepartName = secondDepartName;
            }

            public int getSecondDepartId() {
                return secondDepartId;
            }

            public String getSecondDepartName() {
                return secondDepartName;
            }
        }
    }
}
