package com.valmetix.live.socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message for the room's chat server: its "_method_" and fields, as a JSON object.
 */
public class ParamsBuilder {

    private final JSONObject json = new JSONObject();

    public ParamsBuilder param(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
