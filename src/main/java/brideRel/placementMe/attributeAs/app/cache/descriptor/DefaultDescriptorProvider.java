/*
 * Supplies the default descriptor factory, which wraps each given string in a StringDescriptor
 * linked back to this provider.
 */
package brideRel.placementMe.attributeAs.app.cache.descriptor;

public class DefaultDescriptorProvider extends DescriptorProvider {
    @Override
    public Descriptor<String> createDescriptor(String value) throws Exception {
        return new StringDescriptor(this, value) ;
    }
}
