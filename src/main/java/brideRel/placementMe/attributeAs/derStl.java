package brideRel.placementMe.attributeAs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * This class provides functionality for showing native popups to the user.
 */
public class derStl {
    static AlertDialog.Builder s_nativeDialog;

    static boolean dialogNotCreated = true;

    static View inputView;

    /**
     * Passes the given text to the dialog on the UI thread.
     * @param text text for the dialog
     */
    public static void constantHooIllinois(final String text) {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new SetTitleRunnable(text));
    }

    /**
     * Sets the message of the dialog.
     * @param message message in dialog
     */
    public static void byteAssiCo(final String message) {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new SetDialogMessageTask(message));
    }

    /**
     * Makes sure the input view exists and passes the given text to the input dialog.
     * @param text text for the dialog
     */
    public static void effCacheFl(final String text) {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        if (derStl.inputView == null) {
            derStl.ensureInputView();
        }

        activity.runOnUiThread(new SetInputTextRunnable(text));
    }

    /**
     * Passes the given text to the dialog on the UI thread.
     * @param nativeData text for the dialog
     */
    public static void prDataServ(final String nativeData) {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new ShowPositiveButtonTask(nativeData));
    }

    /**
     * Passes the given text to the dialog on the UI thread.
     * @param nativeData text for the dialog
     */
    public static void cheProgrammingMai(final String nativeData) {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new NeutralButtonRunnable(nativeData));
    }

    /**
     * Shows the dialog.
     */
    public static void restBinBinary() {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new ShowDialogTask());
    }

    /**
     * Passes the given text to the dialog on the UI thread.
     * @param nativeData text for the dialog
     */
    public static void formBit(final String nativeData) {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new ShowNegativeButtonTask(nativeData));
    }

    public static void encaCleanupIl(final boolean recreate) {
        if (true == recreate) {
            AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + recreate);
            // Create a new one
            derStl.inputView = null;

            derStl.ensureInputView();
        }
    }

    /**
     * Queues a task with the given id.
     */
    public static void informationCandidatePixel(final int id) {
        liteProcedure.post(new SetDialogIdRunnable(id));
    }

    /**
     * This method returns the text typed into a dialog.
     * @return text
     */
    public static String equalityForwardDest() {
        String text = "";

        if (derStl.inputView != null) {
            text = ((EditText) derStl.inputView).getText().toString();
            AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + text);
        }

        return text;
    }

    /**
     * This method initializes the s_nativeDialog variable.
     */
    static void ensureDialogBuilder() {
        if (!derStl.dialogNotCreated) return;

        AppLogger.debug(derStl.class.getName(), StringFog.decrypt(""));
        derStl.s_nativeDialog = new AlertDialog.Builder(liteProcedure.getActivity());
        derStl.dialogNotCreated = false;
        derStl.s_nativeDialog.setCancelable(false);
    }

    /**
     * This method initializes the inputView variable (EditText field).
     */
    private static void ensureInputView() {
        final Activity activity = liteProcedure.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new CreateInputViewTask());
    }

    static int dialogId;

    static void queueDimensions(final int id, final int buttonPressed) {
        AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + String.valueOf(id) + StringFog.decrypt("") + String.valueOf(buttonPressed));
        liteProcedure.post(new DialogResultRunnable(id, buttonPressed));
    }

    /**
     * This method calls the native callback.
     */
    native static void libraryIfDelegation(int id, int code);
}
