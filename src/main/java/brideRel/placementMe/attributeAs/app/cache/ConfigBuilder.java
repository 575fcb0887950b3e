/*
 * Collects an optional pre-processor and response parser for RequestConfig, whose constructor
 * copies both fields. Unset fields stay null, and later setter calls do not change configs already
 * built.
 */
package brideRel.placementMe.attributeAs.app.cache;

import brideRel.placementMe.attributeAs.app.cache.processor.PreProcessor;
import brideRel.placementMe.attributeAs.app.cache.descriptor.DescriptorProvider;

public class ConfigBuilder {

    /**
     * Package-private so RequestConfig's constructor can read these fields directly.
     */
    PreProcessor preProcessor;
    DescriptorProvider responseParser;

    public ConfigBuilder() {
    }

    public ConfigBuilder setPreProcessor(PreProcessor preProcessor) {
        this.preProcessor = preProcessor;
        return this;
    }

    public ConfigBuilder setResponseParser(DescriptorProvider responseParser) {
        this.responseParser = responseParser;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
