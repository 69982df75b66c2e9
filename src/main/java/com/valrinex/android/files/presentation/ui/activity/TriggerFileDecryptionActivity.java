/*
 * Screen that asks for a passphrase for one encrypted file and hands the decryption to a
 * background service. Callers build the launch intent with the file's name and path, and the
 * hosted fragment reads them back through getFileName and getFilePath. The fragment then calls
 * onPassphraseEntered or onCancel. A passphrase starts DecryptionService, shows a toast, sets
 * RESULT_OK and finishes. Cancelling finishes without setting a result. The start, resume and
 * create callbacks also record launcher timings with Firebase Performance's app start trace.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.widget.Toast;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.android.files.presentation.ui.fragment.TriggerFileDecryptionFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

public class TriggerFileDecryptionActivity extends BaseType3Activity
        implements TriggerFileDecryptionFragment.TriggerFileDecryptionListener {

    /**
     * Extra keys shared by getLaunchingIntent and the two getters. If only one side is renamed,
     * the getters return null.
     */
    protected static final String INTENT_PARAM_FILE_NAME = "intentParamFileName";
    protected static final String INTENT_PARAM_FILE_PATH = "intentParamFilePath";

    public static Intent getLaunchingIntent(@NonNull Context context,
                                            @NonNull String fileName,
                                            @NonNull String filePath) {

        Intent intent = new Intent(context, TriggerFileDecryptionActivity.class);
        intent.putExtra(INTENT_PARAM_FILE_NAME, fileName);
        intent.putExtra(INTENT_PARAM_FILE_PATH, filePath);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The timestamp is taken before super.onCreate, so the recorded time covers the base
        // class's setup as well.
        AppStartTrace.setLauncherActivityOnCreateTime("com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity");
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            addFragment(R.id.container, TriggerFileDecryptionFragment.newInstance());
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity");
        super.onStart();
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected void setupActivityComponent() {
        // The activity-scoped component is built as a child of the same base component used for
        // injection, with this activity's module and the simple module added.
        activityComponent = AsperaApplication.get(this).DI().getBaseComponent()
                .plus(new ActivityModule(this), new SimpleActivityModule());
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public String getFileName() {
        return getIntent().getStringExtra(INTENT_PARAM_FILE_NAME);
    }

    @Override
    public String getFilePath() {
        return getIntent().getStringExtra(INTENT_PARAM_FILE_PATH);
    }

    @Override
    public void onCancel() {
        // No setResult is called, so a caller waiting for a result gets the default
        // RESULT_CANCELED.
        finish();
    }

    @Override
    public void onPassphraseEntered(final String passphrase) {
        // The file name and path are read again from the launch intent, and the passphrase is
        // passed through as the fragment supplied it.
        DecryptionService.start(this,
                getFileName(),
                getFilePath(),
                passphrase);
        Toast.makeText(getApplicationContext(), getString(R.string.decryption_started), Toast.LENGTH_SHORT).show();
        // The result must be set before finish so that it reaches the calling activity.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
