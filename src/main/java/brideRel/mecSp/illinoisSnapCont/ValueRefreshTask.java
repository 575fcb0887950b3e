/*
 * Runnable that only calls drCustLaser.brRvalueCo when run.
 */
package brideRel.mecSp.illinoisSnapCont;

final class ValueRefreshTask implements Runnable {
    @Override
    public void run() {
        drCustLaser.brRvalueCo();
    }
}
