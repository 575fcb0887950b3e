/*
 * One int constant; javac copies its literal value into each reader.
 */
package brideRel.flexibilityIconRelational.procedurePoCons.res;

public final class LayoutIds {


    private LayoutIds() { }

    public static final int main = 2131427328;

}
