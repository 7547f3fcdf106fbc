/*
 * Caches strings on disk in an "ACache" folder under the app's cache directory. There is one
 * instance per folder and process id, kept in a static map. Writes go through the manager, which
 * picks the file, adjusts totals and evicts old files. Reads refresh the file's access time, join
 * its lines, and return the value without any expiry header. An expired entry is deleted and read
 * as null.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ACache {

    /**
     * Keyed by the folder's absolute path, then "_" and the process id.
     */
    private static Map<String, ACache> mInstanceMap = new HashMap();
    private ACache$ACacheManager mCache;

    public static ACache get(Context ctx) {
        File f = new File(ctx.getCacheDir(), "ACache");
        // Concatenating getAbsoluteFile() yields the same text as getAbsolutePath(), so lookup and
        // store use one key.
        ACache manager = mInstanceMap.get(f.getAbsoluteFile() + pidSuffix());
        if (manager == null) {
            manager = new ACache(f);
            mInstanceMap.put(f.getAbsolutePath() + pidSuffix(), manager);
        }

        return manager;
    }

    private static String pidSuffix() {
        StringBuilder sb = new StringBuilder();
        sb.append("_");
        sb.append(Process.myPid());
        return sb.toString();
    }

    private ACache(File cacheDir) {
        // Creates the folder if missing and throws if that fails, so a manager never gets a
        // missing directory.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can\'t make dirs in " + cacheDir.getAbsolutePath());
        } else {
            this.mCache = new ACache$ACacheManager(this, cacheDir);
        }
    }

    public final String getAsString(String key) {
        return getString(key);
    }

    public final void put(String key, String value) {
        putString(key, value);
    }

    public final String getString(String key) {
        String result = null;
        // The read itself counts as use, so frequently read entries survive eviction longer.
        File file = this.mCache.touch(key);
        if (file.exists()) {
            String str = "";
            BufferedReader reader = null;
            boolean expired = false;

            try {
                reader = new BufferedReader(new FileReader(file));

                String currentLine;
                // readLine drops line breaks, so a multi-line value comes back joined into one
                // line.
                while ((currentLine = reader.readLine()) != null) {
                    str = str + currentLine;
                }

                // When expired, result stays null and the file is deleted below.
                if (ACache$Utils.isDue(str)) {
                    expired = true;
                } else {
                    result = ACache$Utils.clearDateInfo(str);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            // an expired entry is deleted once the reader is closed
            if (expired) {
                this.mCache.remove(key);
            }
        }

        return result;
    }

    public final void putString(String key, String value) {
        // An earlier value under this key is taken off the totals before its file is overwritten.
        this.mCache.remove(key);
        File file = this.mCache.getFile(key);
        BufferedWriter out = null;

        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Runs in finally, so the file is counted at whatever length it has on disk, even
            // after a write error.
            this.mCache.recordWrite(file);
        }

    }
}
