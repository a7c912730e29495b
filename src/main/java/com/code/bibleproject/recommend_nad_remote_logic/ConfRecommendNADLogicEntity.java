package com.code.bibleproject.recommend_nad_remote_logic;

/**
 * Holds the thresholds for one placement: install age in hours, chapters read, and a show
 * probability. Regular and game recommendations each keep a separate set.
 */
public class ConfRecommendNADLogicEntity {
    public int nadShowAfterInstalledHours;
    public int nadShowAfterCompleteReadChapterCount;
    public int showNadProbabilityTotalPercent;

    public int gameNadShowAfterInstalledHours;
    public int gameNadShowAfterCompleteReadChapterCount;
    public int gameNadShowProbability;
}
