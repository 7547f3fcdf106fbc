/*
 * Holds a third-party login id and its source string, both readable only through getters.
 */
package com.sylevo.cp365.caibodata;

public class ThirdLoginUnboundData extends BaseData {
    private String thirdLoginId;
    private String thirdLoginSource;

    public String getThirdLoginId() {
        return thirdLoginId;
    }

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }
}
