/*
 * Stand-in for the TikTok SDK's event builder, under the name the game's code uses: d adds a
 * property (value, then key), f the value, e the content; b builds the event (the builder itself).
 */
package com.chartboost.heliumsdk.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zq {
    final String a;
    final JSONObject b = new JSONObject();

    public Zq(String eventName) {
        a = eventName;
    }

    public void d(Object value, String key) {
        put(key, value);
    }

    public void f(float value) {
        put("value", (double) value);
    }

    public void e(Ne0 content) {
        JSONObject item = new JSONObject();
        try {
            item.put("price", (double) content.a).put("quantity", content.b).put("content_id", content.c)
                    .put("content_category", content.d).put("content_name", content.e).put("brand", content.f);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        put("contents", new JSONArray().put(item));
    }

    public Zq b() {
        return this;
    }

    private void put(String key, Object value) {
        try {
            b.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
