// Stand-in for com.lzy.okgo.model.HttpParams (OkGo 3.x): request parameters (query or form) and files.
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class HttpParams implements Serializable {

    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    public static final boolean IS_REPLACE = true;

    /** Plain parameters, each key with one or more values, in insertion order. */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** File parameters (they make a POST multipart). */
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value, IS_REPLACE);
    }

    public HttpParams(String key, File file) {
        put(key, file);
    }

    public void put(HttpParams params) {
        if (params != null) {
            if (!params.urlParamsMap.isEmpty()) {
                urlParamsMap.putAll(params.urlParamsMap);
            }
            if (!params.fileParamsMap.isEmpty()) {
                fileParamsMap.putAll(params.fileParamsMap);
            }
        }
    }

    public void put(Map<String, String> params, boolean... isReplace) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue(), isReplace);
        }
    }

    public void put(String key, String value, boolean... isReplace) {
        putUrl(key, value, isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, char value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        put(key, file, file.getName());
    }

    public void put(String key, File file, String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        MediaType contentType = type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
        List<FileWrapper> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(new FileWrapper(file, fileName, contentType));
    }

    public void putUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            for (String value : values) {
                putUrl(key, value, false);
            }
        }
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
        fileParamsMap.remove(key);
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }

    private void putUrl(String key, String value, boolean isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) {
            values.clear();
        }
        values.add(value);
    }

    @Override
    public String toString() {
        return urlParamsMap + " " + fileParamsMap;
    }

    public static class FileWrapper implements Serializable {
        public File file;
        public String fileName;
        public transient MediaType contentType;
        public long fileSize;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
            this.fileSize = file.length();
        }

        @Override
        public String toString() {
            return fileName;
        }
    }
}
