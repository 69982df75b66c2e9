/*
 * Shows a confirmation alert with a title, a message, a checkbox and two buttons, and reports the
 * user's choice to a listener. newInstance stores the four strings in the fragment arguments.
 * onCreate copies them into fields, and the fragment framework then calls onCreateDialog, which
 * builds the AlertDialog from those fields and an inflated checkbox layout. The first button
 * reports confirmation together with the checkbox state, while the second button and any cancel
 * both report onDialogCanceled. The listener is held only in a field set through
 * setDialogListener, not in the arguments.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.dialog.BaseDialogFragment;

/**
 * Confirm dialog that has a checkbox option
 */
public class ConfirmWithCheckboxDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by newInstance, which writes the values, and getArgs, which reads them
     * back.
     */
    private static final String ARG_MESSAGE_KEY = "message";
    private static final String ARG_BUTTON_TEXT1_KEY = "button1";
    private static final String ARG_BUTTON_TEXT2_KEY = "button2";
    private static final String ARG_TITLE_KEY = "title";

    /**
     * Receives the button and cancel callbacks. When it is null, the buttons just dismiss the
     * fragment and a cancel reports nothing.
     */
    private ConfirmWithCheckboxDialogFragmentListener mListener;
    private String mButtonText1;
    private String mButtonText2;
    private String mTitle;
    private String mMessage;

    public interface ConfirmWithCheckboxDialogFragmentListener {
        /** Positive button action click. */
        void onDialogPositiveButtonClicked(DialogFragment dialog, boolean isChecked);

        /** Dialog was canceled or the cancel button was clicked. */
        void onDialogCanceled(DialogFragment dialog);
    }

    /** Returns a new {@link ConfirmWithCheckboxDialogFragment}. */
    public static ConfirmWithCheckboxDialogFragment newInstance(String title, String message,
                                                                String buttonText1, String buttonText2) {
        ConfirmWithCheckboxDialogFragment fragment = new ConfirmWithCheckboxDialogFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_TITLE_KEY, title);
        args.putString(ARG_MESSAGE_KEY, message);
        args.putString(ARG_BUTTON_TEXT1_KEY, buttonText1);
        args.putString(ARG_BUTTON_TEXT2_KEY, buttonText2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here fills the fields before onCreateDialog uses them.
        getArgs();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_checkbox, null);
        // Kept in a local so the positive-button lambda can read its checked state at the moment
        // of the click.
        final CheckBox checkBox = view.findViewById(R.id.checkbox);

        alertDialogBuilder.setView(view);
        alertDialogBuilder.setTitle(mTitle);
        alertDialogBuilder.setMessage(mMessage);

        // Button text 1 labels the positive button. With a listener set, the fragment does not
        // call dismiss itself and leaves that to the listener and the dialog.
        alertDialogBuilder.setPositiveButton(mButtonText1, (dialogInterface, which) -> {
            if (mListener != null) {
                mListener.onDialogPositiveButtonClicked(this, checkBox.isChecked());
            } else {
                dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton(mButtonText2, (dialogInterface, which) -> {
            if (mListener != null) {
                mListener.onDialogCanceled(this);
            } else {
                dismiss();
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // Touches outside the dialog do not cancel it, but the back key still does and reaches
        // onCancel.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (mListener != null) {
            // This is the same callback the negative button sends, so the listener cannot tell a
            // back-key cancel from the second button.
            mListener.onDialogCanceled(this);
        }
    }

    private void getArgs() {
        final Bundle args = getArguments();

        // Without arguments all four fields stay null.
        if (args != null) {
            mTitle = args.getString(ARG_TITLE_KEY);
            mButtonText1 = args.getString(ARG_BUTTON_TEXT1_KEY);
            mButtonText2 = args.getString(ARG_BUTTON_TEXT2_KEY);
            mMessage = args.getString(ARG_MESSAGE_KEY);
        }
    }

    public void setDialogListener(final ConfirmWithCheckboxDialogFragmentListener l) {
        mListener = l;
    }
}
