/*
 * Shows a dialog with one single-line text field, optionally masked as a password, and passes the
 * trimmed text to an InputTextDialogFragmentListener. Options travel in the fragment arguments:
 * newInstance stores them, onCreate copies them into fields and, after recreation, prefers the
 * text saved by onSaveInstanceState. onCreateDialog builds the field and the AlertDialog; onResume
 * then takes over the positive button, and onTextChanged keeps it enabled only while the field is
 * non-empty unless empty input is allowed. The negative button and cancel both report
 * onDialogCanceled.
 */
package com.valrinex.android.library.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.valrinex.android.library.common.util.ViewUtils;

/**
 * Usage:
 * Put the following code somewhere (Activity, Fragment, etc..)
 * FragmentManager fm = getSupportFragmentManager();
 * InputTextDialogFragment dialogFragment = InputTextDialogFragment.newInstance("title", "positiveLabel", "negativeLabel", null, null, false, false);
 * dialogFragment.show(fm, "dialog");
 *
 * In the activity that sets the listener must implements InputTextDialogFragmentListener and to handle the responses.
 */

public class InputTextDialogFragment extends BaseDialogFragment implements TextWatcher {

    private static final String ARG_TITLE_KEY = "title";
    private static final String ARG_BUTTON_TEXT1_KEY = "button1";
    private static final String ARG_BUTTON_TEXT2_KEY = "button2";
    private static final String ARG_MESSAGE_KEY = "message";
    private static final String ARG_INPUT_TEXT_KEY = "inputText";
    private static final String ARG_IS_PASSWORD_KEY = "isPassword";
    private static final String ARG_HIGHLIGHT_TEXT_ON_CREATE_KEY = "highlightTextOnCreate";
    private static final String ARG_SHOW_KEYBOARD_ON_CREATE_KEY = "showKeyboardOnCreate";
    private static final String ARG_CAN_BE_EMPTY = "canBeEmpty";

    /**
     * Protected, so subclasses can use them; mEditText exists only after onCreateDialog has run.
     */
    protected InputTextDialogFragmentListener mListener;
    private String mTitle;
    private String mButtonText1;
    private String mButtonText2;
    private String mMessage;
    /**
     * Text placed in the field when the dialog is built: the argument value, or the saved text
     * after recreation.
     */
    private String mEditTextValue;
    private boolean mIsPassword;
    private boolean mHighlightTextOnCreate;
    private boolean mShowKeyboardOnCreate;
    private boolean mCanBeEmpty;
    protected EditText mEditText;

    /**
     * Short form: the text is not selected on first focus and the keyboard is shown at once.
     */
    public static InputTextDialogFragment newInstance(String title, String button1Text, String button2Text, String message, String editTextValue, boolean isPassword, boolean canBeEmpty) {
        InputTextDialogFragment fragment = new InputTextDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE_KEY, title);
        args.putString(ARG_BUTTON_TEXT1_KEY, button1Text);
        args.putString(ARG_BUTTON_TEXT2_KEY, button2Text);
        args.putString(ARG_MESSAGE_KEY, message);
        args.putString(ARG_INPUT_TEXT_KEY, editTextValue);
        args.putBoolean(ARG_IS_PASSWORD_KEY, isPassword);
        args.putBoolean(ARG_HIGHLIGHT_TEXT_ON_CREATE_KEY, false);
        args.putBoolean(ARG_SHOW_KEYBOARD_ON_CREATE_KEY, true);
        args.putBoolean(ARG_CAN_BE_EMPTY, canBeEmpty);
        fragment.setArguments(args);
        return fragment;
    }

    public static InputTextDialogFragment newInstance(String title, String button1Text, String button2Text, String message, String editTextValue, boolean isPassword, boolean canBeEmpty, boolean highlightTextOnCreate, boolean showKeyboardOnCreate) {
        InputTextDialogFragment fragment = new InputTextDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE_KEY, title);
        args.putString(ARG_BUTTON_TEXT1_KEY, button1Text);
        args.putString(ARG_BUTTON_TEXT2_KEY, button2Text);
        args.putString(ARG_MESSAGE_KEY, message);
        args.putString(ARG_INPUT_TEXT_KEY, editTextValue);
        args.putBoolean(ARG_IS_PASSWORD_KEY, isPassword);
        args.putBoolean(ARG_HIGHLIGHT_TEXT_ON_CREATE_KEY, highlightTextOnCreate);
        args.putBoolean(ARG_SHOW_KEYBOARD_ON_CREATE_KEY, showKeyboardOnCreate);
        args.putBoolean(ARG_CAN_BE_EMPTY, canBeEmpty);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        getArgs(args);
        // Saved text replaces the argument text, so what the user typed survives recreation such
        // as rotation.
        if (savedInstanceState != null) {
            mEditTextValue = savedInstanceState.getString(ARG_INPUT_TEXT_KEY, mEditTextValue);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The password visibility toggle appears only for password fields.
        TextInputLayout inputLayout = new TextInputLayout(getContext());
        inputLayout.setPasswordVisibilityToggleEnabled(mIsPassword);

        mEditText = new AppCompatEditText(getContext());
        mEditText.setText(mEditTextValue);
        mEditText.setSingleLine();
        // Either the whole text is selected on focus so typing replaces it, or the caret goes
        // after the last character; with null text neither is set.
        if (mHighlightTextOnCreate) {
            mEditText.setSelectAllOnFocus(true);
        } else if (mEditTextValue != null) {
            mEditText.setSelection(mEditTextValue.length());
        }
        // The fragment is its own TextWatcher, so onTextChanged runs on each edit.
        mEditText.addTextChangedListener(this);
        if (mIsPassword) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (mShowKeyboardOnCreate) {
            // Posted so the focus and keyboard requests run after the field is attached to the
            // shown dialog.
            mEditText.post(() -> {
                mEditText.requestFocusFromTouch();
                InputMethodManager lManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(mEditText, 0);
            });
        }
        inputLayout.setPadding(ViewUtils.dpToPx(24), 0, ViewUtils.dpToPx(24), 0);
        inputLayout.addView(mEditText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mTitle);

        builder.setView(inputLayout);
        if (mMessage != null) {
            builder.setMessage(mMessage);
        }
        // This handler stands only until onResume replaces the positive button's click listener.
        builder.setPositiveButton(
                mButtonText1, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDialogPositiveButtonClicked(InputTextDialogFragment.this, getText().trim());
                    } else {
                        dismiss();
                    }
                });
        builder.setNegativeButton(
                mButtonText2, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDialogCanceled(InputTextDialogFragment.this);
                    } else {
                        dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        // Outside touches do not cancel; the back key still cancels through onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog returns null when the fragment is not shown as a dialog, and the button setup
        // is skipped then.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            // Sets only the initial state: empty text with mCanBeEmpty false starts the button
            // disabled, and later edits are handled by onTextChanged.
            if (!mCanBeEmpty && TextUtils.isEmpty(getText())) {
                positiveButton.setEnabled(false);
            }

            // Setting the listener on the Button itself bypasses the dialog's own handler, so a
            // positive click no longer dismisses the dialog; with a listener set, dismissing is up
            // to it, which lets it keep the dialog open. Example: typed "  name " is reported as
            // "name".
            positiveButton.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onDialogPositiveButtonClicked(InputTextDialogFragment.this, getText().trim());
                } else {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onDialogCanceled(InputTextDialogFragment.this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key as the argument text so onCreate reads it back in place of the
        // argument.
        outState.putString(ARG_INPUT_TEXT_KEY, getText());
    }

    /**
     * Booleans absent from the bundle read as false.
     */
    private void getArgs(Bundle args) {
        mTitle = args.getString(ARG_TITLE_KEY);
        mButtonText1 = args.getString(ARG_BUTTON_TEXT1_KEY);
        mButtonText2 = args.getString(ARG_BUTTON_TEXT2_KEY);
        mMessage = args.getString(ARG_MESSAGE_KEY);
        mEditTextValue = args.getString(ARG_INPUT_TEXT_KEY);
        mIsPassword = args.getBoolean(ARG_IS_PASSWORD_KEY);
        mHighlightTextOnCreate = args.getBoolean(ARG_HIGHLIGHT_TEXT_ON_CREATE_KEY);
        mShowKeyboardOnCreate = args.getBoolean(ARG_SHOW_KEYBOARD_ON_CREATE_KEY);
        mCanBeEmpty = args.getBoolean(ARG_CAN_BE_EMPTY);
    }

    private String getText() {
        return mEditText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length counts spaces, so text of only spaces enables the button even though the trimmed
        // text sent is empty.
        if (!mCanBeEmpty) {
            AlertDialog dialog = (AlertDialog) getDialog();
            if (dialog != null) {
                dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(s.length() > 0);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setDialogListener(InputTextDialogFragmentListener dialogListener) {
        mListener = dialogListener;
    }

    public interface InputTextDialogFragmentListener {
        void onDialogPositiveButtonClicked(DialogFragment dialog, String text);

        void onDialogCanceled(DialogFragment dialog);
    }
}
