/*
 * A single hook that imageCle calls after new options are parsed and saved.
 */
package brideRel.placementMe.attributeAs.impProc;

public interface OptionsListener{
    public void setAppCustomOptions();
}
