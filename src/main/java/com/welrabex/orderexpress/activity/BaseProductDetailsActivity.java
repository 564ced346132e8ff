package com.welrabex.orderexpress.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ItemManager;
import com.welrabex.orderexpress.fragment.ProductDetailsFragment;

/**
 * Subclasses must set manager before super.onCreate runs, because setupProductDetailsFragment
 * reads it there.
 */
public abstract class BaseProductDetailsActivity extends AppCompatActivity {

  protected ItemManager manager;

  private ProductDetailsFragment productDetailsFragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The container must exist before the fragment transaction in setupProductDetailsFragment.
    setupContentView();

    productDetailsFragment = new ProductDetailsFragment();

    setupProductDetailsFragment(productDetailsFragment);
  }

  public ProductDetailsFragment getProductDetailsFragment() {
    return productDetailsFragment;
  }

  protected void setupContentView() {
    setContentView(R.layout.activity_product_details);
    Toolbar toolbar = (Toolbar) findViewById(R.id.product_details_toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
    toolbar.setNavigationOnClickListener(backArrowClick());
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // The item state is reset both on back press and on the toolbar arrow, so the next details
    // screen starts fresh.
    manager.reset();

    overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
  }

  View.OnClickListener backArrowClick() {
    return new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();

        manager.reset();

        //Setup animation when going back
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
      }
    };
  }

  /**
   * Gets the current CIN and multiple from the ItemManager
   * and adds them to a bundle to be displayed by the product
   * details fragment.  Then passes the bundle to the product
   * details fragment and replaces the fragment in the content frame.
   */
  protected void setupProductDetailsFragment(ProductDetailsFragment productDetailsFragment) {
    //Pass in the CIN and multiple to product details
    Bundle pdSearchData = new Bundle();
    // These keys must match what ProductDetailsFragment reads.
    pdSearchData.putString("ProductCINKey", manager.getCurrentItemCIN());
    pdSearchData.putLong("multiplesKey", manager.getCurrentItemMultiple());
    productDetailsFragment.setArguments(pdSearchData);

    getSupportFragmentManager().beginTransaction().replace(R.id.product_details_fragment_container, productDetailsFragment).commit();
  }
}
