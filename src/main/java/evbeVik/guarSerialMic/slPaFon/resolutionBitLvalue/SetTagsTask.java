/*
 * Builds a tag set for this device and sends it to JPush with a TagsCallback. The caller's tags
 * come first, split on '|', followed by country, language, timezone-bucket and channel tags. The
 * LinkedHashSet keeps that order and drops duplicates. The locale is read from hostContext while
 * the request goes through appContext, so both must be set before run.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

final class SetTagsTask
        implements Runnable {
    final String userTag;
    SetTagsTask(String userTag) {
        this.userTag = userTag;
    }

    @Override
    public void run() {
        String str = null;
        String country;
        String language;
        String timezone;
        String channel;
        AppLogger.error("Platform",
                "setTag");
        Set<String> tagSet = new LinkedHashSet();
        Locale locale = hyperlinkMesIn.hostContext.getResources().getConfiguration().locale;
        country = locale.getCountry();
        language = locale.getLanguage();
        timezone = suppIfContext.getTimeZoneOffset();
        // Fallback kept when the offset has neither sign or fails to parse, so the set always gets
        // a timezone entry.
        str = "timezone_";
        try {
            if (timezone.contains("+")) {
                // Takes the two hour digits after the sign: an offset like "+08:00" gives 8, which
                // lands in E5_8, while 0 or anything above 12 falls to E0.
                Integer valueOf = Integer.valueOf(timezone.substring(1, 3));
                if (valueOf == Integer.valueOf(1) || valueOf == Integer.valueOf(2) || valueOf == Integer.valueOf(3) || valueOf == Integer.valueOf(4)) {
                    str = new StringBuilder().append("timezone_").append("E1_4").toString();
                } else if (valueOf == Integer.valueOf(5) || valueOf == Integer.valueOf(6) || valueOf == Integer.valueOf(7) || valueOf == Integer.valueOf(8)) {
                    str = new StringBuilder().append("timezone_").append("E5_8").toString();
                } else if (valueOf == Integer.valueOf(9) || valueOf == Integer.valueOf(10) || valueOf == Integer.valueOf(11) || valueOf == Integer.valueOf(12)) {
                    str = new StringBuilder().append("timezone_").append("E9_12").toString();
                } else {
                    str = new StringBuilder().append("timezone_").append("E0").toString();
                }
            } else if (timezone.contains("-")) {
                // Same bucketing west of UTC: "-05:00" gives 5 and the tag timezone_W5_8.
                Integer valueOf2 = Integer.valueOf(timezone.substring(1, 3));
                if (valueOf2 == Integer.valueOf(1) || valueOf2 == Integer.valueOf(2) || valueOf2 == Integer.valueOf(3) || valueOf2 == Integer.valueOf(4)) {
                    str = new StringBuilder().append("timezone_").append("W1_4").toString();
                } else if (valueOf2 == Integer.valueOf(5) || valueOf2 == Integer.valueOf(6) || valueOf2 == Integer.valueOf(7) || valueOf2 == Integer.valueOf(8)) {
                    str = new StringBuilder().append("timezone_").append("W5_8").toString();
                } else if (valueOf2 == Integer.valueOf(9) || valueOf2 == Integer.valueOf(10) || valueOf2 == Integer.valueOf(11) || valueOf2 == Integer.valueOf(12)) {
                    str = new StringBuilder().append("timezone_").append("W9_12").toString();
                } else {
                    str = new StringBuilder().append("timezone_").append("W0").toString();
                }
            }
        } catch (Exception e) {
            // A short or non-numeric offset ends up here and leaves str as the bare prefix.
            e.printStackTrace();
        }
        channel = suppIfContext.getConfigString("myChannel");
        // split takes a regular expression, hence the escaped pipe. "vip|beta" adds vip and beta,
        // and an empty userTag adds one empty tag.
        String[] split = userTag.split("\\|");
        for (int i = 0; i < split.length; i++) {
            tagSet.add(split[i]);
        }
        tagSet.add(new StringBuilder().append("country_").append(country).toString());
        tagSet.add(new StringBuilder().append("language_").append(language).toString());
        tagSet.add(str);
        tagSet.add(new StringBuilder().append("channel_").append(channel).toString());
        JPushInterface.setTags(hyperlinkMesIn.appContext, tagSet, new TagsCallback(this, this.userTag));
    }
}
