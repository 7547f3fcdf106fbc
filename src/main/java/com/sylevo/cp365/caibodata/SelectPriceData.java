/*
 * Holds a list of SelectPriceData$SelectPriceDetail entries, which its getter returns as is.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SelectPriceData extends BaseData {
    private List<SelectPriceData$SelectPriceDetail> data;

    public List<SelectPriceData$SelectPriceDetail> getData() {
        return data;
    }
}
