/*
 * Holds one rule entry per app placement, such as the today page, prayer pages, devotion pages and
 * result pages. The whole set is read from the recommendation-logic JSON through JsonMapper, and a
 * field stays null if the parse leaves it unset.
 */
package com.code.bibleproject.recommend_nad_remote_logic;

public class ConfRecommendNADLogicEntities {
    public ConfRecommendNADLogicEntity MainToadyTop;
    public ConfRecommendNADLogicEntity MoodRecord;
    public ConfRecommendNADLogicEntity DailyPlan;
    public ConfRecommendNADLogicEntity MorningNightPrayerTop;
    public ConfRecommendNADLogicEntity MorningNightPrayerEnd;
    public ConfRecommendNADLogicEntity PlanMap;
    public ConfRecommendNADLogicEntity PlanResultPage;
    public ConfRecommendNADLogicEntity DailyDevotionTop;
    public ConfRecommendNADLogicEntity DailyDevotionEnd;
    public ConfRecommendNADLogicEntity VerseShare;
    public ConfRecommendNADLogicEntity BibleResultPage;
    public ConfRecommendNADLogicEntity BiblePageEnd;
    public ConfRecommendNADLogicEntity ResultPageEnd;
}
