/*
 * Parses a page of published live sets. Each element of "published" goes through Gson's registered
 * PublishedLiveSet adapter. The "page" and "pagesCount" numbers become a Pagination attached to
 * the resulting PagedList.
 */
package com.app.livesets.model;

import app.paging.PagedList;
import app.paging.Pagination;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublishedLiveSetListDeserializer implements JsonDeserializer<PagedList<PublishedLiveSet>> {

    @Override
    public PagedList<PublishedLiveSet> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        JsonArray jsonArray = jsonObject.get("published").getAsJsonArray();

        List<PublishedLiveSet> result = new ArrayList<PublishedLiveSet>();
        for (JsonElement element : jsonArray) {
            result.add((PublishedLiveSet) context.deserialize(element, PublishedLiveSet.class));
        }

        // Read after the items, so a malformed item fails before the paging fields are checked;
        // both keys are required.
        int page = jsonObject.get("page").getAsInt();
        int pageCount = jsonObject.get("pagesCount").getAsInt();

        Pagination pageInfo = new Pagination(page, pageCount);
        return new PagedList<PublishedLiveSet>(result, pageInfo);
    }
}
