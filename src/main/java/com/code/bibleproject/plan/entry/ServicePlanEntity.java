package com.code.bibleproject.plan.entry;

import java.util.List;

/**
 * The plan config: its version pair, every plan and the categories that group them.
 */
public class ServicePlanEntity {

    public int vc;

    public int configVersion;

    public List<PlanEntry> plansList;

    public List<ThemeEntity> category;
}
