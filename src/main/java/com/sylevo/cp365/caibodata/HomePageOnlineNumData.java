/*
 * Response listing, for each code, an online count held as a string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HomePageOnlineNumData extends BaseData {
    private List<OnlineItem> data;

    public List<OnlineItem> getData() {
        return data;
    }

    /**
     * code pairs this count with a home page item of the same code when the two lists are matched
     * up.
     */
    public static class OnlineItem {
        private String code;
        private String on_line_number;

        public String getCode() {
            return code;
        }

        public String getOn_line_number() {
            return on_line_number;
        }
    }
}
