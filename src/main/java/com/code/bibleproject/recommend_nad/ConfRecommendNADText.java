/*
 * One text entry; validation rejects it unless title, description and btnText are all non-empty.
 */
package com.code.bibleproject.recommend_nad;

public class ConfRecommendNADText {

    public String title;
    public String description;
    public String btnText;
}
