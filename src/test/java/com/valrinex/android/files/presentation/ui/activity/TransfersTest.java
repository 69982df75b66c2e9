package com.valrinex.android.files.presentation.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.Waits;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransfersTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowLog.stream = System.out;
    }

    @Test
    public void explore() throws Exception {
        File a = new File(app.getCacheDir(), "plan.txt");
        Files.write(a.toPath(), "The plan\n".getBytes(StandardCharsets.UTF_8));
        File b = new File(app.getCacheDir(), "budget.txt");
        Files.write(b.toPath(), "The budget: 12\n".getBytes(StandardCharsets.UTF_8));
        UrlTokenCredentials credentials = UrlTokenCredentials.create("submit-inbox-9c1e", "example", NetModule.Environment.PRODUCTION);
        Activity activity = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithPublicInvite(app, credentials,
                        new String[] {"file://" + a.getPath(), "file://" + b.getPath()})).setup().get();
        Waits.until("the form", () -> Screens.texts(activity).contains("Apollo") || Screens.texts(activity).contains("Shared Inbox"));
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("TEXTS " + Screens.texts(activity));
        ((EditText) activity.findViewById(R.id.title_text)).setText("Budget request");
        Spinner spinner = findSpinner(activity.getWindow().getDecorView());
        System.out.println("SPINNER " + spinner);
        spinner.setSelection(1);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        activity.findViewById(R.id.send_button).performClick();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("TEXTS2 " + Screens.texts(activity));
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("SERVICE " + service);
            if (service.getComponent().getClassName().equals(TransferService.class.getName())) {
                Robolectric.buildService(TransferService.class, service).create();
            }
        }
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        System.out.println("PACKAGES " + server.server().packages());
        Files.walk(server.server().nodeFolder("401").toPath()).forEach(p -> System.out.println("NODE " + p));
    }

    private static Spinner findSpinner(android.view.View view) {
        if (view instanceof Spinner) return (Spinner) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                Spinner s = findSpinner(((android.view.ViewGroup) view).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
