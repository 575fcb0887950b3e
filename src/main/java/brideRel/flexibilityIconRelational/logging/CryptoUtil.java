package brideRel.flexibilityIconRelational.logging;

import android.text.TextUtils;

import com.seltenix.template.StringFog;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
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
      throw new RuntimeException(StringFog.decrypt(""), e);
    }
  }

  public static Key generateDesKey(byte[] key) throws Exception {
    DESKeySpec dks = new DESKeySpec(key);
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringFog.decrypt(""));
    SecretKey secretKey = keyFactory.generateSecret(dks);
    return secretKey;
  }

  public static String decrypt(String message, Key key, String type) throws Exception {
    Cipher dcipher = Cipher.getInstance(type);
    dcipher.init(Cipher.DECRYPT_MODE, key);
    byte[] arr = dcipher.doFinal(StringUtil.hexToBytes(message));
    return new String(arr);
  }

  public static String encrypt(String message, Key key, String type) throws Exception {
    Cipher cipher = Cipher.getInstance(type);
    cipher.init(Cipher.ENCRYPT_MODE,key);
    byte[] arr = cipher.doFinal(message.getBytes());
    return StringUtil.bytesToHex(arr);
  }
}
