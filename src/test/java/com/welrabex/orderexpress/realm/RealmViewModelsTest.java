/*
 * Tests the Realm-backed view models and DAOs together. Each test opens a DAO with initRealm
 * before writing through it, then watches a view model's or DAO's LiveData through observe. After
 * idle() runs, it checks the latest value. The @Before step empties both Realm configurations so
 * every test starts from no rows.
 */
package com.welrabex.orderexpress.realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.welrabex.orderexpress.main.RobolectricTestBase;
import com.welrabex.orderexpress.realm.model.ImageModel;
import com.welrabex.orderexpress.realm.model.ImageModelDao;
import com.welrabex.orderexpress.realm.model.ProductDetailDAO;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.realm.model.ProductSearchDao;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Realm-backed view models read what the DAOs stored, and follow later writes.
 */
public class RealmViewModelsTest extends RobolectricTestBase {

    /**
     * Product-detail payload for product 1234567, the number the detail and image lookups below
     * query.
     */
    private static final String AMOXIL = "{\"productNumber\":\"1234567\",\"tradeName\":\"Amoxil\"}";

    /** The Realm stores live for the process, which here spans the tests. */
    @Before
    public void emptyTheStores() {
        // Product details and images live under the DefaultRealm configuration, and searches under
        // SearchRealm, so both must be cleared.
        Realm.getInstance(DefaultRealm.getRealmConfiguration()).executeTransaction(realm -> {
            realm.delete(ProductDetailModel.class);
            realm.delete(ImageModel.class);
        });
        Realm.getInstance(SearchRealm.getRealmConfiguration()).executeTransaction(
                realm -> realm.delete(ProductSearchModel.class));
    }

    /** Every value the live data delivers, in order. */
    private static <T> List<T> observe(LiveData<T> liveData) {
        // The observer is never removed, so the list keeps collecting values from later writes.
        // Callers therefore read last(shown) after each idle().
        List<T> values = new ArrayList<>();
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                values.add(value);
            }
        });
        idle();
        return values;
    }

    private static <T> T last(List<T> values) {
        // Throws IndexOutOfBoundsException if nothing was delivered yet, so every use relies on
        // observe having received at least one value.
        return values.get(values.size() - 1);
    }

    @Test
    public void productDetailFollowsTheDownloadOfItsProductAndAccount() {
        ProductDetailDAO dao = new ProductDetailDAO();
        dao.initRealm();
        ProductDetailViewModel viewModel = new ProductDetailViewModel("1234567", "ACC");
        List<ProductDetailModel> shown = observe(viewModel.getProductDetailResult());
        // nothing stored yet: an empty model, never null
        assertNull(last(shown).getProductNumber());

        // Neither write matches: one has the right product under another account, the other the
        // right account with another product. The view model needs both to match.
        dao.addProductDetail("OTHER", new Date(), AMOXIL);
        dao.addProductDetail("ACC", new Date(), "{\"productNumber\":\"7654321\",\"tradeName\":\"Zocor\"}");
        idle();
        assertNull(last(shown).getProductNumber());

        // A fixed instant, so the stored download date can be checked with exact equality.
        Date downloaded = new Date(1700000000000L);
        dao.addProductDetail("ACC", downloaded, AMOXIL);
        idle();
        assertEquals("Amoxil", last(shown).getTradeName());
        assertEquals("ACC", last(shown).getAccount());
        assertEquals(downloaded, last(shown).getLastDownloadDate());

        // a screen opened later reads the stored detail at once
        List<ProductDetailModel> reopened = observe(new ProductDetailViewModel("1234567", "ACC").getProductDetailResult());
        assertEquals("Amoxil", last(reopened).getTradeName());
    }

    @Test
    public void productSearchResultsAreFoundByCinAndAccount() {
        ProductSearchDao dao = new ProductSearchDao();
        dao.initRealm();
        dao.addProductSearch("ACC", "{\"cin\":\"1234567\",\"tradeName\":\"Amoxil\",\"query\":\"amox\"}");
        // A malformed payload stored beside a valid one. The later ID assertions, 1 for Amoxil and
        // 2 for Zocor, expect it to add no searchable row.
        dao.addProductSearch("ACC", "not json");
        idle();

        List<ProductSearchModel> shown = observe(new ProductSearchViewModel("1234567", "ACC").getProductSearchResult());
        assertEquals("Amoxil", last(shown).getTradeName());
        assertEquals(1L, last(shown).get_ID());
        // Same cin under another account yields an empty model, not the ACC result.
        assertNull(last(observe(new ProductSearchViewModel("1234567", "OTHER").getProductSearchResult())).getCin());

        // Observed before its row exists, so this checks that the view model picks up a later
        // write.
        List<ProductSearchModel> later = observe(new ProductSearchViewModel("7654321", "ACC").getProductSearchResult());
        assertNull(last(later).getCin());
        dao.addProductSearch("ACC", "{\"cin\":\"7654321\",\"tradeName\":\"Zocor\",\"query\":\"zoc\"}");
        idle();
        assertEquals("Zocor", last(later).getTradeName());
        assertEquals(2L, last(later).get_ID());
    }

    @Test
    public void imagesAreFoundThroughTheProductTheyBelongTo() {
        // An anonymous subclass whose initializer seeds the two products the images attach to.
        new ProductDetailDAO() {{
            initRealm();
            addProductDetail("ACC", new Date(), AMOXIL);
            addProductDetail("ACC", new Date(), "{\"productNumber\":\"7654321\",\"tradeName\":\"Zocor\"}");
        }};
        ImageModelDao images = new ImageModelDao();
        images.initRealm();
        // Observed before any image is added, so the first delivery is an empty result.
        List<RealmResults<ImageModel>> found = observe(images.findImageModelsByNumber("ACC", "1234567"));
        List<RealmResults<ImageModel>> otherAccount = observe(images.findImageModelsByNumber("OTHER", "1234567"));
        assertEquals(0, last(found).size());

        // A one-element array lets the anonymous callback change the count while the variable
        // stays effectively final.
        final int[] successes = {0};
        DatabaseCallback callback = new DatabaseCallback() {
            @Override
            public void onSuccess() {
                successes[0]++;
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Turns any reported failure into a failed test.
                throw new AssertionError(throwable);
            }
        };
        images.addProductDetailImage("ACC", "1234567", "https://img/1.png", new byte[]{1, 2}, callback);
        // Same account, product and URL as the previous call. The assertions expect it to replace
        // the bytes ({3}) rather than add a row.
        images.addProductDetailImage("ACC", "1234567", "https://img/1.png", new byte[]{3}, callback);
        images.addProductDetailImage("ACC", "1234567", "https://img/2.png", new byte[]{4}, callback);
        images.addProductDetailImage("ACC", "7654321", "https://img/3.png", new byte[]{5}, callback);
        // no such product: nothing to attach the image to
        images.addProductDetailImage("ACC", "0000000", "https://img/9.png", new byte[]{9}, callback);
        idle();

        // All five calls report success, including the one for the missing product.
        assertEquals(5, successes[0]);
        // Only 1.png (replaced once) and 2.png belong to ACC/1234567. 3.png belongs to 7654321.
        assertEquals(2, last(found).size());
        assertEquals("https://img/1.png", last(found).get(0).getUrl());
        assertArrayEquals(new byte[]{3}, last(found).get(0).getImage());
        assertEquals("https://img/2.png", last(found).get(1).getUrl());
        assertTrue(last(otherAccount).isEmpty());
        // the product details screen shows the images of its own product only
        assertEquals(2, last(observe(new ImageModelViewModel("1234567").getProductDetailResult())).size());
    }
}
