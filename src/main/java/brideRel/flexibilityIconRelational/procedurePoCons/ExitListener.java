/*
 * Decides what happens when the game asks to finish. After reporting the user operation, it checks
 * isShowNativeExitDialog for the value of suppIfContext.cloneDriverLibrary() and asks
 * MiLoginManager.coverStat(false). If either is true, the native-ad exit dialog is shown on
 * solSnapCompiler's activity. Otherwise a back press reports an event, shows a message and exits
 * at once, while any other finish shows lockPlatformDriv's main dialog.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import com.engine.helper.run.RequestInfoManager;
import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import brideRel.flexibilityIconRelational.globalOper.FinishCallback;
import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.rangePlac.lockPlatformDriv;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

class ExitListener implements FinishCallback {
    final GameActivity activity;

    ExitListener(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void onFinish(boolean backPressed) {


        RequestInfoManager.getInstance().sendUserOperInfo(activity.getApplicationContext(),
                StringFog.decrypt(""), StringFog.decrypt(""));

        // 是否显示原生退出弹窗
        if (!activity.isShowNativeExitDialog(suppIfContext.cloneDriverLibrary() + "")
                && !MiLoginManager.getInstance().coverStat(false)) {
            if (backPressed) {
                implementationDebugNat.sendEvent(StringFog.decrypt(""), "");
                liteProcedure.showMessage(StringFog.decrypt(""));
                suppIfContext.exitGame();
            } else {
                lockPlatformDriv.getInstance().showMainDialog();
            }
        } else {
            activity.showNativeAdExitDialog(solSnapCompiler.getActivity());
        }
    }
}
