/*
 * Runnable that sets the shared stlPartialImag's m_bIsGetChannelInfo flag to true, then passes the
 * channel, city, top-city flag and extra value to liteProcedure.characterStl. All five values are
 * fixed at construction, so the task can be posted and run later on another thread with the same
 * data.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.liteProcedure;

/**
 * 获取渠道信息任务
 * */
class ChannelInfoTask implements Runnable {
    private final stlPartialImag partialImag;
    private final String channel;
    private final String city;
    private final boolean isTopCity;
    private final String extValue;

    ChannelInfoTask(stlPartialImag localPartialImag, String s, String s2, boolean b, String s3) {
        partialImag = localPartialImag;
        channel = s;
        city = s2;
        isTopCity = b;
        extValue = s3;
    }

    @Override
    public void run() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        partialImag.m_bIsGetChannelInfo = true;
        liteProcedure.characterStl(channel,city, isTopCity, extValue);
    }
}
