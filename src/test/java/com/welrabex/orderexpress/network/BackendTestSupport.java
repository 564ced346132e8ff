package com.welrabex.orderexpress.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.welrabex.orderexpress.backend.BackendServer;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.RobolectricTestBase;
import com.welrabex.orderexpress.network.service.JWTService;
import com.welrabex.orderexpress.network.service.JWTServiceGenerator;
import com.welrabex.orderexpress.network.service.LoginFormService;
import com.welrabex.orderexpress.network.service.LoginServiceGenerator;
import com.welrabex.orderexpress.service.AccountsRetrievalService;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Runs the backend stand-in on a free port for each test, points the app at it by choosing the
 * "Local" environment as EnvironmentSelectionActivity does, and logs users in as LoginActivity
 * does (login form, then a JWT for the SMSESSION cookie).
 */
public abstract class BackendTestSupport extends RobolectricTestBase {

    protected static final String LOCAL = "Local";
    protected static final String CIM_USER = "cim.user@example.com";
    protected static final String SHIP_TO = "1234-56789";

    protected final Application context = RuntimeEnvironment.getApplication();
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // NetworkUtils' unit-test hook: Wi-Fi connected
        System.setProperty("networkConnectValue", "2");
        // Port 0 asks for any free port. The port actually bound is read back through
        // backend.port().
        backend = BackendServer.start(0);
        // This must come after the server starts, because the addresses are rewritten to
        // backend.port().
        selectEnvironment(LOCAL);
    }

    @After
    public void stopBackend() {
        // The LoginManager instance outlives the test, so the session is cleared here before the
        // next test logs in.
        LoginManager.getInstance().logout();
        backend.stop();
        // Cleared so that tests run after this class do not see the connectivity hook.
        System.clearProperty("networkConnectValue");
    }

    protected Map<String, Map<String, String>> selectEnvironment(String displayName) throws Exception {
        return selectEnvironment(displayName, backend.port());
    }

    /**
     * Loads the environment list and picks one by display name. The local environment's addresses
     * (host:port of its carts URL, plain and percent-encoded) are first moved to the given port.
     */
    protected Map<String, Map<String, String>> selectEnvironment(String displayName, int port) throws Exception {
        Map<String, Map<String, String>> environments = EnvironmentSwitcherHelper.loadNetworkListFromPropertiesFile(context);
        // Only the local environment's addresses are rewritten, whatever displayName is chosen.
        // Every other environment keeps its configured values.
        Map<String, String> local = environments.get(EnvironmentSwitcherHelper.environmentDisplayNameToNickNameMap.get(LOCAL));
        URI configured = URI.create(local.get(EnvironmentSwitcherHelper.CARTS));
        String from = configured.getAuthority();
        String to = configured.getHost() + ":" + port;
        String fromEncoded = URLEncoder.encode(from, "UTF-8");
        String toEncoded = URLEncoder.encode(to, "UTF-8");
        // The map is changed in place before it is handed on. The second replace catches values
        // that carry the address percent-encoded.
        local.replaceAll((key, value) -> value.replace(from, to).replace(fromEncoded, toEncoded));
        EnvironmentSwitcherHelper.setNetworkEnvironmentWithDisplayName(context, displayName, environments);
        return environments;
    }

    /** Posts the login form, trades its SMSESSION cookie for a JWT and starts the session. */
    protected void logIn(String user, String password) throws Exception {
        Response<ResponseBody> form = LoginServiceGenerator.createServiceForm(LoginFormService.class)
                .loginWithFormMapsSeparateLoginNoQueryEncoded(LoginServiceGenerator.getFullLoginFormUrl(),
                        LoginServiceGenerator.getQueryMapForLoginFormNoAuthEncoded(),
                        LoginServiceGenerator.getFieldMapForLoginFormNoAuthEncoded(), user, password)
                .execute();
        // This stays null if no SMSESSION cookie came back. When several come back, the last one
        // wins.
        String session = null;
        for (String cookie : form.headers().values("Set-Cookie")) {
            if (cookie.startsWith("SMSESSION=")) {
                // Everything after the first ';' is dropped, so "SMSESSION=abc; Path=/" gives
                // "abc".
                session = cookie.substring("SMSESSION=".length()).split(";")[0];
            }
        }
        // A fresh UUID is sent on every call. A non-2xx answer leaves body() null, and the login
        // fails with a NullPointerException.
        String token = JWTServiceGenerator.createService(JWTService.class)
                .getToken(session, user, ServiceKeyWrapper.getAPIKey(), UUID.randomUUID().toString())
                .execute().body().getAccessToken();
        LoginManager.getInstance().login(user, session, token);
    }

    protected void logInCimUser() throws Exception {
        logIn(CIM_USER, "Count#2024");
    }

    /** Runs AccountsRetrievalService as the login does, filling the encrypted account tables. */
    protected Intent retrieveAccounts() {
        LoginManager session = LoginManager.getInstance();
        Intent intent = new Intent(context, AccountsRetrievalService.class)
                .putExtra(AccountsRetrievalService.USERNAME_KEY, session.getUsername())
                .putExtra(AccountsRetrievalService.JSON_WEB_TOKEN_KEY, session.getJWToken());
        return handle(intent, AccountsRetrievalService.ACCOUNTS_RETRIEVAL_RESULT_ACTION);
    }

    /** The intent the app's start helper passed to startService last. */
    protected Intent startedService() {
        // Each call takes the intent off the queue. It returns null once nothing is left.
        return shadowOf(context).getNextStartedService();
    }

    /** The next started service of the given class, passing over others started before it. */
    protected Intent startedService(Class<?> type) {
        Intent service;
        // Intents of other classes are consumed on the way. The assertion fails when the queue
        // runs out before a match.
        do {
            service = startedService();
            assertNotNull(type.getSimpleName() + " was not started", service);
        } while (!type.getName().equals(service.getComponent().getClassName()));
        return service;
    }

    /**
     * Creates the intent's IntentService, runs onHandleIntent on a worker thread as IntentService
     * does (the synchronous JWT refresh refuses the main thread) and returns the one broadcast
     * with resultAction.
     */
    protected Intent handle(Intent intent, String resultAction) {
        List<Intent> results = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent result) {
                results.add(result);
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.registerReceiver(receiver, new IntentFilter(resultAction));
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Class<? extends IntentService> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
            // create() runs onCreate first, as the system does before handing it an intent.
            IntentService service = Robolectric.buildIntentService(type, intent).create().get();
            // onHandleIntent is protected, hence the reflective call. get() waits for it and
            // rethrows any failure wrapped, which becomes an AssertionError.
            worker.submit(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                    ClassParameter.from(Intent.class, intent))).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // Shut down even on failure, so no worker thread outlives the test.
            worker.shutdown();
        }
        // LocalBroadcastManager delivers on the main looper. The results list is only filled here,
        // so this must run before the receiver is removed.
        idle();
        broadcasts.unregisterReceiver(receiver);
        // Exactly one result. None means the service reported nothing, and two means it reported
        // twice.
        assertEquals(1, results.size());
        return results.get(0);
    }

    /** The values of one column (null cursor: none). */
    protected List<String> column(Uri uri, String column, String selection, String... args) {
        List<String> values = new ArrayList<>();
        // try-with-resources skips close for a null resource, so a null cursor yields an empty
        // list.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
