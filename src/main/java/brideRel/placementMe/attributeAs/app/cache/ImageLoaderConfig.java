package brideRel.placementMe.attributeAs.app.cache;

import android.content.Context;

public class ImageLoaderConfig {

    private final Context context;
    private final int threadPoolSize;
    private final int threadPriority;

    ImageLoaderConfig(ImageLoaderConfigBuilder builder) {
        context = builder.context;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
    }

    public Context getContext() {
        return context;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    public int getThreadPriority() {
        return threadPriority;
    }
}
