/*
 * Plain data holder for a test's notification: text lines, highlight strings, images and an int
 * type. These are exposed both as public fields and through accessors.
 */
package com.code.bibleproject.psychologic.pojo;

import java.util.List;

public class PsychoTestNotificationPojo {

    public List<String> content;
    public List<String> highlightStr;
    public List<PsychoNotificationImgPojo> imgList;
    public int type;

    public List<String> getContent() {
        return content;
    }

    public List<String> getHighlightStr() {
        return highlightStr;
    }

    public List<PsychoNotificationImgPojo> getImgList() {
        return imgList;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters keep the given list itself rather than a copy, so later changes to the caller's list
     * show through.
     */
    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setHighlightStr(List<String> highlightStr) {
        this.highlightStr = highlightStr;
    }

    public void setImgList(List<PsychoNotificationImgPojo> imgList) {
        this.imgList = imgList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
