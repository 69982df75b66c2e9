/*
 * Hosts ChooseAccountFragment and turns its callbacks into this activity's result. The launching
 * intent carries the organization, environment and password reset token as extras. The fragment
 * reads them back through the listener getters, which read the intent on every call rather than
 * caching. When the fragment reports a choice or a cancel, the activity sets the result and
 * finishes. No field holds state, so a recreated activity gets everything from its intent alone.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment;

/**
 * Lets the user pick one of the accounts of an organization, or add one, and returns it as the
 * activity result: RESULT_OK with AccountManager.KEY_ACCOUNT_NAME and KEY_ACCOUNT_TYPE, or
 * RESULT_CANCELED.
 */
public class ChooseAccountActivity
        extends BaseType2Activity
        implements ChooseAccountFragment.ChooseAccountListener {

    /**
     * Extra keys shared by getLaunchingIntent and the listener getters below. Renaming one on only
     * one side makes the matching getter return null.
     */
    private static final String INTENT_PARAM_ORGANIZATION = "intentParamOrganization";
    private static final String INTENT_PARAM_ENVIRONMENT = "intentParamEnvironment";
    private static final String INTENT_PARAM_PASSWORD_RESET_TOKEN = "intentParamPasswordResetToken";

    /**
     * With a password reset token the account is added for it directly, without listing the
     * existing ones.
     */
    public static Intent getLaunchingIntent(Context context,
                                            String organization,
                                            NetModule.Environment environment,
                                            String passwordResetToken) {
        Intent intent = new Intent(context, ChooseAccountActivity.class);
        intent.putExtra(INTENT_PARAM_ORGANIZATION, organization);
        // Stored as a Serializable extra, which getEnvironment casts back. A null environment
        // stays null.
        intent.putExtra(INTENT_PARAM_ENVIRONMENT, environment);
        intent.putExtra(INTENT_PARAM_PASSWORD_RESET_TOKEN, passwordResetToken);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation. After recreation the restored fragment is kept, and adding again
        // would put a second one in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.container, ChooseAccountFragment.newInstance());
        }
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    // region ChooseAccountListener

    @Override
    public void onAccountSelected(String accountName, String accountType) {
        // A fresh intent that carries only the two AccountManager keys, the shape the caller reads
        // from the result.
        Intent data = new Intent();
        data.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName);
        data.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onAccountSelectionCancelled() {
        // No data intent on cancel, so the caller sees RESULT_CANCELED with null data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public String getOrganizationFilter() {
        return getIntent().getStringExtra(INTENT_PARAM_ORGANIZATION);
    }

    @Override
    public NetModule.Environment getEnvironment() {
        // Casts the serializable extra back to the enum. The result is null when the launcher put
        // none.
        return (NetModule.Environment) getIntent().getSerializableExtra(INTENT_PARAM_ENVIRONMENT);
    }

    @Override
    public String getPasswordResetToken() {
        return getIntent().getStringExtra(INTENT_PARAM_PASSWORD_RESET_TOKEN);
    }

    // endregion
}
