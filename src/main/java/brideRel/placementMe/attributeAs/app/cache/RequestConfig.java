/*
 * Holds the pre-processor and response parser copied from a ConfigBuilder. It has no setters, so a
 * config never changes after construction. Either getter returns null when the builder left that
 * field unset.
 */
package brideRel.placementMe.attributeAs.app.cache;

import brideRel.placementMe.attributeAs.app.cache.processor.PreProcessor;
import brideRel.placementMe.attributeAs.app.cache.descriptor.DescriptorProvider;

public class RequestConfig {

    private PreProcessor preProcessor;
    private DescriptorProvider responseParser;

    public RequestConfig(ConfigBuilder builder) {
        preProcessor = builder.preProcessor;
        responseParser = builder.responseParser;
    }

    public PreProcessor getPreProcessor() {
        return preProcessor;
    }

    public DescriptorProvider getResponseParser() {
        return responseParser;
    }
}
