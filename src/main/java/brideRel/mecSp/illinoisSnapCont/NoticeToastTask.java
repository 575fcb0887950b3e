/*
 * Runnable that shows a long toast, with a message from StringFog.decrypt, on
 * drCustLaser.appContext.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.widget.Toast;

import com.seltenix.template.StringFog;

class NoticeToastTask implements Runnable {
    final ShareBoardClickListener outer;

    NoticeToastTask(ShareBoardClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run () {
        // appContext is only assigned in drCustLaser.init, so this task needs init to have run
        // first.
        Toast.makeText(drCustLaser.appContext, StringFog.decrypt(""), Toast.LENGTH_LONG).show();
    }
}
