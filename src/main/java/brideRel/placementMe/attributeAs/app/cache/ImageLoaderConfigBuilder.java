/*
 * Fluent builder for ImageLoaderConfig: each setter stores a value and returns the builder, and
 * build copies the current values.
 */
package brideRel.placementMe.attributeAs.app.cache;

import android.content.Context;

public class ImageLoaderConfigBuilder {

    /**
     * Used when a setter is not called: three threads at normal priority.
     */
    int threadPoolSize = 3;
    int threadPriority = Thread.NORM_PRIORITY;

    public ImageLoaderConfigBuilder(Context context) {
    }

    public ImageLoaderConfigBuilder setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
        return this;
    }

    public ImageLoaderConfigBuilder setThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
        return this;
    }

    /**
     * Each call builds a new config, so later setter calls don't change configs built earlier.
     */
    public ImageLoaderConfig build() {
        return new ImageLoaderConfig(this);
    }
}
