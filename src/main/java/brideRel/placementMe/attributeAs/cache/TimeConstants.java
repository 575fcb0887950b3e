/*
 * Durations in seconds for NamedCache expiry. For example, DAY is 86400.
 */
package brideRel.placementMe.attributeAs.cache;

/**
 * TimeConstants
 *
 * @Description: 时间常量，单位为秒
 */
public interface TimeConstants {
    int SECOND = 1;
    int HOUR = SECOND * 3600; // 60 * 60
    int MINUTE = SECOND * 60;
    int DAY = SECOND * 86400; // 24 * 60 * 60
}
