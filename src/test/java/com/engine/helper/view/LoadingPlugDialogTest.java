/*
 * Checks the loading overlay shown over the plugin view. liteProcedure gets a fresh RelativeLayout
 * as its host, and each test shows a dialog, counts the host's children and closes the dialog
 * again. tearDown clears the host so a later test does not add views to this one.
 */
package com.engine.helper.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brideRel.placementMe.attributeAs.liteProcedure;

@RunWith(RobolectricTestRunner.class)
public class LoadingPlugDialogTest {
    private Activity activity;
    private RelativeLayout host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new RelativeLayout(activity);
        liteProcedure.setPluginLoadingView(host);
    }

    @After
    public void tearDown() {
        liteProcedure.setPluginLoadingView(null);
    }

    @Test
    public void showsOverThePluginViewAndGoesAwayWhenDone() {
        // the configured layout (mode name stripped): its colours, logo, text and bar positions are
        // stripped config values, so the overlay stays empty and no progress text is made
        LoadingPlugDialog dialog = new LoadingPlugDialog(activity, "loading", "");
        // show adds the overlay as the host's single child.
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(1, host.getChildCount());
        assertEquals(null, host.findViewById(com.engine.helper.R.id.tv_progress));

        // Closing must both clear the showing state and take the overlay out of the host, leaving
        // it empty.
        dialog.dismissLoadingByAnima();
        assertFalse(dialog.isShowing());
        assertEquals(0, host.getChildCount());
    }

    @Test
    public void frameModeShowsTheSpinnerImage() {
        // The third argument picks the mode. With "frames" the overlay's first child is the
        // spinner image.
        LoadingPlugDialog dialog = new LoadingPlugDialog(activity, "loading", "frames");
        dialog.show();
        RelativeLayout overlay = (RelativeLayout) host.getChildAt(0);
        assertTrue(overlay.getChildAt(0) instanceof ImageView);
        // destory, the other close path, also removes the overlay from the host.
        dialog.destory();
        assertEquals(0, host.getChildCount());
    }
}
