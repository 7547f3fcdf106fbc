/*
 * Reads and strips the optional expiry header at the start of a cached string, using small
 * byte-array helpers. isDue decides whether the header's lifetime has passed, and clearDateInfo
 * returns the text after the header. Both first check the header's shape with hasExpiryHeader.
 */
package com.sylevo.cp365.util;

class ACache$Utils {
    ACache$Utils() {
    }

    /**
     * Whether the value carries an expired header.
     */
    static boolean isDue(String str) {
        byte[] data = str.getBytes();
        String[] info;
        if (hasExpiryHeader(data)) {
            // Bytes 0–12 hold the save time and bytes 14 up to the first space hold the lifetime.
            // For example, "1000000000000-60 v" gives start 1000000000000 and duration 60, so it
            // is due once now exceeds 1000000060000.
            info = new String[]{new String(subBytes(data, 0, 13)), new String(subBytes(data, 14, indexOfSpace(data)))};
        } else {
            info = null;
        }

        if (info != null) {
            String saveTime = info[0];
            while (saveTime.startsWith("0")) {
                saveTime = saveTime.substring(1, saveTime.length());
            }
            long startTime = Long.valueOf(saveTime);
            long duration = Long.valueOf(info[1]);
            long nowTime = System.currentTimeMillis();
            if (nowTime > startTime + duration * 1000L) {
                return true;
            }
        }

        return false;
    }

    /**
     * A value with an expiry starts with a 13-digit save time, '-', the lifetime in seconds and a space.
     */
    static boolean hasExpiryHeader(byte[] data) {
        // Byte 45 is '-'. A space past index 14 guarantees at least one lifetime digit.
        return data != null && data.length > 15 && data[13] == 45 && ACache$Utils.indexOfSpace(data) > 14;
    }

    static byte[] subBytes(byte[] src, int from, int to) {
        int count = to - from;
        if (count < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        } else {
            byte[] bs = new byte[count];
            // The copy is capped at the bytes left in src. If to runs past the end, the tail of
            // the result stays zero.
            System.arraycopy(src, from, bs, 0, Math.min(src.length - from, count));
            return bs;
        }
    }

    static int indexOfSpace(byte[] data) {
        for (int i = 0; i < data.length; ++i) {
            // Byte 32 is the ASCII space; the index of the first one is returned.
            if (data[i] == 32) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Strips the expiry header, if any.
     */
    static String clearDateInfo(String str) {
        String result = str;
        if (str != null && hasExpiryHeader(str.getBytes())) {
            // Everything after the first space is kept, which is the stored value without its
            // header.
            result = str.substring(str.indexOf(32) + 1, str.length());
        }
        return result;
    }
}
