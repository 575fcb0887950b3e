/*
 * Empty package-private class with no members and no behaviour.
 */
package brideRel.mecSp.constructFileIm;

class PlaceholderHolder {}
