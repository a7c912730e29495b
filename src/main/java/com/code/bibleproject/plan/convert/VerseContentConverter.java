/*
 * Converts VerseContent lists to JSON and back with the shared Gson from GsonHolder.
 */
package com.code.bibleproject.plan.convert;

import jsonutil.GsonHolder;

import com.code.bibleproject.plan.entry.VerseContent;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class VerseContentConverter {
    public String objectToString(List<VerseContent> planItems) {
        return GsonHolder.GET_GSON.toJson(planItems);
    }

    public List<VerseContent> stringToObject(String json) {
        // Captured through TypeToken so parsed elements are VerseContent objects, not generic
        // maps.
        Type listType = new TypeToken<List<VerseContent>>() {
        }.getType();
        return GsonHolder.GET_GSON.fromJson(json, listType);
    }
}
