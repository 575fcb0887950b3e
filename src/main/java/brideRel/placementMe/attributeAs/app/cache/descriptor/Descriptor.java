/*
 * Base type for a wrapper that holds a value and lets subclasses report a description and whether
 * the value is valid.
 */
package brideRel.placementMe.attributeAs.app.cache.descriptor;

public abstract class Descriptor<T> {
    public T value ;

    public Descriptor(T value) {
        this.value = value ;
    }

    public abstract String describe() ;

    public abstract boolean isValid() ;
}
