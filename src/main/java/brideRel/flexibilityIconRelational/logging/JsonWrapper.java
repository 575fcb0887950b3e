/*
 * Wraps an org.json JSONObject so callers never handle JSONException. Bad or null input at
 * construction falls back to an empty object. The put methods swallow errors and return this, so
 * calls can be chained. Reads go through the opt getters, which return defaults instead of
 * throwing. getJsonObject() returns the live inner object, so changes made through it or through
 * the wrapper affect the same data.
 */
package brideRel.flexibilityIconRelational.logging;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWrapper
{
  private JSONObject json;

  public JsonWrapper() {
    json = new JSONObject();
  }

  public JsonWrapper(String s) {
    try {
      // Malformed text such as "{a:" gives an empty wrapper, so a failed parse looks the same as
      // empty input.
      json = new JSONObject(s);
    } catch(JSONException e) {
        json = new JSONObject();
    }
  }

  public JsonWrapper(JSONObject j) {
    if(j != null) json = j;
    else json = new JSONObject();
  }

  public void setJsonObject(JSONObject j) {
    if(j != null) json = j;
    else json = new JSONObject();
  }

  public JSONObject getJsonObject() {
    return json;
  }

  public int length() {
    return json.length();
  }

  public boolean isEmpty() {
    return (json.length() == 0);
  }

  public boolean has(String key) {
    return json.has(key);
  }

  public Object remove(String key) {
    return json.remove(key);
  }

  public JsonWrapper put(String key, boolean value) {
    try {
      json.put(key,value);
    } catch(JSONException e) {}
    return this;
  }

  public JsonWrapper put(String key, double value) {
    try {
      // JSONObject.put rejects NaN and infinite values; such a value is silently not stored, and
      // any earlier value under the key stays.
      json.put(key,value);
    } catch(JSONException e) {}
    return this;
  }

  public JsonWrapper put(String key, int value) {
    try {
      json.put(key,value);
    } catch(JSONException e) {}
    return this;
  }

  public JsonWrapper put(String key, long value) {
    try {
      json.put(key,value);
    } catch(JSONException e) {}
    return this;
  }

  public JsonWrapper put(String key, Object value) {
    try {
      // putOpt does nothing when the key or value is null, so passing null never removes an
      // existing entry; remove does that.
      json.putOpt(key,value);
    } catch(JSONException e) {}
    return this;
  }

  public boolean optBoolean(String key) {
    return json.optBoolean(key);
  }

  public boolean optBoolean(String key,boolean def) {
    return json.optBoolean(key,def);
  }

  public double optDouble(String key) {
    return json.optDouble(key);
  }

  public double optDouble(String key,double def) {
    return json.optDouble(key, def);
  }

  public int optInt(String key) {
    return json.optInt(key);
  }

  public int optInt(String key, int def) {
    return json.optInt(key, def);
  }

  public long optLong(String key) {
    return json.optLong(key);
  }

  public long optLong(String key, int def) {
    return json.optLong(key, def);
  }

  public String optString(String key) {
    return json.optString(key);
  }

  public String optString(String key, String def) {
    return json.optString(key, def);
  }

  public JSONArray optJsonArray(String key) {
    return json.optJSONArray(key);
  }

  public JSONObject getJsonObject(String key) {
    // Unlike optJsonWrapper, this returns null when the key is missing or does not hold an object.
    return json.optJSONObject(key);
  }

  public JsonWrapper optJsonWrapper(String key) {
    // A missing or non-object value gives a new empty wrapper, never null, so lookups can be
    // chained safely.
    return new JsonWrapper(json.optJSONObject(key));
  }

  public Object opt(String key) {
    return json.opt(key);
  }

  public Iterator<String> keys() {
    return json.keys();
  }

  @Override
  public String toString() {
    return json.toString();
  }
}
