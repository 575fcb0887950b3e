package brideRel.placementMe.attributeAs.app.cache.processor;

/**
 * A request's pre-processing step, kept by {@link brideRel.placementMe.attributeAs.app.cache.RequestConfig}.
 */
public interface PreProcessor {
}
