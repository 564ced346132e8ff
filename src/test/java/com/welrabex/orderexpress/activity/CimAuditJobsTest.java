/*
 * Drives the CIM audit count screen from a full app start: each test logs in as the CIM user,
 * opens the screen through the drawer's CIM_AUDIT_COUNT item, and then acts only through views,
 * scans and the services the screen starts. The helpers build on each other: openWithAuditList
 * opens the screen, picks an account through pickAccount and runs the download, and scan, count
 * and upload then act on the list it shows. Each started service is passed to handle with its
 * result action, so the service's work and its answer happen inside the test. Results are checked
 * in four places: shown texts, alert dialogs read by acknowledge, toasts, and the audit item rows
 * read through column.
 */
package com.welrabex.orderexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scandit.barcodepicker.ScanSession;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.provider.EncryptedContract.AuditItem;
import com.welrabex.orderexpress.service.CimAuditDownloadService;
import com.welrabex.orderexpress.service.CimAuditUploadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * CIM audit counts, each job from the app's start as the CIM user (ship-to 1234-56789: five items
 * in groups 1 (0426050 Amoxicillin, 2210041 Lipitor, 2210058 Atorvastatin), 2 (7734106 Januvia)
 * and 3 (3309110 Trulicity)): the drawer row, the download, counting by scan and by search, the
 * upload and the server's answer.
 */
public class CimAuditJobsTest extends AppFlowSupport {

    /**
     * Returns only the built activity, for tests that never pause or restart the screen.
     */
    private CIMAuditCountActivity openCimAudit() throws Exception {
        return openCimAuditScreen().get();
    }

    /**
     * Returns the controller, so a test can stop and restart the screen around a running service.
     */
    private ActivityController<CIMAuditCountActivity> openCimAuditScreen() throws Exception {
        Activity first = startAppAndLogIn(CIM_USER, CIM_PASSWORD);
        ((BaseNavDrawerActivity) first).drawerManager.selectItem(DrawerManager.CIM_AUDIT_COUNT);
        // The drawer selection only starts an intent, and startedScreen builds the activity it
        // names.
        return startedScreen(first, CIMAuditCountActivity.class);
    }

    /** Taps the account line, picks the account's row on the accounts screen and returns. */
    private void pickAccount(CIMAuditCountActivity audit, String account) {
        audit.findViewById(R.id.cim_audit_account_text).performClick();
        ShadowActivity.IntentForResult forAccount = shadowOf(audit).getNextStartedActivityForResult();
        // The request code shows the screen asked for an account for the CIM audit. receiveResult
        // later hands back this same intent, so the result matches that request.
        assertEquals(ActivityRequestConstants.ACCOUNT_SELECT_CIM, forAccount.requestCode);
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class, forAccount.intent).setup().get();
        View row = withText(accounts.getWindow().getDecorView(), account);
        // withText finds the account's text view, and climbing parents until the view with id
        // account_item_container reaches the row that takes the click.
        while (row.getId() != R.id.account_item_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Tapping a row sets the accounts screen's result and finishes it, so the result is read
        // only after that.
        assertTrue(accounts.isFinishing());
        shadowOf(audit).receiveResult(forAccount.intent, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        // Lets the main looper run the work that receiving the result posts, before the caller
        // taps anything.
        idle();
    }

    /** Opens the screen, picks the account and taps the download button; the list is shown. */
    private CIMAuditCountActivity openWithAuditList() throws Exception {
        CIMAuditCountActivity audit = openCimAudit();
        pickAccount(audit, SHIP_TO);
        audit.findViewById(R.id.click_to_download_cim_textview).performClick();
        // The download button only starts the service; it is carried through here, and its answer
        // fills the audit table and the list.
        handle(startedService(CimAuditDownloadService.class), CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_ACTION);
        // the list's cursor is read on a background thread
        waitFor(() -> shownTexts(audit).contains("Amoxicillin"));
        return audit;
    }

    /** Hands a scan to the screen's scan listener, as the camera does, and lets the list scroll. */
    private static void scan(CIMAuditCountActivity audit, String code) {
        audit.didScan(new ScanSession(code));
        // Advancing the main looper's clock by two seconds runs delayed posts, such as the scroll
        // to the scanned row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Types the count into the row showing the NDC and presses Done, as the keyboard does. */
    private static void count(Activity audit, String ndc, String count) {
        // Rows are found by their NDC label. The label's parent's parent is the item view that
        // holds the count field, so this depends on that layout depth.
        View row = withText(audit.getWindow().getDecorView(), "NDC: " + ndc);
        assertNotNull("no row for " + ndc, row);
        EditText edit = ((View) row.getParent().getParent()).findViewById(R.id.item_list_counts_edit);
        // Focus, text, then Done, as a keyboard would do it. The count is stored by the screen's
        // Done handling, which the itemCount checks then read.
        edit.requestFocus();
        edit.setText(count);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Presses the upload button of the floating menu and runs the upload it starts. */
    private void upload(CIMAuditCountActivity audit) {
        audit.findViewById(R.id.upload_button).performClick();
        // The upload runs like the download: the button only starts the service, and its answer
        // raises the result dialog.
        handle(startedService(CimAuditUploadService.class), CimAuditUploadService.CIM_AUDIT_UPLOAD_ACTION);
    }

    /** The latest alert dialog's message, after pressing its button. */
    private static String acknowledge() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        // The message is read before the click, because the positive button dismisses the dialog.
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /**
     * One column of the audit rows whose cin matches. A single audited item gives a one-element
     * list.
     */
    private List<String> audited(String column, String cin) {
        return column(AuditItem.ONLINE_AUDIT_ITEM_URI, column, "cin = ?", cin);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null. contentEquals compares the CharSequence directly, so styled text still matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCimUserHasTheDrawerRowThatOpensTheAuditScreen() throws Exception {
        Activity first = startAppAndLogIn(CIM_USER, CIM_PASSWORD);
        assertNotNull(first.findViewById(R.id.nav_drawer_cim_audit));
        ((BaseNavDrawerActivity) first).drawerManager.selectItem(DrawerManager.CIM_AUDIT_COUNT);
        CIMAuditCountActivity audit = startedActivity(first, CIMAuditCountActivity.class);
        // The first three shown texts, in order: the title, the account prompt and the download
        // prompt.
        assertEquals(Arrays.asList("CIM Audit Count", "Select an account", "Tap to download audits"),
                shownTexts(audit).subList(0, 3));
    }

    @Test
    public void afterLogOutTheRowAsksForALogInAndAnotherUserHasNoRow() throws Exception {
        Activity first = startAppAndLogIn(CIM_USER, CIM_PASSWORD);
        BaseNavDrawerActivity shell = (BaseNavDrawerActivity) first;
        shell.drawerManager.selectItem(DrawerManager.LOGIN);
        LoginActivity login = startedActivity(first, LoginActivity.class);
        // logged out, the row stays for a week after a CIM user was seen, and asks for a log-in
        assertNotNull(first.findViewById(R.id.nav_drawer_cim_audit));
        shell.drawerManager.selectItem(DrawerManager.CIM_AUDIT_COUNT);
        // The row shows this dialog instead of opening the audit screen.
        assertEquals("Please log in to use CIM audit counts.", acknowledge());
        assertNotEquals(CIMAuditCountActivity.class.getName(),
                shadowOf(first).peekNextStartedActivity().getComponent().getClassName());

        // The order user logs in on the login screen left open. The launcher then leads through
        // MainActivity to OrdersActivity, whose drawer has no audit row.
        logInThroughForm(login, ORDER_USER, ORDER_PASSWORD);
        MainActivity main = startedActivity(login, MainActivity.class);
        Activity next = startedActivity(main, OrdersActivity.class);
        assertNull(next.findViewById(R.id.nav_drawer_cim_audit));
    }

    @Test
    public void downloadTheAuditListForAnAccount() throws Exception {
        CIMAuditCountActivity audit = openWithAuditList();
        List<String> shown = shownTexts(audit);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1234-56789 Main St", "Atorvastatin Calcium 20 mg",
                "Amoxicillin", "NDC: 00093415001", "Lipitor")));
        assertFalse(shown.contains("Tap to download audits"));
        // One row for each of the five downloaded items.
        assertEquals(5, column(AuditItem.ONLINE_AUDIT_ITEM_URI, "cin", null).size());
    }

    @Test
    public void countAnItemByScan() throws Exception {
        CIMAuditCountActivity audit = openWithAuditList();
        // Trulicity is in the list but not yet among the shown texts, being below the visible
        // rows.
        assertFalse(shownTexts(audit).contains("Trulicity"));
        // the scanned item's row, below the screen, is scrolled into view
        scan(audit, "3309110");
        assertTrue(shownTexts(audit).contains("Trulicity"));
        // A known code raises no toast, unlike the codes in unknownAndInvalidCodesAreReported.
        assertNull(ShadowToast.getTextOfLatestToast());
        // 00002851501 is the NDC on Trulicity's row, so the count lands on item 3309110.
        count(audit, "00002851501", "7");
        assertEquals(Arrays.asList("7"), audited("itemCount", "3309110"));
        assertEquals(Arrays.asList("1"), audited("hasBeenCounted", "3309110"));
    }

    @Test
    public void countAnItemBySearch() throws Exception {
        CIMAuditCountActivity audit = openWithAuditList();
        ((EditText) audit.findViewById(R.id.cim_audit_search_edit)).setText("januv");
        idle();
        List<String> shown = shownTexts(audit);
        assertTrue(shown.toString(), shown.contains("Januvia"));
        assertFalse(shown.toString(), shown.contains("Amoxicillin"));
        count(audit, "00006027731", "3");
        assertEquals(Arrays.asList("3"), audited("itemCount", "7734106"));
    }

    @Test
    public void uploadTheCountsAndTheResultIsShown() throws Exception {
        CIMAuditCountActivity audit = openWithAuditList();
        // Januvia alone makes group 2
        scan(audit, "7734106");
        count(audit, "00006027731", "4");
        upload(audit);
        // Uploading stamps uploadDate only on the completed group's items: item 0426050 in group 1
        // stays null, and the uploaded Januvia leaves the list.
        assertEquals("Your completed counts were uploaded.", acknowledge());
        assertNotNull(audited("uploadDate", "7734106").get(0));
        assertNull(audited("uploadDate", "0426050").get(0));
        assertFalse(shownTexts(audit).contains("Januvia"));
    }

    @Test
    public void uploadIsRefusedWhileNoGroupIsCompletelyCounted() throws Exception {
        CIMAuditCountActivity audit = openWithAuditList();
        // With nothing counted, the upload is refused before any group is sent.
        upload(audit);
        assertEquals("No audit group is completely counted yet.", acknowledge());

        // one of group 1's three items counted: still refused, and the group is flagged incomplete
        count(audit, "00093415001", "2");
        upload(audit);
        assertEquals("No audit group is completely counted yet.", acknowledge());
        // All three rows of group 1 are marked incomplete once one of them has a count.
        assertEquals(Collections.nCopies(3, "1"), column(AuditItem.ONLINE_AUDIT_ITEM_URI, "incomplete", "groupKey = 1"));
        // Exactly one row for 0426050, with its uploadDate still null.
        assertEquals(Arrays.asList((String) null), audited("uploadDate", "0426050"));
    }

    @Test
    public void unknownAndInvalidCodesAreReported() throws Exception {
        CIMAuditCountActivity audit = openWithAuditList();
        // A well-formed number that is not in the audit gives one toast, and a code with letters
        // and a dash gives another.
        scan(audit, "9999999");
        assertEquals("This item is not in the audit.", ShadowToast.getTextOfLatestToast());
        scan(audit, "ABC-123");
        assertEquals("Invalid item scanned", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScreenAsksForAnAccountAndReportsOneWithoutAudits() throws Exception {
        ActivityController<CIMAuditCountActivity> screen = openCimAuditScreen();
        CIMAuditCountActivity audit = screen.get();
        // Scanning before an account is chosen is met with a dialog.
        audit.findViewById(R.id.camera_scan_button).performClick();
        assertEquals("Please select an account.", acknowledge());
        audit.findViewById(R.id.click_to_download_cim_textview).performClick();
        // Without an account, the download tap opens the account picker instead of starting the
        // service.
        assertEquals(ActivityRequestConstants.ACCOUNT_SELECT_CIM, shadowOf(audit).getNextStartedActivityForResult().requestCode);

        // This account has no audits, as the dialog after the download shows.
        pickAccount(audit, "1234-00042");
        audit.findViewById(R.id.click_to_download_cim_textview).performClick();
        // the user leaves the screen while the download runs, and comes back after it ended
        screen.pause().stop();
        // The service's answer arrives while the screen is stopped, and the dialog appears only
        // after restart and resume.
        handle(startedService(CimAuditDownloadService.class), CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_ACTION);
        screen.restart().resume();
        assertEquals("There are no audits for this account.", acknowledge());
        // With no audits, the screen goes back to the download prompt.
        assertTrue(shownTexts(audit).contains("Tap to download audits"));
    }
}
