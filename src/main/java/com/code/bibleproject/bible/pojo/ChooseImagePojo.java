package com.code.bibleproject.bible.pojo;

/**
 * One background offered for a verse picture: a bundled drawable (local, imgId) or a downloaded
 * image (url); num is its 1-based place in the list and select marks the chosen one.
 */
public class ChooseImagePojo {
    private int imgId;
    private boolean local;
    private String url;
    private boolean select;
    private int num;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
