// Stand-in: only lets the mediation-adapter code that app/ads/callbacks/AdCallbackHub carries
// merged in compile (a rewarded adapter's callback); no such adapter runs here.
package reward;

public class RewardCallbackHolder {
    public Callback callback;

    public interface Callback {
        void onUserEarnedReward();
    }
}
