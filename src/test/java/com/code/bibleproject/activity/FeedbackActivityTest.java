/*
 * Fills and submits the form of FeedbackActivity, then reads back the request bodies a local
 * server received at /req/feedback. A fresh server is started from a files directory before each
 * test and stopped after it, so recorded bodies never carry over. One test sends valid input and
 * waits for the screen to finish. The other sends a malformed email and expects no request at all.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(new File("stubs/server/files"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private FeedbackActivity submit(String email, String content) {
        // Fields are filled after setup so the submit click reads these values.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    @Test
    public void feedbackIsPostedAndTheScreenCloses() throws Exception {
        FeedbackActivity activity = submit("reader@example.com", "More plans please");
        // The post completes off the main thread, so the loop sleeps 20 ms and drains the main
        // looper until the activity finishes, giving up after 250 rounds, about 5 s.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> bodies = server.bodies("/req/feedback");
        assertEquals(1, bodies.size());
        // The body is checked as JSON text: k_e holds the email, k_c the content, and dlt must be
        // 0.
        assertTrue(bodies.get(0).contains("\"k_e\":\"reader@example.com\""));
        assertTrue(bodies.get(0).contains("\"k_c\":\"More plans please\""));
        assertTrue(bodies.get(0).contains("\"dlt\":0"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInvalidEmailSendsNothing() throws Exception {
        FeedbackActivity activity = submit("not-an-email", "text");
        // A fixed 200 ms wait gives any request time to arrive before the server is asked.
        Thread.sleep(200);
        assertTrue(server.bodies("/req/feedback").isEmpty());
        // canSubmit stays true, so the form can be sent again with a corrected email.
        assertTrue(activity.canSubmit);
    }
}
