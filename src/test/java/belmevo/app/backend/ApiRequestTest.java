/*
 * Runs the app's Volley request classes against the stub server, which is started once for the
 * class and stopped after it. send queues a request and pumps the main looper until a listener
 * fills a shared AtomicReference or ten seconds pass. Tests reuse one reference by clearing it
 * between calls. The cases cover parsing a list into DealResponse models, a server error code, a
 * client timeout against the server's delayMillis, and a sign-in flow whose cookies are checked
 * through CookieStore.
 */
package belmevo.app.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import belmevo.app.backend.common.ErrorCodeException;
import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.backend.common.network.request.JsonBodyRequest;
import belmevo.app.deal.model.DealResponse;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.fundamental.NetworkCommunication.request.TitledRequest;
import stubserver.StubServer;

/** The app's request classes against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    /**
     * Shared by every test; slowServerTimesOut changes its delayMillis and must put it back.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Queues the request and runs the main looper until one of the listeners has answered. */
    static <T> T send(Request<?> request, AtomicReference<T> answer) throws InterruptedException {
        new RequestQueueManager(ApplicationProvider.getApplicationContext()).add(request);
        // 10_000_000_000 ns is ten seconds; after that send returns whatever the reference holds,
        // possibly null, and the caller's assertion or cast fails.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (answer.get() == null && System.nanoTime() < deadline) {
            // The answer arrives through the main looper, which Robolectric runs only when idled.
            // The short sleep gives the request's own thread time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    /** An action of one of the app's API services, e.g. ("user", "changeNickname"). */
    static ApiRequest<Object> call(String service, String action, Map<String, ?> params, AtomicReference<Object> answer) {
        ApiConfig config = new ApiConfig("https://user.parcels.example/api/" + service, action, "v1");
        // Both listeners write the same reference, so the answer is either a response or an error
        // object. The last argument is the timeout in milliseconds, as slowServerTimesOut shows
        // with 300 against a 1500 ms delay.
        return new ApiRequest<>(new FormRequest(config, params), answer::set, answer::set, () -> 5000);
    }

    @Test
    public void goodAnswerIsParsedIntoTheModel() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("routing", "V1_PROSEARCH");
        params.put("country", "US");
        params.put("pageSize", "20");
        // Q is a nested map, so the JSON body carries an object under that key.
        params.put("Q", Map.of("C_T", "shoes"));
        AtomicReference<ApiResponse<List<DealResponse>>> answer = new AtomicReference<>();
        ApiConfig deals = new ApiConfig("https://deals.parcel-service.example/dealsapi", "get", "a4.0");
        // The TypeToken gives the full generic type, so data parses as a List<DealResponse>. With
        // no error listener, a failure leaves answer null until the ten-second limit.
        ApiResponse<List<DealResponse>> response = send(new ApiRequest<List<DealResponse>>(new JsonBodyRequest(deals, params),
                new TypeToken<List<DealResponse>>() {}.getType(), answer::set, null, () -> 5000), answer);

        assertEquals(0, response.getCode());
        assertEquals(2, response.getData().size());
        assertEquals("Trail running shoes", response.getData().get(0).getTitle());
        // A deal's getData is untyped, so its nested payload comes back as a map.
        assertEquals("P2", ((Map<?, ?>) response.getData().get(0).getData()).get("p_id"));
    }

    @Test
    public void serverErrorCodeCarriesTheServerMessage() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // With routing NONE the server still answers with an ApiResponse, now carrying a non-zero
        // code and its message.
        ApiResponse<?> response = (ApiResponse<?>) send(new ApiRequest<>(new FormRequest(new ApiConfig("https://deals.parcel-service.example/dealsapi", "get", "a4.0"),
                Map.of("routing", "NONE")), answer::set, answer::set, () -> 5000), answer);

        // ErrorCodeException keeps the response's code and message unchanged, as the two
        // assertions check.
        ErrorCodeException error = new ErrorCodeException(response.getCode(), response.getMessage());
        assertEquals(-20000002, error.getCode());
        assertEquals("Unknown routing: NONE", error.getMessage());
    }

    @Test
    public void slowServerTimesOut() throws Exception {
        // A 1500 ms server delay against a 300 ms client timeout forces a TimeoutError; the
        // finally block resets the shared server so later tests are not slowed.
        server.delayMillis = 1500;
        try {
            AtomicReference<Object> answer = new AtomicReference<>();
            ApiRequest<Object> request = new ApiRequest<>(new FormRequest(new ApiConfig("https://www.parcels.example/api/app", "check", "v1"), Map.of()),
                    answer::set, answer::set, () -> 300);
            assertTrue(send(request, answer) instanceof TimeoutError);
        } finally {
            server.delayMillis = 0;
        }
    }

    @Test
    public void signInIsNeeded() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Before login there is no uid cookie, so the server refuses with NOT_SIGNED_IN.
        ApiResponse<?> refused = (ApiResponse<?>) send(call("user", "changeNickname", Map.of("nickname", "kim"), answer), answer);
        assertEquals(StubServer.NOT_SIGNED_IN, refused.getCode());
        assertEquals("Please sign in first", refused.getMessage());

        // Cleared before each send, because send stops waiting as soon as the reference is
        // non-null.
        answer.set(null);
        send(new TitledRequest("https://user.parcels.example/api/captcha?type=1", "captcha", answer::set, answer::set), answer);
        // The server keeps the captcha under the value of the did cookie that the captcha request
        // left, so the test reads it back to log in.
        String captcha = server.accounts.captcha(CookieStore.getValue("did"));
        answer.set(null);
        Map<String, String> login = Map.of("email", "demo@mail.example", "code", "demo-pass-1", "captcha", captcha);
        assertEquals(0, ((ApiResponse<?>) send(call("account", "logInWithCode", login, answer), answer)).getCode());
        // A successful login stores a uid cookie, which the next call sends.
        assertNotNull(CookieStore.getValue("uid"));

        answer.set(null);
        ApiResponse<?> renamed = (ApiResponse<?>) send(call("user", "changeNickname", Map.of("nickname", "kim"), answer), answer);
        assertEquals(0, renamed.getCode());
        assertEquals("kim", ((Map<?, ?>) renamed.getData()).get("nickname"));

        answer.set(null);
        send(call("account", "logOut", Map.of(), answer), answer);
        // Logging out removes uid from CookieStore.
        assertNull(CookieStore.getValue("uid"));
    }
}
