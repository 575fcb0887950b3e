/*
 * Launches an explicit component, named by the package and class given at construction, through an
 * Intent with a fixed action and category. The launch goes through the application context of the
 * current activity.
 */
package brideRel.placementMe.attributeAs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class StartComponentTask implements Runnable {
    final String packageName;
    final String className;

    StartComponentTask(final String packageName, final String className) {
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public void run() {
        try {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            final Context context = liteProcedure.getActivity().getApplicationContext();
            final Intent intent = new Intent(StringFog.decrypt(""));
            intent.addCategory(StringFog.decrypt(""));
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
            // context rather than an activity. Failures, including a null activity, are only
            // printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(this.packageName, this.className));
            context.startActivity(intent);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
