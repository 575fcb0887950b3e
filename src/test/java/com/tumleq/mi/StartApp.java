package com.tumleq.mi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: Robolectric creates the manifest's Application, then this launches the
 * manifest's launcher Activity through create, start and resume and runs the main looper for the queued
 * start-up tasks, with the app's log printed to stdout. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** How long the main looper runs after the launcher Activity is resumed. */
    static final Duration RUN_FOR = Duration.ofSeconds(30);

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(RUN_FOR);
        return activity;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        launch();
    }
}
