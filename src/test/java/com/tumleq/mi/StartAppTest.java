package com.tumleq.mi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brideRel.flexibilityIconRelational.procedurePoCons.GameActivity;

/**
 * The start (StartApp) stops in TrackingApplication.onCreate at a stripped system-service name; this checks
 * the host's part up to the launcher Activity, on the plain Application the other tests use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartAppTest {

    @Test
    public void theManifestsLauncherIsTheGameActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
    }
}
