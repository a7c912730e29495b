/* Stand-in for Play In-App Review's ReviewException (copied library code in MainApplication uses it). */
package review;

import com.google.android.gms.common.api.Status;

public class ReviewRequestException extends Exception {
    public final Status status;

    public ReviewRequestException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }
}
