/*
 * Sends a request body over HTTPS and returns the response text, trying again only when an
 * exception occurs. openConnection2 opens and configures the connection, installs a hostname check
 * that is created once and kept in a static field, and writes the body. post then reads the status
 * and the response.
 */
package com.umeng.cconfig.net;

import android.text.TextUtils;

import com.seltenix.template.StringFog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public final class HttpPoster {


    /**
     * Returns the response text for status 200 and null otherwise; a non-200 status ends the loop
     * without another try. On an exception, attempts 0 and 1 each sleep 20 seconds, and a failure
     * on attempt 2 meets count == maxTry - 1 and exits, so there are at most three tries and 40
     * seconds of sleep.
     */
    public static String post(String url, String body) {
        String result = null;
        int count = 0;
        int maxTry = 3;
        while (count < maxTry) {
            try {
                HttpsURLConnection conn = openConnection2(url, body);

                if (conn != null && conn.getResponseCode() == 200) {
                    // Reads one char at a time using the platform default charset.
                    InputStreamReader in = new InputStreamReader(conn.getInputStream());
                    StringBuffer strBuffer = new StringBuffer();
                    int c;
                    while ((c = in.read()) != -1) {
                        strBuffer.append((char) c);
                    }
                    result = strBuffer.toString();
                }
                // only a failed attempt with an exception is retried
                break;
            } catch (Exception e) {
                if (count == (maxTry - 1)) {
                    break;
                }
                try {
                    Thread.sleep(20 * 1000);
                } catch (InterruptedException e1) {
                // do nothing
                }
            }
            count++;
        }

        return result;
    }

    /**
     * Exceptions are printed and swallowed, so a null return or a later exception from
     * getResponseCode in post is how a failure shows up.
     */
    private static HttpsURLConnection openConnection2(String url, String body) {
        HttpsURLConnection urlConn = null;
        try {
            urlConn = (HttpsURLConnection) new URL(url ).openConnection();
            SSLContext context = SSLContext.getInstance(StringFog.decrypt(""));
            context.init(null, null, new SecureRandom());
            urlConn.setSSLSocketFactory(context.getSocketFactory());
            if (hostnameVerifier == null) {
                hostnameVerifier = new HostnameVerifier() {

                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // Only two fixed host names pass, and only if the default verifier also
                        // accepts the certificate; any other host or an empty one is rejected.
                        if (TextUtils.isEmpty(s)) {
                            return false;
                        } else {
                            if (StringFog.decrypt("").equalsIgnoreCase(s) ||
                                    StringFog.decrypt("").equalsIgnoreCase(s)) {
                                // the certificate must also match the host
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                            }
                            return false;
                        }
                    }
                };
            }
            urlConn.setHostnameVerifier(hostnameVerifier);

            urlConn.setRequestMethod(StringFog.decrypt(""));
            urlConn.setConnectTimeout(15 * 1000);
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);
            urlConn.setReadTimeout(15 * 1000);

            urlConn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            urlConn.connect();

            // write body
            OutputStream os = urlConn.getOutputStream();
            // getBytes encodes the body with the platform default charset.
            os.write(body.getBytes());
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return urlConn;
    }

    private static HostnameVerifier hostnameVerifier;
}
