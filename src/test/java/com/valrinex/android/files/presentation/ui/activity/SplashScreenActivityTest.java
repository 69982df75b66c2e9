/*
 * Starts whichever activity the manifest declares for MAIN/LAUNCHER in this package, and checks
 * which screen it starts next given the signed-in account and two stored preferences. Each test
 * writes the first-launch flag, and sometimes the last-used main screen, through
 * ApplicationPreferencesManager on the default shared preferences before calling launch().
 * launch() waits for the launcher to finish and returns the activity intent it recorded.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher, as the home screen starts it: MAIN/LAUNCHER resolved from the manifest. What it
 * opens is the choice LoadStartupUseCase makes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        // Grants permissions before each test, while the server rule is shared by the whole class.
        InstallPermissions.grant(app);
    }

    @Test
    public void onFirstLaunchOpensSignInEvenWithAnAccount() {
        // An account alone is not enough: with the first-launch flag left untouched, sign-in is
        // still expected.
        TestAccounts.signIn(app, TestAccounts.ALICE);

        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void afterOnboardingOpensTheLastUsedMainScreenOfTheAccount() {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        ApplicationPreferencesManager preferences =
                new ApplicationPreferencesManager(PreferenceManager.getDefaultSharedPreferences(app));
        // Both preferences are written before launch(); the first test shows that without clearing
        // first launch the stored screen is not reached.
        preferences.setIsFirstLaunch(false);
        preferences.setLastUsedMainActivity(ApplicationPreferencesManager.MainActivityType.PACKAGE_LIST);

        Intent next = launch();

        assertEquals(PackageListActivity.class.getName(), next.getComponent().getClassName());
        // The started screen carries the account name under the extra key
        // "intentParamAccountName".
        assertEquals(alice.name, next.getStringExtra("intentParamAccountName"));
    }

    @Test
    public void afterOnboardingOpensTheFileListByDefault() {
        TestAccounts.signIn(app, TestAccounts.ALICE);
        // With first launch cleared and no last-used screen stored, the file list is expected.
        new ApplicationPreferencesManager(PreferenceManager.getDefaultSharedPreferences(app)).setIsFirstLaunch(false);

        assertEquals(FileListType1Activity.class.getName(), launch().getComponent().getClassName());
    }

    /** Starts the launcher activity and returns what it starts next; it finishes itself. */
    private Intent launch() {
        // setPackage limits resolution to this app, so another package's launcher cannot be
        // chosen.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Making the intent explicit delivers it the way a launched activity receives it.
        main.setClassName(app, launcher.activityInfo.name);
        Activity activity;
        try {
            // The class is loaded by the resolved name, so the test follows whatever the manifest
            // declares and not a fixed class.
            activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Waits until the launcher finishes itself; the started intent is read only after that.
        Waits.until("the launcher to finish", activity::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        // A launcher that finishes without starting anything fails here and not with a null
        // pointer in the caller.
        assertTrue(next != null);
        return next;
    }
}
