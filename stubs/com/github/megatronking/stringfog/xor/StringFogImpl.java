/*
 * Stand-in for StringFog's xor implementation (com.github.megatronking.stringfog:xor before 5.0.0),
 * which no registry serves with this API. It passes text through unchanged and decodes nothing.
 */
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {

    public String encrypt(String data, String key) {
        return data;
    }

    public String decrypt(String data, String key) {
        return data;
    }

    public boolean overflow(String data, String key) {
        return false;
    }
}
