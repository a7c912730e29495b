// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package emoji;

public class EmojiConfigs {
    public androidx.emoji2.text.m_2 a;

    public static EmojiConfigs create(Object context) {
        return null;
    }
}
