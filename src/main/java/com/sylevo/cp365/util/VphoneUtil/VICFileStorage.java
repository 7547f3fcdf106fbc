/*
 * Uploads one local file as a multipart form with Ion and reports either the server's first url or
 * an exception. A FileSysParam collects the form fields, each key holding a single value, and
 * names the file through its "localpaths" entry. upLoadResouse sends that file as "file0" together
 * with all the fields, "localpaths" included. Transport errors and JSON errors both end in
 * onFailed.
 */
package com.sylevo.cp365.util.VphoneUtil;

import android.content.Context;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads chat files to the file server, which answers {"fileList":[{"url":...}]}.
 */
public class VICFileStorage {
    /**
     * Read once when the class loads, so the upload.backend property must be set before the first
     * use. The servlet path is appended to that base.
     */
    public static final String FILE_SYS_ADDRESS = System.getProperty("upload.backend", "http://upload.backend.example") + "/servlet/fileUpload";

    public interface UploadStatusListener {
        void onCompleted(String url);

        void onFailed(Exception e);
    }

    /**
     * Multipart form parameters of one upload; "localpaths" names the file to send.
     */
    public static class FileSysParam {
        private final Map<String, List<String>> params = new HashMap<>();

        /**
         * Replaces any earlier value of the key with a one-element list, so a repeated key keeps
         * only its last value.
         */
        public void putParamValue(String key, String value) {
            List<String> values = new ArrayList<>();
            values.add(value);
            params.put(key, values);
        }

        public Map<String, List<String>> getParams() {
            return params;
        }

        public String getFileSysAddress() {
            return FILE_SYS_ADDRESS;
        }

        public String getResLocalPath() {
            // Null when no localpaths key was put, so callers must put it before uploading.
            List<String> paths = params.get("localpaths");
            return paths == null ? null : paths.get(0);
        }
    }

    /**
     * Sends the file as "file0" with the parameters; the listener gets the first returned url.
     */
    public static void upLoadResouse(Context context, FileSysParam param, final UploadStatusListener listener) {
        Ion.with(context, param.getFileSysAddress())
                .setMultipartFile("file0", new File(param.getResLocalPath()))
                .setMultipartParameters(param.getParams())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // After a transport error there is no result to parse.
                        if (e != null) {
                            listener.onFailed(e);
                            return;
                        }
                        try {
                            // An empty fileList or an entry without a url throws JSONException,
                            // which is passed to onFailed.
                            listener.onCompleted(new JSONObject(result).getJSONArray("fileList").getJSONObject(0).getString("url"));
                        } catch (JSONException jsonException) {
                            listener.onFailed(jsonException);
                        }
                    }
                });
    }
}
