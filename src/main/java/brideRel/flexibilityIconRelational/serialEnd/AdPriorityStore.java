/*
 * Keeps per-ad-type lists of named weighted entries and returns, for each type, a filtered,
 * totalled and sorted view of them. addAdWeight updates or appends a name in all six lists at
 * once, then serializes the cached list's name-to-score pairs as JSON. getCachedAds reads that
 * JSON back from shared preferences, but only while the cached list is empty. maxWeight is shared
 * state that every filtering pass reads.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;

import app.ads.manager.RankedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * AdPriorityStore.java
 * <p>
 * Manages the weights of the ad packages for each ad type.
 */
public class AdPriorityStore {
    private static final String cacheKey = StringFog.decrypt("");
    private static final String prefsName = StringFog.decrypt("");
    public static final String logTag = AdPriorityStore.class.getSimpleName();
    /**
     * Weight counted in the total for entries whose isUseDefault() is true; it stays 0 until
     * setMaxWeight is called.
     */
    private int maxWeight;

    /**
     * When filled through addAdWeight, each list holds at most one entry per name, because a name
     * is appended only when tryUpdateWeight finds no match.
     */
    private ArrayList<RankedItem> videoAds = new ArrayList<>();
    private ArrayList<RankedItem> splashAds = new ArrayList<>();
    private ArrayList<RankedItem> bannerAds = new ArrayList<>();
    private ArrayList<RankedItem> interstitialAds = new ArrayList<>();
    private ArrayList<RankedItem> nativeAds = new ArrayList<>();
    /**
     * Seeded from shared preferences by getCachedAds, and the only list passed to saveToPrefs.
     */
    private ArrayList<RankedItem> cachedAds = new ArrayList<>();

    /**
     * Set the weight used for packages that use the default weight.
     *
     * @param value the weight
     */
    public void setMaxWeight(int value) {
        maxWeight = value;
    }

    /**
     * Get all selectable banner packages
     *
     * @return The ArrayList<~> of all selectable package's weights
     */
    public ArrayList<RankedItem> getBannerAds() {
        return filterAndNormalize(bannerAds);
    }

    /**
     * Get all selectable splash packages
     *
     * @return The ArrayList<~> of all selectable package's weights
     */
    public ArrayList<RankedItem> getSplashAds() {
        return filterAndNormalize(splashAds);
    }

    /**
     * Get all selectable video ad packages
     *
     * @return The ArrayList<~> of all selectable package's weights
     */
    public ArrayList<RankedItem> getVideoAds() {
        return filterAndNormalize(videoAds);
    }

    public ArrayList<RankedItem> getInterstitialAds() {
        return filterAndNormalize(interstitialAds);
    }

    /**
     * Get all selectable cache ad packages
     *
     * @return The ArrayList<~> of all selectable package's weights
     */
    public ArrayList<RankedItem> getCachedAds() {
        // Loading happens only while the list is empty, so once addAdWeight has put any entry here
        // the stored values are not read.
        if (cachedAds.isEmpty())
            cachedAds.addAll(loadFromPrefs());
        return filterAndNormalize(cachedAds);
    }

    /**
     * Clear all weights according to different types of advertisement
     */
    public void clearAll() {
        // Entries stay in the lists with their scores reset; nothing is removed and nothing is
        // saved.
        resetList(splashAds);
        resetList(videoAds);
        resetList(bannerAds);
        resetList(interstitialAds);
        resetList(nativeAds);
        resetList(cachedAds);
    }

    /**
     * To add/update the package's weight.
     *
     * @param name  the package name
     * @param value the weight
     */
    public void addAdWeight(String name, int value) {
        AppLogger.info(logTag, StringFog.decrypt("") + name + StringFog.decrypt("") + value);
        // tryUpdateWeight returns true only when no entry has this name, so afterwards the name is
        // present in every list, either updated or newly appended.
        if (tryUpdateWeight(bannerAds, name, value)) {
            RankedItem jsv = new RankedItem(name, value);
            bannerAds.add(jsv);
        }
        if (tryUpdateWeight(splashAds, name, value)) {
            RankedItem jsv = new RankedItem(name, value);
            splashAds.add(jsv);
        }
        if (tryUpdateWeight(videoAds, name, value)) {
            RankedItem jsv = new RankedItem(name, value);
            videoAds.add(jsv);
        }
        if (tryUpdateWeight(cachedAds, name, value)) {
            RankedItem jsv = new RankedItem(name, value);
            cachedAds.add(jsv);
        }
        if (tryUpdateWeight(interstitialAds, name, value)) {
            RankedItem jsv = new RankedItem(name, value);
            interstitialAds.add(jsv);
        }
        if (tryUpdateWeight(nativeAds, name, value)) {
            RankedItem jsv = new RankedItem(name, value);
            nativeAds.add(jsv);
        }
        // The whole cached list is serialized on every call, even when only existing scores
        // changed.
        saveToPrefs(cachedAds);
    }

    /**
     * Sets the score of the first entry whose name equals name and returns false; returns true
     * when nothing matches, telling the caller to append.
     */
    private boolean tryUpdateWeight(ArrayList<RankedItem> list, String name, int value) {
        for (RankedItem jsv : list) {
            if (jsv.getName().equals(name)) {
                jsv.setScore(value);
                return false;
            }
        }
        return true;
    }

    private void resetList(ArrayList<RankedItem> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).resetScore();
        }
    }

    /**
     * The returned list is new, but it holds the same RankedItem objects as the source list, so
     * the updates below act on the stored entries.
     */
    private ArrayList<RankedItem> filterAndNormalize(ArrayList<RankedItem> list) {
        ArrayList<RankedItem> copiedList = new ArrayList<>();
        AppLogger.error(logTag, StringFog.decrypt("") + list);
        copiedList.clear();
        for (int i = 0; i < list.size(); i++) {
            RankedItem jsv = list.get(i);
            // Entries scoring 0 or below are dropped, including default-weight ones, whose own
            // score must still be positive.
            if (jsv.getScore() <= 0)
                continue;
            AppLogger.error(logTag, StringFog.decrypt("") + jsv.toString());
            copiedList.add(jsv);
        }
        double sumOfAll = 0;
        double accuAll = 0;
        for (int i = 0; i < copiedList.size(); i++) {
            RankedItem jsv = copiedList.get(i);
            AppLogger.error(logTag, StringFog.decrypt("") + jsv.toString());
            // Example: scores 3 and 5, where the second uses the default, maxWeight 10, counts 2
            // and 4. This gives sumOfAll = 3 + 10 = 13 and accuAll = 6. An empty list leaves both
            // totals at 0.
            sumOfAll += jsv.isUseDefault() ? maxWeight : jsv.getScore();
            accuAll += jsv.getCount();
        }
        for (int i = 0; i < copiedList.size(); i++) {
            RankedItem jsv = copiedList.get(i);
            AppLogger.error(logTag, StringFog.decrypt("") + jsv.toString());
            // Both totals must be complete before any entry is updated, which is why summing and
            // updating are separate loops.
            jsv.updateScorePerUnit(sumOfAll);
            jsv.updateRate(accuAll);
        }
        Collections.sort(copiedList);
        AppLogger.error(logTag, StringFog.decrypt("") + list.toString());
        AppLogger.error(logTag, StringFog.decrypt("") + copiedList.toString());
        return copiedList;
    }

    // 缓存读写逻辑如下：
    // 1、保存时直接覆盖pref，全删全插
    // 2、取出的时候，第一步是判断pref中是否为空，若为空， 直接返回空.
    // 3、若不为空，直接返回数据.

    private void saveToPrefs(ArrayList<RankedItem> list) {
        try {
            AppLogger.error(logTag, StringFog.decrypt("") + list);
            JSONObject obj = new JSONObject();
            // 构造具体的数据
            for (RankedItem jsv : list) {
                AppLogger.error(logTag, StringFog.decrypt("") + jsv.getName() + StringFog.decrypt("") + jsv.getScore());
                obj.put(jsv.getName(), jsv.getScore());
            }
            // 判断用户权值信息是否为空
            if (list == null || list.isEmpty()) {
            } else {
                AppLogger.error(logTag, StringFog.decrypt("") + obj.toString());
                // Reached only for a non-empty list.
                operatorFra.impRecursiveMicro(cacheKey, obj.toString());
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so addAdWeight does not throw from saving.
            e.printStackTrace();
            AppLogger.error(logTag, StringFog.decrypt("") + e.toString());
        }
    }

    //解析本地缓存ads
    private ArrayList<RankedItem> loadFromPrefs() {
        ArrayList<RankedItem> list = new ArrayList<>();
        try {
            // Needs equivalenceBitmap.currentActivity. Any exception from this or a later step is
            // caught and returns the entries parsed so far.
            SharedPreferences pref = equivalenceBitmap.currentActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String json = pref.getString(cacheKey, null);
            AppLogger.error(logTag, StringFog.decrypt("") + json);
            // A missing or empty stored value yields an empty list.
            if (TextUtils.isEmpty(json))
                return list;
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getInt throws on a non-numeric value, which ends parsing with only the earlier
                // entries kept.
                list.add(new RankedItem(key, jsonObject.getInt(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(logTag, StringFog.decrypt("") + e.toString());
        }
        return list;
    }
}
