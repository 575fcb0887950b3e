/*
 * Plain holder for one local notification: id, firing time, interval in seconds, repeat count,
 * title and content; it has setters and no getters.
 */
package brideRel.placementMe.attributeAs.mechanismSave;

/**
 * 一条本地通知记录
 */
public class AlarmRecord {
    /**
     * Fields mirror the columns of the alarm table created by DatabaseHelper.
     */
    private int id;
    private long firingTime;
    private int intervalSec;
    private int repeatCount;
    private String title;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public void setFiringTime(long firingTime) {
        this.firingTime = firingTime;
    }

    public void setIntervalSec(int intervalSec) {
        this.intervalSec = intervalSec;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
