/*
 * Shows a frameless dialog whose content comes from a remote config value, parsed into
 * DecommissioningModel as pre-launch or post-launch text with one or two buttons. onCreateView
 * inflates the view and calls setupFlurryConfig, which blocks touches on the host window, starts
 * the analytics agent, registers a config listener and fetches. The no-change path and the final
 * error path call onActivateComplete directly; it removes the spinner and the touch block, then
 * fills the screen if the JSON parses. The post-launch second button opens the installed newer app
 * or its store link, and the pre-launch one composes an email. The listener is unregistered in
 * onDestroyView.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.main.PropertyReader;
import com.welrabex.orderexpress.network.entity.account.DecommissioningModel;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class DecommissioningDialogFragment extends DialogFragment {
        /**
         * Bound in onCreateView; the model stays null until the config arrives and parses.
         */
        Button firstButton,secondButton;
        TextView tvHeader,tvBody ;
        ProgressBar progressBar;
        DecommissioningModel decommissioningModel ;
        private FlurryConfigListener flurryConfigListener;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
                Dialog dialog = super.onCreateDialog(savedInstanceState);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                return super.onCreateDialog(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                View v = inflater.inflate(R.layout.fragment_decommissioning, container, false);
                firstButton = v.findViewById(R.id.first_button);
                tvHeader = v.findViewById(R.id.header_title);
                tvBody = v.findViewById(R.id.body_text);
                secondButton = v.findViewById(R.id.second_button);
                progressBar = v.findViewById(R.id.progressBar_cyclic);
                setupFlurryConfig();
                return v;
        }



        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // No frame around the content, with the Holo Light theme.
                int style = DialogFragment.STYLE_NO_FRAME;
                int theme = android.R.style.Theme_Holo_Light;
                setStyle(style, theme);
        }

        @Override
        public void onDestroyView() {
                // Unregistering here stops config callbacks from reaching views that no longer
                // exist.
                FlurryConfig.getInstance().unregisterListener(flurryConfigListener);
                super.onDestroyView();
        }

        private void setupDecommissioningScreen(){
            // Post-launch with exactly one button hides the first and puts that button's title on
            // the second; otherwise items 0 and 1 go to the first and second buttons.
            if (decommissioningModel.getIsOrderExpress2Launched()){
                if (decommissioningModel.getPostLaunchContent().getButtons().size() == 1){
                    firstButton.setVisibility(View.GONE);
                    secondButton.setText(decommissioningModel.getPostLaunchContent().getButtons().get(0).getTitle());
                }else{
                    firstButton.setVisibility(View.VISIBLE);
                    firstButton.setText(decommissioningModel.getPostLaunchContent().getButtons().get(0).getTitle());
                    secondButton.setText(decommissioningModel.getPostLaunchContent().getButtons().get(1).getTitle());
                }
                tvHeader.setText(decommissioningModel.getPostLaunchContent().getTitle());
                tvBody.setText(decommissioningModel.getPostLaunchContent().getDescription());
                firstButton.setOnClickListener(v -> {
                    // The first button's dismiss rule is read from the post-launch content in
                    // this post-launch branch.
                    if(decommissioningModel.getPostLaunchContent().getButtons().get(0).getDismissAction()) {
                        dismiss();
                    }
                });
                secondButton.setOnClickListener(v -> {
                    if(decommissioningModel.getPostLaunchContent().getButtons().get(0).getDismissAction()) {
                        dismiss();
                    }
                    isInstalledOrNot();
                });
            }else{
                // The pre-launch branch always shows both buttons and reads titles 0 and 1, so its
                // content needs at least two buttons.
                firstButton.setText(decommissioningModel.getPreLaunchContent().getButtons().get(0).getTitle());
                tvHeader.setText(decommissioningModel.getPreLaunchContent().getTitle());
                tvBody.setText(decommissioningModel.getPreLaunchContent().getDescription());
                secondButton.setText(decommissioningModel.getPreLaunchContent().getButtons().get(1).getTitle());
                firstButton.setVisibility(View.VISIBLE);
                firstButton.setOnClickListener(v -> {
                    if(decommissioningModel.getPreLaunchContent().getButtons().get(0).getDismissAction()) {
                        dismiss();
                    }
                });
                secondButton.setOnClickListener(v -> {
                    if(decommissioningModel.getPreLaunchContent().getButtons().get(0).getDismissAction()) {
                        dismiss();
                    }
                    shareLocationItems();
                });
            }
        }

    /**
     * Puts the model into the arguments under the key "title"; the screen itself is filled from
     * the fetched config.
     */
    public static DecommissioningDialogFragment newInstance(String title, DecommissioningModel decommissioningModel) {
            DecommissioningDialogFragment frag = new DecommissioningDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("title", (Parcelable) decommissioningModel);
            frag.setArguments(args);
            return frag;
        }

    public void setupFlurryConfig(){
            // Touches on the host activity are blocked until onActivateComplete clears this flag.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            PropertyReader propertyReader = new PropertyReader(getContext());
            // The analytics key is the "flurry.release" property from application.properties.
            String flurryKey = propertyReader.getMyProperties("application.properties").getProperty("flurry.release");

            new FlurryAgent.Builder()
                    .build(getContext(), flurryKey);

            final FlurryConfig mFlurryConfig = FlurryConfig.getInstance();
            flurryConfigListener = new FlurryConfigListener() {

                // A successful fetch only activates the new config; the screen is built in
                // onActivateComplete.
                @Override
                public void onFetchSuccess() {
                    mFlurryConfig.activateConfig();
                }

                // With nothing new fetched, setup continues at once with the cached values.
                @Override
                public void onFetchNoChange() {
                    String msg = mFlurryConfig.getString("orderExpressDecommission", "onFetchNoChange");
                    onActivateComplete(true);
                }

                // During retries the touch block and spinner stay; only a final failure continues
                // with cached values.
                @Override
                public void onFetchError(boolean isRetrying) {
                    if (!isRetrying) {
                        onActivateComplete(true);
                    }
                }

                @Override
                public void onActivateComplete(boolean isCache) {
                    // The block is cleared before parsing, so the host becomes usable even when
                    // the config does not parse.
                    progressBar.setVisibility(View.INVISIBLE);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = mFlurryConfig.getString("orderExpressDecommission", "onActivateComplete");
                    // A null or unparsable config string leaves the model null, and the screen
                    // is then not set up.
                    try {
                        decommissioningModel = new Gson().fromJson(msg, DecommissioningModel.class);
                    } catch (JsonSyntaxException e) {
                        decommissioningModel = null;
                    }
                    System.out.println(msg);
                    if (decommissioningModel == null) {
                        return;
                    }
                    setupDecommissioningScreen();
                }
            };
            mFlurryConfig.registerListener(flurryConfigListener);
            mFlurryConfig.fetchConfig();
        }

    /**
     * Launches the first launcher app whose package name contains the given name; if there is
     * none, the model's store link is opened with ACTION_VIEW.
     */
    private void isInstalledOrNot(){
        String iSorNot = appinstalledOrNot("com.welrabex.orderexpress.two");
        if(iSorNot != null){
            Intent launchIntent1 = getActivity().getPackageManager().getLaunchIntentForPackage(iSorNot);
            startActivity(launchIntent1);
        } else{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(decommissioningModel.getAppStoreLink()));
            startActivity(intent);
        }
    }

    /**
     * Scans every launcher activity, logs each package, and returns the first package name that
     * contains the given text as a substring, or null.
     */
    private String appinstalledOrNot(String uri) {
            PackageManager packageManager = getActivity().getPackageManager();

            Intent i = new Intent(Intent.ACTION_MAIN,null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);

            List<ResolveInfo> availableActivities = getActivity().getPackageManager().queryIntentActivities(i, 0);
            for(ResolveInfo ri:availableActivities){
                Log.d("AppList","__<>"+ri.activityInfo.packageName);
                if(ri.activityInfo.packageName != null && ri.activityInfo.packageName.contains(uri))
                    return ri.activityInfo.packageName;
            }
        return null;
    }

    /**
     * The "message/rfc822" type shows mail apps in the chooser; recipient, subject and body come
     * from the pre-launch content, and if no app can handle it the exception is caught and nothing
     * opens.
     */
    private void shareLocationItems(){
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{decommissioningModel.getPreLaunchContent().getMailId()});
        email.putExtra(Intent.EXTRA_SUBJECT, decommissioningModel.getPreLaunchContent().getMailSubject());
        email.putExtra(Intent.EXTRA_TEXT, decommissioningModel.getPreLaunchContent().getMailBody());
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
        }
    }

}
