/*
 * Serializes a list of PlanItemContent to a JSON string and back, using the shared Gson from
 * GsonHolder.
 */
package com.code.bibleproject.plan.convert;

import jsonutil.GsonHolder;

import com.code.bibleproject.plan.entry.PlanItemContent;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class PlanItemContentConverter {
    public String objectToString(List<PlanItemContent> planItemContents) {
        return GsonHolder.GET_GSON.toJson(planItemContents);
    }

    public List<PlanItemContent> stringToObject(String json) {
        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise drop.
        Type listType = new TypeToken<List<PlanItemContent>>() {
        }.getType();
        return GsonHolder.GET_GSON.fromJson(json, listType);
    }

}
