/*
 * Collects string key/value pairs in a ConcurrentHashMap and renders them either as a hand-built
 * encoded string or as an Apache UrlEncodedFormEntity. put and remove refuse null arguments, and
 * putting a repeated key replaces the earlier value. Both renderings follow the map's own
 * iteration order, which need not match insertion order.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 封装请求参数
 *
 */
public class RequestParams implements EntityProvider {
    protected ConcurrentHashMap<String, String> pairs;

    /**
     * The no-argument constructor calls this, and the other two constructors chain to it, so a
     * subclass that overrides it chooses the backing map before any put runs.
     */
    protected void initPairs() {
        pairs = new ConcurrentHashMap<>(6);
    }

    public RequestParams() {
        initPairs();
    }

    /**
     * Copies through put, so a null key or value in source throws after the earlier entries are
     * already stored.
     */
    public RequestParams(Map<String, String> source) {
        this();
        for (Map.Entry<String, String> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public RequestParams(String key, String value) {
        this();
        put(key, value);
    }

    public void put(String key, String value) {
        if (key == null || value == null) throw new RuntimeException(StringFog.decrypt(""));
        pairs.put(key, value);
    }

    public void remove(String key) {
        if (key == null) throw new RuntimeException(StringFog.decrypt(""));
        pairs.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        ConcurrentHashMap.Entry entry;
        // The separator is appended after every pair, so the result ends with it; an empty map
        // gives an empty string.
        for (Iterator iter = pairs.entrySet().iterator(); true == iter.hasNext();) {
            entry = (ConcurrentHashMap.Entry) iter.next();
            String key = (String)entry.getKey();
            String val = null;
            try {
                val = URLEncoder.encode((String)entry.getValue(), StringFog.decrypt(""));
            } catch (UnsupportedEncodingException e) {
                // If the named encoding is not supported, the raw value is used unencoded.
                val = (String) entry.getValue();
            }
            result.append(key);
            result.append(StringFog.decrypt(""));
            result.append(val);
            result.append(StringFog.decrypt(""));
        }
        return result.toString();
    }

    @Override
    public HttpEntity getEntity() {
        UrlEncodedFormEntity result = null;
        try {
            result = new UrlEncodedFormEntity(this.toNameValuePairs(), StringFog.decrypt(""));
        } catch (UnsupportedEncodingException e) {

        }

        // Stays null when the encoding is unsupported, and the caller gets no exception.
        return result;
    }

    /**
     * Values stay unencoded here because UrlEncodedFormEntity does the encoding.
     */
    protected List<BasicNameValuePair> toNameValuePairs() {
        List<BasicNameValuePair> result = new LinkedList<>();
        ConcurrentHashMap.Entry entry;
        for (Iterator iter = pairs.entrySet().iterator(); iter.hasNext();) {
            entry = (ConcurrentHashMap.Entry) iter.next();
            result.add(new BasicNameValuePair((String)entry.getKey(), (String)entry.getValue()));
        }
        return result;
    }
}
