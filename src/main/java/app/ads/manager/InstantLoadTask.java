package app.ads.manager;

import com.engine.helper.constant.AdAppCustomHelper;

class InstantLoadTask implements Runnable {
    final BaseAdManager manager;
    final int type;

    InstantLoadTask(BaseAdManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        if (!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
            int i = -2000;
            if (type != 3) {
                i = 0;
            }
            manager.loadNative(i, type, 0L);
        }
    }
}
