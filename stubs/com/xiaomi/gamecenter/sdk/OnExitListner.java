// Stand-in for the Xiaomi game-center SDK's exit callback (no registry serves that SDK). Written from the callers.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
