/*
 * Base template ad listener that attaches the slot index given at construction to each SDK
 * callback. The SDK's load and error callbacks are forwarded to abstract overloads taking iIndex,
 * which subclasses implement.
 */
package app.ads.manager;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

abstract class TemplateAdBaseListener implements MMAdTemplate.TemplateAdListener {
    final MiMoAdAdapter adapter;
    /**
     * Public and mutable; forwarding reads it at callback time, so changing it after a request
     * sends the result to another slot.
     */
    public int iIndex;

    public TemplateAdBaseListener(MiMoAdAdapter adapter, int index) {
        this.adapter = adapter;
        this.iIndex = index;
    }

    public abstract void onTemplateAdLoaded(int iIndex, List<MMTemplateAd> ads);

    @Override // com.xiaomi.ad.mediation.template.MMAdTemplate.TemplateAdListener
    public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
        onTemplateAdLoaded(this.iIndex, ads);
    }

    @Override // com.xiaomi.ad.mediation.template.MMAdTemplate.TemplateAdListener
    public void onTemplateAdLoadError(MMAdError e) {
        onTemplateAdLoadError(this.iIndex, e);
    }

    public abstract void onTemplateAdLoadError(int iIndex, MMAdError e);
}
