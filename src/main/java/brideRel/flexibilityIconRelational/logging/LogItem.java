package brideRel.flexibilityIconRelational.logging;

/**
 * One log line waiting for the {@link LogWorker}.
 */
final class LogItem {

    final long timeMillis;
    final int level;
    final String tag;
    final String msg;

    LogItem(long timeMillis, int level, String tag, String msg) {
        this.timeMillis = timeMillis;
        this.level = level;
        this.tag = tag;
        this.msg = msg;
    }
}
