package com.engine.helper.view;

import android.view.View;
import android.view.ViewGroup;

// 属性动画的目标：把动画值设为 view 的宽度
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
