/*
 * Encrypts text into Base64 strings and turns them back into text with a symmetric cipher. The key
 * is the raw bytes of a caller-supplied string, and the initialization vector comes from one
 * static field shared by both methods. A round trip works only when both sides use the same key
 * string and the same iv.
 */
package brideRel.flexibilityIconRelational.logging;

import android.util.Base64;

import com.seltenix.template.StringFog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Base64Cipher
{
    /**
     * Shared by encrypt and decrypt; its byte length must suit the cipher's block size, or
     * cipher.init throws.
     */
    private static String iv = StringFog.decrypt("");

    public static String encrypt(String key,String cleartext) throws Exception{
        Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringFog.decrypt(""));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encrypted = cipher.doFinal(cleartext.getBytes(StringFog.decrypt("")));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    // Returns null when decryption fails
    public static String decrypt(String key,String encrypted) {
       try{
        byte[] raw = key.getBytes(StringFog.decrypt(""));
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringFog.decrypt(""));
        Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(original,StringFog.decrypt(""));
       }catch (Exception e) {
        return null;
       }
    }
}
