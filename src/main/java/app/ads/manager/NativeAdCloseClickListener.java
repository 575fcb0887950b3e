/*
 * Click handler for a native ad's close control. It acts on the slot index and bind type stored in
 * the AdInfo captured when the listener was built.
 */
package app.ads.manager;

import android.view.View;


class NativeAdCloseClickListener implements View.OnClickListener {
    final MiMoAdAdapter adapter;
    final AdInfo bean;

    NativeAdCloseClickListener(MiMoAdAdapter adapter, AdInfo bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Bind type 3 is hidden in place and reported closed without a reload, and mPopWindow is
        // left untouched.
        if (bean.getBindType() == 3) {
            adapter.hideNativeByType(bean.getBindIndex(), bean.getBindType());
            adapter.onNatvieAdClose(bean.getBindIndex(), bean.getBindType());
            return;
        }
        // For other types the adapter's popup is dismissed and nulled if present. The slot is then
        // reported closed and a reload is requested with the adapter's activity.
        if (adapter.mPopWindow != null) {
            adapter.mPopWindow.dismiss();
            adapter.mPopWindow = null;
        }
        adapter.onNatvieAdClose(bean.getBindIndex(), bean.getBindType());
        adapter.reloadNativeAd(adapter.activity, bean.getBindIndex(), bean.getBindType());
    }
}
