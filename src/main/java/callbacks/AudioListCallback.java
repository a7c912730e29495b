package callbacks;

import com.code.bibleproject.audio.ModelAudio;

import network.HttpClient;

/**
 * Receives a newer audio list announced with vc and configVersion and hands it to ModelAudio.
 */
public class AudioListCallback implements HttpClient.Callback {
    final int vc;
    final int configVersion;

    public AudioListCallback(int vc, int configVersion) {
        this.vc = vc;
        this.configVersion = configVersion;
    }

    @Override
    public void onResponse(String body) {
        ModelAudio.handleAudioListResponse(vc, configVersion, body);
    }

    @Override
    public void onError(Exception e) {
        com.facebook.applinks.b_2.b(null, "AudioListCallback: " + e.getMessage());
    }
}
