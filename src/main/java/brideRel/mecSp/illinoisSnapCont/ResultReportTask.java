/*
 * Runnable that passes the pendingPath, pendingCode and pendingTag currently stored on drCustLaser
 * to hashPlaGett.
 */
package brideRel.mecSp.illinoisSnapCont;

final class ResultReportTask implements Runnable {
    @Override
    public void run() {
        drCustLaser.hashPlaGett(drCustLaser.pendingPath, drCustLaser.pendingCode, drCustLaser.pendingTag);
    }
}
