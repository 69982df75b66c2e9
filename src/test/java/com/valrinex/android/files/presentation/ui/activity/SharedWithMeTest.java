/*
 * Exercises the drawer's shared-with-me list with two signed-in accounts. With the
 * TestAccounts.ALICE files screen open, the list first shows an existing share. The
 * TestAccounts.BOB account then grants a new permission through the server rule's HTTP API, and a
 * manual refresh of the screen's fragments makes the new share appear. The test then opens a
 * shared folder's info screen, opens the folder, downloads one file through the transfer service
 * and compares its bytes with the file on node "402". Everything runs in one test because each
 * step relies on the screen the previous step left.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * "Shared with me" in the files screen's drawer: the folders Bob shares with Alice from his node,
 * their info, and a file of one downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen shows every row of a folder's info
public class SharedWithMeTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    @Test
    public void listsTheFoldersSharedWithAliceOpensOneAndDownloadsAFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        // Mounted storage with free blocks on the external cache dir is registered for the
        // download at the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        // Both accounts are signed in; the second one supplies the token that creates the share.
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        AppCompatActivity list = Screens.showWorkspace(alice);

        Taps.drawerEntry(Screens.decor(list), app.getString(R.string.shared_with_me));
        Screens.waitForTexts(list, "wireframes");

        // Bob shares his Roadmap folder with Alice through the node API.
        String bobToken = AccountManager.get(app).peekAuthToken(bob, AccountModule.AuthTokenType.AUTH_ACCESS_TOKEN);
        // Trades the account's access token for a node token at the OAuth2 token endpoint, using a
        // form-encoded grant, and reads access_token from the JSON reply. The scope string is
        // passed as it stands.
        String nodeToken = server.call("POST", "/api/v1/oauth2/" + TestAccounts.ORGANIZATION + "/token", bobToken,
                "application/x-www-form-urlencoded", "grant_type=access_token&scope=node.exampleNodeAccessKey402:user:all")
                .get("access_token").getAsString();
        // Grants list and read on the folder to user access id "101". The file id is looked up on
        // the server rule, so the request names the same folder the node serves.
        server.call("POST", "/node/402/permissions?file_id=" + server.server().fileId("402", "/Bob/Roadmap"), nodeToken,
                "application/json", "{\"access_type\":\"user\",\"access_id\":\"101\",\"access_levels\":[\"list\",\"read\"]}");
        // Refreshes every fragment that listens for swipe refreshes, as a pull-down would, so the
        // list reloads after the share is made.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            }
        }
        // Both the earlier shared folder and the new one must now be listed.
        Screens.waitForTexts(list, "wireframes", "Roadmap");

        Screens.tapFileMenuOption(list, "wireframes", "Info");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(FileInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The info intent was recorded by the list's shadow, so the info screen is built by hand
        // from it.
        Activity info = Robolectric.buildActivity(FileInfoActivity.class, intent).setup().get();
        Screens.waitForTexts(info, "wireframes", "Design node");

        // Back on the list, tapping the folder row opens the folder in the same screen; its three
        // files must be listed before the download.
        Screens.tap(Screens.decor(list), "wireframes");
        Screens.waitForTexts(list, "brief.txt", "palette.png", "review.txt");
        Screens.tapFileMenuOption(list, "brief.txt", "Download");
        TransferServices.runWhenStarted();
        File download = TransferServices.waitForDownload(app, "brief.txt");
        // The downloaded bytes must exactly equal the node's file under Bob/wireframes.
        assertArrayEquals(Files.readAllBytes(new File(server.server().nodeFolder("402"), "Bob/wireframes/brief.txt").toPath()),
                Files.readAllBytes(download.toPath()));
    }
}
