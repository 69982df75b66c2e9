/*
 * Shows a two-button confirmation dialog whose title, message and button labels travel in the
 * fragment arguments. newInstance stores them, onCreate copies them into fields, and
 * onCreateDialog builds the AlertDialog from those fields, so onCreate must run first. Responses
 * go to a listener set with setDialogListener: the positive button reports
 * onDialogPositiveButtonClicked, while the negative button and any cancel both report
 * onDialogCanceled.
 */
package com.valrinex.android.library.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Usage:
 * Put the following code somewhere (Activity, Fragment, etc..)
 * FragmentManager fm = getFragmentManager();
 * ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance("dummy title", "message", "Yes", "No");
 * dialogFragment.show(fm, "dialog");
 *
 * In the activity that sets the listener must implements ConfirmDialogFragmentListener and to handle the responses.
 */

public class ConfirmDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys shared by newInstance and getArgs.
     */
    private static final String ARG_TITLE_KEY = "title";
    private static final String ARG_BUTTON_TEXT1_KEY = "button1";
    private static final String ARG_BUTTON_TEXT2_KEY = "button2";
    private static final String ARG_MESSAGE_KEY = "message";

    private ConfirmDialogFragmentListener mListener;
    private String mTitle;
    private String mButtonText1;
    private String mButtonText2;
    private String mMessage;

    public static ConfirmDialogFragment newInstance(String title, String message, String button1Text, String button2Text) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE_KEY, title);
        args.putString(ARG_MESSAGE_KEY, message);
        args.putString(ARG_BUTTON_TEXT1_KEY, button1Text);
        args.putString(ARG_BUTTON_TEXT2_KEY, button2Text);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogListener(ConfirmDialogFragmentListener dialogListener) {
        mListener = dialogListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mTitle);
        builder.setMessage(mMessage);
        // Without a listener, either button simply dismisses the dialog.
        builder.setPositiveButton(
                mButtonText1, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDialogPositiveButtonClicked(ConfirmDialogFragment.this);
                    } else {
                        dismiss();
                    }
                });
        builder.setNegativeButton(
                mButtonText2, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDialogCanceled(ConfirmDialogFragment.this);
                    } else {
                        dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        // Outside touches no longer cancel; the back key still does, and that reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel is reported through the same callback as the negative button, so the listener
        // receives the same call for both.
        if (mListener != null) {
            mListener.onDialogCanceled(ConfirmDialogFragment.this);
        }
    }

    private void getArgs() {
        Bundle args = getArguments();
        // Expects arguments to be set, as newInstance does; a missing key yields null for that
        // field.
        mTitle = args.getString(ARG_TITLE_KEY);
        mButtonText1 = args.getString(ARG_BUTTON_TEXT1_KEY);
        mButtonText2 = args.getString(ARG_BUTTON_TEXT2_KEY);
        mMessage = args.getString(ARG_MESSAGE_KEY);
    }

    public interface ConfirmDialogFragmentListener {
        void onDialogPositiveButtonClicked(DialogFragment dialog);

        void onDialogCanceled(DialogFragment dialog);
    }
}
