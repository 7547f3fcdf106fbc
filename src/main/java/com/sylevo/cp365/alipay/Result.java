/*
 * Splits a payment result string on semicolons and keeps only the resultStatus value, with any
 * surrounding braces removed.
 */
package com.sylevo.cp365.alipay;

/**
 * Parses the text PayTask.pay returns: "resultStatus={9000};memo={...};result={...}".
 */
public class Result {
    private String resultStatus;

    public Result(String rawResult) {
        // With null input the status stays null.
        if (rawResult == null) {
            return;
        }
        // Example: "resultStatus={9000};memo={}" splits into "resultStatus={9000}" and "memo={}";
        // only the first matches, giving "9000". If the key repeats, the last match wins.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = valueOf(part, "resultStatus=");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String value = part.substring(key.length());
        // Braces are removed only when both are present: "{9000}" becomes "9000", while "{9000" is
        // kept as it is.
        return value.startsWith("{") && value.endsWith("}") ? value.substring(1, value.length() - 1) : value;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
