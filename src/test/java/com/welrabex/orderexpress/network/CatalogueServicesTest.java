package com.welrabex.orderexpress.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.entity.order.CartLine;
import com.welrabex.orderexpress.network.entity.order.CartLineFailures;
import com.welrabex.orderexpress.network.entity.order.CartUploadRequest;
import com.welrabex.orderexpress.network.entity.order.CartUploadResponse;
import com.welrabex.orderexpress.network.service.CartUploadService;
import com.welrabex.orderexpress.network.service.CartsShipToServiceGenerator;
import com.welrabex.orderexpress.network.service.SearchServiceGenerator;
import com.welrabex.orderexpress.realm.DefaultRealm;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;
import com.welrabex.orderexpress.service.ProductDetailDownloadService;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import io.realm.Realm;

/** Product search, product details and the cart upload, against the backend stand-in. */
public class CatalogueServicesTest extends BackendTestSupport {

    @Before
    public void logInFirst() throws Exception {
        logInCimUser();
    }

    @Test
    public void searchFindsProductsByNameAndCin() throws Exception {
        // as SearchProductsOrderItemViewModel builds its call
        Set<String> names = new HashSet<>();
        for (ProductSearchModel item : SearchServiceGenerator.createCallAndStuff(SHIP_TO, "atorvastatin", 25, 1,
                LoginManager.getInstance()).execute().body().getItemList()) {
            names.add(item.getTradeName());
        }
        assertEquals(new HashSet<>(Arrays.asList("Lipitor", "Atorvastatin")), names);

        List<ProductSearchModel> byCin = SearchServiceGenerator.createCallAndStuff(SHIP_TO, "2210041", 25, 1,
                LoginManager.getInstance()).execute().body().getItemList();
        assertEquals(1, byCin.size());
        assertEquals("Lipitor", byCin.get(0).getTradeName());
    }

    @Test
    public void productDetailsReplaceTheStoredOnesAndReportUnknownCins() {
        ProductDetailDownloadService.startProductDetailDownload(context, Arrays.asList("0426050", "2210041", "0999999"), SHIP_TO);
        assertEquals(Collections.singletonList("0999999"), handle(startedService(), ProductDetailDownloadService.ACTION)
                .getStringArrayListExtra(ProductDetailDownloadService.FAILURE_CIN_LIST_KEY));
        assertEquals(Arrays.asList("0426050", "2210041"), storedDetails());

        // all known: the plain-array reply, read through the second call
        ProductDetailDownloadService.startProductDetailDownload(context, Arrays.asList("7734106"), SHIP_TO);
        assertEquals(Collections.emptyList(), handle(startedService(), ProductDetailDownloadService.ACTION)
                .getStringArrayListExtra(ProductDetailDownloadService.FAILURE_CIN_LIST_KEY));
        assertEquals(Arrays.asList("7734106"), storedDetails());
    }

    private static List<String> storedDetails() {
        List<String> cins = new ArrayList<>();
        for (ProductDetailModel model : Realm.getInstance(DefaultRealm.getRealmConfiguration()).where(ProductDetailModel.class).findAll()) {
            assertEquals(SHIP_TO, model.getAccount());
            cins.add(model.getProductNumber());
        }
        Collections.sort(cins);
        return cins;
    }

    @Test
    public void cartUploadReportsTheLineThatCannotBeOrdered() throws Exception {
        CartUploadRequest cart = new CartUploadRequest();
        cart.setAccountId(SHIP_TO);
        cart.setPurchaseOrderNumber("Order 1");
        cart.setPurchaseOrderMemo("");
        cart.setCartLines(Arrays.asList(line(426050L, 2), line(4402224L, 1)));

        // as OrderUploadService sends it
        LoginManager session = LoginManager.getInstance();
        CartUploadService carts = CartsShipToServiceGenerator.createService(CartUploadService.class);
        List<CartUploadResponse> responses = carts.uploadCart(UUID.randomUUID().toString(), session.getJWToken(),
                session.getUsername(), Collections.singletonList(cart)).execute().body();

        CartUploadResponse response = responses.get(0);
        assertNull(response.getMessage());
        assertTrue(response.isPartiallySuccessful());
        assertFalse(response.getIds().isEmpty());
        assertEquals(1, response.getCartLineFailures().size());
        CartLineFailures failure = response.getCartLineFailures().get(0);
        assertEquals("4402224", failure.getCin());
        assertEquals("DISCONTINUED", failure.getErrorCode());
    }

    private static CartLine line(long cin, long quantity) {
        CartLine line = new CartLine();
        line.setCin(cin);
        line.setQuantity(quantity);
        return line;
    }
}
