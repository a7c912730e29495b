/*
 * Plain data holder for one psychological test: its id and type text, colour strings for chart and
 * type styling, icon details, the question, the possible results and a notification. Fields are
 * public, and the getters and setters read and write them directly, with no checks or conversion.
 */
package com.code.bibleproject.psychologic.pojo;

import java.util.List;

public class PsychologicalTestPojo {

    public int id;
    public String type;
    public String typeExplain;
    public String typeExpColor;
    /**
     * Colours are kept as strings; nothing here parses or validates them.
     */
    public String typeColor;
    public String chartStartColor;
    public String chartEndColor;
    public String typeBgColor;
    public String typeBgStrokeColor;
    public boolean iconIsLocal;
    public String icon;
    public int iconVersion;
    /**
     * Object fields default to null until set, so readers must handle a missing question, results
     * list or notification.
     */
    public QuestionPojo question;
    /**
     * Nothing here checks that the results' level ranges are ordered or free of gaps and overlaps.
     */
    public List<ResultPojo> results;
    public PsychoTestNotificationPojo notificationPojo;

    public String getChartEndColor() {
        return chartEndColor;
    }

    public String getChartStartColor() {
        return chartStartColor;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconVersion() {
        return iconVersion;
    }

    public int getId() {
        return id;
    }

    public PsychoTestNotificationPojo getNotificationPojo() {
        return notificationPojo;
    }

    public QuestionPojo getQuestion() {
        return question;
    }

    /**
     * Getters hand back the stored list and objects themselves, so changes made through them alter
     * this test.
     */
    public List<ResultPojo> getResults() {
        return results;
    }

    public String getType() {
        return type;
    }

    public String getTypeBgColor() {
        return typeBgColor;
    }

    public String getTypeBgStrokeColor() {
        return typeBgStrokeColor;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getTypeExpColor() {
        return typeExpColor;
    }

    public String getTypeExplain() {
        return typeExplain;
    }

    /**
     * The boolean getter adds the JavaBeans "is" prefix to a field already named iconIsLocal,
     * which gives the doubled name.
     */
    public boolean isIconIsLocal() {
        return iconIsLocal;
    }

    public void setChartEndColor(String chartEndColor) {
        this.chartEndColor = chartEndColor;
    }

    public void setChartStartColor(String chartStartColor) {
        this.chartStartColor = chartStartColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconIsLocal(boolean iconIsLocal) {
        this.iconIsLocal = iconIsLocal;
    }

    public void setIconVersion(int iconVersion) {
        this.iconVersion = iconVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotificationPojo(PsychoTestNotificationPojo notificationPojo) {
        this.notificationPojo = notificationPojo;
    }

    public void setQuestion(QuestionPojo question) {
        this.question = question;
    }

    public void setResults(List<ResultPojo> results) {
        this.results = results;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeBgColor(String typeBgColor) {
        this.typeBgColor = typeBgColor;
    }

    public void setTypeBgStrokeColor(String typeBgStrokeColor) {
        this.typeBgStrokeColor = typeBgStrokeColor;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public void setTypeExpColor(String typeExpColor) {
        this.typeExpColor = typeExpColor;
    }

    public void setTypeExplain(String typeExplain) {
        this.typeExplain = typeExplain;
    }
}
