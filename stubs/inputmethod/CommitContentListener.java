// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package inputmethod;

import android.os.Bundle;

import inputcompat.InputContentInfoWrapper;

// InputConnectionCompat.OnCommitContentListener
public interface CommitContentListener {
    boolean commitContent(InputContentInfoWrapper info, int flags, Bundle opts);
}
