/*
 * Shows one product's details and order quantity for a hosting activity, which must implement
 * ProductInfoProvider to supply the CIN, NDC, UPC, account, order IDs and an optional search
 * result. Whether getProductSearchModel returns null picks the mode: editing an existing order
 * item through OrderItemViewModel, or adding a searched product through SearchOrderItemViewModel.
 * The isProductSearchResult flag then decides which observers draw the screen. Detail data older
 * than fifteen minutes triggers ProductDetailDownloadService, deferred to onResume when no
 * activity is attached. Quantity edits from the +/- buttons or a numeric keypad all go through
 * changeOrderItemQuantity, and up to five product images are fetched with OkHttp and handed to the
 * pager on the UI thread.
 */
package com.welrabex.orderexpress.fragment;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.RealmPagerAdapter;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.OrderItemModel;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.realm.ImageModelViewModel;
import com.welrabex.orderexpress.realm.OrderItemViewModel;
import com.welrabex.orderexpress.realm.ProductDetailViewModel;
import com.welrabex.orderexpress.realm.ProductSearchViewModel;
import com.welrabex.orderexpress.realm.SearchOrderItemViewModel;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;
import com.welrabex.orderexpress.service.ProductDetailDownloadService;
import com.welrabex.orderexpress.view.ItemDescriptorLabelEntry;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.ParametersAreNonnullByDefault;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Lifecycle order matters here: onAttach builds the view models and observes detail data,
 * onCreateView binds views and the remaining observers, and onActivityCreated installs the pager
 * adapter before starting image downloads, so the adapter already exists when the first download
 * callback posts to the UI thread.
 */
public class ProductDetailFragment extends BaseMemoryWatchingSupportFragment {

    /**
     * Format string filled by getImageUrl: the first argument is the CIN as text and the second is
     * the image index, which runs from 0 to 4 in startImageDownload.
     */
    private static final String IMAGE_URL = "https://orders.pharmacy-supplier.example/eps/PA_PHProduct/PHImages/products/large/P%1$s_%2$d_DETL.jpg";
    private static final String TEST_IMAGE = "https://orders.pharmacy-supplier.example/StoreTheme/themes/html/StoreTheme/images/IndependentImages/default_DETL.jpg";

    /**
     * Set to the host context in onAttach; other methods read it for the CIN, account and order
     * IDs and as the fallback source for NDC, CIN and UPC when a model leaves them empty.
     */
    ProductInfoProvider productInfoProvider;

    ProductDetailViewModel productDetailViewModel;

    ProductSearchViewModel productsSearchViewModel;
    OrderItemViewModel orderItemViewModel;
    SearchOrderItemViewModel searchOrderItemViewModel;
    ImageModelViewModel imageViewModel;
    /**
     * Limits the detail observer to at most one download request per attach; onAttach resets it to
     * false.
     */
    boolean checked = false;
    /**
     * Set when a download was due but getActivity() returned null; onResume then starts the
     * download and clears the flag.
     */
    boolean needsUpdate = false;
    private Context mContext;
    /**
     * Built lazily on the first startImageDownload pass and reused for every later image request.
     */
    private OkHttpClient client;
    Button addToOrderBtn;
    RealmPagerAdapter realmPagerAdapter;

    ProductSearchModel productSearchModel;

    /**
     * Working quantity shown in productQty. The +/- buttons keep it between 1 and 999, and the
     * order-item observers overwrite it with the stored quantity whenever they deliver.
     */
    private Integer qtyCounter = 1;
    /**
     * True when the provider supplied a ProductSearchModel. It selects the search-result observers
     * and the Add to Order button instead of the detail observer and the quantity controls.
     */
    private boolean isProductSearchResult = false;


    /**
     * _ID of the stored search order item, copied from the searchOrderItemViewModel observer. It
     * stays 0 until that observer first delivers a non-null item, and changeOrderItemQuantity
     * passes it on as it is.
     */
    private long searchItemID;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset on each attach so a reattached fragment may request one fresh download.
        checked = false;
        this.mContext = context;

        // The host must implement ProductInfoProvider; the rethrown exception names the offending
        // class so the failure is clear at attach time.
        try {
            productInfoProvider = (ProductInfoProvider) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getSimpleName() + " does not implement ProductInfoProvider");
        }
        // loadFragment must run first because loadModel reads productDetailViewModel, which
        // loadFragment assigns.
        loadFragment(mContext);
        loadModel();
    }

    /**
     * Observes detail results with the fragment as lifecycle owner. In order-item mode each result
     * is drawn through updateProductUI, and a stale or missing result may also start a background
     * download.
     */
    private void loadModel() {
        productDetailViewModel.getProductDetailResult().observe(this, new Observer<ProductDetailModel>() {
            @Override
            public void onChanged(@Nullable ProductDetailModel product) {
                Log.d("ProductDetailFragment", "Inside onChange method for productDetailViewModel with CIN: " + productInfoProvider.getCin());

                if (product == null) {
                    Log.d("ProductDetailFragment", "ProductDetailModel result is null");

                } else {
                    Log.d("ProductDetailFragment", "ProductDetailModel result is not null");
                    Log.d("ProductDetailFragment", "Item as: " +
                            product.getGenericName() + " : " +
                            product.getTradeName() + " : " +
                            product.getAdditionalDescription() + " : " +
                            product.getDescription() + " : " +
                            product.getRetailPrice() + " : " +
                            product.getUoiCost() + " : " +
                            product.getInvoiceCost());
                }


                // In search mode the screen is drawn from the ProductSearchModel observers
                // instead, so detail results are neither displayed nor refreshed.
                if(isProductSearchResult == false) {
                    updateProductUI(product);

                    // The cutoff is now minus 15 minutes. For example, data downloaded 20 minutes
                    // ago falls before the cutoff and is refreshed, while data from 5 minutes ago
                    // is left alone.
                    Calendar expiryTime = Calendar.getInstance();
                    expiryTime.add(Calendar.MINUTE, -15);
                    Date expire = expiryTime.getTime();

                    // A null product or a null download date counts as stale, so a first visit
                    // with nothing stored also asks for a download.
                    if ((product == null
                            || product.getLastDownloadDate() == null
                            || product.getLastDownloadDate().before(expire))
                            && !checked) {
                            // checked is set before the activity test, so even a deferred request
                            // is only raised once here; onResume performs the deferred one.
                            checked = true;
                             if (getActivity() == null) {
                                needsUpdate = true;
                            } else if (LoginManager.getInstance().isLoggedIn()) {
                            ProductDetailDownloadService.startProductDetailDownload(getActivity(), Collections.singletonList(productInfoProvider.getCin()), productInfoProvider.getOrderId());
                            needsUpdate = false;
                        }
                    }
                }
            }
        });
    }
    protected ViewPager mViewPager;
    TextView title;
    TextView stockStatus;
    ItemDescriptorLabelEntry invoiceCost;
    ItemDescriptorLabelEntry uoiCost;
    ItemDescriptorLabelEntry retailPrice;
    ItemDescriptorLabelEntry retailPriceChanged;
    ItemDescriptorLabelEntry contractAlias;
    ItemDescriptorLabelEntry returnable;
    ItemDescriptorLabelEntry quantity;
    ItemDescriptorLabelEntry cin;
    ItemDescriptorLabelEntry ndc;
    ItemDescriptorLabelEntry upc;
    ItemDescriptorLabelEntry strength;
    ItemDescriptorLabelEntry form;
    TextView ndcTitle;
    TextView productQty;
    ImageButton qtyIncreaseBtn;
    ImageButton qtyDecreaseBtn;

    View qtyUpdateView;
    View qtyTextView;

    private CirclePageIndicator mIndicator;

    /**
     * Builds the view models keyed on the provider's CIN and account, with empty strings when the
     * provider is null. It is called from onAttach and again from onCreateView.
     * ViewModelProviders.of(this, ...).get returns the instance already stored for this fragment,
     * so the second call reuses the existing view models and ignores the new factories.
     */
    private void loadFragment(Context context){

        String cin = productInfoProvider == null ? "" : productInfoProvider.getCin();
        String account = productInfoProvider == null ? "" : productInfoProvider.getAccount();
        Log.d("ProductDetailFragment", "Inside loadFragment with vales as: " + cin + " : " + account);

        imageViewModel = ViewModelProviders.of(this, new ImageModelViewModel.ImageModelViewModelFactory(cin)).get(ImageModelViewModel.class);


        productDetailViewModel = ViewModelProviders.of(this, new ProductDetailViewModel.ProductDetailViewModelFactory(cin, account)).get(ProductDetailViewModel.class);

        productsSearchViewModel = ViewModelProviders.of(this, new ProductSearchViewModel.ProductSearchViewModelFactory(cin, account)).get(ProductSearchViewModel.class);

        // The presence of a search model fixes the mode. Exactly one of orderItemViewModel or
        // searchOrderItemViewModel is created, and the other stays null unless set on an earlier
        // call.
        if (productInfoProvider.getProductSearchModel() == null) {

            isProductSearchResult = false;
            createAndSetOrderItemViewModel(context);
        } else {

            isProductSearchResult = true;
            productSearchModel = productInfoProvider.getProductSearchModel();
            createAndSetSearchOrderItemViewModel(context);

            Log.d("ProductDetailFragment", "getProductSearchModel Not Null");
            Log.d("ProductDetailFragment", "Item ID of productSearchModel is as: " + productSearchModel.get_ID());
        }
    }

    /**
     * Binds to the existing order line identified by the provider's order ID and order item ID.
     */
    private void createAndSetOrderItemViewModel(Context context){

        orderItemViewModel = ViewModelProviders.of(this,
                new OrderItemViewModel.OrderItemViewModelFactory((Application) context.getApplicationContext(),
                        productInfoProvider.getOrderId(),
                        productInfoProvider.getOrderItemId())).get(OrderItemViewModel.class);
    }

    /**
     * Binds to the order by ID only, because the search item has no order line until the user taps
     * Add to Order.
     */
    private void createAndSetSearchOrderItemViewModel(Context context){

        searchOrderItemViewModel = ViewModelProviders.of(this,
                new SearchOrderItemViewModel.SearchOrderItemViewModelFactory((Application) context.getApplicationContext(),
                        productInfoProvider.getOrderId())).get(SearchOrderItemViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {


        // The view models are needed before the observers registered below, so loadFragment runs
        // ahead of inflation.
        loadFragment(mContext);

        View view = inflater.inflate(R.layout.product_details_fragment_layout_beta, container, false);


        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.pager_item_indicator);

        title = view.findViewById(R.id.title);
        ndcTitle = view.findViewById(R.id.ndc_title);
        productQty = view.findViewById(R.id.productQty); //TextView
        // Shows the provider's NDC right away so the header is not blank before detail or search
        // data arrives; updateProductUI or updateSearchedProductOnUI later rewrites it.
        String ndcText = productInfoProvider == null ? "" : productInfoProvider.getNdc();
        setSpannableStringTwoParts(ndcTitle, "NDC: ", ndcText, R.style.TextPrimaryMedium, R.style.TextSecondaryMedium);
        qtyTextView = (View) view.findViewById(R.id.qtyTextView);
        qtyUpdateView = (View) view.findViewById(R.id.qtyUpdateView);
        qtyIncreaseBtn = view.findViewById(R.id.increaseQuantityBtn);
        qtyDecreaseBtn = view.findViewById(R.id.decreaseQuantityBtn);
        addToOrderBtn = view.findViewById(R.id.addToOrderBtn); //Button
        // Search mode first offers Add to Order and hides the quantity controls. Order-item mode
        // shows the controls immediately because the line already exists.
        if (isProductSearchResult){
            addToOrderBtn.setVisibility(View.VISIBLE);
            qtyTextView.setVisibility(View.GONE);
            qtyUpdateView.setVisibility(View.GONE);
        }else {
            addToOrderBtn.setVisibility(View.GONE);
            qtyTextView.setVisibility(View.VISIBLE);
            qtyUpdateView.setVisibility(View.VISIBLE);
        }

        addToOrderBtn.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                // updateProdQty runs first so changeOrderItemQuantity writes the current counter
                // into productSearchModel before that model is handed to
                // addOrderItemFromProductSearchModel. The added item therefore carries the
                // quantity on screen, which is 1 unless an observer changed it.
                updateProdQty();
                searchOrderItemViewModel.addOrderItemFromProductSearchModel(productSearchModel);
                // After adding, the button gives way to the quantity controls, matching order-item
                // mode.
                addToOrderBtn.setVisibility(View.GONE);
                qtyTextView.setVisibility(View.VISIBLE);
                qtyUpdateView.setVisibility(View.VISIBLE);
            }
        });

        qtyIncreaseBtn.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Upper bound 999 matches the keypad's maxValue; the null check guards the boxed
                // Integer before unboxing.
                if (qtyCounter != null && qtyCounter < 999) {
                    qtyCounter++;
                    updateProdQty();
                }
            }
        });

        qtyDecreaseBtn.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The buttons never go below 1. The keypad allows 0, but its value goes to
                // changeOrderItemQuantity without passing through this counter.
                if (qtyCounter != null && qtyCounter > 1) {
                    qtyCounter--;
                    updateProdQty();
                }
            }
        });


        invoiceCost = view.findViewById(R.id.invoice_cost);
        stockStatus = view.findViewById(R.id.stock_status);
        // Only the invoice cost row is switched off vertical orientation, so its label and value
        // sit side by side.
        invoiceCost.setOrientationVertical(false);
        invoiceCost.setLabelTextWithColon("Invoice Cost");

        uoiCost = view.findViewById(R.id.uoi_price);
        uoiCost.setLabelTextWithColon("UOI Cost");

        retailPrice = view.findViewById(R.id.retail_price);
        retailPrice.setLabelTextWithColon("Retail Price");

        retailPriceChanged = view.findViewById(R.id.retail_price_changed_date);
        retailPriceChanged.setLabelTextWithColon("Retail Price Changed");

        contractAlias = view.findViewById(R.id.contract_alias);
        contractAlias.setLabelTextWithColon("Contract Alias");

        returnable = view.findViewById(R.id.returnable);
        returnable.setLabelTextWithColon("Returnable");

        quantity = view.findViewById(R.id.quantity);
        quantity.setLabelTextWithColon("Quantity");

        cin = view.findViewById(R.id.cin);
        cin.setLabelTextWithColon("CIN");

        ndc = view.findViewById(R.id.ndc);
        ndc.setLabelTextWithColon("NDC");

        upc = view.findViewById(R.id.upc);
        upc.setLabelTextWithColon("UPC");

        strength = view.findViewById(R.id.strength);
        strength.setLabelTextWithColon("Strength");

        form = view.findViewById(R.id.form);

        form.setLabelTextWithColon("Form");


        // Tapping the quantity row opens the numeric keypad rather than stepping the value.
        quantity.setOnClickListener(new ItemDescriptorLabelEntry.OnClickListener()
        {
            public void onClick(View v)
            {
                quantityTapped();
            }
        });

        // Search results are always observed, but they are only drawn in search mode; in
        // order-item mode they are logged and dropped.
        productsSearchViewModel.getProductSearchResult().observe(this, new Observer<ProductSearchModel>() {
            @Override
            public void onChanged(@Nullable ProductSearchModel product) {

                if (product == null){
                    Log.d("ProductDetailFragment", "productSearchModel result is null");

                }else {
                    Log.d("ProductDetailFragment", "productSearchModel result is not null");
                }

                if(isProductSearchResult == true){
                    updateSearchedProductOnUI(product);
                }
            }
        });

        // Only the view model created by loadFragment for the current mode is non-null, so exactly
        // one of these two observers is registered.
        if(orderItemViewModel != null) {
            orderItemViewModel.getOrderItemResultList().observe(this, new Observer<OrderItemModel>() {
                @Override
                public void onChanged(OrderItemModel orderItem) {

                    Log.d("ProductDetailFragment", "Inside observe method of orderItemViewModel");
                    if (orderItem != null) {
                        updateQuantityUI(orderItem);
                    }
                }
            });
        }

        if(searchOrderItemViewModel !=  null){
            searchOrderItemViewModel.getOrderItemResult().observe(this, new Observer<ProductSearchModel>() {
                @Override
                public void onChanged(@Nullable ProductSearchModel product) {
                    Log.d("ProductDetailFragment", "Inside observe method of searchOrderItemViewModel");
                    if(product != null){
                        // Remembering the stored item's _ID lets later quantity changes target
                        // that row in searchOrderItemViewModel.
                        searchItemID = product.get_ID();
                        Log.d("ProductDetailFragment", "Inside observe method of searchOrderItemViewModel value of searchItemID: " + searchItemID);
                        updateQuantityUI(product);
                    }

                }
            });
        }

        return view;
    }

    /**
     * Mirrors qtyCounter into the label and pushes the same value to the active order view model,
     * keeping display and storage in step.
     */
    private void updateProdQty(){
        productQty.setText(String.valueOf(qtyCounter));
        changeOrderItemQuantity(qtyCounter);
    }

    /**
     * Styles the first part with one text appearance and the second part with another. With "NDC:
     * " (length 5) and a 5-character NDC, the first span covers 0 to 5 and the second covers 5 to
     * 10. Null or empty parts become "", and a null view or a view without a context leaves
     * everything unchanged.
     */
    protected void setSpannableStringTwoParts(TextView view, String textP1, String textP2,  @StyleRes int stylePartOne, @StyleRes int stylePartTwo){
        if (view == null){
            return;
        }
        if (view.getContext() == null){
            return;
        }
        textP1 = TextUtils.isEmpty(textP1) ? "" : textP1;
        textP2 = TextUtils.isEmpty(textP2) ? "" : textP2;
        StringBuilder combinedText = new StringBuilder(textP1);
        combinedText.append(textP2);
        SpannableString spannableString = new SpannableString(combinedText.toString());
        // The spans take their style from the fragment's getContext(), not the view's context
        // checked above.
        spannableString.setSpan(new TextAppearanceSpan(getContext(), stylePartOne), 0, textP1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(getContext(), stylePartTwo), textP1.length(), combinedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }
    /**
     * Returns null when context is null; otherwise the whole text, with null treated as empty,
     * carries one text appearance span.
     */
    protected SpannableString createSpannableString(Context context, String text, @StyleRes int style) {
        if (context == null){
            return null;
        }

        text = TextUtils.isEmpty(text) ? "" : text;

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(getContext(), style), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Applies a stored search order item to the quantity views. It only fills strength, form and
     * title where the detail or search data left them as "N/A", empty or "Unknown Item", so richer
     * values already shown are kept.
     */
    protected void updateQuantityUI(@Nullable ProductSearchModel productSearchItemModel) {
        if (getActivity() == null) {
            return;
        }
        if (productSearchItemModel == null) {
            Log.d("ProductDetailFragment", "productSearchItemModel is null inside updateQuantityUI method");
            productSearchItemModel = new ProductSearchModel();
        }
        // The stored quantity replaces qtyCounter, so the next +/- step starts from the saved
        // value and not from the local count.
        qtyCounter = productSearchItemModel.getQuantity();
        productQty.setText(Long.toString(productSearchItemModel.getQuantity()));
        quantity.setEntryText(Long.toString(productSearchItemModel.getQuantity()));
        // These are gap-fillers: the value is written only while the field still reads "N/A" in
        // any letter case.
        if ("N/A".equalsIgnoreCase(strength.getEntryText().toString())) {
            strength.setEntryText(getNAOrActualString(productSearchItemModel.getStrength()));
        }

        if ("N/A".equalsIgnoreCase(form.getEntryText().toString())) {
            form.setEntryText(getNAOrActualString(productSearchItemModel.getForm()));
        }
        if (!TextUtils.isEmpty(productSearchItemModel.getGenericName())) {
            String existingValue = title.getText().toString();
            if ("Unknown Item".equalsIgnoreCase(existingValue) || TextUtils.isEmpty(existingValue)) {
                title.setText(productSearchItemModel.getGenericName());
            }
        }
    }
    /**
     * Same gap-filling logic as the ProductSearchModel overload, fed by orderItemViewModel. A null
     * item becomes a blank OrderItemModel so the views are still rewritten.
     */
    protected void updateQuantityUI(@Nullable OrderItemModel orderItemModel) {
        if (getActivity() == null) {
            return;
        }
        if (orderItemModel == null) {
            Log.d("ProductDetailFragment", "orderItemModel is null inside updateQuantityUI method");
            orderItemModel = new OrderItemModel();
        }
        // getQuantity returns a Long here; intValue narrows it for the Integer counter.
        qtyCounter = orderItemModel.getQuantity().intValue();
        productQty.setText(Long.toString(orderItemModel.getQuantity()));
        quantity.setEntryText(Long.toString(orderItemModel.getQuantity()));
        if ("N/A".equalsIgnoreCase(strength.getEntryText().toString())) {
            strength.setEntryText(getNAOrActualString(orderItemModel.getStrength()));
        }

        if ("N/A".equalsIgnoreCase(form.getEntryText().toString())) {
            form.setEntryText(getNAOrActualString(orderItemModel.getForm()));
        }
        if (!TextUtils.isEmpty(orderItemModel.getGenericName())) {
            String existingValue = title.getText().toString();
            if ("Unknown Item".equalsIgnoreCase(existingValue) || TextUtils.isEmpty(existingValue)) {
                title.setText(orderItemModel.getGenericName());
            }
        }
    }

    /**
     * Writes a quantity to whichever order view model matches the mode. In search mode the value
     * is also stored on the shared productSearchModel, so a later Add to Order carries it. A
     * missing view model ends the call quietly after that write.
     */
    protected void changeOrderItemQuantity(int quantity) {
        if (productSearchModel != null) {
            productSearchModel.setQuantity(quantity);
            if (searchOrderItemViewModel == null) {
                return;
            }
            Log.d("ProductDetailFragment", "Inside changeOrderItemQty: " + searchItemID);
            // searchItemID is 0 until the search order item observer has delivered the stored row.
            searchOrderItemViewModel.setOrderItemQuantity(quantity, searchItemID);
        } else {
            if (orderItemViewModel == null) {
                return;
            }
            orderItemViewModel.setOrderItemQuantity(quantity);
        }

    }
    /**
     * Fills every detail field from a ProductDetailModel. Missing values become "N/A", and empty
     * NDC, CIN and UPC fall back to the provider's values. It returns early without an activity
     * because it needs getActivity() for strings and styled text.
     */
    protected void updateProductUI(ProductDetailModel productDetailItemModel) {

        Log.d("ProductDetailFragment", "Inside updateProductUI method");

        if (getActivity() == null) {

            return;
        }

        // A null result is drawn as an empty model, so the fields show their "N/A" or "Unknown"
        // defaults instead of stale text.
        if (productDetailItemModel == null) {
            productDetailItemModel = new ProductDetailModel();
        }

        Log.d("ProductDetailFragment", "Item as: " +
                productDetailItemModel.getGenericName() + " : " +
                productDetailItemModel.getTradeName() + " : " +
                productDetailItemModel.getAdditionalDescription() + " : " +
                productDetailItemModel.getDescription() + " : " +
                productDetailItemModel.getRetailPrice() + " : " +
                productDetailItemModel.getUoiCost() + " : " +
                productDetailItemModel.getInvoiceCost());

        Log.d("ProductDetailFragment", productDetailItemModel + "");

        String titleText = productDetailItemModel.getDescription();
        // An empty description shows the unknown_item string resource, which updateQuantityUI may
        // later replace with a generic name.
        titleText = TextUtils.isEmpty(titleText) ? getActivity().getString(R.string.unknown_item) : titleText;
        title.setText(titleText);

        String ndc = productDetailItemModel.getNdc();
        // Nested ternary: use the model's NDC when present, otherwise the provider's NDC,
        // otherwise "" when there is no provider.
        ndc = TextUtils.isEmpty(ndc) ? productInfoProvider == null ? "" : productInfoProvider.getNdc() : ndc;
        setSpannableStringTwoParts(ndcTitle, "NDC: ", ndc, R.style.TextPrimaryMedium, R.style.TextSecondaryMedium);


        setStockStatusFromProductDetailItem(productDetailItemModel);


        // Prices get a dollar prefix only when present. For example "12.50" becomes "$12.50",
        // while null or "" stays "N/A" with no "$".
        String invoiceCostString = getNAOrActualString(productDetailItemModel.getInvoiceCost()).equals("N/A")?"N/A":"$"+getNAOrActualString(productDetailItemModel.getInvoiceCost());

        Log.d("ProductDetailFrgment", "invoiceCostString: " + invoiceCostString);
        SpannableString invoiceCostSpannable = createSpannableString(getActivity(), invoiceCostString, R.style.TextPrimaryMediumRed);
        invoiceCost.setEntryText(invoiceCostSpannable);


        String retailStr = getNAOrActualString(productDetailItemModel.getRetailPrice()).equals("N/A")?"N/A":"$"+getNAOrActualString(productDetailItemModel.getRetailPrice());
        retailPrice.setEntryText(retailStr);
        Log.e("fragment","getRetailPrice"+productDetailItemModel.getRetailPrice());

        String uoiStr = getNAOrActualString(productDetailItemModel.getUoiCost()).equals("N/A")?"N/A":"$"+getNAOrActualString(productDetailItemModel.getUoiCost());
        uoiCost.setEntryText(uoiStr);
        Log.e("fragment","getUOICost"+productDetailItemModel.getUoiCost());

        // getNAOrActualString never passes null or empty text on, so formatRetailPriceChanged
        // receives either "N/A" or a raw timestamp.
        String costLastChangedStr = formatRetailPriceChanged(getNAOrActualString(productDetailItemModel.getCostLastChanged()));
        retailPriceChanged.setEntryText(costLastChangedStr);
        Log.e("fragment","getCostLastChanged"+formatRetailPriceChanged(getNAOrActualString(productDetailItemModel.getCostLastChanged())));

        String contractStr = getNAOrActualString(productDetailItemModel.getContract());
        contractAlias.setEntryText(contractStr);
        Log.e("fragment","getContract"+productDetailItemModel.getContract());

        String returnableStr = getNAOrActualString(productDetailItemModel.getReturnable());
        returnable.setEntryText(returnableStr);
        Log.e("fragment","getReturnable"+productDetailItemModel.getReturnable());

        // The CIN row uses the model's product number, falling back to the provider's CIN when it
        // is empty.
        String cinStr = productDetailItemModel.getProductNumber();
        cinStr = TextUtils.isEmpty(cinStr) ? productInfoProvider == null ? "" : productInfoProvider.getCin() : cinStr;
        cin.setEntryText(cinStr);

        // The local ndc shadows the field, so the field is reached through this and gets the same
        // fallback value used in the header.
        this.ndc.setEntryText(ndc);

        String upcStr = productDetailItemModel.getUpc();
        upcStr = TextUtils.isEmpty(upcStr) ? productInfoProvider == null ? "" : productInfoProvider.getUpc() : upcStr;
        this.upc.setEntryText(getNAOrActualString(upcStr));

        strength.setEntryText(getNAOrActualString(productDetailItemModel.getStrength()));

        form.setEntryText(getNAOrActualString(productDetailItemModel.getForm()));

    }

    /**
     * Converts a timestamp in the pattern yyyy-MM-dd HH:mm:ss.SSSS to MM/dd/yyyy for display.
     * Empty text or "N/A" (any case) is returned unchanged, and text that fails to parse is logged
     * and returned as it was.
     */
    private String formatRetailPriceChanged(String costLastChanged){
        try{
            if(costLastChanged.isEmpty()|| costLastChanged.equalsIgnoreCase("N/A")){
                return costLastChanged;
            }
            // Both formatters use the device's default locale and time zone, and parsing and
            // formatting share them, so the displayed day matches the parsed one.
            SimpleDateFormat priorStyle = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS");
            Date priorDate = priorStyle.parse(costLastChanged);
            SimpleDateFormat newStyle = new SimpleDateFormat("MM/dd/yyyy");
            String newDate = newStyle.format(priorDate);
            return  newDate;
        }catch (ParseException p){
            Log.d("ParseException","Returning Original String"+costLastChanged);
        }
        return costLastChanged;
    }

    /**
     * Search-mode counterpart of updateProductUI with the same fallbacks, drawn from a
     * ProductSearchModel. The CIN comes from getCin here rather than from a product number.
     */
    protected void updateSearchedProductOnUI(ProductSearchModel searchModel) {

        Log.d("ProductDetailFragment", "Inside updateSearchedProductUI method");

        if (getActivity() == null) {

            return;
        }

        if (searchModel == null) {
            // A null search result is drawn as an empty model so every field falls back to its
            // default text.
            searchModel = new ProductSearchModel();
            Log.d("ProductDetailFragment", "SearchModel is null");

        }

        Log.d("ProductDetailFragment", "Searched Item as: " +
                searchModel.getGenericName() + " : " +
                searchModel.getTradeName() +
                searchModel.getAdditionalDescription() + " : " +
                searchModel.getDescription() + " : " +
                searchModel.getInvoiceCost() + " : " +
                searchModel.getRetailPrice() + " : " +
                searchModel.getUoiCost());

        Log.d("ProductDetailFragment", "SearchModel is as: " +searchModel);

        String titleText = searchModel.getDescription();
        titleText = TextUtils.isEmpty(titleText) ? getActivity().getString(R.string.unknown_item) : titleText;
        title.setText(titleText);

        String ndc = searchModel.getNdc();
        ndc = TextUtils.isEmpty(ndc) ? productInfoProvider == null ? "" : productInfoProvider.getNdc() : ndc;
        setSpannableStringTwoParts(ndcTitle, "NDC: ", ndc, R.style.TextPrimaryMedium, R.style.TextSecondaryMedium);


        // Stock text and color come from the search model's abbreviation and numeric status, as in
        // setStockStatusFromProductDetailItem.
        setStockStatusFromProductSearchItem(searchModel);


        String invoiceCostString = getNAOrActualString(searchModel.getInvoiceCost()).equals("N/A")?"N/A":"$"+getNAOrActualString(searchModel.getInvoiceCost());
        SpannableString invoiceCostSpannable = createSpannableString(getActivity(), invoiceCostString, R.style.TextPrimaryMediumRed);
        invoiceCost.setEntryText(invoiceCostSpannable);


        String retailStr = getNAOrActualString(searchModel.getRetailPrice()).equals("N/A")?"N/A":"$"+getNAOrActualString(searchModel.getRetailPrice());
        retailPrice.setEntryText(retailStr);
        Log.e("fragment","getRetailPrice"+searchModel.getRetailPrice());

        String uoiStr = getNAOrActualString(searchModel.getUoiCost()).equals("N/A")?"N/A":"$"+getNAOrActualString(searchModel.getUoiCost());
        uoiCost.setEntryText(uoiStr);
        Log.e("fragment","getUOICost"+searchModel.getUoiCost());

        String costLastChangedStr = formatRetailPriceChanged(getNAOrActualString(searchModel.getCostLastChanged()));
        retailPriceChanged.setEntryText(costLastChangedStr);
        Log.e("fragment","getCostLastChanged"+formatRetailPriceChanged(getNAOrActualString(searchModel.getCostLastChanged())));

        String contractStr = getNAOrActualString(searchModel.getContract());
        contractAlias.setEntryText(contractStr);
        Log.e("fragment","getContract"+searchModel.getContract());

        String returnableStr = getNAOrActualString(searchModel.getReturnable());
        returnable.setEntryText(returnableStr);
        Log.e("fragment","getReturnable"+searchModel.getReturnable());

        String cinStr = searchModel.getCin();
        cinStr = TextUtils.isEmpty(cinStr) ? productInfoProvider == null ? "" : productInfoProvider.getCin() : cinStr;
        cin.setEntryText(cinStr);

        this.ndc.setEntryText(ndc);

        String upcStr = searchModel.getUpc();
        upcStr = TextUtils.isEmpty(upcStr) ? productInfoProvider == null ? "" : productInfoProvider.getUpc() : upcStr;
        this.upc.setEntryText(getNAOrActualString(upcStr));

        strength.setEntryText(getNAOrActualString(searchModel.getStrength()));

        form.setEntryText(getNAOrActualString(searchModel.getForm()));

    }

    /**
     * Shows the stock abbreviation, or "Unknown" when empty, and colors both the text and the
     * tinted left circle from the numeric status.
     */
    protected void setStockStatusFromProductDetailItem(ProductDetailModel productDetailItemModel) {
        String stockStatusText = productDetailItemModel.getStockStatusAbbreviation();
        stockStatusText = TextUtils.isEmpty(stockStatusText) ? "Unknown" : stockStatusText;
        int stockStatusColor = getColorForStockStatus(productDetailItemModel.getStockStatus());
        // getColorForStockStatus returns a color resource ID, so it is resolved to a color value
        // before setTextColor.
        stockStatus.setTextColor(getResources().getColor(stockStatusColor));
        setImageLeftWithColor(stockStatus, R.drawable.stock_status_circle_red, stockStatusColor);
        stockStatus.setText(stockStatusText);
    }

    /**
     * Same as setStockStatusFromProductDetailItem, but reads a search result.
     */
    protected void setStockStatusFromProductSearchItem(ProductSearchModel searchModel) {
        String stockStatusText = searchModel.getStockStatusAbbreviation();
        stockStatusText = TextUtils.isEmpty(stockStatusText) ? "Unknown" : stockStatusText;
        int stockStatusColor = getColorForStockStatus(searchModel.getStockStatus());
        stockStatus.setTextColor(getResources().getColor(stockStatusColor));
        setImageLeftWithColor(stockStatus, R.drawable.stock_status_circle_red, stockStatusColor);
        stockStatus.setText(stockStatusText);
    }

    protected String getNAOrActualString(String value) {
        return getStringOrDefault(value, "N/A");
    }

    /**
     * Null and empty both count as missing, via TextUtils.isEmpty; any other value, including
     * whitespace, is returned as it is.
     */
    protected String getStringOrDefault(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Maps a numeric status string to a color resource. "1" gives the green color, "2" through
     * "10" give the red one, and anything else, such as "0", "11", null or non-numeric text, gives
     * black. Parsing failures, including null, become -1 and land on the default.
     */
    @ColorRes
    protected int getColorForStockStatus(String stockStatusStr) {
        int status;
        try {
            status = Integer.parseInt(stockStatusStr);
        } catch (Exception ignore) {
            // unparsable status falls through to the default color
            status = -1;
        }

        switch (status) {
            case 1:
                return R.color.cah_fingerprint_green;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return R.color.cah_default_red;

            default:
                return R.color.black;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageViewModel.getProductDetailResult();
        // The adapter starts with an empty list and is in place before startImageDownload, so
        // initRealmPagerAdapter finds it already created and downloaded bitmaps are appended to
        // it.
        realmPagerAdapter = new RealmPagerAdapter(getActivity().getApplicationContext(), Collections.<Bitmap>emptyList());
        mViewPager.setAdapter(realmPagerAdapter);
        mIndicator.setViewPager(mViewPager);

        float density = getResources().getDisplayMetrics().density;
        // The indicator radius is 5 dp converted to pixels; for example, a density of 2.0 gives 10
        // px.
        mIndicator.setRadius(5 * density);
        // Downloads start only after the pager and indicator are wired, because the callbacks post
        // straight to realmPagerAdapter.
        startImageDownload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Performs a download the detail observer deferred because no activity was attached. It
        // still requires a login.
        if (needsUpdate && LoginManager.getInstance().isLoggedIn()) {
            // Bails out when there is no activity, provider or account; needsUpdate then stays
            // true and the download is tried again on the next resume.
            if (getActivity() == null || productInfoProvider == null || TextUtils.isEmpty(productInfoProvider.getAccount())) {
                return;
            }
            Log.e("ProductDownload", "enqueued");
            ProductDetailDownloadService.startProductDetailDownload(getActivity(), Collections.singletonList(productInfoProvider.getCin()), productInfoProvider.getOrderId());
            needsUpdate = false;
        }
    }

    /**
     * Tints the left drawable of a TextView to a specified color
     *
     * @param textView textView to change drawable color
     * @param resId    resource used as base image
     * @param color    color to apply
     */
    protected void setImageLeftWithColor(final TextView textView, @DrawableRes int resId, @ColorRes int color) {
        // Nothing happens without an activity or a view, because the drawable and the color are
        // both resolved from the activity.
        if (getActivity() == null || textView == null) {
            return;
        }
        final Drawable drawable = ContextCompat.getDrawable(getActivity(), resId);

        // When the drawable cannot be loaded, any existing compound drawables are cleared, not
        // kept.
        if (drawable == null) {
            Log.e("drawable", "left null");
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        @ColorInt final int colorInt = ContextCompat.getColor(getActivity(), color);

        // Tinting goes through DrawableCompat.wrap so setTint works across API levels on a wrapper
        // of the loaded drawable.
        final Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, colorInt);

        textView.setCompoundDrawablesWithIntrinsicBounds(wrapped, null, null, null);
    }

    /**
     * Replaces the pager's image list with the given bitmaps.
     */
    class SetImageListRunnable implements Runnable {
        ProductDetailFragment fragment;
        List<Bitmap> bitmaps;

        @Override
        public void run() {
            fragment.setImageList(bitmaps);
        }
    }

    /**
     * Enqueues five asynchronous image requests, indices 0 to 4, for the provider's CIN; nothing
     * is requested when the CIN is empty. The calls run on OkHttp's worker threads and may
     * complete in any order, so images join the pager in arrival order.
     */
    protected void startImageDownload() {
        if (productInfoProvider == null || TextUtils.isEmpty(productInfoProvider.getCin())) {
            return;
        }

        for (int i = 0; i < 5; i++) {
            final Callback callback = new ImageDownloadCallback();
            // The client is created on the first loop pass only, so all five requests share one
            // client.
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                if ("release".equalsIgnoreCase("debug")) {
                    final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(loggingInterceptor);
                }
                client = builder.build();

            }


            // The CIN is read on each pass.
            final String cin = productInfoProvider.getCin();

            final Request ceneralImageRequest = new Request.Builder()
                    .url(getImageUrl(cin, i))
                    .get().build();

            // enqueue returns immediately; results come back through ImageDownloadCallback.
            client.newCall(ceneralImageRequest).enqueue(callback);
        }
    }

    /**
     * Locale.US keeps the %d index in ASCII digits whatever the device locale is.
     */
    @NonNull
    private String getImageUrl(String cin, int i) {
        return String.format(Locale.US, IMAGE_URL, cin, i);
    }

    /**
     * Runs on OkHttp's background threads, so any pager change is posted to the UI thread through
     * addToImageListInUI or notifyImagesDone.
     */
    private class ImageDownloadCallback implements Callback {

        @Override
        @ParametersAreNonnullByDefault
        public void onFailure(Call call, IOException e) {
            // Failed requests are only logged; no placeholder is added to the pager.
            Log.e("download", "failed with throwable: " + e.getMessage());
        }

        @Override
        @ParametersAreNonnullByDefault
        public void onResponse(Call call, Response response) throws IOException {
            final ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                // A successful response without a Content-Length header is taken as the signal
                // that no more images are coming, and it tells the adapter so instead of decoding
                // a body.
                if (TextUtils.isEmpty(response.header("Content-Length"))) {
                    notifyImagesDone();
                    return;
                }

                final ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    return;
                }
                // bytes() reads the whole body into memory before decoding.
                byte response_image[] = responseBody.bytes();
                if (getActivity() == null || response_image == null) {
                    return;
                }
                // Decodes on the worker thread so the UI thread receives a ready Bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(response_image, 0, response_image.length);
                addToImageListInUI(bitmap);
            } else {
                // Non-success codes are only logged and add nothing to the pager.
                Log.e("download", "failed with code: " + response.code());
            }
        }
    }

    /**
     * Creates the adapter with this single bitmap only when none exists yet, then appends the
     * bitmap to the adapter's list.
     */
    protected void addBitmapToImageList(Bitmap bitmap) {
        initRealmPagerAdapter(Collections.singletonList(bitmap));
        realmPagerAdapter.addToBitmapList(bitmap);
    }

    /**
     * Replaces the adapter's bitmap list, creating the adapter with that list first if it is
     * missing.
     */
    protected void setImageList(List<Bitmap> bitmaps) {
        initRealmPagerAdapter(bitmaps);
        realmPagerAdapter.setBitmapList(bitmaps);
    }

    /**
     * Creates the pager adapter if it does not exist yet
     *
     * @param list bitmaps to check if pager created
     */
    protected void initRealmPagerAdapter(List<Bitmap> list) {
        if (getActivity() == null) {
            return;
        }
        // Creation happens only once. An adapter created elsewhere, as in onActivityCreated, is
        // reused and the list passed here is ignored.
        if (realmPagerAdapter == null) {
            realmPagerAdapter = new RealmPagerAdapter(getActivity().getApplicationContext(), list);
            mViewPager.setAdapter(realmPagerAdapter);
        }
    }

    /**
     * Opens a numeric keypad dialog
     */
    public void quantityTapped()
    {
        // Logs an analytics event naming the host activity's class, or "null" when detached.
        FlurryWrapper.logEvent("ItemCountsQuantityTapped", "OriginScreen", (getActivity()==null)?"null":getActivity().getClass().getSimpleName());

        // The keypad takes its settings as strings: whole numbers from 0 to 999, starting from the
        // quantity currently displayed.
        NumericKeypadDialogFragment numericKeypadDialogFragment = new NumericKeypadDialogFragment();
        Bundle args = new Bundle();
        args.putString("isDecimal", "false");
        args.putString("maxValue", "999");
        args.putString("minValue", "0");
        // getQuantityFromView expects productQty to hold a plain integer; other text would make
        // Integer.valueOf throw.
        args.putString("numberStrValue", String.valueOf(getQuantityFromView()));
        numericKeypadDialogFragment.setArguments(args);

        numericKeypadDialogFragment.setDialogListener(keypadDialogListener());
        numericKeypadDialogFragment.show(getActivity().getSupportFragmentManager(), "numericKeypadDialogFragment");
    }

    /**
     * Receives the keypad's confirmed value; dismissal does nothing.
     */
    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener()
    {
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener()
        {

            @Override
            public void onDismiss(String tag)
            {
            }

            @Override
            public void onValuePositiveClick(String tag, float val, boolean hasDecimal)
            {
                // The float value is truncated to an int, for example 12.0 becomes 12, and then
                // written straight to the order view model; the order-item observers refresh
                // productQty and qtyCounter once the stored quantity changes.
                int quantity = Float.valueOf(val).intValue();
                changeOrderItemQuantity(quantity);

            }


        };
    }
    public Integer getQuantityFromView()
    {
        // Returns 0 only when the views were never bound; otherwise it parses the label text.
        return productQty == null ? 0:Integer.valueOf(productQty.getText().toString());
    }

    /**
     * Download callbacks arrive off the UI thread, so the pager update is posted to it. Without an
     * activity the bitmap is dropped.
     */
    protected void addToImageListInUI(final Bitmap bitmap) {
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

    /**
     * Posted to the UI thread like addToImageListInUI. It relies on realmPagerAdapter, which
     * onActivityCreated sets before any download starts.
     */
    protected void notifyImagesDone() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realmPagerAdapter.notifyImageSetDone();
            }
        });
    }

    /**
     * Implemented by the hosting activity and cast in onAttach. A non-null getProductSearchModel
     * switches the fragment to search mode; getOrderId and getOrderItemId identify the order line
     * edited in order-item mode.
     */
    public interface ProductInfoProvider {
        String getCin();

        String getNdc();

        String getUpc();

        String getAccount();

        ProductSearchModel getProductSearchModel();

        long getOrderId();
        long getOrderItemId();
    }

}
