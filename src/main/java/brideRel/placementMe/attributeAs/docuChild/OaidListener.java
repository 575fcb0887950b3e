/*
 * Receives an identifier-support callback and writes the supplied identifier into slot zero of a
 * shared array, then releases a latch so a waiting thread can read it.
 */
package brideRel.placementMe.attributeAs.docuChild;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.concurrent.CountDownLatch;

final class OaidListener implements IIdentifierListener {
    final String[] oaid;
    final CountDownLatch countDownLatch;

    OaidListener(String[] oaid, CountDownLatch countDownLatch) {
        this.oaid = oaid;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        if (idSupplier.isSupported()) {
            oaid[0] = idSupplier.getOAID();
        }
        // This runs whether or not the supplier is supported, so waiters are released either way
        // and the slot keeps its prior value when unsupported.
        countDownLatch.countDown();
    }

}
