/*
 * Holds shared advertising constants: negative int ids for native ad slots, and string keys and
 * string lists that each come from StringFog.decrypt when the class is first initialized. Nothing
 * here reads or changes them; other classes use them as lookup keys and lists. Because each string
 * is a method result and not a literal, none of them is a compile-time constant. Callers therefore
 * cannot use them as switch case labels and must compare them with equals.
 */
package brideRel.placementMe.attributeAs.adconfig;

import com.seltenix.template.StringFog;

/**
 * 广告配置key与常量
 */
public class AdConfigKeys {
	/**
	 * The banner id sits well apart from the -1000 to -1005 pop range, so a single int can name
	 * either kind of slot without overlap.
	 */
	public static final int NATIVE_AD_BANNER_INDEX = -2000;
	/**
	 * All slot ids are negative and distinct, so code that takes an int slot can test for them by
	 * equality without colliding with any non-negative index.
	 */
	public static final int NATIVE_AD_EXIT_APP_WINDOW = -1000;
	/**
	 * The four corner variants follow this one in the order left top -1002, right top -1003, left
	 * bottom -1004, right bottom -1005. The numbering does not follow the order of the
	 * declarations below.
	 */
	public static final int NATIVE_AD_POP = -1001;
	public static final int NATIVE_AD_POP_LEFT_BOTTOM = -1004;
	/**
	 * Adding a new corner or pop slot needs a value not already used between -1000 and -2000, or
	 * two slots would be treated as one.
	 */
	public static final int NATIVE_AD_POP_LEFT_TOP = -1002;
	public static final int NATIVE_AD_POP_RIGHT_BOTTOM = -1005;
	public static final int NATIVE_AD_POP_RIGHT_TOP = -1003;

	/**
	 * Each key is final but is assigned when the class initializes, by calling decrypt.
	 * Referencing any field here runs every decrypt call in this class once, and callers read the
	 * stored result rather than a copy inlined at compile time.
	 */
	public static final String KEY_01 = StringFog.decrypt("");

	public static final String KEY_02 = StringFog.decrypt("");

	public static final String KEY_03 = StringFog.decrypt("");

	public static final String KEY_04 = StringFog.decrypt("");

	public static final String KEY_05 = StringFog.decrypt("");

	public static final String KEY_06 = StringFog.decrypt("");

	public static final String KEY_07 = StringFog.decrypt("");

	public static final String KEY_08 = StringFog.decrypt("");

	public static final String KEY_09 = StringFog.decrypt("");

	public static final String KEY_10 = StringFog.decrypt("");


	/**
	 * These keys are declared with no blank lines between them, but their values come from the
	 * same decrypt call as the numbered keys above.
	 */
	public static final String KEY_11 = StringFog.decrypt("");
	public static final String KEY_12 = StringFog.decrypt("");
	public static final String KEY_13 = StringFog.decrypt("");
	public static final String KEY_14 = StringFog.decrypt("");
	public static final String KEY_15 = StringFog.decrypt("");
	public static final String KEY_16 = StringFog.decrypt("");

	public static final String KEY_17 = StringFog.decrypt("");
	public static final String KEY_18 = StringFog.decrypt("");
	public static final String KEY_19 = StringFog.decrypt("");
	public static final String KEY_20 = StringFog.decrypt("");
	public static final String KEY_21 = StringFog.decrypt("");

	public static final String KEY_22 = StringFog.decrypt("");
	public static final String KEY_23 = StringFog.decrypt("");
	public static final String KEY_24 = StringFog.decrypt("");
	public static final String KEY_25 = StringFog.decrypt("");

	/**
	 * The CLIENT_MSG_KEY_ fields are lookup keys like the numbered ones. Each is a decrypted
	 * string, so its value can only be known at run time.
	 */
	public static final String CLIENT_MSG_KEY_ENABLE_FULL_PICTURE_AD = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_ENABLE_OPEN_SCREEN_AD = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_ENABLE_FORCEGROUND_POP_AD_ENABLE = StringFog.decrypt("");

	/**
	 * Interval and delay keys are plain strings like the rest. Nothing in this class fixes their
	 * unit or their default.
	 */
	public static final String CLIENT_MSG_KEY_DEMONSTRATION_ADS_INTERVAL = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_OPEN_SCREEN_ADS_INTERVAL = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_FULL_PICTURE_ADS_DELAY_PLAY_INTERVAL = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_FULL_SCREEN_ADS_DELAY_PLAY_INTERVAL = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_FULL_DEMONSTRATION_ADS_CLOSE_BUTTON_DELAY_SHOW_INTERVAL = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_ENABLE_SELFRENDER_CLICK = StringFog.decrypt("");

	/**
	 * Despite its prefix, this field is a key string in the same way as the CLIENT_MSG_KEY_
	 * fields, not a numeric limit.
	 */
	public static final String MAX_POP_FEED_COUNT_SIZE = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_ENABLE_OPEN_POP_DEMONSTRATION_AD = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_POP_DEMONSTRATION_ADS_CLOSE_BUTTON_DELAY_SHOW_INTERVAL = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_POP_DEMONSTRATION_ADS_CLOSE_BUTTON_CLICK_SIZE_SCALE = StringFog.decrypt("");

	/**
	 * Although named as a default, this field is a decrypted String like the keys around it, not a
	 * number. Any caller that needs it as a scale must convert it.
	 */
	public static final String DEFAULT_POP_DEMONSTRATION_ADS_CLOSE_BUTTON_CLICK_SIZE_SCALE = StringFog.decrypt("");

	public static final String CLIENT_MSG_KEY_POP_DEMONSTRATION_ADS_OUTSIZE_AREA_CLICKABLE = StringFog.decrypt("");

	/**
	 * This key and the ENABLE_ fields after it are strings as well. Whether a flag counts as on is
	 * decided by whoever reads the value stored under the key, not here.
	 */
	public static final String MAX_NATIVE_AD_CACHE_SIZE = StringFog.decrypt("");

	public static final String ENABLE_NATIVE_AD_REUSE_CACHE = StringFog.decrypt("");

	public static final String ENABLE_NATIVE_AD_REUSE_CLICKED_CACHE = StringFog.decrypt("");

	public static final String ENABLE_FILTER_NATIVE_AD = StringFog.decrypt("");

	public static final String ENABLE_INSTANT_LOAD_AND_SHOW = StringFog.decrypt("");

	public static final String ENABLE_CACHE_IN_MODE_INSTANT = StringFog.decrypt("");

	/**
	 * The three filter keys that follow share this feature's prefix, so they are grouped with its
	 * enable key.
	 */
	public static final String ENABLE_NATIVEKEYSHUFFLE = StringFog.decrypt("");

	public static final String NATIVEKEYSHUFFLE_FILTER_FEED = StringFog.decrypt("");

	public static final String NATIVEKEYSHUFFLE_FILTER_BANNER = StringFog.decrypt("");

	public static final String NATIVEKEYSHUFFLE_FILTER_SPLASH = StringFog.decrypt("");

	/**
	 * The minimum and maximum interval keys are separate strings. This class does not enforce any
	 * order between the values stored under them.
	 */
	public static final String NATIVE_AD_BANNER_FRESH_MIN_INTERVAL = StringFog.decrypt("");

	public static final String NATIVE_AD_BANNER_FRESH_MAX_INTERVAL = StringFog.decrypt("");

	public static final String BANNER_TYPE = StringFog.decrypt("");

	public static final String NATIVE_AD_BANNER_LOAD_RETRY_TIMES = StringFog.decrypt("");

	public static final String NATIVE_AD_BANNER_CTA_VIEW_SCALE = StringFog.decrypt("");

	public static final String ENABLE_FULL_INTERVAL_BY_HIDE_VIEW = StringFog.decrypt("");

	public static final String ENABLE_TEM_POP_INTERVAL_BY_HIDE_VIEW = StringFog.decrypt("");

	public static final String ENABLE_NATIVETEMPLATE_INTERVAL_BY_HIDE_VIEW = StringFog.decrypt("");

	public static final String ENABLE_REQUEST_CHANNELINFO = StringFog.decrypt("");

	public static final String ENABLE_BANNER_INTERVAL_BY_HIDE_VIEW = StringFog.decrypt("");

	public static final String ENABLE_POP_BLACKBACKGROUND = StringFog.decrypt("");

	public static final String ENABLE_BANNER_INTERVAL = StringFog.decrypt("");

	public static final String ENABLE_BANNER_CLOSE_VIEW = StringFog.decrypt("");

	public static final String BANNER_INTERVAL_TIME = StringFog.decrypt("");

	public static final String NATIVE_TEIMPLATE_INTERVAL_TIME = StringFog.decrypt("");

	public static final String ENABLE_REFRESH_INTERVAL_TOGETHER = StringFog.decrypt("");

	public static final String ENABLE_SDK_CLOSE_VIEW = StringFog.decrypt("");

	public static final String ENABLE_LOGIN_DELAY = StringFog.decrypt("");

	public static final String ENABLE_POP_CLICK_USE_DEFAULT = StringFog.decrypt("");

	/**
	 * These form a minimum and maximum pair, like the banner refresh keys.
	 */
	public static final String NATIVE_POP_CLICK_USE_DEFAULT_MIN_INTERVAL_TIME = StringFog.decrypt("");

	public static final String NATIVE_POP_CLICK_USE_DEFAULT_MAX_INTERVAL_TIME = StringFog.decrypt("");

	public static final String ENABLE_FIRST_FULLSCREEN_REYUN = StringFog.decrypt("");

	public static final String ENABLE_REYUN_SPECIAL_MODE = StringFog.decrypt("");

	public static final String ENABLE_PLAYAD_CLOSEBANNER = StringFog.decrypt("");

	public static final String ENABLE_EXIT_FULLSCREEN = StringFog.decrypt("");

	public static final String ENABLE_FULLSCREEN_SPLASH = StringFog.decrypt("");

	/**
	 * This is the last single key. The arrays below hold lists of decrypted strings rather than
	 * single keys.
	 */
	public static final String FULLSCREEN_TOSPLASH_NUM = StringFog.decrypt("");


	/**
	 * Built once during class initialization from consecutive decrypt calls, in the order written.
	 * The array is shared by every user of the class, so any change to its entries is seen by all
	 * readers.
	 */
	public static String[] STATICS_EVENT_FILTERLIST = new String[]{StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt("")};
	/**
	 * Like the filter list, this array is filled element by element from decrypt when the class
	 * initializes, and its order is the order of the calls.
	 */
	public static String[] HUAWEI_WHITES = new String[]{StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt("")};
	/**
	 * This is the shortest of the three lists. It is created in the same way and shares the same
	 * class-initialization timing as the others.
	 */
	public static String[] REYUN_WHITES = new String[]{StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
			StringFog.decrypt("")};
}
