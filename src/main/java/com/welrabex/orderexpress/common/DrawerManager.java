/*
 * Builds and runs the left navigation drawer for a BaseNavDrawerActivity. It finds the drawer
 * views and title strings in that activity, fills the list through DrawerItemCustomAdapter, and
 * turns taps into starting another activity, showing a dialog, or logging out. The CIM audit row
 * is only present when cimAuditIconEnabled() is true, so list positions and the position constants
 * below are converted with getPositionWithCIMOffset and getSelectionPositionWithCIMOffset. After
 * the list's first layout, a spacer row is resized to fill the leftover drawer height. When the
 * activity asks to warn before leaving, the chosen target is kept in NEXT_ACTIVITY, and
 * navigateToLastChosenLastActivity can go there later.
 */
package com.welrabex.orderexpress.common;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welrabex.orderexpress.BuildConfig;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.AboutActivity;
import com.welrabex.orderexpress.activity.AccountsActivity;
import com.welrabex.orderexpress.activity.BaseNavDrawerActivity;
import com.welrabex.orderexpress.activity.CIMAuditCountActivity;
import com.welrabex.orderexpress.activity.EnvironmentSelectionActivity;
import com.welrabex.orderexpress.activity.GeneralSettingsActivity;
import com.welrabex.orderexpress.activity.InventoryActivity;
import com.welrabex.orderexpress.activity.LoginActivity;
import com.welrabex.orderexpress.activity.NotificationsActivity;
import com.welrabex.orderexpress.activity.OrdersActivity;
import com.welrabex.orderexpress.activity.ReceivingActivity;
import com.welrabex.orderexpress.adapter.DrawerItemCustomAdapter;
import com.welrabex.orderexpress.entity.DrawerItem;
import com.welrabex.orderexpress.fragment.dialog.PleaseConnectDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseLogInDialogFragment;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.view.TooltipManager;
import com.welrabex.orderexpress.view.TooltipWrapper;

import java.util.ArrayList;
import java.util.List;

public class DrawerManager {
    private String[] mNavigationDrawerItemTitles;
    DrawerLayout drawerLayout;
    ListView drawerList;
    RelativeLayout drawerContainer;

    /**
     * Position constant, already CIM-offset, to navigate to once a warning is dealt with. It
     * starts equal to the current screen, so navigateToLastChosenLastActivity does nothing until
     * shouldWarnUserInsteadOfNavigating stores another target.
     */
    protected int NEXT_ACTIVITY = 0;

    private int menuItemCount = 0;
    /**
     * Pixel height given to the spacer row. It stays 0 until setSpacingInList measures the list
     * after its first layout.
     */
    private int spacerSize = 0;
    /**
     * Position constant of the screen that owns this drawer. Taps on it don't navigate, and its
     * row is shown as checked.
     */
    private int currentActivity;
    DrawerItemCustomAdapter drawerItemAdapter;
    SharedPreferencesManager preferencesManager;
    LoginManager loginManager;

    BaseNavDrawerActivity callingActivity;

    public DrawerManager(BaseNavDrawerActivity activity, int menuPos) {
        callingActivity = activity;
        currentActivity = menuPos;
        NEXT_ACTIVITY = menuPos;
        loginManager = LoginManager.getInstance();
        preferencesManager = SharedPreferencesManager.sharedInstance();
        // setupDrawers assigns drawerList, so it must run before the scroll below.
        setupDrawers();
        drawerList.smoothScrollToPosition(0);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(drawerContainer);
    }

    public void closeDrawer() {
        FlurryWrapper.logEvent("CloseDrawer");
        drawerLayout.closeDrawer(drawerContainer);
    }

    public void openDrawer() {
        FlurryWrapper.logEvent("OpenDrawer");
        drawerLayout.openDrawer(drawerContainer);
        if(callingActivity != null && !callingActivity.isShowingNavDrawerTooltips()){
            showCimAuditTooltipIfNeeded();
        }
    }

    /**
     * When logged in, the current user's CIM flag decides. Otherwise the stored preference
     * decides, so the row can stay visible after logout. Both singletons are fetched again if null
     * because other methods here may be reached with them unset.
     */
    public boolean cimAuditIconEnabled(){
        if(loginManager == null){
            loginManager = LoginManager.getInstance();
        }
        if(preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }
        if (loginManager.isLoggedIn()) {
            return loginManager.isCIMEnabled();
        } else {
            return preferencesManager.getCimEnabledWithinTheLastWeek();
        }
    }

    /**
     * True only while the row is visible and the shown-once flag is still unset.
     * showCimAuditTooltipIfNeeded sets that flag, so the tooltip appears at most once.
     */
    public boolean shouldShowCimAuditTooltipFirstTime() {
        return cimAuditIconEnabled() && !preferencesManager.getPopoverTooltipShownOnCimAuditCountNavDrawer();
    }

    //an activity might be on screen when the drawer opens, so we notify it so it doesn't display its own tooltips
    public void notifyActivityOfTooltipChange(boolean isShowingTooltips){
        if(callingActivity == null){
            return;
        }
        callingActivity.setShowingNavDrawerTooltips(isShowingTooltips);
    }

    /**
     * The tooltip is anchored to R.id.nav_drawer_cim_audit, which is the id of the CIM row. The
     * check above ensures that row is in the list. The flag is set as soon as the tooltip is
     * shown.
     */
    private void showCimAuditTooltipIfNeeded(){
        if(!shouldShowCimAuditTooltipFirstTime()){
            return;
        }
        if(callingActivity == null) {
            return;
        }
        TooltipManager tooltipManager = new TooltipManager(callingActivity, null);
        tooltipManager.addTooltip(1, callingActivity.getString(R.string.help_cim_amount_field), R.id.nav_drawer_cim_audit, TooltipWrapper.Side.RIGHT, callingActivity.getResources().getDimension(R.dimen.tooltip_default_max_width), null);
        tooltipManager.showTooltips();
        preferencesManager.setPopoverTooltipShownOnCimAuditCountNavDrawer(true);
    }

    //setup drawers and add to the drawer list
    private void setupDrawers() {
        mNavigationDrawerItemTitles = callingActivity.getResources().getStringArray(R.array.navigation_drawer_items_array);
        menuItemCount = mNavigationDrawerItemTitles.length;
        drawerLayout = (DrawerLayout) callingActivity.findViewById(R.id.drawer_layout);
        drawerContainer = (RelativeLayout) callingActivity.findViewById(R.id.left_drawer);
        drawerList = (ListView) callingActivity.findViewById(R.id.left_drawer_list);

        drawerItemAdapter = new DrawerItemCustomAdapter(callingActivity, R.layout.drawer_item_row, R.layout.drawer_spacer_item, getDrawerItems());
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        // The title header is added with isSelectable false, before setAdapter is called. It
        // occupies list position 0, so the first real row is 1 and matches LOGIN.
        ViewGroup drawerTitleLayout = (ViewGroup) LayoutInflater.from(callingActivity).inflate(R.layout.drawer_title, drawerList, false);
        drawerList.addHeaderView(drawerTitleLayout, null, false);

        drawerLayout.setScrimColor(ContextCompat.getColor(callingActivity, R.color.white_overlay));
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        drawerList.setAdapter(drawerItemAdapter);
        // currentActivity holds a position constant. It is converted to a list position before
        // checking the row. For example, with the CIM row hidden, INVENTORY (6) is checked at list
        // row 5.
        drawerList.setItemChecked(getSelectionPositionWithCIMOffset(currentActivity), true);
        drawerList.setSelection(getSelectionPositionWithCIMOffset(currentActivity));

        // The spacer can only be sized once the list has a measured height, so sizing waits for
        // the first global layout.
        ViewTreeObserver viewTreeObserver = drawerList.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(getViewTreeListener(drawerList));
        }
    }

    /**
     * Rebuilds every row so that CIM visibility and login state reflect the current values. It
     * also re-checks the current screen's row, which undoes the highlight of a tap that did not
     * navigate.
     */
    public void refreshDrawerContents() {
        drawerItemAdapter = new DrawerItemCustomAdapter(callingActivity, R.layout.drawer_item_row, R.layout.drawer_spacer_item, getDrawerItems());
        drawerList.setAdapter(drawerItemAdapter);
        drawerList.setItemChecked(getSelectionPositionWithCIMOffset(currentActivity), true);
        drawerList.setSelection(getSelectionPositionWithCIMOffset(currentActivity));
        drawerList.smoothScrollToPosition(0);
        drawerList.invalidateViews();
        drawerItemAdapter.notifyDataSetChanged();
    }

    //get the strings and icons for the drawer items
    private List<DrawerItem> getDrawerItems() {

        // Row order must match the position constants: header 0, LOGIN 1 through SETTINGS 7,
        // SPACER 8, ABOUT 9, FEEDBACK 10, ENVIRONMENT 11. Title indices are one less than the
        // constant up to settings and equal to it from the spacer on. The array therefore needs at
        // least 11 entries, or 12 outside release builds.
        List<DrawerItem> drawerItems = new ArrayList<>();

        drawerItems.add(new DrawerItem(R.drawable.drawer_login, mNavigationDrawerItemTitles[0], R.id.nav_drawer_login));
        drawerItems.add(new DrawerItem(R.drawable.drawer_account, mNavigationDrawerItemTitles[1], R.id.nav_drawer_default_account));
        drawerItems.add(new DrawerItem(R.drawable.drawer_receiving, mNavigationDrawerItemTitles[2], R.id.nav_drawer_receiving));
        drawerItems.add(new DrawerItem(R.drawable.drawer_ordering, mNavigationDrawerItemTitles[3], R.id.nav_drawer_orders));

        if (cimAuditIconEnabled()) {
            drawerItems.add(new DrawerItem(R.drawable.drawer_cim_audit_count, mNavigationDrawerItemTitles[4], R.id.nav_drawer_cim_audit));
        }

        drawerItems.add(new DrawerItem(R.drawable.drawer_inventory, mNavigationDrawerItemTitles[5], R.id.nav_drawer_inventory));
        drawerItems.add(new DrawerItem(R.drawable.drawer_settings, mNavigationDrawerItemTitles[6], R.id.nav_drawer_settings));

        // The spacer uses the current spacerSize, which is 0 on the first build. It is rebuilt
        // with the measured height after layout.
        drawerItems.add(new DrawerItem(mNavigationDrawerItemTitles[8], spacerSize)); //spacer

        drawerItems.add(new DrawerItem(R.color.transparent, mNavigationDrawerItemTitles[9], R.id.nav_drawer_about));
        drawerItems.add(new DrawerItem(R.color.transparent, mNavigationDrawerItemTitles[10], R.id.nav_drawer_feedback));
        // The environment row is only added outside of release builds.
        if (!"release".equals(BuildConfig.BUILD_TYPE)) {
            drawerItems.add(new DrawerItem(R.color.transparent, mNavigationDrawerItemTitles[11], R.id.nav_drawer_environment));
        }

        return drawerItems;
    }

    public void smoothScrollListViewToPosition(int pos){
        if(drawerList != null){
            drawerList.smoothScrollToPosition(pos);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener getViewTreeListener(final View view) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself first so it runs only once. setData in
                // setSpacingInList changes the list, which triggers another layout and would
                // otherwise resize the spacer again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = view.getHeight();

                setSpacingInList(height);
            }
        };
    }

    private void setSpacingInList(int height) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) callingActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        int DISPLAY_HEIGHT = displayMetrics.heightPixels;

        // The spacer takes whatever height the drawer has beyond the list. For example, a 1200 px
        // drawer with a 900 px list gives a 300 px spacer, and the rows are rebuilt with it. If
        // the list already fills the drawer, the result is 0 or less and nothing changes.
        int spacerHeight = drawerLayout.getHeight() - height;

        if (spacerHeight > 0) {
            spacerSize = spacerHeight;
            drawerItemAdapter.setData(getDrawerItems());
            drawerList.invalidateViews();
        }
    }

    /**
     * Called by the click listener with the raw list position, which counts the header as 0.
     */
    public void selectItem(int position) {
        selectItem(position, true);
    }

    /**
     * Handle clicking on a menu item
     *
     * @param position             the menu item's position in the list
     * @param shouldCheckForDirtyDb whether the calling activity may warn the user instead of navigating
     */
    protected void selectItem(int position, boolean shouldCheckForDirtyDb) {
        if(callingActivity == null){
            return;
        }
        // The list position is turned into a position constant here. For example, with the CIM row
        // hidden, a tap on row 5 (inventory) becomes 6, which is INVENTORY.
        position = getPositionWithCIMOffset(position);

        // Nothing happens for a tap on the current screen, on the header (0) or on the spacer (8).
        if (position != currentActivity && position != 0 && position != 8) {

            // The activity may refuse to leave, for example to warn the user first. The target is
            // then kept in NEXT_ACTIVITY, and the drawer is refreshed and closed without
            // navigating.
            if (shouldCheckForDirtyDb && shouldWarnUserInsteadOfNavigating(position)) {
                refreshDrawerContents();
                drawerLayout.closeDrawer(drawerContainer);
                return;
            }

            // Set only on paths that start another activity, apart from the final else branch.
            // Paths that show a dialog or the feedback chooser leave it false, so the current
            // screen stays open.
            boolean finished = false; //finish the calling activity once the next one is started

            if (position == RECEIVING) {
                FlurryWrapper.logEvent("openRECEIVING");
                callingActivity.startActivity(new Intent(callingActivity, ReceivingActivity.class));
                finished = true;
            } else if (position == ORDERING) {
                FlurryWrapper.logEvent("openORDERING");
                callingActivity.startActivity(new Intent(callingActivity, OrdersActivity.class));
                finished = true;
            } else if (position == CIM_AUDIT_COUNT) {
                // The row may be visible while logged out, based on last week's preference.
                // Opening the audit needs a logged-in user whose CIM flag is on; otherwise a
                // dialog is shown instead.
                if(!isCimEnabledForThisLoggedInUser()){
                    FlurryWrapper.logEvent("openCIMAUDITCOUNT", "LoggedIn", "YES");
                    showPleaseLoginForCIMDialog();
                }
                else {
                    FlurryWrapper.logEvent("openCIMAUDITCOUNT", "LoggedIn", "NO");
                    callingActivity.startActivity(new Intent(callingActivity, CIMAuditCountActivity.class));
                    finished = true;
                }
            } else if (position == INVENTORY) {
                FlurryWrapper.logEvent("openINVENTORY");
                Intent intent = new Intent(callingActivity, InventoryActivity.class);
                callingActivity.startActivity(intent);
                finished = true;
            } else if (position == SETTINGS) {
                FlurryWrapper.logEvent("openSETTINGS");
                callingActivity.startActivity(new Intent(callingActivity, GeneralSettingsActivity.class));
                finished = true;
            } else if (position == NOTIFICATIONS) {
                FlurryWrapper.logEvent("openNOTIFICATIONS");
                Intent intent = new Intent(callingActivity, NotificationsActivity.class);
                intent.putExtra("fromMenu", true);
                callingActivity.startActivity(intent);
                finished = true;
            } else if (position == LOGIN) {
                // A tap on the login row logs out a logged-in user and opens LoginActivity. A
                // logged-out user gets LoginActivity only when haveNetworkConnection returns a
                // positive value.
                if (loginManager.isLoggedIn()) {
                    FlurryWrapper.logEvent("openLOGOUT");
                    loginManager.logout();
                    refreshDrawerContents();
                    callingActivity.startActivity(new Intent(callingActivity, LoginActivity.class));
                    finished = true;
                } else {
                    if (NetworkUtils.haveNetworkConnection(callingActivity.getApplicationContext()) <= 0) {
                        FlurryWrapper.logEvent("OfflineWarning", "From", "openLOGIN");
                        showPleaseConnectToIntertubesDialog();
                    } else {
                        FlurryWrapper.logEvent("openLOGIN");
                        callingActivity.startActivity(new Intent(callingActivity, LoginActivity.class));
                        finished = true;
                    }
                }
            } else if (position == ACCOUNT) {
                // Accounts need both a logged-in user and a network connection. Each check that
                // fails shows its own dialog.
                if (!loginManager.isLoggedIn()) {
                    FlurryWrapper.logEventOneParameter("openACCOUNT", "LoggedIn", "NO");
                    showPleaseLoginForAccountsDialog();
                } else {
                    if (NetworkUtils.haveNetworkConnection(callingActivity.getApplicationContext()) <= 0) {
                        FlurryWrapper.logEvent("OfflineWarning", "From", "openACCOUNT");
                        showPleaseConnectToIntertubesDialog();
                    } else {
                        FlurryWrapper.logEventOneParameter("openACCOUNT", "LoggedIn", "YES");
                        callingActivity.startActivity(new Intent(callingActivity, AccountsActivity.class));
                        finished = true;
                    }
                }
            } else if (position == ABOUT) {
                FlurryWrapper.logEvent("openABOUT");
                callingActivity.startActivity(new Intent(callingActivity, AboutActivity.class));
                finished = true;
            } else if (position == FEEDBACK) {
                FlurryWrapper.logEvent("openFEEDBACK");
                feedbackClicked(callingActivity);
            } else {
                // Any position not matched above finishes the calling activity. Only ENVIRONMENT
                // also starts a new screen first.
                if (position == ENVIRONMENT) {
                    callingActivity.startActivity(new Intent(callingActivity, EnvironmentSelectionActivity.class));
                }
                finished = true;
            }

            // After a new screen is started, the caller is finished with a slide animation. If no
            // screen was started, the drawer is refreshed so the checked row goes back to the
            // current screen.
            if (finished) {
                callingActivity.overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
                callingActivity.finish();
            } else {
                refreshDrawerContents();
            }
        }

        // A spacer tap leaves the drawer open. Every other tap closes it, including taps on the
        // current screen or the header.
        if (position != 8) {
            drawerLayout.closeDrawer(drawerContainer);
        }
    }

    //aka the user hasn't logged into the app
    protected void showPleaseLoginForCIMDialog(){
        DialogHelper.createDialogWarningOneButtonOkayNoAction(callingActivity, R.string.dialog_login_cim_title, R.string.dialog_login_cim_message).show();
    }

    /**
     * Fragment manager tags for the two dialog fragments shown below.
     */
    public static final String PLEASE_LOG_IN_FRAGMENT_TAG = "PLEASE_LOG_IN_FRAGMENT";
    public static final String PLEASE_CONNECT_FRAGMENT_TAG = "PLEASE_CONNECT_FRAGMENT";

    private void showPleaseLoginForAccountsDialog() {
        DialogFragment dialogFragment = new PleaseLogInDialogFragment();
        dialogFragment.show(callingActivity.getFragmentManager(), PLEASE_LOG_IN_FRAGMENT_TAG);
    }

    private void showPleaseConnectToIntertubesDialog() {
        DialogFragment dialogFragment = new PleaseConnectDialogFragment();
        dialogFragment.show(callingActivity.getFragmentManager(), PLEASE_CONNECT_FRAGMENT_TAG);
    }

    /**
     * Opens a chooser limited to email apps (message/rfc822), with the address and subject taken
     * from resources and an empty body. The calling activity stays open.
     */
    private void feedbackClicked(Activity activity) {
        ShareCompat.IntentBuilder.from(activity)
                .setType("message/rfc822")
                .addEmailTo(activity.getString(R.string.feedback_email))
                .setSubject(activity.getString(R.string.feedback_subject))
                .setText("")
                .setChooserTitle(activity.getString(R.string.feedback_chooser_title))
                .startChooser();

    }

    /**
     * Unlike cimAuditIconEnabled, this ignores the weekly preference and returns false whenever
     * nobody is logged in.
     */
    public boolean isCimEnabledForThisLoggedInUser(){
        if(loginManager == null){
            loginManager = LoginManager.getInstance();
        }
        if(loginManager.isLoggedIn()){
            return loginManager.isCIMEnabled();
        }
        else{
            return false;
        }
    }

    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Position constants in list order, with the header at 0. NOTIFICATIONS lies outside the
     * drawer's row range, and the Notifications branch in selectItem tests for it.
     */
    public static final int TITLE = 0;
    public static final int LOGIN = 1;
    public static final int ACCOUNT = 2;
    public static final int RECEIVING = 3;
    public static final int ORDERING = 4;
    public static final int CIM_AUDIT_COUNT = 5;
    public static final int INVENTORY = 6;
    public static final int SETTINGS = 7;
    public static final int SPACER = 8;
    public static final int ABOUT = 9;
    public static final int FEEDBACK = 10;
    public static final int ENVIRONMENT = 11;
    public static final int NOTIFICATIONS = 20;

    /**
     * Converts a list position to a position constant. With the CIM row hidden, every row from 5
     * on moves up by one; for example, list row 6 (settings) becomes SETTINGS (7). When the row is
     * shown, the value is unchanged.
     */
    public int getPositionWithCIMOffset(int position){
        if(cimAuditIconEnabled()){
            return position;
        } else {
            //we are skipping position 5 in the navigation drawer if it isn't visible
            if (position >= 5) {
                position = position + 1;
            }
        }
        return position;
    }

    /**
     * The inverse of getPositionWithCIMOffset: converts a position constant to a list position.
     * With the CIM row hidden, SETTINGS (7) becomes list row 6.
     */
    public int getSelectionPositionWithCIMOffset(int position){
        if(cimAuditIconEnabled()){
            return position;
        } else {
            //we are skipping position 5 in the navigation drawer if it isn't visible
            if (position >= 5) {
                position = position - 1;
            }
        }
        return position;
    }

    /**
     * Returns false when there is no activity, which lets navigation go ahead. When the activity
     * asks for a warning, the target is recorded for navigateToLastChosenLastActivity.
     */
    protected boolean shouldWarnUserInsteadOfNavigating(int nextActivityPosition) {
        if(callingActivity == null){
            return false;
        }
        boolean shouldWarnUser = callingActivity.showWarningOnNavigationDrawerSelectionInsteadOfNavigating();
        if (shouldWarnUser) {
            NEXT_ACTIVITY = nextActivityPosition;
        }
        return shouldWarnUser;
    }

    public void navigateToLastChosenLastActivity() {
        if (currentActivity == NEXT_ACTIVITY) {
            return;
        }
        // NEXT_ACTIVITY is converted back to a list position because selectItem applies the offset
        // again. Passing false skips the warning check, so the same warning is not raised twice.
        selectItem(getSelectionPositionWithCIMOffset(NEXT_ACTIVITY), false);
    }
}
