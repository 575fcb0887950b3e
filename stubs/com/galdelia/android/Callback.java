// Stand-in for the Galdelia attribution SDK's deeplink Callback (not served by any registry).
package com.galdelia.android;

import java.util.Map;

public interface Callback {
    void onSuccess(boolean sessionStarted, boolean referralHttpResponded, Map<String, String> referralParams);
}
