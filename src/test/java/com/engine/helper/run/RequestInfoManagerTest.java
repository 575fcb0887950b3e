package com.engine.helper.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

// The report server's address is a stripped string (no configured URL, empty default), so no report reaches
// a server here; these tests cover the event filters and the gates in front of the uploads.
@RunWith(RobolectricTestRunner.class)
public class RequestInfoManagerTest {

    @Test
    public void statisticsEventFilters() {
        RequestInfoManager manager = RequestInfoManager.getInstance();
        // the built-in filter list (names stripped) applies to Umeng only, until the server says otherwise
        assertTrue(RequestInfoManager.isFilterStaticsEvent_Umeng(""));
        assertFalse(RequestInfoManager.isFilterStaticsEvent_Umeng("level_start"));
        assertFalse(RequestInfoManager.isFilterStaticsEvent_Welritix(""));
        assertFalse(RequestInfoManager.isFilterStaticsEvent_GameAnalytic(""));
        assertFalse(RequestInfoManager.isFilterStaticsEvent_HuaWaiAnalytic(""));

        manager.setEnableStaticsEventFilter_HuaWaiAnalytic(true);
        assertTrue(RequestInfoManager.isFilterStaticsEvent_HuaWaiAnalytic(""));
        manager.setEnableStaticsEventFilter_HuaWaiAnalytic(false);
    }

    @Test
    public void reportsWaitForTheDeviceReport() {
        RequestInfoManager manager = RequestInfoManager.getInstance();
        assertFalse(RequestInfoManager.sendUserOperInfo("page", "click"));
        assertFalse(manager.sendUserOperInfo(RuntimeEnvironment.getApplication(), "page", "click"));
        assertFalse(manager.sendUmengKeyInfo("level_start", "1"));
        assertFalse(manager.sendActvityLifeCylceInfo(RuntimeEnvironment.getApplication(), "Game", "resume"));
        manager.devicesInfoToServerHandle(null);
        assertFalse(manager.sendUmengKeyInfo("level_start", "1"));
    }

    // The reply's keys are stripped, so an ok reply carries an empty interval: the report keeps its interval
    @Test
    public void emptyIntervalInTheReplyKeepsTheReportInterval() throws Exception {
        RequestInfoManager manager = RequestInfoManager.getInstance();
        ReflectionHelpers.setField(manager, "m_iGameInfoReportInterval", 30);
        RequestInfoManager.UploadReportUserInfoLogic upload =
                manager.new UploadReportUserInfoLogic(manager, RuntimeEnvironment.getApplication(), "status", "1");

        assertTrue(ReflectionHelpers.callInstanceMethod(upload, "doOnRequestSuccess",
                ReflectionHelpers.ClassParameter.from(String.class, "{\"\":\"\"}")));
        assertEquals(30, (int) ReflectionHelpers.getField(manager, "m_iGameInfoReportInterval"));
    }

    // A report whose request cannot be built (the server address is stripped) returns to its caller at once;
    // the wait and the retry run on another thread
    @Test
    public void unbuildableReportRetriesOffTheCallersThread() {
        RequestInfoManager manager = RequestInfoManager.getInstance();
        int maxTries = manager.getM_iRequestFailTryMaxMum();
        ReflectionHelpers.setField(manager, "m_iRequestFailTryMaxMum", 1);
        RequestInfoManager.UploadReportUserInfoLogic upload =
                manager.new UploadReportUserInfoLogic(manager, RuntimeEnvironment.getApplication(), "status", "1");
        upload.setReportType(false, 1, 0);

        ReflectionHelpers.callInstanceMethod(upload, "startUpload");

        assertTrue((int) ReflectionHelpers.getField(upload, "m_iRequesFailTryNum") < 2);
        ReflectionHelpers.setField(manager, "m_iRequestFailTryMaxMum", maxTries);
    }

    @Test
    public void backgroundFollowsTheResumedActivities() {
        RequestInfoManager manager = RequestInfoManager.getInstance();
        manager.setCurrentResumedActvity("Game");
        assertFalse(manager.isGameBackground());
        manager.setCurrentPauseActvity("Game");
        assertTrue(manager.isGameBackground());
    }
}
