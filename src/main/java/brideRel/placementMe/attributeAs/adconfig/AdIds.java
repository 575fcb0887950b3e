package brideRel.placementMe.attributeAs.adconfig;

import com.seltenix.template.StringFog;

/**
 * 广告ID常量类
 * 集中定义应用中使用的广告位ID
 */
public class AdIds {
    
    //region 通用广告单元ID
    public static final String AD_UNIT_1 = StringFog.decrypt("");
    public static final String AD_UNIT_2 = StringFog.decrypt("");
    public static final String AD_UNIT_3 = StringFog.decrypt("");
    public static final String AD_UNIT_4 = StringFog.decrypt("");
    //endregion
    
    //region 全屏广告
    // 全屏退出广告
    public static final String AD_EXITFULLSCREEN_ID = StringFog.decrypt("");
    // 全屏转闪屏广告 - 竖屏
    public static final String AD_FULLSCREENTOSPLASH_ID_PORTRAIT = StringFog.decrypt("");
    // 全屏转闪屏广告 - 横屏
    public static final String AD_FULLSCREENTOSPLASH_ID_LANDSCAPE = StringFog.decrypt("");
    //endregion
    
    //region 其他广告单元
    public static final String AD_UNIT_5 = StringFog.decrypt("");
    public static final String AD_UNIT_6 = StringFog.decrypt("");
    public static final String AD_UNIT_7 = StringFog.decrypt("");
    //endregion
    
    //region 启动页广告
    // 启动页广告 - 横屏
    public static final String AD_STARTSCREEN_ID_LANDSCAPE = StringFog.decrypt("");
    // 启动页广告 - 竖屏
    public static final String AD_STARTSCREEN_ID_PORTRAIT = StringFog.decrypt("");
    // 前置启动页广告 - 横屏
    public static final String AD_FORESPLASHAD_ID_LANDSCAPE = StringFog.decrypt("");
    // 前置启动页广告 - 竖屏
    public static final String AD_FORESPLASHAD_ID_PORTRAIT = StringFog.decrypt("");
    // 启动页广告 - 横屏
    public static final String AD_STARTSCREEN_LAND_ID = StringFog.decrypt("");
    //endregion
    
    //region 启动页广告配置
    // 启动页广告 - 首次打开平台配置
    public static final String AD_STARTSCREEN_FIRST_OPEN_PLATFORM = StringFog.decrypt("");
    // 启动页广告 - 平台密钥配置
    public static final String AD_STARTSCREEN_PLATFORM_KEYS = StringFog.decrypt("");
    // 启动页广告 - 广告源ID
    public static final String AD_STARTSCREEN_AD_SOURCE_ID = StringFog.decrypt("");
    //endregion
    
    //region 其他广告位
    public static final String AD_UNIT_8 = StringFog.decrypt("");
    public static final String AD_UNIT_9 = StringFog.decrypt("");
    public static final String AD_UNIT_10 = StringFog.decrypt("");
    public static final String AD_UNIT_11 = StringFog.decrypt("");
    public static final String AD_UNIT_12 = StringFog.decrypt("");
    //endregion
    
    //region Native广告
    // Native广告 - Banner
    public static final String AD_NATIVE_BANNER_ID = StringFog.decrypt("");
    //endregion
    
    //region 其他广告位
    public static final String AD_UNIT_13 = StringFog.decrypt("");
    //endregion
    
    //region 启动页广告位配置
    // 启动页广告 - 横屏广告位ID
    public static final String AD_STARTSCREEN_PLACEMENT_ID_LANDSCAPE = StringFog.decrypt("");
    // 启动页广告 - 竖屏广告位ID
    public static final String AD_STARTSCREEN_PLACEMENT_ID_PORTRAIT = StringFog.decrypt("");
    // 前置启动页广告 - 横屏广告位ID
    public static final String AD_FORESPLASH_PLACEMENT_ID_LANDSCAPE = StringFog.decrypt("");
    // 前置启动页广告 - 竖屏广告位ID
    public static final String AD_FORESPLASH_PLACEMENT_ID_PORTRAIT = StringFog.decrypt("");
    //endregion
    
    //region 其他广告位
    public static final String AD_UNIT_14 = StringFog.decrypt("");
    public static final String AD_UNIT_15 = StringFog.decrypt("");
    //endregion
}
