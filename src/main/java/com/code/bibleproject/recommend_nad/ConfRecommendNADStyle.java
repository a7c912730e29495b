/*
 * Style section of the recommend config. The model classes accept it only with a non-empty text
 * list and with non-empty icon and lottie URLs.
 */
package com.code.bibleproject.recommend_nad;

import java.util.List;

public class ConfRecommendNADStyle {

    public boolean isOnlyButtonClickable;
    public String btnSelectedColor;
    public String btnUnSelectedColor;
    public List<ConfRecommendNADText> nadTextList;
    public ConfigRecommendNADImage icon;
    public ConfigRecommendNADLottie lottie;
    public String recommend_url;
}
