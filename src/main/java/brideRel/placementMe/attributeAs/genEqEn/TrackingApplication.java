/*
 * Application subclass that starts tracking and support SDKs when a process starts. onCreate first
 * checks whether it is running in the main process, meaning the process name equals the package
 * name. Only in that process does it keep the static context, upload device information and record
 * a user operation. Every process sets a WebView data suffix when needed, initialises the
 * preferences, MiLogin, Adjust and Reyun (now or deferred), the image loader when a config value
 * matches, the launcher theme and two lifecycle callbacks. delayInit, called with an Activity,
 * finishes MiLogin setup and starts Reyun when its start was deferred.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.imei.AdjustImei;
import com.adjust.sdk.oaid.AdjustOaid;
import com.engine.helper.R;
import com.engine.helper.run.RequestInfoManager;
import com.reyun.tracking.sdk.Tracking;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.flexibilityIconRelational.serialEnd.lifecycle.ActivityLifecycleTracker;
import brideRel.placementMe.attributeAs.app.cache.RequestManager;
import brideRel.placementMe.attributeAs.app.cache.ImageLoaderConfig;
import brideRel.placementMe.attributeAs.app.cache.ImageLoaderConfigBuilder;
import brideRel.placementMe.attributeAs.suppIfContext;

/**
 * sdk初始化
 * */
public  class TrackingApplication extends MultiDexApplication {

    public static Activity currentActvity;
    /**
     * Config key read in onCreate to decide whether the image loader is initialised.
     */
    private final String configKey = StringFog.decrypt("");
    final String logTag = TrackingApplication.class.getName();
    /**
     * Set only after Adjust.onCreate returns without error; trackRevenue sends nothing while it is
     * false.
     */
    boolean isAdjustInit = false;
    /**
     * Assigned only in the main process, so getmContext returns null in other processes.
     */
    private static Context mContext;//上下文
    private boolean bIsReyunInit = false;//热云是否初始化成功
    /**
     * When true, initSdks skips initReyun and delayInit runs it instead.
     */
    private boolean m_bIsReyunDelayInit = false;//热云是否延迟初始化
    /**
     * 1000 * 5 gives 5000 ms.
     */
    private final long REYUN_DELAY_REQUEST = 1000*5;//热云推迟初始化时间
    boolean m_bMainProcess = false;//主进程标识

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(logTag,StringFog.decrypt("")+ toString());
        // getCurrentProcessName returns an empty string when no running process matches, which
        // makes this false.
        m_bMainProcess = getPackageName().equals(getCurrentProcessName(getApplicationContext()));
        if (m_bMainProcess) {
            mContext = this;
            //设备信息上报服务器
            Log.i(logTag,StringFog.decrypt(""));
            RequestInfoManager.getInstance().devicesInfoToServerHandle(getApplicationContext());//设备信息上报服务器
        }
        // Runs in every process before the SDK setup below, because Android accepts a WebView data
        // directory suffix only before the first WebView is used in the process.
        setWebViewDataSuffix();
        initSdks();//初始化
        String sURLType = suppIfContext.getConfigString(configKey,this);
        // The image loader is set up only when the config value read with configKey equals this
        // constant; otherwise RequestManager is not initialised here.
        if(StringFog.decrypt("").equals(sURLType)){
            initImageLoader();//初始化图片加载器
        }

        setActivityTheme();
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));//注册生命周用回调
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        if (m_bMainProcess) {
            RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),StringFog.decrypt(""),StringFog.decrypt(""));//记录用户操作
        }
    }


    private void setActivityTheme() { //设置Activity主题
        // Either config check matching selects a theme by orientation; any other value falls back
        // to the logo theme.
        if(StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))|| StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))){
            int ori = getResources().getConfiguration().orientation;     //获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
                setTheme(R.style.landLancherTheme);
            }
            else{ //竖屏
                setTheme(R.style.portLancherTheme);
            }
        }
        else{
            setTheme(R.style.logoLancherTheme);
        }
    }


    //获取当前进程名
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(StringFog.decrypt(""));
        // The loop returns the name of the first entry whose pid equals this process's pid; if no
        // entry matches, the empty string set above is returned.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            Log.i(logTag,StringFog.decrypt("")+process.processName);
            if (process.pid == pid) {
                processName = process.processName;
                return processName;
            }
        }
        return processName;
    }

    private void initImageLoader() { //初始化下载图片
        ImageLoaderConfig config = new ImageLoaderConfigBuilder(this)
                .setThreadPoolSize(5)
                .setThreadPriority(Thread.NORM_PRIORITY - 1)
                .build();
        RequestManager.getInstance().init(config);
    }

    private void initSdks() { //初始化SDK
        //初始响应的工具类
        PrefsHelper.getInstance(this);

        // Any Throwable is caught, so a MiLogin failure does not stop the Adjust and Reyun setup
        // below; in the main process the message is also reported.
        try {
            MiLoginManager.getInstance().initApplication(this,m_bMainProcess);//初始化
        }
        catch (Throwable e){
            Log.w(logTag,StringFog.decrypt("")+e.getMessage());
            if (m_bMainProcess) {
                RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),StringFog.decrypt(""),StringFog.decrypt("")+e.getMessage());
            }
        }

        String adjustToken = suppIfContext.getConfigString(StringFog.decrypt(""),this);//adjustToken
        // Adjust is set up only when a token is configured; if any step throws, isAdjustInit stays
        // false and trackRevenue stays silent.
        if (!TextUtils.isEmpty(adjustToken)) {//初始adjust
            try {
                AdjustOaid.readOaid();//初始化时读取OAID放入缓存
                AdjustImei.readImei();//初始化时读取IMEI放入缓存
                String environment = StringFog.decrypt("");
                AdjustConfig config = new AdjustConfig(this, adjustToken, environment);
                // Lets Adjust keep sending its queued events while the app is in the background.
                config.setSendInBackground(true);
                Adjust.onCreate(config);

                // add push key
                String pushKey = suppIfContext.getConfigString(StringFog.decrypt(""),this);
                if(!TextUtils.isEmpty(pushKey)){
                    Adjust.setPushToken(pushKey, this);
                }
                isAdjustInit = true;
            }
            catch (Throwable e){
                e.printStackTrace();
            }
        }

        String sURLType = suppIfContext.getConfigString(StringFog.decrypt(""),this);
        // When this config value equals the constant, the Reyun start is deferred to delayInit;
        // otherwise initReyun runs at once.
        if(StringFog.decrypt("").equals(sURLType)){
            Log.i(logTag,StringFog.decrypt(""));
            m_bIsReyunDelayInit = true;
        }
        if (!m_bIsReyunDelayInit){
            Log.i(logTag,StringFog.decrypt(""));
            initReyun();
        }
    }

    private void initReyun(){
           try{ //初始化热云
               //区别应用渠道号
               String reyunChannelId = suppIfContext.getConfigString(StringFog.decrypt(""),this);//应用渠道号
               String reyunAppKey = suppIfContext.getConfigString(StringFog.decrypt(""),this);//热云appKey
               Log.i(logTag,StringFog.decrypt(""));
               // Reyun starts only with a non-empty app key, while the channel id may be empty.
               // bIsReyunInit is set before the SDK call, so it is already true if
               // initWithKeyAndChannelId throws.
               if (!TextUtils.isEmpty(reyunAppKey) ) {
                   bIsReyunInit = true;
                   if (DeviceUtils.isDebugMode(this)) {//判断是否处于debug模式
                       Tracking.setDebugMode(true);//设置是否打印log  测试使用
                   }
                   Tracking.initWithKeyAndChannelId(this, reyunAppKey, reyunChannelId);//初始热云
                   Log.e(StringFog.decrypt(""),StringFog.decrypt(""));
               }
               // The device-information upload runs whether or not the app key was present, but it
               // is skipped when an earlier line in the try throws.
               stlPartialImag.getInstance().devicesInfoToServerHandle(this);//设备信息上报服务器
           } catch (Exception e) {
               if (m_bMainProcess) {
                   RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),StringFog.decrypt(""),StringFog.decrypt("")+e.getMessage());
               }
               e.printStackTrace();
               Log.e(logTag, String.valueOf(e.getMessage()));
           }

    }

    /*
     * 设置WebView目录隔离
     */
    private void setWebViewDataSuffix() {
        // Below API 28 (Android P) nothing is done; from API 28 on, only processes other than the
        // main one get a suffix, which is their process name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    /**
     * Sends a revenue event only when Adjust started and the event token is configured:
     * trackRevenue(1.99, "USD") builds an AdjustEvent carrying revenue 1.99 in USD. Any error is
     * printed and then ignored.
     */
    public void trackRevenue(double amount, String currency) {
        try {
            String eventToken = suppIfContext.getConfigString(StringFog.decrypt(""),this);
            if (isAdjustInit) {
                if (!TextUtils.isEmpty(eventToken)) {
                    AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                    adjustEvent.setRevenue(amount,currency);
                    Adjust.trackEvent(adjustEvent);
                }
            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }
    }

    public boolean isReyunInit() {
        return bIsReyunInit;
    }

    /**
     * Takes an Activity because MiLoginManager.init needs one. Reyun starts here only when
     * initSdks deferred it; if MiLogin init throws, that Reyun start is skipped too and the error
     * is reported from the main process.
     */
    public void delayInit(Activity activity) { //延迟初始
        try{
            MiLoginManager.getInstance().init(this,activity);

            if (m_bIsReyunDelayInit){
                 Log.i(logTag,StringFog.decrypt(""));
                initReyun();
            }
        }
        catch (Throwable err){
            Log.e(logTag,StringFog.decrypt("")+err.getMessage());
            if (m_bMainProcess) {
                String localizedMessage = err.getLocalizedMessage();
                RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),StringFog.decrypt(""), StringFog.decrypt("")+localizedMessage);
            }
        }
    }

    /**
     * Returns the Application only in the main process after onCreate has run, and null in any
     * other case.
     */
    public static Context getmContext() {
        return mContext;
    }
}
