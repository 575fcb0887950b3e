/*
 * Clickable text span that showDialog places over keywords in the privacy dialog. A tap builds an
 * intent whose extra is a string looked up through suppIfContext.getConfigString. The intent's
 * action is the package name plus a suffix, and the intent is started from the held
 * PrivacyDialogActivity. Both constructors leave the span holding that same activity.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.placementMe.attributeAs.suppIfContext;

class PrivacyLinkSpan extends ClickableSpan {
    final PrivacyDialogActivity privacyDialogActivity;

    PrivacyLinkSpan(PrivacyDialogActivity privacyDialogActivity1) {
        privacyDialogActivity = privacyDialogActivity1;
    }

    /**
     * Takes the activity from the given PrivacyClickListener's privacyDialogActivity field, so the
     * span acts exactly like one built from the activity itself.
     */
    PrivacyLinkSpan(PrivacyClickListener privacyClickListener) {
        this(privacyClickListener.privacyDialogActivity);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.putExtra(StringFog.decrypt(""),
                suppIfContext.getConfigString(StringFog.decrypt(""),
                privacyDialogActivity));
        intent.setAction(privacyDialogActivity.getPackageName() + StringFog.decrypt(""));
        privacyDialogActivity.startActivity(intent);
    }
}
