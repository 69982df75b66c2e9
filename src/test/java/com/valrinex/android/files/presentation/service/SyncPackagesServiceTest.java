package com.valrinex.android.files.presentation.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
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
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The package sync of one account (SyncPackagesService, SyncPackagesUseCase): a package sent to
 * the user since the last sync is fetched and stored as new, the sync reports its progress as
 * events, and the stored package is announced as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncPackagesServiceTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void syncStoresTheNewPackageReportsItAndNotifies() throws Exception {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        String bobToken = AccountManager.get(app).peekAuthToken(bob, AccountModule.AuthTokenType.AUTH_ACCESS_TOKEN);
        JsonObject sent = server.call("POST", "/api/v1/packages", bobToken, "application/json",
                "{\"name\":\"Release notes\",\"workspace_id\":\"201\",\"recipients\":[{\"type\":\"user\",\"id\":\"101\"}]}");
        server.call("PUT", "/api/v1/packages/" + sent.get("id").getAsString(), bobToken, "application/json", "{\"sent\":true}");

        SyncPackagesService.start(app, alice.name);
        Intent intent = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(SyncPackagesService.class.getName())) {
                intent = started;
            }
        }
        ServiceController<SyncPackagesService> service = Robolectric.buildService(SyncPackagesService.class, intent).create();
        List<SyncPackagesUseCase.SyncPackagesEvent.Status> events = new ArrayList<>();
        service.get().syncPackagesUseCase.getSubjectEvents(alice.name).subscribe(event -> events.add(event.getStatus()));
        service.startCommand(0, 1);

        Waits.until("the sync to end", () -> events.size() == 2);
        assertEquals(Arrays.asList(SyncPackagesUseCase.SyncPackagesEvent.Status.STARTED,
                SyncPackagesUseCase.SyncPackagesEvent.Status.COMPLETED), events);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Waits.until("the new package notified", () -> {
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                if (String.valueOf(notification.extras.get(Notification.EXTRA_TEXT)).contains("Release notes")
                        || String.valueOf(notification.extras.get(Notification.EXTRA_TITLE)).contains("Release notes")) {
                    return true;
                }
            }
            return false;
        });
    }
}
