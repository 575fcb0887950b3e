/*
 * Provides text helpers for the logging code: a blank check, two fixed regex matches, lenient
 * parsing that returns 0 or false on bad input, and hex conversion used by CryptoUtil. It also
 * derives a short letter code from a digest and looks up a string in a list.
 */
package brideRel.flexibilityIconRelational.logging;

import android.text.TextUtils;

import com.seltenix.template.StringFog;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil
{
  private static final String TAG = "";

  private static final Pattern matchPattern = Pattern.compile(StringFog.decrypt(""));
  private static final Pattern matchPatternAlt = Pattern.compile(StringFog.decrypt(""));

  // Empty or made up only of spaces, tabs and line breaks
  public static boolean isBlank(CharSequence sequence) {
    if (true == TextUtils.isEmpty(sequence))
      return true;
      for(int i=0;i<sequence.length();i++) {
          char c = sequence.charAt(i);
          if((c != ' ') && (c != '\t') && (c != '\r') && (c != '\n'))
          return false;
     }
      return true;
  }

  public static boolean matchesPattern(CharSequence sequence) {
    // Blank input returns false without running the regex, so even a pattern that accepts
    // whitespace fails here.
    if (true == isBlank(sequence)) return false;
    else return matchPattern.matcher(sequence).matches();
  }

  public static boolean matchesPatternAlt(CharSequence sequence) {
    if (true == isBlank(sequence)) return false;
    else return matchPatternAlt.matcher(sequence).matches();
  }

  public static int toInt(String s) {
    try {
      // Null, non-numeric or out-of-range text gives 0, which cannot be told apart from a real
      // "0".
      return Integer.parseInt(s);
    } catch (Exception e) {return 0;}
  }

  public static long toLong(String s) {
    try {
      return Long.parseLong(s);
    } catch (Exception e) {return 0;}
  }

  public static double toDouble(String s) {
    try {
      return Double.parseDouble(s);
    } catch (Exception e) {return 0;}
  }

  public static boolean toBoolean(String s) {
    try {
      // parseBoolean is true only for "true" in any letter case, so null, "yes" and "1" all give
      // false.
      return Boolean.parseBoolean(s);
    } catch (Exception e) {return false;}
  }

  public static boolean isInteger(String s) {
    try {
      Integer.parseInt(s);
      return true;
    } catch (Exception e) {return false;}
  }

  public static final String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for(byte b : bytes) {
      int v = b & 0xFF;
      // Integer.toHexString drops leading zeros and gives one digit for values 0 to 15, so these
      // get a prefix first.
      if (v < 16) {
        sb.append(StringFog.decrypt(""));
      }
      sb.append(Integer.toHexString(v));
    }
    return sb.toString().toUpperCase(Locale.getDefault());
  }

  public static byte[] hexToBytes(String s) {
    int len = s.length();
    byte[] data = new byte[len / 2];
    // Each pair of characters becomes one byte; with an odd length the last pair reads past the
    // end and throws.
    for (int i = 0; i < len; i += 2) {
      data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
          + Character.digit(s.charAt(i + 1), 16));
    }
    return data;
  }

  // Maps each byte of the hex digest to a letter; long results are cut to a length derived from the letter sum
  public static String toAlphaCode(String s) {	
    // trim throws on null; empty or blank input gives an empty digest and so an empty code.
    byte[] bs1 = CryptoUtil.digestHex(s.trim()).getBytes();	
    StringBuffer buffer = new StringBuffer();
    int limit = 0;
    for (int i = 0; i < bs1.length; ++i) {	
      // Digest characters are upper-case hex: '0' (48) gives 48 % 58 + 65 = 113, 'q', and 'A' (65)
      // gives 7 + 65 = 72, 'H'.
      int c = (bs1[i] & 0xFF) % 58 + 65;
      // The sum uses each value before the remap below, so the cut length depends on the raw
      // codes.
      limit += c;
      if (c > 90 && c < 97) {
        c = c % 26 + 97;
      }
      buffer.append((char) c);
    }
    String result = buffer.toString();
    if(result.length() > 15) {
      // With a sum of 3000 the code is cut to 3000 % 12 + 4 = 4 characters; the cut length is
      // always between 4 and 15.
      result = result.substring(0,(limit % 12 + 4));
    }
    return result; 
  }

  public static boolean listIsHastString(List<String> arrayList,String s) {
    if(arrayList == null) {
      AppLogger.info(TAG, StringFog.decrypt(""));
      return false;
    }
    for(int i = 0;i < arrayList.size();i++) {
      // equals is called on each element, so a null element throws, while a null s simply matches
      // nothing.
      if(arrayList.get(i).equals(s))
      return true;
    }
    return false;
  }
}
