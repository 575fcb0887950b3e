package com.seltenix.frame.utils;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.LoadingDialogUtils;

public class ReflectUtil {

    /**
     * Class.forName never returns null, so this is true exactly when loading succeeds. Any
     * Exception, such as ClassNotFoundException, is logged and gives false.
     */
    public static boolean isExitCurrentClass(String currentClass) {
        boolean isExit = false;
        try {
            Class clazz = Class.forName(currentClass);
            if (clazz != null) {
                isExit = true;
            }
        } catch (Exception exception) {
            AppLogger.debug(LoadingDialogUtils.TAG, exception.getMessage());
        }

        return isExit;
    }
}
