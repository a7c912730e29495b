package com.code.bibleproject.plan.entry;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class PlanEntry implements Serializable {

    private int id;

    private boolean isMyPlan;

    private long addToMyPlanTime = 0;

    @NonNull
    private String title;

    @NonNull
    private String describe;

    private int totalDays;

    private int finishedDays;

    @NonNull
    private String picture;

    @NonNull
    private String dailyPlanPicture;

    @NonNull
    private List<PlanItem> planData;

    public PlanEntry(int id,
                     @NonNull Boolean isMyPlan,
                     @NonNull String title,
                     @NonNull String describe,
                     int totalDays,
                     int finishedDays,
                     @NonNull String picture,
                     @NonNull String dailyPlanPicture,
                     @NonNull List<PlanItem> planData) {
        this.id = id;
        this.isMyPlan = isMyPlan;
        this.title = title;
        this.describe = describe;
        this.totalDays = totalDays;
        this.finishedDays = finishedDays;
        this.picture = picture;
        this.dailyPlanPicture = dailyPlanPicture;
        this.planData = planData;
    }

    public long getAddToMyPlanTime() {
        return addToMyPlanTime;
    }

    @NonNull
    public String getDailyPlanPicture() {
        return dailyPlanPicture;
    }

    @NonNull
    public String getDescribe() {
        return describe;
    }

    public int getFinishedDays() {
        return finishedDays;
    }

    public int getId() {
        return id;
    }

    public Boolean getMyPlan() {
        return isMyPlan;
    }

    @NonNull
    public String getPicture() {
        return picture;
    }

    @NonNull
    public List<PlanItem> getPlanData() {
        return planData;
    }

    public int getRealFinishedDays() {
        return finishedDays;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setAddToMyPlanTime(long addToMyPlanTime) {
        this.addToMyPlanTime = addToMyPlanTime;
    }

    public void setDailyPlanPicture(@NonNull String dailyPlanPicture) {
        this.dailyPlanPicture = dailyPlanPicture;
    }

    public void setDescribe(@NonNull String describe) {
        this.describe = describe;
    }

    public void setFinishedDays(int finishedDays) {
        this.finishedDays = finishedDays;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMyPlan(@NonNull Boolean myPlan) {
        isMyPlan = myPlan;
        if (myPlan) {
            addToMyPlanTime = System.currentTimeMillis();
        } else {
            addToMyPlanTime = 0;
        }
    }

    public void setPicture(@NonNull String picture) {
        this.picture = picture;
    }

    public void setPlanData(@NonNull List<PlanItem> planData) {
        this.planData = planData;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }
}
