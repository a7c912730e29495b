/*
 * Holds one parsed recommendation-logic config: build code, config version, language and
 * per-placement rules.
 */
package com.code.bibleproject.recommend_nad_remote_logic;

public class ConfRecommendNADLogic {
    public int vc;
    public int configVersion;
    public String lang;
    public ConfRecommendNADLogicEntities logics;
}
