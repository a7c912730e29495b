// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package player;

import com.google.android.exoplayer2.metadata.Metadata;

import text.CueGroup;

// Player.Listener
public interface PlayerListener {
    void onDeviceInfoChanged(DeviceInfo info);

    void onMetadata(Metadata metadata);

    void onCues(CueGroup cues);

    void onMediaMetadataChanged(MediaMetadata metadata);
}
