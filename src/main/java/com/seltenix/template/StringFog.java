/*
 * Wraps one shared StringFogImpl from the StringFog xor library so callers encrypt, decrypt or run
 * its overflow check with one fixed key string.
 */
package com.seltenix.template;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringFog {

    private static final StringFogImpl IMPL = new StringFogImpl();

    /**
     * Returns the encrypted string.
     */
    public static String encrypt(String data) {
        return IMPL.encrypt(data, "STRINGFOG_KEY");
    }

    /**
     * Returns the decrypted string.
     */
    public static String decrypt(String data) {
        return IMPL.decrypt(data, "STRINGFOG_KEY");
    }

    /**
     * Returns the library's overflow result for data under the same key.
     */
    public static boolean overflow(String data) {
        return IMPL.overflow(data, "STRINGFOG_KEY");
    }
}
