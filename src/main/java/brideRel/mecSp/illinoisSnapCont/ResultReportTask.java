package brideRel.mecSp.illinoisSnapCont;

final class ResultReportTask implements Runnable {
    @Override
    public void run() {
        ShareManager.reportResult(ShareManager.pendingPath, ShareManager.statusCode, ShareManager.pendingTag);
    }
}
