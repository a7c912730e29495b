package com.code.bibleproject.daily_img.basic;

/**
 * Address and version of a picture, as handed to the image loaders.
 */
public class ImgInfo {
    private final String imgUrl;
    private final int imgConfVersion;

    public ImgInfo(String imgUrl, int imgConfVersion) {
        this.imgUrl = imgUrl;
        this.imgConfVersion = imgConfVersion;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgConfVersion() {
        return imgConfVersion;
    }
}
