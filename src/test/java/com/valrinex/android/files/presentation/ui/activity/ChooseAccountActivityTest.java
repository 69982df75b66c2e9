/*
 * Covers the two ways ChooseAccountActivity answers for an organization. With accounts of it, a
 * dialog fragment lists them plus an add-account row, and the tapped account comes back as the
 * activity's result. With none, it asks the account manager for a new account, and the options
 * carry the organization. The list is found by walking the dialog window's view tree, and row
 * texts are read by asking the adapter for each row view, so the checks do not depend on what is
 * laid out on screen.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.testing.AccountManagerHost;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing one of the accounts of an organization (as a link that needs an account asks for it).
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseAccountActivityTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void choosingOneOfTwoAccountsReturnsIt() {
        // Both accounts exist before the activity is built, so it finds them when it is created.
        TestAccounts.signIn(app, TestAccounts.ALICE);
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        Activity activity = Robolectric.buildActivity(ChooseAccountActivity.class,
                ChooseAccountActivity.getLaunchingIntent(app, TestAccounts.ORGANIZATION, NetModule.Environment.PRODUCTION, null))
                .setup().get();

        ListView list = accountList(activity);
        assertEquals(Arrays.asList(TestAccounts.ALICE, TestAccounts.BOB, app.getString(R.string.add_account)), rowTexts(list));
        // BOB's position is looked up rather than fixed; with the rows ALICE, BOB, add account it
        // is 1, and that value is passed as both position and id.
        int position = rowTexts(list).indexOf(TestAccounts.BOB);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);

        // The result is set when the activity finishes, so finishing is polled before reading it.
        Waits.until("the choice to return", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(bob.name, shadowOf(activity).getResultIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
    }

    @Test
    public void withNoAccountOfTheOrganizationAddsOneForIt() throws Exception {
        // No account is signed in here, so the activity finds none of the organization.
        Robolectric.buildActivity(ChooseAccountActivity.class,
                ChooseAccountActivity.getLaunchingIntent(app, TestAccounts.ORGANIZATION, NetModule.Environment.PRODUCTION, null))
                .setup();

        // The request may come after setup; peek waits without taking the options, which the next
        // line then takes.
        Waits.until("an account to be requested",
                () -> shadowOf(AccountManager.get(app)).peekNextAddAccountOptions() != null);
        Bundle options = shadowOf(AccountManager.get(app)).getNextAddAccountOptions();
        // The organization travels under the key "organization_subdomain"; the test pins that
        // name.
        assertEquals(TestAccounts.ORGANIZATION, options.getString("organization_subdomain"));
        // The authenticator then opens its screen for that organization, without asking for it.
        AccountManagerHost host = AccountManagerHost.addAccount(app, options);
        assertEquals(AuthenticatorActivity.class.getName(), host.intent().getComponent().getClassName());
        // The organization reaches the authenticator's screen as the
        // "intentParamOrganizationSubDomain" extra.
        assertEquals(TestAccounts.ORGANIZATION, host.intent().getStringExtra("intentParamOrganizationSubDomain"));
    }

    private static ListView accountList(Activity activity) {
        // The fragment is looked up again on each poll, because it is added after setup.
        Waits.until("the account list", () -> dialog(activity) != null && dialog(activity).getDialog().isShowing());
        // The list sits in the dialog's own window, not in the activity's view tree, so the search
        // starts from the dialog's decor view.
        return findList(dialog(activity).getDialog().getWindow().getDecorView());
    }

    private static DialogFragment dialog(Activity activity) {
        // Null until a fragment with this tag is added.
        return (DialogFragment) ((ChooseAccountActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_SELECT_ACCOUNT_TAG");
    }

    /**
     * Depth first, in child order: returns the first ListView found, or null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every position, including
            // the add-account row at the end.
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.text1)).getText().toString());
        }
        return texts;
    }
}
