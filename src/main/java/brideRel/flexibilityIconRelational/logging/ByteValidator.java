/*
 * Identifies a file's type by reading its first five bytes, turning them into a lowercase hex
 * string and matching that string against a static map of hex signatures to type names, which is
 * filled once when the class loads. Two header checks skip the file and the map: they cut a given
 * byte array to five bytes and compare its hex form, ignoring case, against two fixed strings
 * each. Both paths share one hex helper.
 */
package brideRel.flexibilityIconRelational.logging;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ByteValidator {
	/**
	 * Filled only by initMap from the static initializer. HashMap iteration order is not defined,
	 * so when several keys match a header, which type is returned depends on that order.
	 */
	private static final Map<String, String> signatures = new HashMap<String, String>();

	static {
		initMap();
	}

	/**
	 * Fifty-six put calls in sequence; a later put with the same key replaces the value of an
	 * earlier one.
	 */
	private static void initMap() {
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
		signatures.put(StringFog.decrypt(""), StringFog.decrypt(""));
	}

	/**
	 * Masking with 0xFF turns a negative byte into 0..255 before formatting, and short results get
	 * a leading zero, so every byte yields two digits: -1 gives "ff", 10 gives "0a". A null or
	 * empty array returns null rather than an empty string.
	 */
	private static String bytesToHex(byte[] in) {
		final StringBuilder builder = new StringBuilder();
		if (in != null && in.length > 0) {
			for (int i = 0; i < in.length; i++) {
				String hex = Integer.toHexString(in[i] & 0xFF);
				if (hex.length() < 2) {
					builder.append(0);
				}
				builder.append(hex);
			}
			return builder.toString();
		}
		return null;
	}

	public static String getFileTypeByFile(File f) {
		String type = null;
		FileInputStream is = null;
		try {

			is = new FileInputStream(f);
			// The read count is ignored and the whole buffer is converted, so a file shorter than
			// five bytes leaves zero bytes at the end and still gives a ten-character code ending
			// in "00" pairs.
			byte[] b = new byte[5];
			/*
			 * int read() 从此输入流中读取一个数据字节。 int read(byte[] b) 从此输入流中将最多 b.length
			 * 个字节的数据读入一个 byte 数组中。 int read(byte[] b, int off, int len)
			 * 从此输入流中将最多 len 个字节的数据读入一个 byte 数组中。
			 */
			is.read(b, 0, b.length);
			String fileCode = bytesToHex(b);

			// A signature matches when either one is a prefix of the other
			Iterator<String> keyIter = signatures.keySet().iterator();
			while (keyIter.hasNext()) {
				String key = keyIter.next();
				// The match works both ways: a key longer than ten characters matches when it
				// begins with the file code, and a shorter key matches when the code begins with
				// it, e.g. key "abcd" matches code "abcd0102ef".
				if (key.toLowerCase().startsWith(fileCode.toLowerCase())
						|| fileCode.toLowerCase().startsWith(key.toLowerCase())) {
					// The first match in iteration order wins; with no match, type stays null.
					type = signatures.get(key);
					break;
				}
			}

			System.out.println(StringFog.decrypt("") + fileCode + StringFog.decrypt("") + type);
			is.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs whether or not reading failed; open and read errors are printed and the method
			// returns null instead of throwing.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return type;
	}

	/**
	 * A null header throws at header.length. Arrays longer than five are cut to their first five
	 * bytes, while shorter ones are used whole and give a shorter hex string. An empty array gives
	 * null, which equalsIgnoreCase never matches.
	 */
	public static boolean checkHeaderA(byte[] header) {
		if (header.length > 5) {
			header = Arrays.copyOf(header, 5);
		}
		String c = bytesToHex(header);
		AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + c);
		return StringFog.decrypt("").equalsIgnoreCase(c) || StringFog.decrypt("").equalsIgnoreCase(c);
	}

	/**
	 * Same steps as checkHeaderA, compared against a different pair of expected strings.
	 */
	public static boolean checkHeaderB(byte[] header) {
		if (header.length > 5) {
			header = Arrays.copyOf(header, 5);
		}
		String c = bytesToHex(header);
		AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + c);
		return StringFog.decrypt("").equalsIgnoreCase(c) || StringFog.decrypt("").equalsIgnoreCase(c);
	}
}
