/*
 * Schedules local notifications through AlarmManager and shows them when an alarm fires. The
 * static scheduleAlarm packs the id, the app name as title, the message, the repeat count and the
 * repeat interval into an Intent aimed at this service, wraps it in a PendingIntent keyed by id,
 * records the alarm in AlarmDatabase and sets a one-shot or repeating wake-up alarm. cancelAlarm
 * rebuilds a matching PendingIntent to cancel the alarm, removes the posted notification and
 * deletes the row. When an alarm fires, onStartCommand drops the stored row once the repeat count
 * is not positive and hands the intent to IntentRunnable on a new thread. The static alarmDatabase
 * is shared state: the static methods set it, and onStartCommand reads it.
 */
package brideRel.placementMe.attributeAs.mechanismSave;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.procedurePoCons.GameActivity;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.suppIfContext;

public class AlarmService extends Service {

	private static final String tag = StringFog.decrypt("");
	/**
	 * Static so that scheduleAlarm and cancelAlarm can set it without an instance; until one of
	 * them runs in this process, onStartCommand skips the row cleanup.
	 */
	private static AlarmDatabase alarmDatabase;
	private static final int MILLIS_PER_SECOND = 1000;
	/**
	 * Action that bindAlarmService resolves to a concrete service component.
	 */
	private final String serviceAction = StringFog.decrypt("");
	/**
	 * Target of sendMessage, so it must be set before sendMessage is called.
	 */
	Messenger serviceMessenger;
	/**
	 * Attached as replyTo on every outgoing message, so replies arrive at IncomingHandler.
	 */
	Messenger replyMessenger = new Messenger(new IncomingHandler(this));

	/**
	 * The same object must reach both bindService and unbindService.
	 */
	private ServiceConnection serviceConnection = new ServiceBindingConnection(this);

	/**
	 * Returning null means clients can only start this service, not bind to it.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
		if (alarmDatabase != null) {
			if (intent != null) {
				Log.d(AlarmService.class.getName(), StringFog.decrypt("") + startId);
				Bundle bundle = intent.getExtras();
				// Reads the bundle built by scheduleAlarm; for example, repeat 0 deletes the row
				// for this id, while repeat 3 keeps it.
				int _id = bundle.getInt(StringFog.decrypt(""));
				int repeat = bundle.getInt(StringFog.decrypt(""));
				if (repeat <= 0) {
					Log.d(AlarmService.class.getName(), StringFog.decrypt("") + repeat);
					alarmDatabase.deleteAlarm(_id);
				}
			}
		}
		(new Thread(new IntentRunnable(this, intent))).start();
		return super.onStartCommand(intent, flags, startId);
	}

	// 通知使用者
	final void showNotification(Intent intent) {
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + intent);
		if (intent == null) {
			return;
		}
		ApplicationInfo appInfo = getApplicationInfo();
		int app_icon = appInfo.icon;
		// A missing id extra falls back to 0.
		int _id = intent.getIntExtra(StringFog.decrypt(""), 0);
		String title = intent.getStringExtra(StringFog.decrypt(""));
		String text = intent.getStringExtra(StringFog.decrypt(""));

		// 判斷內容是否帶有類型標記
		if (text.contains(StringFog.decrypt(""))) {
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			// Text is split around the marker; if the marker starts at index 10, type is
			// text.substring(13) and the shown text is text.substring(0, 10).
			String type = text.substring(text.indexOf(StringFog.decrypt("")) + 3);
			text = text.substring(0, text.indexOf(StringFog.decrypt("")));
			Log.d(AlarmService.class.getName(), StringFog.decrypt("") + text + StringFog.decrypt("") + type);
			boolean hasService = false;
			if (type.equals(StringFog.decrypt(""))) {
				hasService = true;
			}
			// 判斷通知是否綁定服務
			if (hasService) {
				// Passes the context to PrefsHelper before getPrefs() is called below.
				PrefsHelper.getInstance(getApplicationContext());
				// 判斷是否要重新綁定服務
				boolean bind = PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false);
				// The flag is stored as true before binding, so later notifications with the same
				// marker skip bindAlarmService while the flag stays true.
				if (!bind) {
					SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
					editor.putBoolean(StringFog.decrypt(""), true);
					editor.commit();
					Log.i(AlarmService.class.getName(), StringFog.decrypt(""));
					// 儲存狀態
					editor.putBoolean(StringFog.decrypt(""), true);
					editor.commit();
					Log.i(AlarmService.class.getName(), StringFog.decrypt("") + PrefsHelper.getPrefs().getBoolean(StringFog.decrypt(""), false));
					// 綁定服務
					bindAlarmService();
				}
				/* 記錄當前時間 */
				SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
				editor.putLong(StringFog.decrypt(""), System.currentTimeMillis());
				editor.commit();
			}
		}

		// 取得通知預設值
		int defaults = intent.getIntExtra(StringFog.decrypt(""), -1);
		// 組裝訊息
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + app_icon);
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + _id);
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + title);
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + text);
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + defaults);
		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));

		Context context = getApplicationContext();

		// 設定彈窗點擊後的動作
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(GameActivity.class);
		stackBuilder.addNextIntent(new Intent(context, GameActivity.class));
		Intent notifyIntent = new Intent(StringFog.decrypt(""));
		notifyIntent.addCategory(StringFog.decrypt(""));
		notifyIntent.setClass(context, GameActivity.class);
		// NEW_TASK is needed to start an activity from a service context.
		notifyIntent.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
		);
		// The alarm id is the request code, so each alarm gets its own PendingIntent;
		// FLAG_UPDATE_CURRENT refreshes the extras of one that already exists under that id.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, _id, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));

		// From API 26, a notification needs a channel; creating the same channel on each call is
		// allowed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			NotificationManager manager = (NotificationManager) getSystemService(StringFog.decrypt(""));
			NotificationChannel channel = new NotificationChannel(StringFog.decrypt(""), StringFog.decrypt(""), NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			channel.setShowBadge(true);
			manager.createNotificationChannel(channel);

			Notification.Builder builder = new Notification.Builder(context, StringFog.decrypt(""));
			builder.setSmallIcon(app_icon);
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), app_icon));
			builder.setContentTitle(title);
			builder.setContentText(text);
			builder.setDefaults(defaults);
			builder.setContentIntent(pendingIntent);
			builder.setAutoCancel(true);
			// The notification is posted under the tag and id pair that cancelAlarm uses to remove
			// it.
			manager.notify(context.getPackageName(), _id, builder.build());
		} else if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)) {
			/* 5.0 與 5.1 改用另外查找的小圖示資源 */
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
			// Looks the small icon up by name; getIdentifier returns 0 when it is not found, and
			// the app icon is used instead.
			int smallIconId = context.getResources().getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), context.getPackageName());
			Log.d(AlarmService.class.getName(), StringFog.decrypt("") + smallIconId);
			if (smallIconId > 0) {
				mBuilder.setSmallIcon(smallIconId);
			} else {
				mBuilder.setSmallIcon(app_icon);
			}
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), app_icon));
			mBuilder.setContentTitle(title);
			mBuilder.setContentText(text);
			mBuilder.setDefaults(defaults);
			mBuilder.setContentIntent(pendingIntent);
			mBuilder.setAutoCancel(true);
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			NotificationManager mNotifyMgr = (NotificationManager) getSystemService(StringFog.decrypt(""));
			mNotifyMgr.notify(context.getPackageName(), _id, mBuilder.build());
		} else {
			// Covers API levels below 21 and 23 to 25, which use the app icon directly.
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
			mBuilder.setSmallIcon(app_icon);
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), app_icon));
			mBuilder.setContentTitle(title);
			mBuilder.setContentText(text);
			mBuilder.setDefaults(defaults);
			mBuilder.setContentIntent(pendingIntent);
			mBuilder.setAutoCancel(true);
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			NotificationManager mNotifyMgr = (NotificationManager) getSystemService(StringFog.decrypt(""));
			mNotifyMgr.notify(context.getPackageName(), _id, mBuilder.build());
		}
	}

	// 設定通知服務
	public static void scheduleAlarm(int id, String msg, int interval_sec, int repeatInterval_sec, int repeatCount) {
		try {
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			Log.d(AlarmService.class.getName(), StringFog.decrypt("") + id + StringFog.decrypt("") + msg + StringFog.decrypt("") + interval_sec + StringFog.decrypt("") + repeatInterval_sec + StringFog.decrypt("") + repeatCount);
			// Ids of zero or below are ignored, so nothing is scheduled or stored for them.
			if (id <= 0) {
				return;
			}
			String title = suppIfContext.getAppName();
			Log.d(AlarmService.class.getName(), StringFog.decrypt("") + id);
			android.content.Intent service = new android.content.Intent();
			android.os.Bundle bundle = new android.os.Bundle();
			bundle.putInt(StringFog.decrypt(""), id);
			bundle.putString(StringFog.decrypt(""), title);
			bundle.putString(StringFog.decrypt(""), msg);
			bundle.putInt(StringFog.decrypt(""), repeatCount);
			bundle.putInt(StringFog.decrypt(""), repeatInterval_sec);
			Log.d(AlarmService.class.getName(), StringFog.decrypt("") + title);
			Log.d(AlarmService.class.getName(), StringFog.decrypt("") + msg);
			Log.d(AlarmService.class.getName(), StringFog.decrypt("") + repeatCount);
			// Depends on GameActivity.getInstance() being non-null; any exception here is caught
			// and logged below.
			Context mContextApp = GameActivity.getInstance().getApplicationContext();
			service.putExtras(bundle).setClass(mContextApp, AlarmService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pIntent = PendingIntent.getService(mContextApp, id, service, PendingIntent.FLAG_UPDATE_CURRENT);
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			AlarmManager alarmManager = (AlarmManager) mContextApp.getApplicationContext().getSystemService(StringFog.decrypt(""));
			// PendingIntent matching ignores extras, so cancelling clears any earlier alarm
			// scheduled under the same id before the new one is set.
			alarmManager.cancel(pIntent); // 清除原有事件排程

			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			long firstTime = System.currentTimeMillis();
			// The delay is multiplied in int arithmetic, so interval_sec must stay at or below
			// 2147483 to avoid wrapping; for example, 60 gives now + 60000 ms.
			firstTime += interval_sec * MILLIS_PER_SECOND;
			// A fresh database object is stored in the static field that onStartCommand reads
			// later.
			alarmDatabase = new AlarmDatabase(mContextApp);
			alarmDatabase.insertAlarm(id, firstTime, repeatInterval_sec, repeatCount, title, msg);

			if (repeatInterval_sec > 0) {
				// The repeat period is in milliseconds; for example, 3600 seconds becomes 3600000
				// ms.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, repeatInterval_sec * MILLIS_PER_SECOND, pIntent);
			} else {
				// One-shot alarms use the most exact call each API level offers; from API 23, they
				// also fire in idle mode.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
					alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstTime, pIntent);
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
					alarmManager.setExact(AlarmManager.RTC_WAKEUP, firstTime, pIntent);
				} else {
					Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
					alarmManager.set(AlarmManager.RTC_WAKEUP, firstTime, pIntent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(StringFog.decrypt(""), e.getMessage());
		}
	}

	// 取消通知服務
	public static void cancelAlarm(int id) {
		// To cancel a scheduled PendingIntent, you can simply call cancel() on
		// PendingIntent object which will cancel any alarm associated with it.
		// If a PendingIntent object is not available, you can create an
		// identical PendingIntent and pass that to AlarmManager
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + id);
		// Unlike scheduleAlarm, this method has no try block, so a null GameActivity instance or
		// service throws to the caller.
		Context mContextApp = GameActivity.getInstance().getApplicationContext();
		Intent intent = new Intent().setClass(mContextApp, AlarmService.class);
		// No extras or flags are needed, because matching compares the class and the request code
		// (the id), not extras.
		PendingIntent pIntent = PendingIntent.getService(mContextApp, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));

		// get the AlarmManager service
		mContextApp = mContextApp.getApplicationContext();
		AlarmManager alarmManager = (AlarmManager) mContextApp.getSystemService(StringFog.decrypt(""));
		// cancel pIntent from alarmManager
		alarmManager.cancel(pIntent);

		Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
		NotificationManager notifMan = (NotificationManager) mContextApp.getSystemService(StringFog.decrypt(""));
		// notifications are posted with the package name as tag
		notifMan.cancel(mContextApp.getPackageName(), id);
		// Removes the stored row so that a later listing no longer includes this alarm.
		alarmDatabase = new AlarmDatabase(mContextApp);
		alarmDatabase.deleteAlarm(id);
	}

	// 初始化服務連線
	private void bindAlarmService() {
		Intent serviceIntent = new Intent();
		serviceIntent.setAction(serviceAction);
		serviceIntent.addCategory(StringFog.decrypt(""));
		// If no installed service matches the action and category, nothing is bound.
		ResolveInfo info = getPackageManager().resolveService(serviceIntent, 0);
		if (info != null) {
			// 綁定服務
			String packageName = info.serviceInfo.packageName;
			String className = info.serviceInfo.name;
			serviceIntent.setComponent(new ComponentName(packageName, className));
			try {
				Log.i(AlarmService.class.getName(), StringFog.decrypt(""));
				// Exceptions from bindService are logged and swallowed.
				bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(AlarmService.class.getName(), e.getMessage());
			}
		}
	}

	// 關閉服務
	final void unbindAlarmService() {
		// Must only be called after a successful bind with this same connection; unbindService
		// throws IllegalArgumentException otherwise.
		unbindService(serviceConnection);
	}

	// 發送訊息給服務端
	public void sendMessage(int msg, String key, String value) {
		Log.d(AlarmService.class.getName(), StringFog.decrypt("") + msg + StringFog.decrypt("") + key + StringFog.decrypt("") + value);
		// The code goes in arg1, and a single key/value pair goes in the data bundle.
		Message message = Message.obtain();
		message.arg1 = msg;
		Bundle data = new Bundle();
		data.putString(key, value);
		message.setData(data);
		message.replyTo = replyMessenger;
		try {
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
			// Send failures are only printed, so the caller gets no indication that a send failed.
			serviceMessenger.send(message);
			Log.d(AlarmService.class.getName(), StringFog.decrypt(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
