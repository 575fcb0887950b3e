package brideRel.flexibilityIconRelational.serialEnd;

/**
 * How the hub picks the ad module to show: every module in turn (SEQUENCE), by the weights of the
 * app status map (DYNAMIC) or by the weights the game set (INDEPENDENT).
 */
public enum AdMode {
    SEQUENCE,
    DYNAMIC,
    INDEPENDENT
}
