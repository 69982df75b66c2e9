/*
 * Shows a modal dialog with a message and a progress bar, optionally cancelable. newInstance
 * stores the message and cancelable flag in the arguments, and onCreate reads them back.
 * onCreateView applies the flag to the fragment, and onCreateDialog builds the AlertDialog from
 * the dialog_progress layout and keeps its progress bar. Callers then push percentages through
 * updateProgress and can register a listener that onCancel forwards to.
 */
package com.valrinex.android.files.presentation.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.dialog.BaseDialogFragment;

public class ProgressDialogFragment extends BaseDialogFragment {

    private static final String ARG_MESSAGE_KEY = "message";
    private static final String ARG_CANCELABLE = "cancelable";

    private ProgressBar progressBar;
    private DialogInterface.OnCancelListener onCancelListener;
    private String message;
    /**
     * Defaults to true, but getArgs overwrites it in onCreate, so onCreateView and onCreateDialog
     * see the value from the arguments.
     */
    private boolean isCancelable = true;

    public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_KEY, message);
        bundle.putBoolean(ARG_CANCELABLE, cancelable);
        progressDialogFragment.setArguments(bundle);
        return progressDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView and onCreateDialog, which read message and isCancelable.
        // getArgs expects the arguments that newInstance sets.
        getArgs();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the fragment's cancelable state from the argument, which governs whether the shown
        // dialog can be cancelled at all.
        setCancelable(isCancelable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_progress, null, false);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(message);
        // Kept so updateProgress can drive the bar once the dialog exists; until then progressBar
        // is null.
        progressBar = view.findViewById(R.id.progress_bar);
        builder.setView(view);

        android.support.v7.app.AlertDialog dialog = builder.create();
        // Touch-outside cancel is wired only when cancelable. The dialog fragment sets itself as
        // the dialog's cancel listener, so onCancel forwards to the listener given here.
        if (isCancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    /**
     * Switches the bar to determinate mode on a 0 to 100 scale, so value is a percentage:
     * updateProgress(40) fills 40 of 100. A call before onCreateDialog finds no bar and does
     * nothing.
     */
    public void updateProgress(int value) {
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(value);
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    private void getArgs() {
        Bundle args = getArguments();
        message = args.getString(ARG_MESSAGE_KEY);
        isCancelable = args.getBoolean(ARG_CANCELABLE);
    }
}
