/*
 * Names the adpush/video folder under the app's internal files directory. The path is computed
 * once when the class loads, so ActivityTracker must already hold a context by then.
 */
package brideRel.flexibilityIconRelational.rangePlac.xew3fujte;

import java.io.File;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

public class VideoConfig {
    public static final String filesDirPrefix = "adpush";
    public static final String VIDEO_DIR = new File(ActivityTracker.getInstance().getContext().getFilesDir(),
            filesDirPrefix + File.separator + "video").getPath();
}
