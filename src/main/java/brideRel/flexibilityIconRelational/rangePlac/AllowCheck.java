/*
 * A single yes-or-no check: implementations answer whether something is currently allowed.
 */
package brideRel.flexibilityIconRelational.rangePlac;

public interface AllowCheck {
    boolean isAllow();
}
