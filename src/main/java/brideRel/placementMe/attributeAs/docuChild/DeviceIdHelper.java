/*
 * Produces a persistent device identifier and caches the advertising and OAID identifiers. recPas
 * looks first in a hash-checked file on external storage, then in shared preferences, then derives
 * an id from the advertising id or from the hashed OAID depending on a config value, and finally
 * falls back to a random UUID. Whichever source supplies the id, the id is written to the stores
 * that lacked it. The OAID and advertising-id lookups run asynchronously and are awaited for up to
 * one second each, and successful results are kept in static fields and shared preferences.
 */
package brideRel.placementMe.attributeAs.docuChild;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.seltenix.template.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

public class DeviceIdHelper {
    private static final String tag = StringFog.decrypt("");
    private static final String fileName = StringFog.decrypt("");
    private static final String salt = StringFog.decrypt("");
    /**
     * In-memory copies of the OAID and advertising id. getOAID and getAdvertisingId return these
     * without a new lookup while they are non-empty, and the getCache methods overwrite them from
     * shared preferences.
     */
    private static String cacheOaId = "";
    private static String cacheGoogleId = "";

    public static String getCacheOaId(Context context) {
        // Reloads from shared preferences and replaces any in-memory value; a missing entry comes
        // back as null and is turned into an empty string, so callers never get null.
        cacheOaId = getCacheInfo(context, StringFog.decrypt(""), StringFog.decrypt(""));
        if (TextUtils.isEmpty(cacheOaId)) {
            cacheOaId = "";
        }

        return cacheOaId;
    }

    public static String getCacheGoogleId(Context context) {
        // Same pattern as getCacheOaId, applied to the advertising id.
        cacheGoogleId = getCacheInfo(context, StringFog.decrypt(""), StringFog.decrypt(""));
        if (TextUtils.isEmpty(cacheGoogleId)) {
            cacheGoogleId = "";
        }

        return cacheGoogleId;
    }

    /**
     * Builds a package context for the app's own package from the application context held by
     * TrackingApplication, then delegates; if the package lookup fails it returns an empty string.
     */
    public static String recPas() {
        Context applicationContext = TrackingApplication.getmContext();

        Context packageContext;
        try {
            packageContext = applicationContext.createPackageContext(applicationContext.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppLogger.error(tag, e.getMessage());
            return "";
        }

        return recPas(packageContext);
    }


    public static String recPas(Context context) {
        String udid = "";
        String logTag = tag;
        AppLogger.info(logTag, StringFog.decrypt(""));

        String storedUdid;
        try {
            // Sets the shared path suffix from the package name; writeSDcard builds its target
            // directory from this same field, including when it is called later in this method.
            liteProcedure.pathSuffix = File.separator + suppIfContext.getPackageName();
            // A failure while reading returns an empty id at once, without trying preferences or
            // any other source.
            storedUdid = readSDcard(liteProcedure.pathSuffix + fileName, context);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(tag, e.getMessage());
            return udid;
        }

        try {
            AppLogger.info(logTag, StringFog.decrypt("") + storedUdid);
            // File hit: the id is copied into preferences so that both stores agree.
            if (!TextUtils.isEmpty(storedUdid)) {
                saveUDID(context, storedUdid);
                return storedUdid;
            }
            storedUdid = getCacheUDID(context);
            AppLogger.info(logTag, StringFog.decrypt("") + storedUdid);
            // Preferences hit: the id is written back to the external file.
            if (!TextUtils.isEmpty(storedUdid)) {
                writeSDcard(storedUdid, context);
                return storedUdid;
            }
            // Neither store has an id. A config flag chooses between the advertising id, with a
            // fixed substring removed, and a hash of the OAID. If the flag does not match and
            // getOAID returns the fixed comparison value, udid stays empty. getOAID is called
            // twice, and after a successful first call the second returns the cached value.
            if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
                udid = getAdvertisingId(context);
                udid = udid.replace(StringFog.decrypt(""), "");
            } else if (!StringFog.decrypt("").equals(getOAID(context))) {
                udid = suppIfContext.hashHex(getOAID(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(tag, e.getMessage());
            // An exception here returns storedUdid, which at this point holds the empty or null
            // result of the last store lookup.
            return storedUdid;
        }

        try {
            AppLogger.info(logTag, StringFog.decrypt("") + udid);
            // A derived id is saved to both stores; an empty one leads to a fresh random UUID
            // instead.
            if (!TextUtils.isEmpty(udid)) {
                saveUDID(context, udid);
                writeSDcard(udid, context);
                return udid;
            } else {
                return createAndSaveUdid(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(tag, e.getMessage());
            return udid;
        }
    }

    /**
     * Checks one runtime permission; a null context gives false, which turns off every
     * external-storage read and write in this class.
     */
    public static boolean isHasReadPersion(Context context) {
        if (context != null) {
            return ContextCompat.checkSelfPermission(context, StringFog.decrypt("")) == PackageManager.PERMISSION_GRANTED;
        } else {
            AppLogger.info(tag, StringFog.decrypt(""));
            return false;
        }
    }

    public static void writeSDcard(String udid, Context context) {
        // The hash covers the fixed salt followed by the id, the same input extractVerifiedUdid
        // hashes when checking.
        String hash = suppIfContext.hashHex(salt + udid);

        // Stored as "<udid><separator><hash>" so the value can be verified when read back
        udid = udid + StringFog.decrypt("") + hash;

        try {
            String state = Environment.getExternalStorageState();
            // Writes only when the storage state equals the expected value and the permission
            // check passes; otherwise, and on any I/O error, the call silently does nothing.
            if (state.equals(StringFog.decrypt(""))) {
                File dir;
                if (isHasReadPersion(context)) {
                    dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + liteProcedure.pathSuffix);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // The target is the external storage root, then the shared path suffix, then
                    // the fixed file name; an existing file is overwritten.
                    FileOutputStream stream = new FileOutputStream(dir.getCanonicalPath() + fileName);
                    stream.write(udid.getBytes());
                    stream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Returns the stored UDID only if its hash matches, otherwise an empty string
    private static String extractVerifiedUdid(String s) {
        // The stored text must split into exactly two parts, A and H. Text with no separator, or
        // with three or more parts, gives an empty string, so an id that itself contains the
        // separator can never verify.
        if (s.contains(StringFog.decrypt(""))) {
            String[] suidSplit = s.split(StringFog.decrypt(""));
            if (suidSplit.length == 2) {
                String udid = suidSplit[0];
                String encryptUdid = suidSplit[1];
                String verifyHex = suppIfContext.hashHex(salt + udid);
                if (verifyHex.equals(encryptUdid)) {
                    return udid;
                }
            }
        }
        return "";
    }

    public static String readSDcard(String path, Context context) {
        StringBuffer buffer = new StringBuffer();

        try {
            AppLogger.info(tag, StringFog.decrypt(""));
            if (isHasReadPersion(context)) {
                AppLogger.info(tag, StringFog.decrypt(""));
            } else {
                AppLogger.info(tag, StringFog.decrypt(""));
            }

            String state = Environment.getExternalStorageState();
            if (state.equals(StringFog.decrypt(""))) {
                if (isHasReadPersion(context)) {
                    // A location taken from config is checked first; if a file exists there, it is
                    // read instead of the caller's path.
                    File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + suppIfContext.getConfigString(StringFog.decrypt("")) + fileName);
                    String filePath;
                    if (file.exists()) {
                        AppLogger.debug(tag, StringFog.decrypt("") + file.getAbsolutePath());
                        filePath = suppIfContext.getConfigString(StringFog.decrypt("")) + fileName;
                    } else {
                        AppLogger.info(tag, StringFog.decrypt(""));
                        filePath = path;
                    }

                    File udidFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + filePath);
                    if (udidFile.exists()) {
                        FileInputStream stream = new FileInputStream(udidFile);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

                        String line;
                        // Lines are joined without line breaks, so a value written as a single
                        // line reads back unchanged.
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }

                        stream.close();
                    } else {
                        AppLogger.info(tag, StringFog.decrypt(""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(tag, e.getMessage());
        }

        // The path parameter is reused to hold the result. Non-empty content is replaced by its
        // verified id, or by an empty string, and after an error whatever was read up to that
        // point is still verified.
        path = buffer.toString();
        if (!TextUtils.isEmpty(path)) {
            path = extractVerifiedUdid(path);
        }

        AppLogger.info(tag, StringFog.decrypt("") + path);
        return path;
    }

    private static String createAndSaveUdid(Context context) {
        // getOlddOpenUDID only logs when the context is null and returns a new random UUID each
        // time, so every call creates a different id; a pattern is removed before the id is
        // stored.
        String udid = getOlddOpenUDID(context);
        udid = udid.replaceAll(StringFog.decrypt(""), "");
        saveUDID(context, udid);
        writeSDcard(udid, context);
        return udid;
    }

    private static String getCacheInfo(Context context, String name, String key) {
        // Returns null when the key is absent; callers either turn null into an empty string or
        // test with TextUtils.isEmpty.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    private static void setCacheInfo(Context context, String name, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public static String getCacheUDID(Context context) {
        return getCacheInfo(context, StringFog.decrypt(""), StringFog.decrypt(""));
    }

    public static void saveUDID(Context context, String udid) {
        setCacheInfo(context, StringFog.decrypt(""), StringFog.decrypt(""), udid);
    }

    public static String getDeviceUuid(Context context) {
        // The high 64 bits of the UUID come from the hashCode of the hardware address. If no
        // address is found, a concatenation of Build fields is hashed instead. The low bits come
        // from the hashCode of a Build field read by reflection, or of a fixed string if that
        // lookup fails. Both halves are int hash codes widened to long, so equal inputs always
        // produce the same UUID.
        String seed = getHardwareAddress(context);
        if (TextUtils.isEmpty(seed)) {
            seed = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;
        }

        try {
            String fieldValue = Build.class.getField(StringFog.decrypt("")).get(null).toString();
            UUID uuid = new UUID(seed.hashCode(), fieldValue.hashCode());
            return uuid.toString();
        } catch (Exception e) {
            String fallback = StringFog.decrypt("");
            UUID uuid = new UUID(seed.hashCode(), fallback.hashCode());
            return uuid.toString();
        }
    }

    public static String getOlddOpenUDID(Context context) {
        if (context == null) {
            AppLogger.error(tag, StringFog.decrypt(""));
        }

        return UUID.randomUUID().toString();
    }

    public static String getHardwareAddress(Context context) {
        String address = "";
        // Below API 23 the address comes from WifiManager; from API 23 on it is read from the
        // network interfaces, and a result equal to a fixed value is treated as no address.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                address = getWifiMacAddress(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                address = getInterfaceMacAddress();
                if (TextUtils.isEmpty(address)) {
                    return "";
                }

                if (address.equals(StringFog.decrypt(""))) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return address;
    }

    public static String getWifiMacAddress(Context context) {
        String macAddress = "";

        try {
            // Any exception, including one from a null manager or null connection info, is caught
            // and leaves the empty string as the result.
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringFog.decrypt(""));
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            macAddress = connectionInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    // Returns the formatted hardware address of the interface with the matching name
    public static String getInterfaceMacAddress() throws SocketException {
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

        String address = "";
        // Every interface with a hardware address is formatted, but only an interface with the
        // fixed name is kept; if several match the last one wins, and if none match the result is
        // empty.
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaces.nextElement();
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress != null && hardwareAddress.length != 0) {
                StringBuilder builder = new StringBuilder();
                for (byte b : hardwareAddress) {
                    builder.append(String.format(StringFog.decrypt(""), b));
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                String formatted = builder.toString();
                if (networkInterface.getName().equals(StringFog.decrypt(""))) {
                    address = formatted;
                }
            }
        }

        return address;
    }

    public static String getOAID(Context context) {
        String tag = DeviceIdHelper.tag;
        AppLogger.info(tag, StringFog.decrypt(""));
        // Only a non-empty cached value skips the lookup, so a failed lookup is retried on the
        // next call while a success is reused for the rest of the process.
        if (!TextUtils.isEmpty(cacheOaId)) {
            AppLogger.info(tag, StringFog.decrypt("") + cacheOaId);
            return cacheOaId;
        } else {
            final String[] sid = new String[]{null};
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            try {
                // OaidListener receives the result slot and the latch. If the SDK call throws, the
                // error is logged and the wait below still runs until it times out.
                MdidSdkHelper.InitSdk(context, false, new OaidListener(sid, countDownLatch));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                AppLogger.error(tag, throwable.getMessage());
            }

            // Waits up to one second for the SDK callback
            try {
                // If the callback has not arrived within the timeout, sid[0] is read anyway, and a
                // result that arrives later is not returned by this call.
                countDownLatch.await(1000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                AppLogger.error(tag, e.getMessage());
            }

            AppLogger.info(tag, StringFog.decrypt("") + sid[0]);
            if (!TextUtils.isEmpty(sid[0])) {
                cacheOaId = sid[0];
                setCacheInfo(context, StringFog.decrypt(""), StringFog.decrypt(""), cacheOaId);
            }

            // A null result is returned as an empty string.
            return sid[0] == null ? "" : sid[0];
        }
    }

    public static String getAdvertisingId(Context context) {
        String advertisingId = "";
        try {
            if (!TextUtils.isEmpty(cacheGoogleId)) {
                AppLogger.info(tag, StringFog.decrypt(""));
                return cacheGoogleId;
            }
            // Checks that a named class can be loaded; if it cannot, an empty string is returned
            // and no thread is started.
            Class.forName(StringFog.decrypt(""));
        } catch (ClassNotFoundException e) {
            AppLogger.error(tag, StringFog.decrypt(""));
            return "";
        }

        final String[] googleId = new String[]{null};
        // Each call starts a new thread, and the array is the only way AdvertisingIdTask passes
        // its result back.
        Thread thread = new Thread(new AdvertisingIdTask(context, googleId));
        thread.start();

        // Waits up to one second for the lookup thread
        try {
            // join returns after one second even if the thread is still running. The thread is not
            // interrupted and may write googleId[0] after this method has already read it.
            thread.join(1000L);
            AppLogger.info(tag, StringFog.decrypt("") + googleId[0]);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(googleId[0])) {
            cacheGoogleId = googleId[0];
            setCacheInfo(context, StringFog.decrypt(""), StringFog.decrypt(""), cacheGoogleId);
        }

        // advertisingId is never reassigned, so a failed lookup returns an empty string.
        return !TextUtils.isEmpty(googleId[0]) ? googleId[0] : advertisingId;
    }

}
