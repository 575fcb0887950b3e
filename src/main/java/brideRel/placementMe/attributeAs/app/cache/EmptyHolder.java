/*
 * A package-private class with no fields or methods.
 */
package brideRel.placementMe.attributeAs.app.cache;

class EmptyHolder {
}
