/*
 * Stand-in for Play In-App Review's review service client (copied library code in MainApplication
 * uses it). It never binds the Play Store: connection stays null, so a review request fails as on
 * a device without the Play Store.
 */
package review;

import android.content.Context;

import connection.ReviewServiceConnection;
import logging.ReviewLogger;

public final class ReviewManagerImpl {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");
    public final String packageName;
    public final ReviewServiceConnection connection;

    public ReviewManagerImpl(Context context) {
        this.packageName = context.getPackageName();
        this.connection = null;
    }
}
