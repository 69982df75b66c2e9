/*
 * Collects a passphrase for one file and passes it to the hosting activity, which onAttach
 * captures as the listener before any view exists. onCreateView fills in the file name from the
 * host and wires three exits: the keyboard's done action and the decrypt button both go through
 * submitPassphrase, and the cancel button hides the keyboard and calls onCancel. Snackbars are
 * drawn in the host's coordinator layout, not in this fragment's views. The keyboard is raised
 * once the activity exists, on a first start only.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.presenter.TriggerFileDecryptionPresenter;
import com.valrinex.android.files.presentation.ui.helper.KeyboardHelper;
import com.valrinex.android.files.presentation.ui.view.TriggerFileDecryptionView;

/**
 * Asks for the passphrase of one encrypted file, named by the host. An empty passphrase is refused
 * in place; any other is handed to the host, which starts the decryption. Whether the passphrase
 * was right is only known once the decryption has run.
 */
public class TriggerFileDecryptionFragment extends BaseMainFragment<TriggerFileDecryptionPresenter>
        implements TriggerFileDecryptionView {

    /**
     * Set in onAttach, which runs before onCreateView, so the view setup and the click handlers
     * use it without a null check.
     */
    private TriggerFileDecryptionListener activityListener;

    /**
     * Kept as a field because both the text watcher and submitPassphrase change its error.
     */
    private TextInputLayout passphraseTextInputLayout;
    private EditText passphraseEditText;

    /**
     * Takes no arguments: the file comes from the host's getFileName, not from a bundle.
     */
    public static TriggerFileDecryptionFragment newInstance() {
        return new TriggerFileDecryptionFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host names the file and receives the passphrase, so any other host fails at once.
        if (context instanceof TriggerFileDecryptionListener) {
            activityListener = (TriggerFileDecryptionListener) context;
        } else {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Override
    protected void injectActivityComponent() {
        // Injects this fragment through the SimpleActivityComponent that getComponent returns.
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View root = inflater.inflate(R.layout.fragment_trigger_file_decryption, container, false);

        TextView fileNameText = root.findViewById(R.id.file_name_text);
        passphraseTextInputLayout = root.findViewById(R.id.passphrase_text_input_layout);
        passphraseEditText = root.findViewById(R.id.passphrase_edit_text);
        Button cancelButton = root.findViewById(R.id.cancel_button);
        Button decryptButton = root.findViewById(R.id.decrypt_button);

        // Read from the host each time the view is created, so a recreated view shows the host's
        // current file name.
        fileNameText.setText(activityListener.getFileName());

        // Returning true consumes the done action so the keyboard does not run its default
        // handling as well; any other action returns false and keeps it.
        passphraseEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPassphrase();
                return true;
            }
            return false;
        });
        // The refusal message goes away as soon as the passphrase is edited again.
        passphraseEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passphraseTextInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Hides the keyboard while the field still exists, then leaves the cancelling to the host.
        cancelButton.setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(passphraseEditText);
            activityListener.onCancel();
        });
        // Same path as the done action, so both refuse an empty passphrase in the same way.
        decryptButton.setOnClickListener(v -> submitPassphrase());

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on a first start; after a restore the field keeps its own focus and text.
        if (savedInstanceState == null) {
            KeyboardHelper.showKeyboard(passphraseEditText);
        }
    }

    @Override
    public Snackbar showSnackbar(String text, String actionText, View.OnClickListener listener) {
        // Anchored to the host's coordinator layout, so the snackbar sits in the activity's layout
        // rather than inside this fragment's view.
        return showSnackbarInternal(text, actionText, listener, activityListener.getCoordinatorLayout());
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String text, String actionText, View.OnClickListener listener) {
        // Same anchoring as showSnackbar.
        return showIndefiniteSnackbarInternal(text, actionText, listener, activityListener.getCoordinatorLayout());
    }

    /**
     * Reads the field's current text unchanged, so spaces are kept: "" shows the error and never
     * reaches the host, while "  " is not empty and is handed on. On success the keyboard is
     * hidden before the host is called.
     */
    private void submitPassphrase() {
        String passphrase = passphraseEditText.getText().toString();
        if (TextUtils.isEmpty(passphrase)) {
            passphraseTextInputLayout.setError(getString(R.string.invalid_passphrase));
            return;
        }
        KeyboardHelper.hideKeyboard(passphraseEditText);
        activityListener.onPassphraseEntered(passphrase);
    }

    /**
     * Implemented by the host activity: it supplies the file to show and the layout for snackbars,
     * and receives either onCancel or onPassphraseEntered.
     */
    public interface TriggerFileDecryptionListener {

        CoordinatorLayout getCoordinatorLayout();

        String getFileName();

        String getFilePath();

        void onCancel();

        /**
         * Called only from submitPassphrase, and always with a non-empty passphrase.
         */
        void onPassphraseEntered(String passphrase);
    }
}
