/*
 * Checks two session rules against the backend set up by BackendTestSupport. First, after an
 * environment is chosen, every Retrofit service generator and the login form URL must point at
 * that environment's settings. Second, a receiving download started with an unusable JWT must
 * still succeed, because the token is refreshed and the call repeated. The service keys,
 * selectEnvironment and the display-name lookup come from the static import of
 * EnvironmentSwitcherHelper. The context, handle, startedService and logInCimUser come from the
 * base class.
 */
package com.welrabex.orderexpress.network;

import static com.welrabex.orderexpress.network.EnvironmentSwitcherHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.service.CartsShipToServiceGenerator;
import com.welrabex.orderexpress.network.service.CimAuditsServiceGenerator;
import com.welrabex.orderexpress.network.service.InventoryServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.LoginServiceGenerator;
import com.welrabex.orderexpress.network.service.ProductDetailServiceGenerator;
import com.welrabex.orderexpress.network.service.ReceivingServiceGenerator;
import com.welrabex.orderexpress.network.service.ReceivingServiceRequestServiceGenerator;
import com.welrabex.orderexpress.network.service.SearchServiceGenerator;
import com.welrabex.orderexpress.service.ReceivingDownloadService;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The environment switch and the JWT refresh, against the backend stand-in. */
public class SessionServicesTest extends BackendTestSupport {

    /**
     * These are the service keys whose expected URLs are built. Map equality ignores insertion
     * order, so this list only needs the same keys as baseUrls.
     */
    private static final List<String> SERVICES = Arrays.asList(CARTS, AUDITS, INVENTORY, TOKEN, PRODUCT_DETAIL,
            RECEIVING, SERVICE_REQUESTS, SEARCH);

    /**
     * Reads the base URL each generator's Retrofit instance holds now, keyed by the same
     * constants. A generator the switch missed then shows up as one differing entry in the failure
     * message.
     */
    private static Map<String, String> baseUrls() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put(CARTS, CartsShipToServiceGenerator.retrofit().baseUrl().toString());
        urls.put(AUDITS, CimAuditsServiceGenerator.retrofit().baseUrl().toString());
        urls.put(INVENTORY, InventoryServiceGenerator.retrofit().baseUrl().toString());
        urls.put(TOKEN, JWTServiceGenerator.retrofit().baseUrl().toString());
        urls.put(PRODUCT_DETAIL, ProductDetailServiceGenerator.retrofit().baseUrl().toString());
        urls.put(RECEIVING, ReceivingServiceGenerator.retrofit().baseUrl().toString());
        urls.put(SERVICE_REQUESTS, ReceivingServiceRequestServiceGenerator.retrofit().baseUrl().toString());
        urls.put(SEARCH, SearchServiceGenerator.retrofit().baseUrl().toString());
        return urls;
    }

    @Test
    public void everyGeneratorFollowsTheChosenEnvironment() throws Exception {
        // Selecting by the display name "Production" returns the settings of every environment
        // keyed by short id; "prod" is the one now in force.
        Map<String, Map<String, String>> environments = selectEnvironment("Production");
        Map<String, String> settings = environments.get("prod");
        Map<String, String> expected = new LinkedHashMap<>();
        for (String service : SERVICES) {
            expected.put(service, settings.get(service) + settings.get(PATH_PREFIX) + "/");
        }
        assertEquals(expected, baseUrls());
        // The login form URL is compared whole, with no prefix or slash added.
        assertEquals(settings.get(LOGIN_FORM), LoginServiceGenerator.getFullLoginFormUrl());
        // the selection list marks the environment in force
        assertEquals("Production", getDisplayNameForEnvironment(findDefaultEnvironment(environments)));
    }

    @Test
    public void anExpiredTokenIsRefreshedFromTheSessionAndTheCallRetried() throws Exception {
        logInCimUser();
        // Replaces the session token with a value that is not a valid token, so the first
        // receiving call cannot authorize and must go through the refresh path.
        LoginManager.getInstance().setJWToken("expired");

        // Starts the download for one ship-to with 0 as the last argument. handle then runs the
        // started service and returns the broadcast carrying the given action.
        ReceivingDownloadService.startReceivingDownloadService(context, Arrays.asList(SHIP_TO), 0);
        assertEquals(ReceivingDownloadService.RECEIVING_DOWNLOAD_SERVICE_SUCCESS, handle(startedService(),
                ReceivingDownloadService.RECEIVING_DOWNLOAD_RESULT)
                .getStringExtra(ReceivingDownloadService.RECEIVING_DOWNLOAD_SERVICE_STATUS));
        // The token held after the run must be new and usable: it must differ from the planted
        // value and must not be judged empty or unauthorized by the refresh helper.
        String refreshed = LoginManager.getInstance().getJWToken();
        assertNotEquals("expired", refreshed);
        assertFalse(JWTokenRefreshHelper.isEmptyOrUnauthorized(refreshed));
    }
}
