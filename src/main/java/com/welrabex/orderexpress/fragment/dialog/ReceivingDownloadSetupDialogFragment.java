package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

/**
 * Use this class to create setup choice dialogs for a user to choose a receiving option as they go through the receiving onboarding.
 * Multiple dialogs may appear before a user can actually go to work.
 * The creation of these three dialogs is similar, but the callbacks and tracking steps are slightly different.
 */
public class ReceivingDownloadSetupDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

  /**
   * Stores the resource ids and the step as arguments so the dialog can be rebuilt from them.
   */
  protected static ReceivingDownloadSetupDialogFragment createSetupDialogWith(int titleResourceKey,
                                                                              int messageResourceKey, int firstChoiceResourceKey,
                                                                              int secondChoiceResourceKey, int step) {
    // Everything needed to rebuild the dialog goes into arguments, so the framework can recreate
    // the fragment with the same step and texts.
    ReceivingDownloadSetupDialogFragment dialogFragment = new ReceivingDownloadSetupDialogFragment();
    Bundle args = new Bundle();
    args.putInt(TITLE_RESOURCE, titleResourceKey);
    args.putInt(MESSAGE_RESOURCE, messageResourceKey);
    args.putInt(CHOICE_ONE_TEXT_RESOURCE, firstChoiceResourceKey);
    args.putInt(CHOICE_TWO_TEXT_RESOURCE, secondChoiceResourceKey);
    args.putInt(STEP, step);
    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  /**
   * Step 1 of the onboarding sequence.
   */
  public static ReceivingDownloadSetupDialogFragment createShipmentsVsInvoiceDialog() {
    int titleKey = R.string.receiving_onboarding_dialog_title;
    return createSetupDialogWith(titleKey,
                                 R.string.shipments_or_invoice_dialog_message,
                                 R.string.shipments_or_invoice_dialog_shipments_choice,
                                 R.string.shipments_or_invoice_dialog_invoices_choice, 1);
  }

  /**
   * Step 2 of the onboarding sequence.
   */
  public static ReceivingDownloadSetupDialogFragment createReceivingOveragesDialog() {
    int titleKey = R.string.receiving_onboarding_dialog_title;
    return createSetupDialogWith(titleKey,
                                 R.string.shipments_overages_dialog_message,
                                 R.string.shipments_overages_dialog_overage_choice,
                                 R.string.shipments_overages_dialog_no_overage_choice, 2);
  }

  /**
   * Step 3, equal to FINAL_STEP, so its positive button reads as the get-to-work label instead of
   * continue.
   */
  public static ReceivingDownloadSetupDialogFragment createViewOnlyDialog() {
    int titleKey = R.string.receiving_onboarding_dialog_title;
    return createSetupDialogWith(titleKey, R.string.view_only_dialog_message,
                                 R.string.view_only_dialog_read_only_choice,
                                 R.string.view_only_dialog_always_modifiable_choice, 3);
  }

  public interface ReceivingOptionSelection {

    /**
     * When continue is pressed, the step and the chosen option are passed through so that the sequence can continue.
     */
    public void onContinueReceivingDownloadSetupPressed(int step, int choice);

    /**
     * Called with the step that was showing when cancel was pressed.
     */
    public void onCancelReceivingDownloadSetupPressed(int step);
  }

  public static final String TITLE_RESOURCE = "titleResource";

  public static final String MESSAGE_RESOURCE = "messageResource";

  public static final String CHOICE_ONE_TEXT_RESOURCE = "choiceOneTextResource";

  public static final String CHOICE_TWO_TEXT_RESOURCE = "choiceTwoTextResource";

  public static final String STEP = "step";

  /**
   * Must match the step number passed by createViewOnlyDialog so the last dialog gets the final
   * button label.
   */
  public static final int FINAL_STEP = 3;

  /**
   * The integer resource id for the title of the dialog box.
   */
  int titleRes;

  /**
   * Text resource id for the message at the top of the dialog box.
   */
  int messageRes;

  /**
   * The keyed resource for the first choice as an integer (should be a text resource id).
   */
  int choiceOneRes;

  /**
   * The keyed resource for the second choice as an integer (should be a text resource id).
   */
  int choiceTwoRes;

  /**
   * Onboarding step number, 1 to 3, taken from the arguments.
   */
  int step;

  /**
   * Index of the checked choice within the radio group; the first choice is checked by default.
   */
  int checkedOption = 0;

  View dialogView;

  /**
   * Taken from the context this fragment is attached to.
   */
  ReceivingOptionSelection receivingOptionSelectionListener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Without arguments all resource ids and the step stay 0.
    Bundle args = getArguments();
    if (args != null) {
      this.titleRes = args.getInt(TITLE_RESOURCE);
      this.messageRes = args.getInt(MESSAGE_RESOURCE);
      this.choiceOneRes = args.getInt(CHOICE_ONE_TEXT_RESOURCE);
      this.choiceTwoRes = args.getInt(CHOICE_TWO_TEXT_RESOURCE);
      this.step = args.getInt(STEP);
    }

    try {
      // The hosting context must implement ReceivingOptionSelection; otherwise attaching fails
      // with a descriptive ClassCastException.
      this.receivingOptionSelectionListener = (ReceivingOptionSelection) context;
    }
    catch (ClassCastException castEx) {
      throw new ClassCastException(context.toString()
                                   + " must implement ReceivingDownloadSetupDialogFragment.ReceivingOptionSelection");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so click callbacks after detach become no-ops instead of calling into a gone
    // activity.
    this.receivingOptionSelectionListener = null;
    this.dialogView = null;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
    builder.setTitle(titleRes);

    LayoutInflater inflater = getActivity().getLayoutInflater();
    this.dialogView = inflater.inflate(R.layout.radiobutton_dialog, null);
    builder.setView(dialogView);

    TextView messageTextView = (TextView) this.dialogView.findViewById(R.id.dialog_text);
    messageTextView.setText(messageRes);

    RadioGroup radioGroup = (RadioGroup) this.dialogView.findViewById(R.id.radio_group);
    addRadioButtonToRadioGroupWithText(getActivity(), radioGroup, choiceOneRes);
    addRadioButtonToRadioGroupWithText(getActivity(), radioGroup, choiceTwoRes);

    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, @IdRes int radioButtonId) {
        // Maps the checked button id back to its position, so checkedOption is 0 for the first
        // choice and 1 for the second.
        int numberOfChildren = radioGroup.getChildCount();
        for (int i = 0; i < numberOfChildren; i++) {
          RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
          if (radioButton.getId() == radioButtonId) {
            ReceivingDownloadSetupDialogFragment.this.checkedOption = i;
          }
        }
      }
    });

    // The first choice is checked by default.
    RadioButton defaultChecked = (RadioButton) radioGroup.getChildAt(0);
    // Checking after the listener is set makes the listener record index 0 straight away.
    defaultChecked.setChecked(true);

    builder.setNegativeButton(R.string.button_cancel, onCancelListener);
    builder.setPositiveButton(step == FINAL_STEP ? R.string.button_get_to_work : R.string.button_continue, onContinueListener);

    return builder.create();
  }

  // Reports that the current step was cancelled.
  DialogInterface.OnClickListener onCancelListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      // A click that arrives after detach is ignored.
      if (receivingOptionSelectionListener == null) {
        return;
      }

      receivingOptionSelectionListener.onCancelReceivingDownloadSetupPressed(step);
    }
  };

  // Reports the checked option for the current step.
  DialogInterface.OnClickListener onContinueListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      if (receivingOptionSelectionListener == null) {
        return;
      }

      // Passes the step together with the chosen index (0 or 1) so the host can pick the next
      // dialog.
      receivingOptionSelectionListener.onContinueReceivingDownloadSetupPressed(step, checkedOption);
    }
  };

  /**
   * Adds a radio button with the given text to the group; does nothing when the group or context is null.
   */
  protected static RadioGroup addRadioButtonToRadioGroupWithText(Context context, RadioGroup radioGroup, int textKey) {
    // Returns the group unchanged when there is nothing to add to or no context to build a button.
    if (radioGroup == null || context == null) {
      return radioGroup;
    }

    AppCompatRadioButton radioButton = new AppCompatRadioButton(context);

    radioButton.setText(textKey);

    radioGroup.addView(radioButton);

    return radioGroup;
  }

}
