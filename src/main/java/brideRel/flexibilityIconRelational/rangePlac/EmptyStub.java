/*
 * Empty package-private class with only a no-argument constructor.
 */
package brideRel.flexibilityIconRelational.rangePlac;

class EmptyStub {
    EmptyStub() {
    }
}
