package notice;

import calendar.CalendarDate;

import java.util.Calendar;

/**
 * What one floating daily notification shows: texts, image, the date it is about (today) and the
 * intent its tap starts. imageView holds the ImageView, intent the Intent.
 */
public final class NotificationContent {
    public String title;
    public String subtitle;
    public String content;
    public String imageUrl;
    public int imageVersion;
    public String picture;
    public Object imageView;
    public Object intent;
    public Object date = today();

    private static CalendarDate today() {
        Calendar calendar = Calendar.getInstance();
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
