/*
 * These tests check how hyperlinkMesIn drives JPushInterface, reading each push call back as a log
 * message under that tag. An alias set before initPush is held in pendingAlias and sent once push
 * starts. Tags get country, language, time zone and channel entries appended. A timed-out alias
 * request is retried after RETRY_DELAY_MS. On a debuggable build a failure shows a toast from a
 * helper thread. setUp resets the shared static fields, and tearDown restores the default time
 * zone.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import elreDex.initializeProcess.binPerformance.operatorFra;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class hyperlinkMesInTest {
    /**
     * Captured before any test changes the process-wide default zone, so tearDown can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        new hyperlinkMesIn(app);
        // These static fields outlive a single test, so they are set explicitly each time.
        hyperlinkMesIn.appContext = app;
        hyperlinkMesIn.pendingAlias = null;
        // no engine activity has started yet
        ReflectionHelpers.setStaticField(operatorFra.class, "context", null);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        hyperlinkMesIn.appContext = null;
    }

    private static List<String> pushCalls() {
        // Idling first runs any posted push calls. Logs build up within a test, so each call
        // returns every message so far.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushInterface")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void aliasSetBeforeStartIsSentAfterPushStarts() {
        hyperlinkMesIn.setAlias("player1");
        // Before initPush, setAlias sends nothing and only keeps the alias in pendingAlias.
        assertEquals(List.of(), pushCalls());
        assertEquals("player1", hyperlinkMesIn.pendingAlias);

        hyperlinkMesIn.initPush();
        List<String> calls = pushCalls();
        // The alias is the last call, so it goes out after push has started.
        assertEquals("setAlias player1", calls.get(calls.size() - 1));
        assertEquals(2, calls.stream().filter(c -> c.startsWith("init") || c.startsWith("resumePush")).count());
        assertNull(hyperlinkMesIn.pendingAlias);
    }

    @Test
    public void tagsCarryUserTagsThenCountryLanguageZoneAndChannel() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        hyperlinkMesIn.setTags("vip|beta");
        // Flushing here completes each setTags while its own zone is the default.
        pushCalls();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        hyperlinkMesIn.setTags("vip");
        pushCalls();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        hyperlinkMesIn.setTags("");

        // "vip|beta" splits into two tags and "" gives one empty tag. +08:00 gives timezone_E5_8,
        // -05:00 gives timezone_W5_8 and GMT gives timezone_E0. No channel is set, so
        // channel_null.
        assertEquals(List.of(
                "setTags [vip, beta, country_US, language_en, timezone_E5_8, channel_null]",
                "setTags [vip, country_US, language_en, timezone_W5_8, channel_null]",
                "setTags [, country_US, language_en, timezone_E0, channel_null]"), pushCalls());
    }

    @Test
    public void timedOutAliasIsSentAgainAfterAMinuteOtherFailuresAreNot() {
        SetAliasTask task = new SetAliasTask("player2");
        new AliasCallback(task).gotResult(hyperlinkMesIn.TIMEOUT_CODE, "player2", null);
        new AliasCallback(task).gotResult(6001, "player2", null);
        // Neither failure sends anything at once. After idling for exactly the retry delay, only
        // the timed-out alias is sent again.
        assertEquals(List.of(), pushCalls());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hyperlinkMesIn.RETRY_DELAY_MS));
        assertEquals(List.of("setAlias player2"), pushCalls());
    }

    private static boolean toastThreadAlive() {
        // A thread counts as alive if any frame in its stack comes from ToastOnLooperTask.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(ToastOnLooperTask.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void debuggableBuildToastsAFailureAndTheToastThreadEnds() throws Exception {
        // Marking the app debuggable lets a failure result show a toast.
        hyperlinkMesIn.appContext.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        hyperlinkMesIn.onResult(null, 6001, "alias");
        long deadline = System.currentTimeMillis() + 5_000;
        // Polls for up to five seconds until a toast has appeared and the toast thread has ended.
        while ((ShadowToast.getTextOfLatestToast() == null || toastThreadAlive())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The text joins the request type "alias" with the failure code 6001.
        assertEquals("alias failed: 6001", ShadowToast.getTextOfLatestToast());
        assertFalse(toastThreadAlive());
    }
}
