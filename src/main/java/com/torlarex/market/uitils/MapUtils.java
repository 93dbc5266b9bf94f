package com.torlarex.market.uitils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtils {
    /**
     * The cart map (goods id to quantity) as the JSON object the cart requests send.
     */
    public static JSONObject transMapToJsonObject(Map<String, String> map) {
        return new JSONObject(map);
    }

    /**
     * Parses a flat JSON object. Numbers keep their JSON form: 12 comes back as an Integer, 12.0 as
     * a Double. Text that is not a JSON object throws.
     */
    public static Map<String, Object> transJsonStringToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
