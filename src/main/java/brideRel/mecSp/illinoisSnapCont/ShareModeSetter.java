/*
 * Runnable that stores the given mode number in drCustLaser.statusFlag when run.
 */
package brideRel.mecSp.illinoisSnapCont;

final class ShareModeSetter implements Runnable {
    final int modeType;

    ShareModeSetter(int modeType) {
        this.modeType = modeType;
    }

    @Override
    public void run() {
        drCustLaser.statusFlag = modeType;
    }
}
