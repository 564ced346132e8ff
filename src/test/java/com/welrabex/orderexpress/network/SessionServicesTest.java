package com.welrabex.orderexpress.network;

import static com.welrabex.orderexpress.network.EnvironmentSwitcherHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.aws.AWSAPIUtility;
import com.welrabex.orderexpress.network.aws.activepharmaproduct.MobileOEPharmaProductClient;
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
import com.welrabex.orderexpress.provider.EncryptedContract.Account;
import com.welrabex.orderexpress.service.AccountsRetrievalService;
import com.welrabex.orderexpress.service.ReceivingDownloadService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The environment switch, the user's ship-tos and the JWT refresh, against the backend stand-in. */
public class SessionServicesTest extends BackendTestSupport {

    private static final List<String> SERVICES = Arrays.asList(CARTS, AUDITS, INVENTORY, TOKEN, PRODUCT_DETAIL,
            RECEIVING, SERVICE_REQUESTS, SEARCH);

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
        for (String displayName : new ArrayList<>(environmentDisplayNameToNickNameMap.keySet())) {
            Map<String, Map<String, String>> environments = selectEnvironment(displayName);
            Map<String, String> settings = environments.get(environmentDisplayNameToNickNameMap.get(displayName));
            Map<String, String> expected = new LinkedHashMap<>();
            for (String service : SERVICES) {
                expected.put(service, settings.get(service) + settings.get(PATH_PREFIX) + "/");
            }
            assertEquals(expected, baseUrls());
            assertEquals(settings.get(LOGIN_FORM), LoginServiceGenerator.getFullLoginFormUrl());
            // the selection list marks the environment in force
            assertEquals(displayName, getDisplayNameForEnvironment(findDefaultEnvironment(environments)));
        }

        // back on the local environment, the AWS client of the catalogue delta feed reaches the stand-in too
        selectEnvironment(LOCAL);
        MobileOEPharmaProductClient deltas = new AWSAPIUtility().getDeltaProductApiFactory().build(MobileOEPharmaProductClient.class);
        assertTrue(deltas.v1PharmaproductdeltatimeLasttimestampGet("GT", "0", "GT").length > 0);
    }

    @Test
    public void shipTosOfTheUserAreStoredForTheSession() throws Exception {
        logInCimUser();
        assertEquals(AccountsRetrievalService.ACCOUNT_RETRIEVAL_SUCCESS,
                retrieveAccounts().getStringExtra(AccountsRetrievalService.ACCOUNT_RETRIEVAL_STATUS));

        LoginManager session = LoginManager.getInstance();
        assertEquals(new HashSet<>(Arrays.asList(SHIP_TO, "1234-00042")), session.getFullAccountSet());
        assertEquals(1, session.getCustomerType());
        // the CIM audit marketing programme of 1234-56789 ends 2099-12-31
        assertEquals(Arrays.asList("2099-12-31"), column(Account.ACCOUNT_URI, "cimAuditEndDate", "accountNo = ?", SHIP_TO));
        assertEquals(Arrays.asList((String) null), column(Account.ACCOUNT_URI, "cimAuditEndDate", "accountNo = ?", "1234-00042"));
        assertTrue(session.isCIMEnabled());
    }

    @Test
    public void anExpiredTokenIsRefreshedFromTheSessionAndTheCallRetried() throws Exception {
        logInCimUser();
        LoginManager.getInstance().setJWToken("expired");

        ReceivingDownloadService.startReceivingDownloadService(context, Arrays.asList(SHIP_TO), 0);
        assertEquals(ReceivingDownloadService.RECEIVING_DOWNLOAD_SERVICE_SUCCESS, handle(startedService(),
                ReceivingDownloadService.RECEIVING_DOWNLOAD_RESULT)
                .getStringExtra(ReceivingDownloadService.RECEIVING_DOWNLOAD_SERVICE_STATUS));
        String refreshed = LoginManager.getInstance().getJWToken();
        assertNotEquals("expired", refreshed);
        assertFalse(JWTokenRefreshHelper.isEmptyOrUnauthorized(refreshed));
    }
}
