/*
 * Wraps one UserEntity with a user's mobile, ableUseFee, real name, age, sex, height, weight and
 * waistline.
 */
package com.sylevo.cp365.caibodata;

public class UserData extends BaseData {
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

    public static class UserEntity {
        /**
         * Every field is a String, including the numeric-looking age, height, weight, waistline
         * and ableUseFee. Parse them before comparing or computing with them, and expect null
         * where a value was never set.
         */
        private String userMobile;
        private String ableUseFee;
        private String userRealName;
        private String userAge;
        private String userSex;
        private String height;
        private String weight;
        private String waistline;

        public String getUserMobile() {
            return userMobile;
        }

        public String getAbleUseFee() {
            return ableUseFee;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getWaistline() {
            return waistline;
        }
    }
}
