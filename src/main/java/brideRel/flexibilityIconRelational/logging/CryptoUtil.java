/*
 * Holds stateless crypto helpers: a hex digest of a string, a DES key built from raw bytes,
 * hex-encoded encryption and decryption with any cipher transformation the caller names, and RSA
 * public-key decryption of Base64 data. The encrypt and decrypt pair both use StringUtil's hex
 * conversion. So encrypt's output can go straight into decrypt when the same key and
 * transformation string are given.
 */
package brideRel.flexibilityIconRelational.logging;

import android.text.TextUtils;
import android.util.Base64;

import com.seltenix.template.StringFog;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CryptoUtil {

  // Upper-case hex digest of the string, or "" for an empty one
  public static String digestHex(String string) {
    try {
      if(!TextUtils.isEmpty(string)) {
        MessageDigest digest = MessageDigest.getInstance(StringFog.decrypt(""));
        return StringUtil.bytesToHex(digest.digest(string.getBytes()));
      }
      return "";
    }catch (NoSuchAlgorithmException e) {
      // A missing digest algorithm is a platform problem, so it is rethrown unchecked and callers
      // need no checked handling.
      throw new RuntimeException(StringFog.decrypt(""), e);
    }
  }

  public static Key generateDesKey(byte[] key) throws Exception {
    // DESKeySpec uses the first 8 bytes of key and throws if fewer are given.
    DESKeySpec dks = new DESKeySpec(key);
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringFog.decrypt(""));
    return keyFactory.generateSecret(dks);
  }

  public static String decrypt(String message, Key key, String type) throws Exception {
    Cipher dcipher = Cipher.getInstance(type);
    dcipher.init(Cipher.DECRYPT_MODE, key);
    // message must be hex text such as encrypt produces; hexToBytes reads characters in pairs, so
    // the length must be even.
    byte[] arr = dcipher.doFinal(StringUtil.hexToBytes(message));
    return new String(arr);
  }

  public static String encrypt(String message, Key key, String type) throws Exception {
    Cipher cipher = Cipher.getInstance(type);
    cipher.init(Cipher.ENCRYPT_MODE,key);
    // getBytes here and new String in decrypt both use the default charset, so a round trip on one
    // device gives back the same text.
    byte[] arr = cipher.doFinal(message.getBytes());
    return StringUtil.bytesToHex(arr);
  }

  // Decrypts Base64 data that was encrypted with the private key matching this Base64 (X.509) public key
  public static String decryptWithPublicKey(String publicKey, String data) throws Exception {
    PublicKey key = KeyFactory.getInstance("RSA")
        .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.DECRYPT_MODE, key);
    return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
  }
}
