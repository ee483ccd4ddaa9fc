package app.dortaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.dortaza.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestBase {
    @Test
    public void emailRule() {
        assertTrue(Utils.isEmailValid("user@example.com"));
        assertTrue(Utils.isEmailValid("a+b.c_d@x-y.mail.co"));
        assertFalse(Utils.isEmailValid("a@b"));
        assertFalse(Utils.isEmailValid("a@b.c"));
        assertFalse(Utils.isEmailValid("ab.example.com"));
        assertFalse(Utils.isEmailValid("a..b@example.com"));
        assertFalse(Utils.isEmailValid("a b@example.com"));
    }

    @Test
    public void versionOrder() {
        assertTrue(Utils.isVersionLargeThan("2.10.0", "2.9.0"));
        assertTrue(Utils.isVersionLargeThan("10.0.0", "2.0.0"));
        assertTrue(Utils.isVersionLargeThan("2.0.1", "2.0"));
        assertFalse(Utils.isVersionLargeThan("2.0.0", "2.0.0"));
        assertFalse(Utils.isVersionLargeThan("2.0", "2.0.0"));
        assertFalse(Utils.isVersionLargeThan("1.99.99", "2.0.0"));
    }

    /** Replaces the stand-in with a server that gives every request this status and body. */
    private HttpServer answerAll(int status, String body) throws IOException {
        api.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", API_PORT), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void requestCodeAnswerBranches() throws Exception {
        launch();
        type(R.id.editText, "user@example.com");
        HttpServer server = answerAll(200, "{\"code\":401,\"msg\":\"no\"}");
        click(R.id.button);
        assertEquals(string(R.string.user_password_not_correct), toast());
        server.stop(0);

        server = answerAll(200, "{\"code\":3,\"msg\":\"blocked\"}");
        click(R.id.button);
        assertEquals(string(R.string.account_have_issue), toast());
        server.stop(0);

        server = answerAll(503, "{}");
        click(R.id.button);
        assertEquals(string(R.string.request_exception), toast());
        server.stop(0);
    }

    @Test
    public void signInAnswerBranches() throws Exception {
        launch();
        type(R.id.editText, "user@example.com");
        click(R.id.button);
        type(R.id.vcode, "123456");
        HttpServer server = answerAll(200, "{\"code\":422,\"msg\":\"too many tries\"}");
        click(R.id.submit);
        assertEquals("too many tries", toast());
        server.stop(0);

        server = answerAll(500, "{}");
        click(R.id.submit);
        assertEquals(string(R.string.request_exception), toast());
        server.stop(0);
    }
}
