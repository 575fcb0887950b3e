/*
 * Encrypts text with AES in ECB mode with PKCS5 padding, using the key's UTF-8 bytes directly as
 * the key, and returns null instead of throwing when anything fails.
 */
package brideRel.flexibilityIconRelational.logging;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// AES with a text key of 16, 24 or 32 characters; the cipher text comes out as Base64.
public class AesCipher {
  private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

  public static String encrypt(String key, String data) {
    try {
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
      return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    } catch (Exception e) {
      // A key whose UTF-8 length is not 16, 24 or 32 bytes, or a null argument, ends up here; the
      // message is logged and null is returned.
      AppLogger.error(AesCipher.class.getSimpleName(), String.valueOf(e.getMessage()));
      return null;
    }
  }
}
