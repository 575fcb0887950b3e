// Stand-in helper of the Xiaomi ad mediation SDK stand-in (not served by any registry): the solid-colour view an ad
// is shown as. A tap on it is the ad's click, a tap on its "Close" label closes it.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInAdView extends FrameLayout {
    public final TextView closeView;

    public StandInAdView(Context context, int colour, final Runnable onClick, final Runnable onClose) {
        super(context);
        setBackgroundColor(colour);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        closeView = new TextView(context);
        closeView.setText("Close");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(Color.DKGRAY);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(StandInAdView.this);
                }
                onClose.run();
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Posts r on the main thread, as the SDK answers its listeners. */
    public static void postMain(Runnable r) {
        MMAdSdk.post(r);
    }
}
