/*
 * Static checks for whether two timestamps share a calendar day and whether a permission is
 * granted.
 */
package brideRel.mecSp;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class CheckUtils {

    // Whether the two times fall on the same calendar day.
    public static boolean isSameDay(long firstTime, long secondTime) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstTime);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondTime);
        // Compared by year and day of year in the default time zone, so 23:59 on 31 December and
        // 00:01 on 1 January differ.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean checkPermission(Context context, String permission) {
        // Context.checkSelfPermission is available from API level 23.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
