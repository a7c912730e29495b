package app.ads;

/**
 * Timing of one ad load: when it was requested and when it arrived (millis), and the ad unit used.
 */
public class AdStats {
    public String adUnitId = "";
    public long requestTime;
    public long loadedTime;
}
