/*
 * Opens GamePlayActivity through its launch helper with a game URL and the Me entry value. It
 * checks that the WebView loads that URL behind loadingView, that page-finished hides loading and
 * shows the close button, and that the close button finishes the screen.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {

    private static GamePlayActivity openFromMe(String url) {
        Application app = RuntimeEnvironment.getApplication();
        GamePlayActivity.launch(app, url, "Value_Enter_From_Me");
        // launch gets the Application as its context, so the started Intent comes from the
        // application's shadow and is replayed to build the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(GamePlayActivity.class, started).setup().get();
    }

    @Test
    public void theMeGameLinkLoadsInThePageAndCloseEndsIt() {
        // the link the remote config gives for the Me page's game item
        String url = "https://games.example/play";
        GamePlayActivity game = openFromMe(url);
        // getLastLoadedUrl shows that the URL passed through the Intent reached the WebView
        // unchanged.
        assertEquals(url, shadowOf(game.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, game.loadingView.getVisibility());

        // the page has loaded
        shadowOf(game.webView).getWebViewClient().onPageFinished(game.webView, url);
        // Calling the installed client's onPageFinished by hand must hide loadingView and reveal
        // navCloseButton.
        assertEquals(View.GONE, game.loadingView.getVisibility());
        assertEquals(View.VISIBLE, game.navCloseButton.getVisibility());

        game.findViewById(R.id.btn_gameplay_close).performClick();
        assertTrue(game.isFinishing());
    }
}
