/*
 * Plain data holder for one notification image's path, local flag and version.
 */
package com.code.bibleproject.psychologic.pojo;

public class PsychoNotificationImgPojo {
    public String path;
    public boolean isLocal;
    public int imgVersion;
}
