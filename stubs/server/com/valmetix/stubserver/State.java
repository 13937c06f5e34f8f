// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data, in memory: named tables of JSON rows (users, lives, liveClasses, gifts,
 * videos, ... as in data.json) and top-level settings (e.g. pageSize). Services change the rows in
 * place; reset() goes back to data.json.
 */
public final class State {

    private static final String DATA_FILE = "data.json";

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final JSONObject settings = new JSONObject(true);
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private long startedAt;

    State() {
        reset();
    }

    synchronized void reset() {
        tables.clear();
        settings.clear();
        files.clear();
        startedAt = System.currentTimeMillis();
        JSONObject seed = JSON.parseObject(readSeed(), Feature.OrderedField);
        for (Map.Entry<String, Object> entry : seed.entrySet()) {
            if (entry.getValue() instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object row : (JSONArray) entry.getValue()) {
                    rows.add((JSONObject) row);
                }
                tables.put(entry.getKey(), rows);
            } else {
                settings.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The live rows of a table (created empty if data.json has none). */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value (compared as strings), or null. */
    public JSONObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals value (compared as strings). */
    public List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One more than the largest numeric "id" in the table (1 if empty). */
    public long nextId(String table) {
        long max = 0;
        for (JSONObject row : table(table)) {
            Long id = row.getLong("id");
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }

    /** Uploaded files by stored name (served at <base>/upload/<name>). */
    public Map<String, byte[]> files() {
        return files;
    }

    /** Top-level values of data.json that are not tables. */
    public JSONObject settings() {
        return settings;
    }

    /**
     * The server's clock in ms: data.json's "now" (seconds) when set, running on with real time
     * since the state was seeded; moving "now" on moves the clock on.
     */
    public long now() {
        Long now = settings.getLong("now");
        return now != null ? now * 1000 + System.currentTimeMillis() - startedAt : System.currentTimeMillis();
    }

    public int pageSize() {
        Integer size = settings.getInteger("pageSize");
        return size == null || size < 1 ? 20 : size;
    }

    private static String readSeed() {
        try (InputStream in = State.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IllegalStateException(DATA_FILE + " is not on the class path beside " + State.class.getName());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
