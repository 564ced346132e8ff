package com.welrabex.orderexpress.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.common.UnitTestHelper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.service.EncryptedProviderUpgradeOneToTwoService;

/**
 * Subclasses supply getCurrentActivityPosition, which the drawer uses. Content is inflated into
 * base_content_frame.
 */
public abstract class BaseNavDrawerActivity extends AppCompatActivity {

  public DrawerManager drawerManager;
  LoginManager loginManager;

  FrameLayout contentFrame;
  Toolbar toolbar;

  boolean isShowingNavDrawerTooltips = false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //If not running unit test activities, go ahead and call out to service.
    if ( !UnitTestHelper.isTestMode() ) {
      // Skipped in test mode, so tests never start the upgrade service.
      EncryptedProviderUpgradeOneToTwoService.startEncryptedProviderUpgradeOneToTwoService(getApplicationContext());
    }

    //Supply the base activity layout
    setContentView(R.layout.activity_base_nav_drawer);

    contentFrame = (FrameLayout) findViewById(R.id.base_content_frame);

    // Only set when absent, so a LoginManager injected earlier through setLoginManager is kept.
    if (loginManager == null) {
      loginManager = LoginManager.getInstance();
    }

    // Needs the base layout to be set already, so this runs after setContentView.
    drawerManager = new DrawerManager(this, getCurrentActivityPosition());
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override public void onBackPressed() {
    // If drawer is open, close it here
    // Otherwise, let parent back navigation behavior execute
    if (drawerManager.isDrawerOpen()) {
      drawerManager.closeDrawer();
    } else {
      super.onBackPressed();
    }
  }

  protected void setupToolbar(int toolbarId, int titleId) {
    // The toolbar id is looked up inside the content frame, so setupContentView must have inflated
    // a layout containing it first.
    toolbar = (Toolbar) contentFrame.findViewById(toolbarId);
    toolbar.setTitle(titleId);

    setSupportActionBar(toolbar);

    // Set the nav icon to something custom
    toolbar.setNavigationIcon(getNavIcon());

    // Since the nav icon isn't a button, we have to explicitly add an onClick
    toolbar.setNavigationOnClickListener(navIconClicked());
  }

  public void setupContentView(int layoutResId) {
    // Inflated into contentFrame, which is attached as the parent.
    getLayoutInflater().inflate(layoutResId, contentFrame);
  }

  View.OnClickListener navIconClicked() {
    return new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Open the Nav Drawer
        drawerManager.openDrawer();
      }
    };
  }

  /**
   * The child overrides this
   * @return the activity's position in the order of nav items (resource array)
   */
  protected abstract int getCurrentActivityPosition();

  /**
   * Can be overridden for a different icon
   * This one is for showing the Nav Drawer
   * @return the nav icon resource
   */
  protected int getNavIcon() {
    return R.drawable.ic_menu_white_24dp;
  }

  public LoginManager getLoginManager() {
    return loginManager;
  }

  public void setLoginManager(LoginManager loginManager) {
    this.loginManager = loginManager;
  }

  /**
   * Used to get dimension to programmatically set dialog size to
   * be the width of the screen minus the left navigation drawer
   * width (in pixels)
   * @return the screen width minus the nav drawer width in pixels, or 0 if finishing
   */
  protected int getWidthOfScreenMinusNavDrawer() {
    if (! isFinishing() ) {
      // Get the width of the device in pixels and the width of nav drawer (listview)
      DisplayMetrics outMetrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);

      windowManager.getDefaultDisplay().getMetrics(outMetrics);
      // Example: a 1080 px screen with a 300 px drawer list returns 780. The list width is 0 until
      // it has been laid out.
      float width = outMetrics.widthPixels;

      ListView listView = (ListView) findViewById(R.id.left_drawer_list);
      int listViewWidth = listView.getWidth();

      width -= listViewWidth;
      return (int) width;
    }
    return 0;
  }

  /**
   * Subtracts from the device width the width of the view's immediate parent
   * minus the right edge of the view.
   * @param editTextId id of the view to measure
   * @return the resulting width in pixels, or 0 if finishing or the view or its parent is missing
   */
  protected int getRightOfViewInComparisonToImmediateParentView(int editTextId) {
    if (! isFinishing() ) {
      // Get the width of the device in pixels
      DisplayMetrics outMetrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);

      windowManager.getDefaultDisplay().getMetrics(outMetrics);
      float width = outMetrics.widthPixels;

      View view = findViewById(editTextId);
      if (view == null || view.getParent() == null) {
        return 0;
      }

      // Get the number of pixels that the right of the view is off the screen
      int rightOfViewPixelsOffScreen = Math.abs(view.getRight());
      int immediateParentsViewWidthMinusRightPixelsOffScreen = ((View) view.getParent()).getWidth() - rightOfViewPixelsOffScreen;

      // Example: screen 1080, parent 900, view right 850 gives 1080 - (900 - 850) = 1030.
      width -= immediateParentsViewWidthMinusRightPixelsOffScreen;

      return (int) width;
    }
    return 0;
  }

  public boolean isShowingNavDrawerTooltips() {
    return isShowingNavDrawerTooltips;
  }

  public void setShowingNavDrawerTooltips(boolean showingNavDrawerTooltips) {
    isShowingNavDrawerTooltips = showingNavDrawerTooltips;
  }

  /**
   * @return true if selecting a nav drawer item should show a warning instead of navigating
   */
  public abstract boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating();
}
