package com.welrabex.orderexpress.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.fragment.ProductDetailFragment;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

/**
 * Details of one product, for an order row (OrderItemAdapter) or a search result
 * (ProductSearchAdapter). The fragment reads everything through ProductInfoProvider, which answers
 * from the starting intent's extras, so it also works while the fragment is restored in onCreate.
 */
public class ProductDetailActivity extends AppCompatActivity implements ProductDetailFragment.ProductInfoProvider {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryWrapper.logEvent("ProductDetail");
        setContentView(R.layout.activity_product_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.product_details_toolbar);
        toolbar.setTitle(R.string.product_detail_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.product_details_fragment_container, new ProductDetailFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
    }

    @Override
    public String getCin() {
        return getIntent().getStringExtra("CINKey");
    }

    @Override
    public String getNdc() {
        return getIntent().getStringExtra("NDCKey");
    }

    @Override
    public String getUpc() {
        return getIntent().getStringExtra("UPCKey");
    }

    @Override
    public String getAccount() {
        return getIntent().getStringExtra("AccountKey");
    }

    /**
     * Present only for a search result that is not yet in the order.
     */
    @Override
    public ProductSearchModel getProductSearchModel() {
        return getIntent().getParcelableExtra("ProductSearchKey");
    }

    @Override
    public long getOrderId() {
        return getIntent().getLongExtra("OrderIDKey", OrdersContract.OrderCandidate.INVALID_ID);
    }

    @Override
    public long getOrderItemId() {
        return getIntent().getLongExtra("OrderItemIDKey", OrdersContract.OrderItem.INVALID_ID);
    }
}
