/*
 * Runs a login as a chain of asynchronous steps: the form post yields a session cookie, the cookie
 * buys a token, the token starts the login session and an accounts download, and that download's
 * local broadcast ends the attempt in loginSucceeded or loginFailed. The loggingIn flag and the
 * pending username and password carry state across these callbacks. Fingerprint login feeds a
 * decrypted stored password back into login. Enrollment encrypts pendingPassword only after a
 * successful login; when encryption fails it asks for the screen lock and tries again, and each
 * enrollment outcome ends in finishLogin.
 */
package com.welrabex.orderexpress.activity;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.common.EncryptionHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.NetworkUtils;
import com.welrabex.orderexpress.fragment.dialog.LoginFingerprintAuthenticationDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseConnectDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.JWTokenResponse;
import com.welrabex.orderexpress.network.service.JWTService;
import com.welrabex.orderexpress.network.service.JWTServiceGenerator;
import com.welrabex.orderexpress.network.service.JWTokenRefreshHelper;
import com.welrabex.orderexpress.network.service.LoginFormService;
import com.welrabex.orderexpress.network.service.LoginServiceGenerator;
import com.welrabex.orderexpress.service.AccountsRetrievalService;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;
import com.github.ajalt.reprint.core.Reprint;

import java.util.UUID;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Log-in screen (drawer position 1). The user name and password are posted to the SiteMinder
 * form, whose SMSESSION cookie buys a JSON web token; with both the LoginManager session starts and
 * AccountsRetrievalService downloads the user's accounts, whose result broadcast ends the login.
 *
 * "startedForResult" selects what follows: LOGIN_ON_STARTUP_CODE (MainActivity) answers
 * RESULT_OK; SELECT_ACCOUNT_AFTER_LOGIN lets the user pick an account in AccountsActivity and
 * returns its result ("returnSelectedShipToKey"); without it (the drawer) MainActivity opens the
 * last main screen. With fingerprint login turned on in the settings, the first password login
 * stores the password encrypted (EncryptionHelper) and later logins can use the fingerprint
 * instead.
 */
public class LoginActivity extends BaseNavDrawerActivity
        implements LoginFingerprintAuthenticationDialogFragment.AuthenticationFragmentCompletionListener {

    /**
     * Intent extra read once in onCreate; when it is absent the value is 0, which matches neither
     * request code in finishLogin and so selects the MainActivity path.
     */
    public static final String STARTED_FOR_RESULT = "startedForResult";
    public static final int SELECT_ACCOUNT_AFTER_LOGIN = 3;
    /**
     * findSessionCookie matches the exact, case-sensitive prefix "SMSESSION=" at the start of a
     * Set-Cookie value.
     */
    static final String SM_SESSION_COOKIE = "SMSESSION";

    EditText usernameInput;
    EditText passwordInput;
    Button loginButton;
    TextView errorText;
    ProgressBar progressBar;

    /**
     * Fixed for the life of the activity; finishLogin, getNavIcon and navIconClicked all branch on
     * it.
     */
    int startedForResult;
    SharedPreferencesManager preferencesManager;
    EncryptionHelper encryptionHelper;

    /** Set from the start of a login until its accounts broadcast; the password is kept for fingerprint enrollment. */
    boolean loggingIn;
    String pendingUsername;
    String pendingPassword;

    /**
     * Registered in onCreate and unregistered in onDestroy. Any broadcast that arrives while
     * loggingIn is false is ignored, including one that lands after loginFailed has already ended
     * the attempt.
     */
    private final BroadcastReceiver accountsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!loggingIn) {
                return;
            }
            if (AccountsRetrievalService.ACCOUNT_RETRIEVAL_SUCCESS.equals(
                    intent.getStringExtra(AccountsRetrievalService.ACCOUNT_RETRIEVAL_STATUS))) {
                loginSucceeded();
            } else {
                // The session was already started in requestToken, so it is ended here; otherwise
                // a failed login would leave the user logged in with no accounts.
                getLoginManager().logout();
                loginFailed(R.string.login_error_accounts);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupToolbar, which asks getNavIcon.
        startedForResult = getIntent().getIntExtra(STARTED_FOR_RESULT, 0);
        preferencesManager = SharedPreferencesManager.sharedInstance();
        encryptionHelper = new EncryptionHelper();

        setupContentView(R.layout.activity_login);
        usernameInput = (EditText) findViewById(R.id.login_username_input);
        passwordInput = (EditText) findViewById(R.id.login_password_input);
        errorText = (TextView) findViewById(R.id.login_error_text);
        progressBar = (ProgressBar) findViewById(R.id.login_progress);
        loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });
        setupToolbar(R.id.login_toolbar, R.string.login_title);

        // Registered before any login can start, so the status broadcast from a login begun on
        // this screen cannot arrive before the receiver exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(accountsReceiver,
                new IntentFilter(AccountsRetrievalService.ACCOUNTS_RETRIEVAL_RESULT_ACTION));

        // Only on a fresh start, so a recreated activity does not show a second prompt. It also
        // needs the settings switch, a stored password, and hardware with at least one enrolled
        // fingerprint.
        if (savedInstanceState == null && preferencesManager.getFingerprintAuthEnabledSettings()
                && preferencesManager.getFingerprintPasswordSet() && isFingerprintUsable()) {
            usernameInput.setText(preferencesManager.getFingerprintUsername());
            LoginFingerprintAuthenticationDialogFragment.createFingerprintDialogForLogin().show(
                    getSupportFragmentManager(), LoginFingerprintAuthenticationDialogFragment.FINGERPRINT_LOGIN_FRAGMENT_TAG);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accountsReceiver);
        super.onDestroy();
    }

    void onLoginClicked() {
        // Only the user name is trimmed, so leading or trailing spaces in a password are kept. If
        // either field is empty, no request is sent.
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showError(R.string.login_error_empty_fields);
            return;
        }
        login(username, password);
    }

    /** Posts the login form; offline, the please-connect dialog is shown instead. */
    void login(final String username, final String password) {
        // A result of zero or less counts as offline. Nothing else changes, so loggingIn and the
        // progress bar keep their previous state.
        if (NetworkUtils.haveNetworkConnection(getApplicationContext()) <= 0) {
            FlurryWrapper.logEvent("OfflineWarning", "From", "Login");
            new PleaseConnectDialogFragment().show(getFragmentManager(), DrawerManager.PLEASE_CONNECT_FRAGMENT_TAG);
            return;
        }
        // Set before the request so that accountsReceiver accepts the later broadcast. The
        // password is kept until finishLogin or loginFailed in case fingerprint enrollment
        // follows.
        loggingIn = true;
        pendingUsername = username;
        pendingPassword = password;
        errorText.setVisibility(View.GONE);
        // Also disables the login button, so a second login cannot start while this one is
        // running.
        showProgress(true);

        LoginServiceGenerator.createServiceForm(LoginFormService.class)
                .loginWithFormMapsSeparateLoginNoQueryEncoded(LoginServiceGenerator.getFullLoginFormUrl(),
                        LoginServiceGenerator.getQueryMapForLoginFormNoAuthEncoded(),
                        LoginServiceGenerator.getFieldMapForLoginFormNoAuthEncoded(), username, password)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        // Accepted credentials redirect with the session cookie; refused ones
                        // answer the login page again without it.
                        final String smSession = findSessionCookie(response.headers());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(smSession)) {
                                    loginFailed(R.string.login_error_invalid_credentials);
                                } else {
                                    requestToken(username, smSession);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loginFailedOnUiThread(R.string.login_error_general);
                    }
                });
    }

    /**
     * Returns the first matching header. For example, "SMSESSION=abc123; path=/; secure" gives
     * "abc123", and "SMSESSION=xyz" with no attributes gives "xyz". "SMSESSION=" gives an empty
     * string, which the caller treats as refused, just as it treats null when no header matches.
     */
    static String findSessionCookie(Headers headers) {
        for (String cookie : headers.values("Set-Cookie")) {
            if (cookie.startsWith(SM_SESSION_COOKIE + "=")) {
                String value = cookie.substring(SM_SESSION_COOKIE.length() + 1);
                int end = value.indexOf(';');
                return end < 0 ? value : value.substring(0, end);
            }
        }
        return null;
    }

    /**
     * Sends the session cookie, the user name, the API key and a new random UUID string on every
     * call.
     */
    void requestToken(final String username, final String smSession) {
        JWTServiceGenerator.createService(JWTService.class)
                .getToken(smSession, username, ServiceKeyWrapper.getAPIKey(), UUID.randomUUID().toString())
                .enqueue(new Callback<JWTokenResponse>() {
                    @Override
                    public void onResponse(Call<JWTokenResponse> call, Response<JWTokenResponse> response) {
                        // Null when the HTTP status failed or the body was missing. The helper
                        // check then routes null, like any token it rejects, to the general error.
                        final String token = response.isSuccessful() && response.body() != null
                                ? response.body().getAccessToken() : null;
                        if (JWTokenRefreshHelper.isEmptyOrUnauthorized(token)) {
                            loginFailedOnUiThread(R.string.login_error_general);
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The session is recorded before the accounts service starts. The
                                // service's result reaches accountsReceiver, which completes or
                                // undoes this login.
                                getLoginManager().login(username, smSession, token);
                                AccountsRetrievalService.startAccountsRetrievalService(LoginActivity.this, username, token);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<JWTokenResponse> call, Throwable t) {
                        loginFailedOnUiThread(R.string.login_error_general);
                    }
                });
    }

    /** Retrofit may answer on its own thread (off Android), so view work is handed to the UI thread. */
    void loginFailedOnUiThread(final int messageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginFailed(messageId);
            }
        });
    }

    /**
     * Runs on the UI thread only. It drops the kept password and re-enables the button; the error
     * text replaces any earlier message.
     */
    void loginFailed(int messageId) {
        FlurryWrapper.logEvent("Login", "Result", "Failure");
        loggingIn = false;
        pendingPassword = null;
        showProgress(false);
        showError(messageId);
    }

    void loginSucceeded() {
        FlurryWrapper.logEvent("Login", "Result", "Success");
        loggingIn = false;
        showProgress(false);
        // Runs before any fingerprint dialog or navigation, so the drawer already shows the
        // logged-in state.
        drawerManager.refreshDrawerContents();

        // Three outcomes: with the setting off, stored credentials and the key are wiped; with the
        // setting on, nothing stored and usable hardware, the enrollment dialog opens; in every
        // other case the login finishes at once.
        if (!preferencesManager.getFingerprintAuthEnabledSettings()) {
            // Fingerprint login was turned off: forget the stored password.
            if (preferencesManager.getFingerprintPasswordSet()) {
                preferencesManager.setFingerprintCredentials(null, null);
                encryptionHelper.deleteKeyStoreKey();
            }
        } else if (!preferencesManager.getFingerprintPasswordSet() && isFingerprintUsable()) {
            // finishLogin follows the enrollment dialog.
            LoginFingerprintAuthenticationDialogFragment.createFingerprintDialogForEnroll().show(
                    getSupportFragmentManager(), LoginFingerprintAuthenticationDialogFragment.FINGERPRINT_ENROLL_FRAGMENT_TAG);
            return;
        }
        finishLogin();
    }

    /**
     * Clears the kept password, so it lives only until enrollment has been decided. In
     * select-account mode the activity stays open and relays AccountsActivity's answer through
     * onActivityResult.
     */
    void finishLogin() {
        pendingPassword = null;
        if (startedForResult == SELECT_ACCOUNT_AFTER_LOGIN) {
            Intent intent = new Intent(this, AccountsActivity.class);
            intent.putExtra(AccountsActivity.STARTED_FOR_RESULT, AccountsActivity.PICK_ACCOUNT);
            startActivityForResult(intent, ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT);
        } else if (startedForResult == ActivityRequestConstants.LOGIN_ON_STARTUP_CODE) {
            setResult(RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes on the result code and data unchanged, including a cancel.
        if (requestCode == ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT) {
            // The picked account (or the cancel) goes back to the screen that asked for it.
            setResult(resultCode, data);
            finish();
        } else if (requestCode == ActivityRequestConstants.DEVICE_CREDENTIAL_VERIFY_ACCESS_CODE_ENROLL) {
            if (resultCode == RESULT_OK) {
                storeFingerprintPassword();
            }
            finishLogin();
        } else if (requestCode == ActivityRequestConstants.DEVICE_CREDENTIAL_VERIFY_ACCESS_CODE_AUTHENTICATE) {
            if (resultCode == RESULT_OK) {
                loginWithStoredPassword(false);
            } else {
                showError(R.string.login_error_fingerprint);
            }
        }
    }

    // ----- Fingerprint login ----- //

    boolean isFingerprintUsable() {
        return Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered();
    }

    @Override
    public void onAuthenticationSuccess(int state) {
        // Trace: if storing works, the login finishes. If it fails and a lock prompt opens,
        // finishLogin waits for onActivityResult. If it fails and the device has no lock, the
        // login finishes without saving the password.
        if (state == LoginFingerprintAuthenticationDialogFragment.ENROLL_FINGERPRINT) {
            encryptionHelper.createKey();
            // The new key needs a recent device authentication; without one, confirm the screen lock.
            if (storeFingerprintPassword()
                    || !confirmDeviceCredential(ActivityRequestConstants.DEVICE_CREDENTIAL_VERIFY_ACCESS_CODE_ENROLL)) {
                finishLogin();
            }
        } else {
            // Any other state means a fingerprint login; it may ask for the screen lock once if
            // decryption fails.
            loginWithStoredPassword(true);
        }
    }

    @Override
    public void onAuthenticationCancel(int state) {
        fingerprintDialogClosed(state);
    }

    @Override
    public void onUsePasswordInstead(int state) {
        fingerprintDialogClosed(state);
    }

    @Override
    public void onAuthenticationCompleteFailure(int state) {
        fingerprintDialogClosed(state);
    }

    /** Without enrollment the login simply ends; without a fingerprint login the form stays. */
    void fingerprintDialogClosed(int state) {
        if (state == LoginFingerprintAuthenticationDialogFragment.ENROLL_FINGERPRINT) {
            finishLogin();
        }
    }

    /** Encrypts and stores the password of the login in progress; false when encryption failed. */
    boolean storeFingerprintPassword() {
        String encryptedPassword = encryptionHelper.tryEncrypt(pendingPassword);
        // An empty or null ciphertext counts as failure, and the stored credentials are then left
        // as they were.
        if (TextUtils.isEmpty(encryptedPassword)) {
            return false;
        }
        // Stores the user name together with the ciphertext, so a later fingerprint login fills in
        // that same user name.
        preferencesManager.setFingerprintCredentials(pendingUsername, encryptedPassword);
        return true;
    }

    void loginWithStoredPassword(boolean mayConfirmDeviceCredential) {
        // An empty or null result means decryption failed, which leads to the screen-lock prompt
        // or the fingerprint error.
        String password = encryptionHelper.decryptString(preferencesManager.getFingerprintEncryptedPassword());
        if (!TextUtils.isEmpty(password)) {
            login(preferencesManager.getFingerprintUsername(), password);
        } else if (!mayConfirmDeviceCredential
                || !confirmDeviceCredential(ActivityRequestConstants.DEVICE_CREDENTIAL_VERIFY_ACCESS_CODE_AUTHENTICATE)) {
            showError(R.string.login_error_fingerprint);
        }
    }

    /** Asks for the screen lock (PIN, pattern or password); false when the device has none. */
    boolean confirmDeviceCredential(int requestCode) {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // The platform returns null when no secure lock screen is set. Passing null for the title
        // and description leaves the system's default texts.
        Intent intent = keyguardManager == null ? null : keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent == null) {
            return false;
        }
        startActivityForResult(intent, requestCode);
        return true;
    }

    // ----- Views ----- //

    void showError(int messageId) {
        errorText.setText(messageId);
        errorText.setVisibility(View.VISIBLE);
    }

    void showProgress(boolean show) {
        // Used in pairs: true when a request starts, false in loginFailed and loginSucceeded.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!show);
    }

    @Override
    protected int getNavIcon() {
        // In select-account mode the screen sits on top of the screen that asked, so it shows a
        // back chevron; otherwise it uses the base class icon.
        return startedForResult == SELECT_ACCOUNT_AFTER_LOGIN ? R.drawable.ic_chevron_left : super.getNavIcon();
    }

    @Override
    View.OnClickListener navIconClicked() {
        // Finishing without setResult gives the caller RESULT_CANCELED, the default result of an
        // activity.
        if (startedForResult != SELECT_ACCOUNT_AFTER_LOGIN) {
            return super.navIconClicked();
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }

    @Override
    protected int getCurrentActivityPosition() {
        // Marks the login row as the current drawer position.
        return DrawerManager.LOGIN;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        // Drawer selections made on this screen navigate at once, without a warning first.
        return false;
    }
}
