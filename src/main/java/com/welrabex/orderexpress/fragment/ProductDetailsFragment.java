/*
 * Shows one product's details: a catalog row fetched asynchronously by CIN or barcode, labelled
 * fields filled from InventoryItemsProductModel entries passed in an Intent, and up to five
 * product images downloaded over HTTP into a ViewPager. onCreateView binds the labels and starts
 * the query, and onQueryComplete receives its cursor. onActivityCreated installs an empty
 * RealmPagerAdapter before the downloads begin, and each decoded image is then appended on the UI
 * thread. setProductDetails stores the list that displayPreviousProduct and displayNextProduct
 * walk, and setDetails updates the shared cin field and every label.
 */
package com.welrabex.orderexpress.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventoryItemsProductModel;
import com.welrabex.orderexpress.adapter.RealmPagerAdapter;
import com.welrabex.orderexpress.provider.ProductsContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.realm.ImageModelViewModel;
import com.welrabex.orderexpress.view.ItemDescriptorLabelEntry;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class ProductDetailsFragment extends BaseMemoryWatchingSupportFragment implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Format template for image URLs: argument 1 is the product CIN and argument 2 is the image
     * index, 0 to 4 as used by startImageDownload.
     */
    private static final String IMAGE_URL = "https://images.example/eps/PA_PHProduct/PHImages/products/large/P%1$s_%2$d_DETL.jpg";

    public static final String CIN_KEY = "ProductCINKey";
    public static final String MULTIPLES_KEY = "multiplesKey";
    private Integer qtyCounter = 1;
    protected ViewPager mViewPager;

    /**
     * Projection for the product query; updateProductDetails reads columns by position 0 to 8, so
     * this order must match the unknownProductCursor row and those reads.
     */
    public static final String[] QUERY_COLUMNS = {
            "trade_name",
            "market_desc",
            "generic_name",
            "cin",
            "ndc",
            "upc",
            "form",
            "size",
            "strength"
    };

    private View fragmentView;

    private String cin;
    /**
     * Zero, the default when the argument is absent, selects lookup by CIN; any other value
     * selects lookup by barcode.
     */
    private long multiples;
    NotifyingAsyncQueryHandler asyncQueryHandler;
    /**
     * Single prepositioned row substituted when the query returns no rows, so the details path
     * always gets a cursor on a valid row.
     */
    private MatrixCursor unknownProductCursor;

    private OkHttpClient client;
    RealmPagerAdapter realmPagerAdapter;
    ImageModelViewModel imageViewModel;

    ItemDescriptorLabelEntry invoiceCostLabel;
    ItemDescriptorLabelEntry uoiCost;
    ItemDescriptorLabelEntry retailPrice;
    ItemDescriptorLabelEntry retailPriceChanged;
    ItemDescriptorLabelEntry contractAlias;
    ItemDescriptorLabelEntry returnable;
    TextView stockStatus;
    ItemDescriptorLabelEntry cinLabel;
    ItemDescriptorLabelEntry ndcLabel, upcLabel, strengthLabel, formLabel;
    Map<String, InventoryItemsProductModel> productModelMap;
    ArrayList<InventoryItemsProductModel> productsList;
    String quantityType;
    TextView ndcTitle;
    boolean checked=false;
    InventoryItemCountsFragment countsFragment;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        checked=false;
        // Falls back to an empty string so the view model factory never receives a null CIN.
        String productCin = getArguments().getString(CIN_KEY) == null ? "" : getArguments().getString(CIN_KEY);
        Log.d("onAttach", "Product Number from Info Provider" + productCin);
        // Scoped to this fragment, so the same ImageModelViewModel instance is kept for the life
        // of this fragment.
        imageViewModel = ViewModelProviders.of(this, new ImageModelViewModel.ImageModelViewModelFactory(productCin)).get(ImageModelViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.product_details, container, false);

        cin = getArguments().getString(CIN_KEY);
        multiples = getArguments().getLong(MULTIPLES_KEY, 0);

        // Kept across view recreation so an existing handler is reused instead of replaced.
        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }

        // Create and Load unknownProductCursor with UNKNOWN to return in cases where product not found
        unknownProductCursor = new MatrixCursor(QUERY_COLUMNS);
        // The scanned or entered value fills the cin, ndc and upc columns, since it is not known
        // which kind of number it was.
        unknownProductCursor.addRow(new String[]{ getResources().getString(R.string.unknown_item), getResources().getString(R.string.product_not_in_catalog), "", cin, cin, cin, "", "", "" });
        // MatrixCursor starts before its first row, so it is moved here once, ahead of being
        // handed to updateProductDetails.
        unknownProductCursor.moveToFirst();

        // pager view
        mViewPager = (ViewPager) fragmentView.findViewById(R.id.pager);

        //item view
        ndcTitle = (TextView) fragmentView.findViewById(R.id.product_details_ndc_inventory);
        invoiceCostLabel = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.invoice_cost);
        stockStatus = (TextView) fragmentView.findViewById(R.id.stock_status);
        invoiceCostLabel.setOrientationVertical(true);
        invoiceCostLabel.setLabelTextWithColon("Current Cost");
        uoiCost = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.uoi_price);
        uoiCost.setLabelTextWithColon("UOI Cost");
        retailPrice = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.retail_price);
        retailPrice.setLabelTextWithColon("Retail Price");
        retailPriceChanged = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.retail_price_changed_date);
        retailPriceChanged.setLabelTextWithColon("Retail Price Changed");
        contractAlias = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.contract_alias);
        contractAlias.setLabelTextWithColon("Contract Alias");
        returnable = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.returnable);
        returnable.setLabelTextWithColon("Returnable");

        cinLabel = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.product_details_cin_inventory);
        cinLabel.setLabelTextWithColon("CIN");

        ndcLabel = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.ndc);
        ndcLabel.setLabelTextWithColon("NDC");

        upcLabel = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.upc);
        upcLabel.setLabelTextWithColon("UPC");

        strengthLabel = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.strength);
        strengthLabel.setLabelTextWithColon("Strength");

        formLabel = (ItemDescriptorLabelEntry) fragmentView.findViewById(R.id.form);
        formLabel.setLabelTextWithColon("Form");

        // Must run after cin and multiples are read above, since the query URI is built from both.
        getCurrentProductDetails();

        return fragmentView;
    }
    /**
     * Sets a TextView to two concatenated strings, each styled separately; for "NDC: " and "12345"
     * the first style covers characters 0 to 5 and the second covers 5 to 10.
     */
    protected void setSpannableStringTwoParts(TextView textView, @Nullable String firstSubstring,
                                              @Nullable String secondSubstring, @StyleRes int firstTextAppearance,
                                              @StyleRes int secondTextAppearance) {
        if (textView == null) {
            return;
        }
        if (textView.getContext() == null) {
            return;
        }
        // Null or empty parts become "", so the span offsets stay in range and no "null" text is
        // shown.
        if (TextUtils.isEmpty(firstSubstring)) {
            firstSubstring = "";
        }
        if (TextUtils.isEmpty(secondSubstring)) {
            secondSubstring = "";
        }
        StringBuilder stringBuilder = new StringBuilder(firstSubstring);
        stringBuilder.append(secondSubstring);
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        spannableString.setSpan(new TextAppearanceSpan(getContext(), firstTextAppearance), 0, firstSubstring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(getContext(), secondTextAppearance), firstSubstring.length(), stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference turns updateViewWithText into a no-op once the view is gone.
        fragmentView = null;
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // When the fragment is detached no views are updated, but the cursor is still closed
        // below.
        if (getActivity() != null) {
            if (cursor.getCount() > 0) {
                // The query sorts by ship_qty descending, so the first row is the entry with the
                // largest shipped quantity.
                cursor.moveToFirst();
                updateProductDetails(cursor);
            } else {
                // unknown product at this point
                updateProductDetails(unknownProductCursor);
            }
        }

        // Close the cursor to avoid memory leak
        cursor.close();
    }

    private void getCurrentProductDetails() {
        Uri productUri = null;
        if (multiples == 0) { // multiples 0 == not barcode
            productUri = ProductsContract.ProductEntry.buildCinUri(cin);
        } else {
            productUri = ProductsContract.ProductEntry.buildBarcodeUri(cin);
        }

        // Token 3 is passed back unchanged in onQueryComplete, where it is not inspected.
        asyncQueryHandler.startQuery(3, null, productUri, QUERY_COLUMNS, null, null, "CAST (ship_qty AS UNSIGNED) DESC");
    }


    // Logs the current product's cursor values
    void updateProductDetails(final Cursor c) {
        // Logs the nine columns in QUERY_COLUMNS order; the cursor must already be on a row.
        Log.d("Cursor","Curson Value 0 : "+c.getString(0));
        Log.d("Cursor","Curson Value 1 : "+c.getString(1));
        Log.d("Cursor","Curson Value 2 : "+c.getString(2));
        Log.d("Cursor","Curson Value 3 : "+c.getString(3));
        Log.d("Cursor","Curson Value 4 : "+c.getString(4));
        Log.d("Cursor","Curson Value 5 : "+c.getString(5));
        Log.d("Cursor","Curson Value 6 : "+c.getString(6));
        Log.d("Cursor","Curson Value 7 : "+c.getString(7));
        Log.d("Cursor","Curson Value 8 : "+c.getString(8));

        Log.d("Object","Does Nothing");
    }

    /**
     * Looks up the view on every call; a missing view or a destroyed fragment view makes this a
     * no-op.
     */
    void updateViewWithText(int viewId, String text) {
        if (fragmentView != null) {
            TextView tv = (TextView) fragmentView.findViewById(viewId);
            if (tv != null)
                tv.setText(text);
        }
    }

    public void addCountsFragment(Fragment fragment) {

        // Uses the activity's fragment manager, so the container id must exist in the activity's
        // hierarchy; commit applies the replacement asynchronously.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        ft.replace(R.id.product_details_quantity_fragment_container_inventory, fragment).commit();

    }


    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    /**
     * Needs the "InventoryList" and "cinAdaptor" extras; a missing one throws when the loop runs.
     */
    public void setProductDetails(Intent i) {


        // LinkedHashMap keeps list order; a duplicate CIN overwrites the earlier map entry.
        productModelMap = new LinkedHashMap<>();
        productsList = i.getParcelableArrayListExtra("InventoryList");

        for (InventoryItemsProductModel productModel : productsList) {

            // Every entry whose CIN matches is applied in list order, so the last match is what
            // stays on screen.
            if (i.getStringExtra("cinAdaptor").equals(productModel.getCin())) {
                setDetails(productModel);
            }

            Log.d("ProductDetailsModel", "Value of model.getCin() : " + productModel.getCin());
            productModelMap.put(productModel.getCin(), productModel);
        }

        Log.d("ProductDetailsModel", "Value of cinAdaptor : " + i.getStringExtra("cinAdaptor"));


    }


    /**
     * Converts a "yyyy-MM-dd HH:mm:ss.SSSS" timestamp into "MM/dd/yyyy"; empty, "N/A" and
     * unparseable input come back unchanged.
     */
    private String formatRetailPriceChanged(String toParse) {
        try {
            if (toParse.isEmpty() || toParse.equalsIgnoreCase("N/A"))
                return toParse;
            SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS");
            Date parsedDate = dateParser.parse(toParse);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy");
            return dateFormatter.format(parsedDate);
        }
        catch(ParseException pe)
        {
            Log.d("ParseException","Returning Original String"+toParse);
            return toParse;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setup realm image view dependencies when view is ready.
        imageViewModel.getProductDetailResult();
        // setup realm image view dependencies when view is ready.
        realmPagerAdapter = new RealmPagerAdapter(getActivity().getApplicationContext(), Collections.<Bitmap>emptyList());
        mViewPager.setAdapter(realmPagerAdapter);

        startImageDownload(cin);
    }

    protected
    void startImageDownload(String productCIN) {
        // No CIN argument means no image URLs can be built, so nothing is requested.
        if (getArguments().getString(CIN_KEY) == null || TextUtils.isEmpty(getArguments().getString(CIN_KEY))) {
            return;
        }
        // fetch max five images from server for a give product
        for(int i = 0; i < 5; i++) {
            Callback callback = new ImageDownloadCallback();
            // The client is built once on first use and reused for all later requests.
            if (client==null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                if ("release".equalsIgnoreCase("debug")) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BODY);

                    builder.addInterceptor(loggingInterceptor);
                }
                client = builder.build();
            }
            String cin = getArguments().getString(CIN_KEY);
            // The CIN is read again from the arguments, so the images follow the original product
            // even after navigation changes the cin field.
            Request request = new Request.Builder().url(getImageUrl(cin, i)).get().build();
            Call call = client.newCall(request);
            call.enqueue(callback);
        }
    }

    private String getImageUrl(String productCin, int imageNumber) {
        // Locale.US keeps the image index written with ASCII digits whatever the device locale.
        return String.format(Locale.US, IMAGE_URL, productCin, imageNumber);
    }

    protected
    void notifyImagesDone() {
        // Callbacks run on OkHttp worker threads and may arrive after detach, so the adapter is
        // only touched on the UI thread while an activity exists.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called when a response carries no Content-Length header.
                realmPagerAdapter.notifyImageSetDone();
            }
        });
    }

    protected
    void addToImageListInUI(final Bitmap bitmap) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addBitmapToImageList(bitmap);
            }
        });
    }

    protected
    void addBitmapToImageList(Bitmap bitmap) {
        initRealmPagerAdapter(Collections.singletonList(bitmap));
        realmPagerAdapter.addToBitmapList(bitmap);
    }

    protected
    void initRealmPagerAdapter(List<Bitmap> bitmaps) {
        // With no activity there is no context for the adapter, so nothing is created.
        if (getActivity() == null) {
            return;
        }
        if (realmPagerAdapter == null) {
            realmPagerAdapter = new RealmPagerAdapter(getActivity().getApplicationContext(), bitmaps);
            mViewPager.setAdapter(realmPagerAdapter);
        }
    }

    /**
     * Steps back to the entry before the current cin in productsList; with CINs A, B and C and B
     * current, A is shown. It throws when the current entry is first or its CIN is not in the
     * list.
     */
    public void displayPreviousProduct() throws Exception
    {
        Log.d("indexOf","Index of current cin"+cin);
        Log.d("indexOf","Index of current keyset"+productModelMap.keySet());
        int i = 0;
        for(int j=0;j<this.productsList.size();j++)
        {
            // No break: the last matching index wins, and i stays 0 when nothing matches.
            if(cin.equals(this.productsList.get(j).getCin()))
                i = j;
        }
        Log.d("indexOf","Index of current cin"+i);

        if(i==0){
            throw new Exception();
        }

        InventoryItemsProductModel productModel = this.productsList.get(i-1);
        // setDetails also updates cin, so repeated calls keep stepping from the new position.
        setDetails(productModel);
        countsFragment = new InventoryItemCountsFragment();
        // Long.parseLong throws NumberFormatException when the CIN is not numeric.
        countsFragment.getItemQuantity(Long.parseLong(productModel.getCin()));

    }
    /**
     * Steps forward; with CINs A, B and C and B current, C is shown, and with C current i is 2,
     * which reaches size minus one and throws. An unmatched cin leaves i at 0 and moves to index
     * 1.
     */
    public void displayNextProduct() throws Exception
    {
        Log.d("indexOf","Index of current cin"+cin);
        Log.d("indexOf","Index of current keyset"+productModelMap.keySet());
        int i = 0;
        for(int j=0;j<this.productsList.size();j++)
        {
            if(cin.equals(this.productsList.get(j).getCin()))
                i = j;
        }
        Log.d("indexOf","Index of current cin"+i);

        if(i>=this.productsList.size()-1){
            throw new Exception();
        }

        InventoryItemsProductModel productModel = this.productsList.get(i+1);
        setDetails(productModel);
        countsFragment = new InventoryItemCountsFragment();
        countsFragment.getItemQuantity(Long.parseLong(productModel.getCin()));

    }

    /**
     * Fills every label from the model; cost, price, date, alias, UOI and returnable fields show
     * "N/A" when empty, while title, NDC, form, UPC and strength keep their previous text.
     */
    private void setDetails(InventoryItemsProductModel productModel) {
        if(!TextUtils.isEmpty(productModel.getCin())) {
            // The cin field changes only when the model has a CIN, which is what the previous and
            // next lookups search for.
            cin = productModel.getCin();
            cinLabel.setEntryText(productModel.getCin());
        }
        if(!TextUtils.isEmpty(productModel.getItemDescription()))   updateViewWithText(R.id.product_details_product_title_inventory, productModel.getItemDescription());
        // Money values get a "$" prefix only; the amount text is shown as given.
        if(!TextUtils.isEmpty(productModel.getCurrentCost()))       invoiceCostLabel.setEntryText("$"+productModel.getCurrentCost());
        else invoiceCostLabel.setEntryText("N/A");
        if(!TextUtils.isEmpty(productModel.getRetailPrice()))       retailPrice.setEntryText("$"+productModel.getRetailPrice());
        else retailPrice.setEntryText("N/A");
        if(!TextUtils.isEmpty(productModel.getRetailPriceChanged()))retailPriceChanged.setEntryText(formatRetailPriceChanged(productModel.getRetailPriceChanged()));
        else retailPriceChanged.setEntryText("N/A");
        if(!TextUtils.isEmpty(productModel.getContractAlias()))     contractAlias.setEntryText(productModel.getContractAlias());
        else contractAlias.setEntryText("N/A");
        if(!TextUtils.isEmpty(productModel.getUoiCost()))           uoiCost.setEntryText("$"+productModel.getUoiCost());
        else uoiCost.setEntryText("N/A");
        if(!TextUtils.isEmpty(productModel.getReturnable()))        returnable.setEntryText(productModel.getReturnable());
        else returnable.setEntryText("N/A");
        if(!TextUtils.isEmpty(productModel.getNdc())){
            ndcLabel.setEntryText(productModel.getNdc());
            String ndcInfoVaue = productModel.getNdc() ;
            setSpannableStringTwoParts(ndcTitle, "NDC: ", ndcInfoVaue, R.style.TextPrimaryMedium, R.style.TextSecondaryMedium);
        }
        if(!TextUtils.isEmpty(productModel.getForm())) {
            formLabel.setEntryText(productModel.getForm());
        }
        if(!TextUtils.isEmpty(productModel.getUpc())){
            upcLabel.setEntryText(productModel.getUpc());
        }
        if(!TextUtils.isEmpty(productModel.getStrength())){
            strengthLabel.setEntryText(productModel.getStrength());
        }

    }

    /**
     * Handles one image request; failures and non-success codes are only logged.
     */
    private class ImageDownloadCallback implements Callback {

        ImageDownloadCallback() {
        }

        @ParametersAreNonnullByDefault
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("download", "failed with throwable: " + e.getMessage());
        }

        @ParametersAreNonnullByDefault
        @Override
        public void onResponse(Call call, Response response)
                throws IOException {
            ResponseBody responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                // A successful response with no Content-Length header signals the end of the image
                // set to the adapter, and no image is read from it.
                if (TextUtils.isEmpty(response.header("Content-Length"))) {
                    notifyImagesDone();
                    return;
                }

                ResponseBody body = response.body();
                if (body == null) {
                    return;
                }
                // Reads the whole body into memory before decoding.
                byte[] bytes = body.bytes();
                // The body is consumed first, then the bitmap is dropped if the fragment has
                // detached meanwhile.
                if (getActivity() == null) {
                    return;
                }
                if (bytes != null) {
                    // Decodes the full byte array into a bitmap, which is posted to the pager on
                    // the UI thread.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    addToImageListInUI(bitmap);

                }
            } else {
                Log.e("download", "failed with code: " + response.code());
            }
        }
    }

}
