/*
 * Encrypts files with a key stored alongside the data and decrypts assets in the same layout. It
 * also hashes strings to hex, builds and checks salted 48-character tokens, and turns a path into
 * scrambled cache directory and file names. encryptFile writes a fresh key, a marker and a random
 * IV ahead of the ciphertext. decryptAsset reads that layout back from hex text, checks a token
 * tied to the asset path with verifyToken, then decrypts. createKeyedDir chains hashHex,
 * encryptWithKey and toAlphanumeric. Most errors are caught and printed, leaving an empty or
 * default result.
 */
package brideRel.placementMe.attributeAs.cache;

import android.content.Context;

import com.seltenix.template.StringFog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class CryptoUtils {

    /**
     * 加密文件
     *
     * @param inputPath  输入文件
     * @param outputPath 输出文件
     */
    public static void encryptFile(String inputPath, String outputPath) {
        try {
            FileInputStream fis = new FileInputStream(inputPath);
            FileOutputStream fos = new FileOutputStream(outputPath);
            //生成密钥
            KeyGenerator kgen = KeyGenerator.getInstance(StringFog.decrypt(""));
            // A 128-bit key, matching the 16 key bytes that decryptAsset reads back.
            kgen.init(128);
            SecretKey key = kgen.generateKey();
            //存密钥
            byte[] encodeFormat = key.getEncoded();
            // The key bytes come first in the output, ahead of the marker and the IV.
            fos.write(encodeFormat);
            //生成密钥加密解密的key
            SecretKeySpec keySpec = new SecretKeySpec(encodeFormat, StringFog.decrypt(""));
            //生成向量
            byte[] ivb = new byte[16];
            // A new random IV for each file, so encrypting the same input twice gives different
            // ciphertext.
            new SecureRandom().nextBytes(ivb);
            IvParameterSpec iv = new IvParameterSpec(ivb);
            //存向量
            byte[] mark = StringFog.decrypt("").getBytes();
            fos.write(mark);
            // The order is marker, then IV. decryptAsset reads key, 48-byte token field and IV in
            // that same order.
            fos.write(ivb);
            //创建密码器
            Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
            //用密钥和向量初始化
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            //创建加密流
            CipherInputStream cis = new CipherInputStream(fis, cipher);
            byte[] cache = new byte[1024];
            int number;
            //读入流，加密后自动写入到fos的流中，达到边读边加密的效果
            while ((number = cis.read(cache)) != -1) {
                fos.write(cache, 0, number);
            }
            cis.close();
            fos.close();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解密assets下的加密文件
     *
     * @param inputPath 输入文件
     */
    public static String decryptAsset(Context context, String inputPath) {
        // Stays empty when a caught exception occurs or the token check fails.
        String data = "";
        try {
            //读入数据
            String inputHex = readAsset(context, inputPath);
            // The token check uses the asset path, so a token field verifies only for the path it
            // was made for.
            String token = StringFog.decrypt("") + inputPath;
            //读入流
            ByteArrayInputStream bais = new ByteArrayInputStream(hexToBytes(inputHex));
            //写出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //密钥
            byte[] encodeFormat = new byte[16];
            //token
            byte[] valfield = new byte[48];
            //读取密钥
            bais.read(encodeFormat);
            //读取mark
            bais.read(valfield);
            //校验token
            if (verifyToken(token, new String(valfield))) {
                //生成密钥加密解密的key
                SecretKeySpec keySpec = new SecretKeySpec(encodeFormat, StringFog.decrypt(""));
                //读向量
                byte[] ivb = new byte[16];
                // The IV is read only after the token passes, keeping the stream at the right
                // offset for the ciphertext.
                bais.read(ivb);
                IvParameterSpec iv = new IvParameterSpec(ivb);
                //创建密码器
                Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
                //创建解密流
                CipherInputStream cis = new CipherInputStream(bais, cipher);
                byte[] buffer = new byte[1024];
                int r;
                while ((r = cis.read(buffer)) != -1) {
                    baos.write(buffer, 0, r);
                }
                cis.close();
                //返回串
                data = baos.toString();
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 读取asset文件内容
     *
     * @param context  上下文
     * @param fileName 文件名
     */
    public static String readAsset(Context context, String fileName) throws IOException {
        // Lines are joined without their terminators, so hex text that wraps across lines becomes
        // one continuous string.
        InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName), StringFog.decrypt(""));
        BufferedReader bufReader = new BufferedReader(inputReader);
        String state = "";
        String line;
        while ((line = bufReader.readLine()) != null) {
            state += line;
        }
        return state;
    }

    /**
     * 读取raw目录中的资源内容
     *
     * @param rawR    raw目录的资源id
     */
    public static String readRawResource(Context context, int rawR) throws IOException {
        // Joins lines in the same way as readAsset, dropping line breaks.
        InputStreamReader isr = new InputStreamReader(context.getResources().openRawResource(rawR), StringFog.decrypt(""));
        BufferedReader br = new BufferedReader(isr);
        String filedate = "";
        String line;
        while ((line = br.readLine()) != null) {
            filedate += line;
        }
        return filedate;
    }

    public static byte[] hexToBytes(String hStr) {
        // An empty string gives null rather than an empty array.
        if (hStr.length() < 1) {
            return null;
        }
        // With an odd length, the last character is ignored. A non-hex character throws
        // NumberFormatException.
        byte[] result = new byte[hStr.length() / 2];
        for (int i = 0; i < hStr.length() / 2; i++) {
            int high = Integer.parseInt(hStr.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hStr
                    .substring(i * 2 + 1, i * 2 + 2), 16);
            // Example: "F3" gives high 15 and low 3, so 243, which is stored as byte -13.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    public static String hashHex(String s) {
        // Returned unchanged if the digest algorithm is not available.
        String resultString = StringFog.decrypt("");
        try {
            MessageDigest md = MessageDigest.getInstance(StringFog.decrypt(""));
            md.update(s.getBytes());
            resultString = bytesToHex(md.digest());
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer hexStr = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF makes negative bytes 128 to 255, so no sign-extended hex appears.
            int digital = bytes[i] & 0xFF;
            // Values below 16 get a leading zero so each byte is exactly two characters. For
            // example, 0x0A becomes "0A".
            if (digital < 16) {
                hexStr.append("0").append(Integer.toHexString(digital));
            } else {
                hexStr.append(Integer.toHexString(digital));
            }
        }
        return hexStr.toString().toUpperCase();
    }

    /**
     * 创建多层分散缓存 防止文件过多
     *
     * @param path    文件路径
     * @return 文件目录
     */
    public static String createKeyedDir(String path) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + path);
        StringBuilder sb = new StringBuilder();// 结尾带分隔符
        try {
            String[] paths = path.split(StringFog.decrypt(""));
            // A path with fewer than three parts is padded to three, and the third part is the
            // second joined with the first.
            if (paths.length < 3) {
                paths = Arrays.copyOf(paths, 3);
                paths[2] = paths[1] + paths[0];
            }
            // The number of directory levels is the third part's length mod 3. For example, length
            // 4 gives one level, named by encrypting part 1 with the hash of part 0.
            int dlen = paths[2].length() % 3;
            for (int i = 0; i < dlen; i++) {
                String k = hashHex(paths[i]);
                sb.append(encryptWithKey(k, paths[i + 1]));
                sb.append(StringFog.decrypt(""));
            }
            File kFile = new File(sb.toString());
            // Creates every level at once. Any exception here is caught, and the file name is
            // still appended below.
            kFile.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The file name comes from the whole path, encrypted with the path's own hash as key.
        sb.append(encryptWithKey(hashHex(path), path));
        return sb.toString();
    }

    private static String encryptWithKey(String key, String src) {
        try {
            Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
            // The first 16 hash characters are the key and the rest are the IV, so a 32-character
            // hash gives a 16-byte IV.
            String _key = key.substring(0, 16);
            String _iv = key.substring(16);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(_key.getBytes(), StringFog.decrypt("")), new IvParameterSpec(_iv.getBytes()));
            return toAlphanumeric(cipher.doFinal(src.getBytes(StringFog.decrypt(""))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty name is returned when encryption fails.
        return "";
    }

    private static String toAlphanumeric(byte[] cache) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cache.length; i++) {
            // b mod 58 added to 'A' spans 'A' (65) to 'z' (122). For example, byte 200 gives 26,
            // which is '['.
            char c = (char) ((cache[i] & 0xFF) % 58 + 'A');// 58个可用字母
            if (c > 'Z' && c < 'a') {// a-z 避开特殊字符
                // Codes 91 to 96 are moved into lowercase. For example, '[' (91) mod 26 is 13,
                // giving 'n'.
                c = (char) (c % 26 + 'a');
            }
            sb.append(c);
        }
        String result = sb.toString();
        int rl = result.length();
        // Longer results are cut to length mod 12 plus 4. For example, 16 bytes keep 8 characters
        // and 32 bytes keep 12, so a result never exceeds 15.
        if (rl > 15) {
            result = result.substring(0, rl % 12 + 4);
        }
        return result;
    }

    public static String createToken(String password) {
        Random random = new SecureRandom();
        int decimal = 99999999;
        StringBuilder sb = new StringBuilder(16);
        // Two random values below 99999999 are written in decimal, giving 2 to 16 digits of salt.
        sb.append(random.nextInt(decimal)).append(random.nextInt(decimal));
        int sl = sb.length();
        // Short salt is padded by appending the filler 16 - sl times.
        if (sl < 16) {
            for (int i = 0; i < 16 - sl; i++)
                sb.append(StringFog.decrypt(""));
        }
        String Value = sb.toString();
        String mark = hashHex(password + Value);//hash of token
        char[] tokenbuf = new char[48];
        // Each group of three holds hash character 2j, salt character j and hash character 2j+1.
        // Group 0 is mark[0], Value[0], mark[1]. This needs at least 16 salt and 32 hash
        // characters.
        for (int i = 0; i < tokenbuf.length; i += 3) {
            tokenbuf[i] = mark.charAt(i / 3 * 2);
            tokenbuf[i + 1] = Value.charAt(i / 3);
            tokenbuf[i + 2] = mark.charAt(i / 3 * 2 + 1);
        }
        return new String(tokenbuf);
    }

    public static boolean verifyToken(String password, String token) {
        char[] mark = new char[32];
        char[] Value = new char[16];
        // Undoes the interleave from createToken. A token shorter than 48 characters throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < 48; i += 3) {
            mark[i / 3 * 2] = token.charAt(i);
            mark[i / 3 * 2 + 1] = token.charAt(i + 2);
            Value[i / 3] = token.charAt(i + 1);
        }
        String key_mark = hashHex(password + new String(Value));//hash of token
        // The token is valid when hashing the password with the extracted salt reproduces the
        // embedded hash.
        return key_mark.equals(new String(mark));
    }
}
