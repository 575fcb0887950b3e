package brideRel.flexibilityIconRelational.serialEnd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.ads.manager.MiMoAdAdapter;
import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.cache.CacheHelper;
import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;
import elreDex.initializeProcess.binPerformance.operatorFra;

/**
 * Starts an Activity for the ad hub and resets the hub's static state between tests. The game's own
 * Activity (solSnapCompiler) stops in onCreate at a stripped colour string and TrackingApplication.onCreate
 * at a stripped service name, so a plain Activity is joined to the engine helpers the way those two join it.
 * The app's config table is read under a stripped key; an empty table ("{}") stands in it.
 */
public final class HubTestSupport {
    private HubTestSupport() {
    }

    public static Activity startGame() {
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        setNetwork(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker.getInstance().onActivityResumed(activity);
        liteProcedure.setS_pActivity(activity);
        try {
            Method init = operatorFra.class.getDeclaredMethod("init", Activity.class);
            init.setAccessible(true);
            init.invoke(null, activity);
            // TrackingApplication.onCreate stops before it sets its context (README); set it here
            Field context = TrackingApplication.class.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, activity.getApplicationContext());
            // the Xiaomi module keeps its SDK-init flag and its module list in statics, which outlive a test
            Field initing = MiMoAdAdapter.class.getDeclaredField("isHasIniting");
            initing.setAccessible(true);
            initing.set(null, false);
            Field modules = MiMoAdAdapter.class.getDeclaredField("miAds");
            modules.setAccessible(true);
            ((List<?>) modules.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PrefsHelper.getInstance(activity);
        PrefsHelper.setPrefs(activity.getSharedPreferences("hub", Context.MODE_PRIVATE));
        suppIfContext.clearConfigCache();
        CacheHelper.put("", "{}");
        // The first analytics event runs implementationDebugNat's once-only init, which stores values of
        // several types under one stripped prefs key and reads one back as a String (ClassCastException);
        // it runs here once so that it does not cut the hub path a test follows.
        try {
            implementationDebugNat.sendEvent("", null);
        } catch (ClassCastException e) {
            PrefsHelper.getPrefs().edit().clear().commit();
        }
        equivalenceBitmap.currentActivity = activity;
        equivalenceBitmap.adModules.clear();
        equivalenceBitmap.isIndependentMode = false;
        equivalenceBitmap.startTimeMillis = 0;
        equivalenceBitmap.splashDeadlineMillis = 0;
        return activity;
    }

    /** The app's active network, with or without internet access (what the ad modules check before a load). */
    public static void setNetwork(boolean internet) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Leaves no config table and no prefs values behind for the tests that follow. */
    public static void finish() {
        suppIfContext.clearConfigCache();
        PrefsHelper.getPrefs().edit().clear().commit();
    }

    /** A module as the hub creates it for a configured placement. */
    public static MiMoAdAdapter addModule(Activity activity, int placement) {
        MiMoAdAdapter module = new MiMoAdAdapter(activity, placement);
        equivalenceBitmap.adModules.put(module.getAdName(), module);
        return module;
    }
}
