package com.vk.sdk.api.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represent object with array of enclosed objects which have unified class of element
 */
public abstract class VKApiArray extends VKApiModel {
    public List a;
    private int b; // total number of items

    /**
     * Create new empty object
     */
    public VKApiArray() {
    }

    /**
     * Fills this array from a {@link JSONObject} response
     *
     * @param from object holding the "response" field
     */
    @Override
    public VKApiModel parse(JSONObject from) {
        JSONObject response = from;
        try {
            // A bare array under "response" is used as is, and the total then falls back to the
            // parsed size.
            JSONArray items = from.optJSONArray(
                    "response");
            if (items == null) {    // response is an object with "count" and "items"
                response = from.getJSONObject("response");
                b = response.getInt("count");
                items = response.getJSONArray("items");
            }
            a(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set even when parsing failed, so fields holds whatever response object was reached.
        fields = response;
        return this;
    }

    public void a(JSONArray array) {
        // Elements that fail to parse are added as null, so the list can hold nulls and its size
        // still equals the JSON array length.
        this.a = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            try {
                this.a.add(a(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A zero count from the server is treated as unknown and replaced by the parsed size.
        if (b == 0)
            b = this.a.size();
    }

    /**
     * Parses one element; returns null if it cannot be parsed
     *
     * @param source element JSON
     */
    protected VKApiModel a(JSONObject source) {
        VKApiModel item = null;
        try {
            // Any failure in creating or filling the element, not only JSON errors, yields null
            // here.
            item = a();
            item.parse(source);
        } catch (Exception e) {
            item = null;
        }
        return item;
    }

    protected abstract VKApiModel a();
}
