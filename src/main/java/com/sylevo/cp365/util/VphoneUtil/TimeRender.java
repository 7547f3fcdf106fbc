package com.sylevo.cp365.util.VphoneUtil;

public class TimeRender {

    /**
     * A voice length in seconds as shown in chat: 15 gives 15" and 75 gives 1'15".
     */
    public static String getTime(long seconds) {
        return seconds < 60 ? seconds + "\"" : seconds / 60 + "'" + seconds % 60 + "\"";
    }
}
