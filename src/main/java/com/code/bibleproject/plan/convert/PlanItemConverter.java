/*
 * Turns a list of PlanItem into JSON text and parses such text back, both through
 * GsonHolder.GET_GSON.
 */
package com.code.bibleproject.plan.convert;

import jsonutil.GsonHolder;

import com.code.bibleproject.plan.entry.PlanItem;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class PlanItemConverter {
    public String objectToString(List<PlanItem> planItems) {
        return GsonHolder.GET_GSON.toJson(planItems);
    }

    public List<PlanItem> stringToObject(String json) {
        // Gson needs the full generic type to build PlanItem elements rather than maps.
        Type listType = new TypeToken<List<PlanItem>>() {
        }.getType();
        return GsonHolder.GET_GSON.fromJson(json, listType);
    }
}
