/*
 * Stand-in for the TikTok SDK's event builder, under the name the game's code uses: addProperty adds a
 * property (value, then key), setValue the value, setContent the content; build builds the event (the
 * builder itself).
 */
package com.chartboost.heliumsdk.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
    final String eventName;
    final JSONObject properties = new JSONObject();

    public EventBuilder(String eventName) {
        this.eventName = eventName;
    }

    public void addProperty(Object value, String key) {
        put(key, value);
    }

    public void setValue(float value) {
        put("value", (double) value);
    }

    public void setContent(ContentParams content) {
        JSONObject item = new JSONObject();
        try {
            item.put("price", (double) content.price).put("quantity", content.quantity).put("content_id", content.contentId)
                    .put("content_category", content.category).put("content_name", content.name).put("brand", content.brand);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        put("contents", new JSONArray().put(item));
    }

    public EventBuilder build() {
        return this;
    }

    private void put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
