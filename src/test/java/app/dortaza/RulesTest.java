/*
 * Tests the email and version rules in Utils, and how the two login pages turn answers into
 * messages. answerAll replaces the API with a bare HTTP server on the same port that gives every
 * request one status and body. sendHeld holds that answer back with a latch to show that the
 * loading dialog stays up until the answer arrives.
 */
package app.dortaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.dortaza.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestBase {
    @Test
    public void emailRule() {
        assertTrue(Utils.isEmailValid("user@example.com"));
        assertTrue(Utils.isEmailValid("a+b.c_d@x-y.mail.co"));
        // These are refused: no dot after the @, a one-letter last part, no @, a double dot and a
        // space.
        assertFalse(Utils.isEmailValid("a@b"));
        assertFalse(Utils.isEmailValid("a@b.c"));
        assertFalse(Utils.isEmailValid("ab.example.com"));
        assertFalse(Utils.isEmailValid("a..b@example.com"));
        assertFalse(Utils.isEmailValid("a b@example.com"));
    }

    @Test
    public void versionOrder() {
        // Parts compare as numbers, so 2.10.0 is above 2.9.0 though a text compare would put it
        // below. An equal version is not larger.
        assertTrue(Utils.isVersionLargeThan("2.10.0", "2.9.0"));
        assertTrue(Utils.isVersionLargeThan("10.0.0", "2.0.0"));
        // 2.0.1 is larger than 2.0, but 2.0 is not larger than 2.0.0.
        assertTrue(Utils.isVersionLargeThan("2.0.1", "2.0"));
        assertFalse(Utils.isVersionLargeThan("2.0.0", "2.0.0"));
        assertFalse(Utils.isVersionLargeThan("2.0", "2.0.0"));
        assertFalse(Utils.isVersionLargeThan("1.99.99", "2.0.0"));
    }

    /** Counted down by the test to let an answer go; one of zero lets it go at once. */
    private CountDownLatch held = new CountDownLatch(0);

    /** Replaces the stand-in with a server that gives every request this status and body. */
    private HttpServer answerAll(int status, String body) throws IOException {
        // The API must stop first to free the port for this server.
        api.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", API_PORT), 0);
        server.createContext("/", exchange -> {
            try {
                // Waits up to five seconds for the test to count down, then answers anyway.
                held.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Taps the button while its answer is held back: the screen is free and shows the loading dialog till it comes. */
    private void sendHeld(int id) {
        held = new CountDownLatch(1);
        click(id);
        // The dialog shows while the answer is held, so the request does not block the main
        // thread.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        held.countDown();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void requestCodeAnswerBranches() throws Exception {
        launch();
        type(R.id.editText, "user@example.com");
        // HTTP 200 with body code 401 gives the wrong-credentials message.
        HttpServer server = answerAll(200, "{\"code\":401,\"msg\":\"no\"}");
        send(R.id.button);
        assertEquals(string(R.string.user_password_not_correct), toast());
        // Each server stops at once so the next one can bind the same port.
        server.stop(0);

        server = answerAll(200, "{\"code\":3,\"msg\":\"blocked\"}");
        sendHeld(R.id.button);
        assertEquals(string(R.string.account_have_issue), toast());
        server.stop(0);

        // An HTTP error status gives the fixed request-failure message, whatever the body holds.
        server = answerAll(503, "{}");
        send(R.id.button);
        assertEquals(string(R.string.request_exception), toast());
        server.stop(0);
    }

    @Test
    public void signInAnswerBranches() throws Exception {
        launch();
        type(R.id.editText, "user@example.com");
        send(R.id.button);
        type(R.id.vcode, "123456");
        HttpServer server = answerAll(200, "{\"code\":422,\"msg\":\"too many tries\"}");
        sendHeld(R.id.submit);
        // Code 422 shows the server's own msg text.
        assertEquals("too many tries", toast());
        server.stop(0);

        server = answerAll(500, "{}");
        send(R.id.submit);
        assertEquals(string(R.string.request_exception), toast());
        server.stop(0);
    }
}
