/*
 * Declares the callbacks a splash ad provider implements: show, dismiss and failure events, a
 * readiness check, setup steps and a method to display the ad.
 */
package brideRel.flexibilityIconRelational.serialEnd;

/**
 * 开屏广告回调接口
 */
public interface SplashAdCallback {
    
    public void onAdShow();
    
    public void onAdDismiss();
    
    public void onAdFailed();
    
    public boolean isAdReady();

    public void registerSmartCons();

    public void instantiateBatch();

    public void showAd();
}
