/*
 * Decrypts data with a symmetric cipher and no IV, where the key is the raw bytes of a string. The
 * key algorithm and the cipher transformation use the same decoded name. The overloads that take a
 * String use the data's default-charset bytes, so they fit only ciphertext that keeps its bytes as
 * text. The byte[] overload passes its data through unchanged.
 */
package brideRel.flexibilityIconRelational.logging;

import com.seltenix.template.StringFog;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SimpleCipher {

  public static byte[] decrypt(String data, String key) throws Exception {
    SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), StringFog.decrypt("EAR5"));
    Cipher cipher = Cipher.getInstance(StringFog.decrypt("EAR5"));
    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
    return cipher.doFinal(data.getBytes());
  }

  public static byte[] decrypt(byte[] data, String key) throws Exception {
    SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), StringFog.decrypt("EAR5"));
    Cipher cipher = Cipher.getInstance(StringFog.decrypt("EAR5"));
    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
    return cipher.doFinal(data);
  }

  public static byte[] decryptText(String data,String key) throws Exception {
    SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), StringFog.decrypt("EAR5"));
    Cipher cipher = Cipher.getInstance(StringFog.decrypt("EAR5"));
    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
    return cipher.doFinal(data.getBytes());
  }
}
