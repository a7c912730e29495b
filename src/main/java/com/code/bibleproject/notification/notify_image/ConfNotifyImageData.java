package com.code.bibleproject.notification.notify_image;

import java.util.List;

/**
 * notify_image.json: version fields and the pictures of each notification kind.
 */
public class ConfNotifyImageData {
    public int vc;
    public int configVersion;
    public List<NotifyImageItem> QuizNotifyImgs;
    public List<NotifyImageItem> FreePrayerNotifyImgs;
    public List<NotifyImageItem> ShareMoodNotifyImgs;
    public List<NotifyImageItem> ChatNotifyImgs;
}
