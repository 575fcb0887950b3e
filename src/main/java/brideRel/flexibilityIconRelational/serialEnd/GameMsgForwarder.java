/*
 * Stores each key/value message from the game client through AdAppCustomHelper.put, so later
 * lookups there can see it.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;

import brideRel.placementMe.attributeAs.suppIfContext;

final class GameMsgForwarder implements suppIfContext.GameClientMsgCallback {
    GameMsgForwarder() {
    }

    @Override
    public void event(String key, String value) {
        AdAppCustomHelper.put(key, value);
    }
}
