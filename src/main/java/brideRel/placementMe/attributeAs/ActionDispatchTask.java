/*
 * Runs one action chosen by the string given at construction. It compares that string against a
 * fixed series of StringFog keys and takes the first match. A match either tears down the
 * MiLoginManager singleton, starts an activity through an Intent built from the package name plus
 * a suffix with a config value as an extra, or posts event 10 or 11 on the MessageBus. An
 * unmatched key is only logged.
 */
package brideRel.placementMe.attributeAs;

import android.content.Context;
import android.content.Intent;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.borderCo.MessageBus;

final class ActionDispatchTask implements Runnable {
    final String which;

    ActionDispatchTask(final String which) {
        this.which = which;
    }

    @Override
    public void run() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + this.which);
        // which must be non-null, since equals on a null field throws before any branch runs and
        // nothing here catches it.
        if (this.which.equals(StringFog.decrypt(""))) {
            try {
                // Teardown is chosen only when a config value equals a fixed string and the
                // package name ends with a fixed suffix; otherwise the launch below runs, and any
                // exception in either path is dropped by the empty catch.
                if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt(""))) && suppIfContext.getPackageName().endsWith(StringFog.decrypt(""))) {
                    MiLoginManager.getInstance().onDestroy();
                } else {
                    final Context context = liteProcedure.getActivity();
                    final Intent intent = new Intent();
                    intent.putExtra(StringFog.decrypt(""), suppIfContext.getConfigString(StringFog.decrypt("")));
                    // The Intent names no component, only an action made from the app's own
                    // package name plus a suffix.
                    intent.setAction(suppIfContext.getPackageName() + StringFog.decrypt(""));
                    context.startActivity(intent);
                }
            } catch (final Exception ignored) {

            }
        } else if (this.which.equals(StringFog.decrypt(""))) {
            // Events 10 and 11 carry a null payload, so receivers get only the code.
            MessageBus.getInstance().sendEvent(10, null);
        } else if (this.which.equals(StringFog.decrypt(""))) {
            MessageBus.getInstance().sendEvent(11, null);
        } else if (this.which.equals(StringFog.decrypt(""))) {
            try {
                final Context context = liteProcedure.getActivity();
                final Intent intent = new Intent();
                intent.putExtra(StringFog.decrypt(""), suppIfContext.getConfigString(StringFog.decrypt("")));
                intent.setAction(suppIfContext.getPackageName() + StringFog.decrypt(""));
                context.startActivity(intent);
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        } else if (this.which.equals(StringFog.decrypt(""))) {
            try {
                final Context context = liteProcedure.getActivity();
                final Intent intent = new Intent();
                intent.putExtra(StringFog.decrypt(""), suppIfContext.getConfigString(StringFog.decrypt("")));
                intent.setAction(suppIfContext.getPackageName() + StringFog.decrypt(""));
                context.startActivity(intent);
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        } else {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }
}
