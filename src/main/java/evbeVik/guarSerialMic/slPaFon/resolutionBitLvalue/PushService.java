/*
 * Subclasses the push SDK's JCommonService unchanged, giving the app its own service type.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    public PushService() {
    }
}
