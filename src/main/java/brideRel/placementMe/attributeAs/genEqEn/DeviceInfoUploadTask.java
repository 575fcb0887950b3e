/*
 * Runnable that defers the device-information upload: when run, it calls devicesInfoToServerHandle
 * on the stored stlPartialImag with the Context captured at construction.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.Context;

/**
 * 设备信息上报服务器任务
 * */
class DeviceInfoUploadTask implements Runnable {
    final stlPartialImag partialImag;
    private final Context pContext;

    DeviceInfoUploadTask(stlPartialImag localStlPartialImag, Context context) {
        partialImag = localStlPartialImag;
        pContext = context;
    }

    @Override
    public void run() {
        partialImag.devicesInfoToServerHandle(pContext);
    }
}
