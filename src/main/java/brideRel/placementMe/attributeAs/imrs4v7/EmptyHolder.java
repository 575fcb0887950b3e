/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package brideRel.placementMe.attributeAs.imrs4v7;

public class EmptyHolder {}
