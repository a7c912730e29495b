package com.code.bibleproject.notification.notify_image;

/**
 * One notification picture: id 1 means the bundled picture of the notification is shown;
 * otherwise url is loaded, cached per confVersion.
 */
public class NotifyImageItem {
    public int id;
    public String url;
    public int confVersion;
}
