/*
 * Runs the static analytics hub implementationDebugNat and its helpers AdEventTracker and
 * ForegroundObserver under Robolectric. Each outcome is checked through the log lines recorded
 * under each SDK's tag and through a private SharedPreferences store swapped into PrefsHelper.
 * setUp gives TrackingApplication a context, builds an Activity, registers it with liteProcedure
 * and points PrefsHelper at the test store. tearDown empties that store, restores the helper's
 * earlier store and resets every static flag, handler and counter the hub keeps, so no test sees
 * another's state. Several tests expect a ClassCastException because counters of different types
 * end up under one key.
 */
package brideRel.mecSp.constructFileIm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.huawei.hms.analytics.HiAnalytics;
import com.kochava.base.Tracker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

// Nearly every prefs key of the hub is a stripped string (""), so its counters share one key; where the
// value kept there has another type, the hub stops with a ClassCastException, as the tests below show.
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsHubTest.App.class)
public class AnalyticsHubTest {

    /** The manifest's application class, without its start (which stops at a stripped service name). */
    public static class App extends TrackingApplication {
        /**
         * super.onCreate is not called, so none of TrackingApplication's own start runs when
         * Robolectric creates the application.
         */
        @Override
        public void onCreate() {
        }
    }

    /**
     * A fully set-up Activity; it is registered as liteProcedure's current activity and passed to
     * the hub's launch methods.
     */
    private Activity activity;
    /**
     * The test's own preferences store; every assertion on stored counters reads from it.
     */
    private SharedPreferences prefs;
    /**
     * The store PrefsHelper held before the swap; tearDown puts it back so later tests are not
     * left with the test store.
     */
    private SharedPreferences savedPrefs;

    @Before
    public void setUp() {
        // TrackingApplication.onCreate stops before it sets its context (README); set it here
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", RuntimeEnvironment.getApplication());
        // The activity is built after the context is set, since the hub and PrefsHelper work from
        // that activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        liteProcedure.setS_pActivity(activity);
        // getInstance runs before getPrefs, so savedPrefs is the helper's own store for this
        // context and not an earlier test's.
        PrefsHelper.getInstance(activity);
        savedPrefs = PrefsHelper.getPrefs();
        prefs = activity.getSharedPreferences("analytics-test", 0);
        PrefsHelper.setPrefs(prefs);
        // Drops the log lines written while the activity was built, so the log checks only see the
        // test body.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // commit writes synchronously, so the emptied store is in place before the next test
        // starts.
        prefs.edit().clear().commit();
        PrefsHelper.setPrefs(savedPrefs);
        implementationDebugNat.m_bIsHasInited = false;
        implementationDebugNat.kochavaInited = false;
        implementationDebugNat.appLogInited = false;
        implementationDebugNat.reyunInited = false;
        implementationDebugNat.hiAnalytics = null;
        implementationDebugNat.handler = null;
        implementationDebugNat.exitRunnable = null;
        implementationDebugNat.eventCounts.clear();
        // syncInited is set through reflection, unlike the other flags, which are assigned
        // directly.
        ReflectionHelpers.setStaticField(implementationDebugNat.class, "syncInited", false);
        suppIfContext.enabledFlag = false;
        liteProcedure.setS_pActivity(null);
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", null);
    }

    /**
     * Gathers the messages logged under one tag, in the order they were written, so tests can
     * compare whole sequences.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initSdkRunsOnceAndStopsWhereTheStrippedPrefsKeysCollide() {
        // AdEventTracker.init stores an int under "", onSessionStart then reads a long there
        assertThrows(ClassCastException.class, implementationDebugNat::runInitSdk);

        // The init flag and the start time are set before the exception escapes, which is what
        // lets the second call below return early.
        assertTrue(implementationDebugNat.m_bIsHasInited);
        assertTrue(implementationDebugNat.appStartTime > 0);
        // no session length is configured (stripped), so the default minute is used
        assertTrue(logs("MobclickAgent").contains("setSessionContinueMillis 60000"));
        // no Huawei brand is configured: the init's NullPointerException is reported, not thrown
        assertFalse(ShadowLog.getLogsForTag("ExceptionUtils").isEmpty());
        assertEquals(null, implementationDebugNat.hiAnalytics);

        // With the flag already set, a second runInitSdk logs nothing under MobclickAgent: the
        // init body runs at most once per process.
        ShadowLog.clear();
        implementationDebugNat.runInitSdk();
        assertTrue(logs("MobclickAgent").isEmpty());
    }

    @Test
    public void sendEventFansOutToEachSdkThatIsOn() {
        // The init flags and the HiAnalytics instance are set by hand, so sendEvent reaches every
        // SDK branch without running the real inits.
        implementationDebugNat.kochavaInited = true;
        Tracker.configure(new Tracker.Configuration(activity));
        implementationDebugNat.appLogInited = true;
        implementationDebugNat.hiAnalytics = HiAnalytics.getInstance(activity);
        suppIfContext.enabledFlag = true;

        // the first event runs the one-time checks, which stop at the stripped prefs keys
        assertThrows(ClassCastException.class, () -> implementationDebugNat.sendEvent("level_start", "1"));
        ShadowLog.clear();

        // With the one-time checks behind it, the same call now reaches every enabled SDK exactly
        // once. Each SDK gets the value in its own form: a map, a Bundle or a JSON object.
        implementationDebugNat.sendEvent("level_start", "1");
        assertEquals(List.of("onEvent level_start 1"), logs("MobclickAgent"));
        assertEquals(List.of("onEvent level_start 0.0 {=1}"), logs("TalkingDataSDK"));
        assertEquals(List.of("sendEvent level_start 1"), logs("Tracker"));
        assertEquals(List.of("onEvent level_start Bundle[{=1}]"), logs("HiAnalyticsInstance"));
        assertEquals(List.of("onEventV3 level_start {\"\":\"1\"}"), logs("AppLog"));

        ShadowLog.clear();
        // Turning one flag off drops just that SDK. A null value sends the event by name alone,
        // with no map or JSON payload.
        implementationDebugNat.kochavaInited = false;
        implementationDebugNat.sendEvent("level_end", null);
        assertEquals(List.of("onEvent level_end"), logs("MobclickAgent"));
        assertTrue(logs("Tracker").isEmpty());
        assertEquals(List.of("onEventV3 level_end"), logs("AppLog"));
    }

    @Test
    public void eventsWithoutAnActivityAreKeptForLater() throws Exception {
        // Without an activity, sendEvent stores the event in the preferences store instead of
        // sending it, so nothing reaches MobclickAgent.
        liteProcedure.setS_pActivity(null);
        implementationDebugNat.sendEvent("offline", "x");
        implementationDebugNat.sendEvent("offline", "y");
        assertTrue(logs("MobclickAgent").isEmpty());
        // the cached entries' field names are stripped, so each entry keeps only its last field
        assertEquals(2, new JSONObject(prefs.getString("", "")).getJSONArray("").length());
    }

    @Test
    public void valueDurationLabeledAndPageEvents() {
        suppIfContext.enabledFlag = true;
        // A value event goes to TalkingDataSDK with the number as a double and the value in a map
        // under the event name.
        implementationDebugNat.sendValueEvent("coins", 5);
        assertEquals("onEvent coins 5.0 {coins=5}", logs("TalkingDataSDK").get(0));
        // eventStart keeps a start time, and eventDuration sends the elapsed milliseconds as an
        // onEventValue with a null map. The next assertions only check that this value is a
        // non-negative integer.
        implementationDebugNat.eventStart("boss");
        implementationDebugNat.eventDuration("boss");
        implementationDebugNat.labeledEvent("stage", "3");
        implementationDebugNat.pageStart("shop");
        implementationDebugNat.pageEnd("shop");

        List<String> umeng = logs("MobclickAgent");
        assertEquals("onEventValue coins {coins=5} 5", umeng.get(0));
        assertTrue(umeng.get(1).startsWith("onEventValue boss null "));
        assertTrue(Integer.parseInt(umeng.get(1).substring("onEventValue boss null ".length())) >= 0);
        assertEquals(List.of("onEvent stage 3", "onPageStart shop", "onPageEnd shop"), umeng.subList(2, 5));

        // a duration without its start is dropped (the missing start time is caught)
        ShadowLog.clear();
        implementationDebugNat.eventDuration("never_started");
        assertTrue(logs("MobclickAgent").isEmpty());
    }

    @Test
    public void launchCountersAndFirstLaunchRecord() {
        // onFirstLaunch records a true flag under the shared key.
        implementationDebugNat.onFirstLaunch(activity);
        assertTrue(prefs.getBoolean("", false));

        // The store is emptied between steps so the boolean left by the previous step does not
        // meet the long or int read next.
        prefs.edit().clear().commit();
        implementationDebugNat.recordFirstLaunchTime(activity);
        long first = prefs.getLong("", 0);
        assertTrue(first > 0);
        // A second call leaves the stored time unchanged: the first-launch time is written only
        // while none is stored.
        implementationDebugNat.recordFirstLaunchTime(activity);
        assertEquals(first, prefs.getLong("", 0));
        // Right after the first-launch time is recorded, isTimeIntervalElapsed already answers
        // true.
        assertTrue(implementationDebugNat.isTimeIntervalElapsed());

        prefs.edit().clear().commit();
        // Two onLaunchCount calls on an empty store leave 3 under the shared key; the test pins
        // that value.
        implementationDebugNat.onLaunchCount(activity);
        implementationDebugNat.onLaunchCount(activity);
        assertEquals(3, prefs.getInt("", 0));
        // the third launch reads the first-launch time from the same stripped key
        assertThrows(ClassCastException.class, () -> implementationDebugNat.onLaunchCount(activity));
    }

    @Test
    public void onlineTimeIsAddedWhileTheAppIsInFront() {
        // Starting the androidx-startup provider initializes ProcessLifecycleOwner, which the
        // observer below needs for process-wide start and stop events.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.tumleq.mi.androidx-startup");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundObserver());
        // Bringing an activity up moves the process to the foreground, and the observer responds
        // by scheduling exitRunnable.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        assertNotNull(implementationDebugNat.exitRunnable);

        // After 31 s of looper time the periodic task has run, and at least 30000 ms of online
        // time are stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        long online = prefs.getLong("", 0);
        assertTrue(online >= 30000);

        // Pausing and stopping the only activity sends the process to the background.
        // ProcessLifecycleOwner reports its stop after a short delay, which the 1 s idle covers.
        game.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long atStop = prefs.getLong("", 0);
        assertTrue(atStop >= online);
        // A further 60 s in the background adds nothing: the stored online time stays at its value
        // at stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(atStop, prefs.getLong("", 0));
    }

    @Test
    public void adCountersAreKeptPerInstall() {
        // each counter is stored under its (stripped) key; the last one written is read back
        AdEventTracker tracker = new AdEventTracker();
        // Constructing the tracker already stores a count of 1.
        assertEquals(1, prefs.getInt("", 0));
        // Two reward events leave 2. Each counter goes up by one per event, and the test reads
        // back the last value written.
        tracker.rewardEvent();
        tracker.rewardEvent();
        assertEquals(2, prefs.getInt("", 0));
        tracker.nativeAdShowEvent();
        assertEquals(1, prefs.getInt("", 0));
        tracker.fullScreenEvent();
        tracker.fullScreenEvent();
        tracker.fullScreenEvent();
        assertEquals(3, prefs.getInt("", 0));
        // the Galdelia/Reyun events need configured keys and names (stripped): none is sent
        assertTrue(logs("GaldeliaSDK").isEmpty());
        assertTrue(logs("Tracking").isEmpty());
    }

    /**
     * A start time is set first, since exit reports an app duration.
     */
    @Test
    public void appExitEndsTheTrackingSessions() {
        implementationDebugNat.appStartTime = android.os.SystemClock.elapsedRealtime();
        implementationDebugNat.s_appExitListener.onAppExit();
        // The exit log under the Tracking tag comes before the duration report, and MobclickAgent
        // is told the process is ending.
        assertEquals("exitSdk", logs("Tracking").get(0));
        assertTrue(logs("Tracking").get(1).startsWith("setAppDuration "));
        assertTrue(logs("MobclickAgent").get(0).startsWith("onKillProcess "));
    }

    @Test
    public void resumeAndPauseTracking() {
        // Both flags are set by hand, so resume and pause reach the AppLog and Tracking branches
        // without their inits.
        implementationDebugNat.appLogInited = true;
        implementationDebugNat.reyunInited = true;
        implementationDebugNat.resumeTracking();
        implementationDebugNat.pauseTracking();
        assertTrue(implementationDebugNat.hasResumed);
        // Resume and pause each write one MobclickAgent line and one AppLog line.
        assertEquals(2, logs("MobclickAgent").size());
        assertEquals(2, logs("AppLog").size());
        assertTrue(logs("Tracking").get(0).startsWith("setAppDuration "));
        // no referrer key is configured (stripped), so the Galdelia connect is not reached
        assertTrue(logs("GaldeliaSDK").isEmpty());
    }
}
