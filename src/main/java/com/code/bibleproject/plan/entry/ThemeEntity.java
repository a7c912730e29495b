package com.code.bibleproject.plan.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A plan category: its index (the key in PlanRepository.themes), name and plan ids in order.
 */
public class ThemeEntity implements Serializable {

    private int index;

    private String themeName;

    private List<Integer> themePlans;

    public int getIndex() {
        return index;
    }

    public String getThemeName() {
        return themeName;
    }

    public List<Integer> getThemePlans() {
        return themePlans;
    }
}
