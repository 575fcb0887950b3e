/*
 * Factory contract that turns a string into a Descriptor; implementations may throw any Exception.
 */
package brideRel.placementMe.attributeAs.app.cache.descriptor;

public abstract class DescriptorProvider {
    public abstract Descriptor createDescriptor(String value) throws Exception ;
}
