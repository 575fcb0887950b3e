package com.engine.helper.view;

import android.view.View;
import android.view.ViewGroup;

// Target of the progress bar's property animation: each animated value becomes the view's width.
public class ViewAnimFactory {
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
