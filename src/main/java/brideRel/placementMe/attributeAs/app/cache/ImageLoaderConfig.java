/*
 * Immutable thread pool size and priority, which the builder copies in when it builds a config.
 */
package brideRel.placementMe.attributeAs.app.cache;

public class ImageLoaderConfig {

    private final int threadPoolSize;
    private final int threadPriority;

    /**
     * Package-private, so configs come from the builder's build method.
     */
    ImageLoaderConfig(ImageLoaderConfigBuilder builder) {
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    public int getThreadPriority() {
        return threadPriority;
    }
}
