package review;

// Holds the in-app review client and the review info it last got (MainApplication requests it at
// start, RateActivity launches the flow with it).
public final class ReviewHelper {
    private static final ReviewHelper INSTANCE = new ReviewHelper();

    public Object reviewManager;
    public Object reviewInfo;

    private ReviewHelper() {
    }

    public static ReviewHelper getInstance() {
        return INSTANCE;
    }
}
