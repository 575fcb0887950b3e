/*
 * Opens a detail screen for the tapped entry of PrivacyPolicyActivity2's supportItems list. The
 * entry at the tapped index goes into an intent extra. The intent's action is the package name
 * plus a suffix, so it is resolved by action rather than by class.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.content.Intent;

import com.seltenix.template.StringFog;

class ListItemClickListener implements ItemClickListener {
    final PrivacyPolicyActivity2 privacyPolicyActivity2;

    ListItemClickListener(PrivacyPolicyActivity2 privacyPolicyActivity21) {
        privacyPolicyActivity2 = privacyPolicyActivity21;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra(StringFog.decrypt(""),
                privacyPolicyActivity2.supportItems.get(position));
        intent.setAction(privacyPolicyActivity2.getPackageName() + StringFog.decrypt(""));
        privacyPolicyActivity2.startActivity(intent);
    }
}
