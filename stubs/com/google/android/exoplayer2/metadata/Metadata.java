// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package com.google.android.exoplayer2.metadata;

// ExoPlayer Metadata (no entries)
public class Metadata implements android.os.Parcelable {
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
