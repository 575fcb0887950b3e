/*
 * Stores alarm rows (id, firing time, repeat interval, repeat count, title and content) in a
 * SQLite database reached through a DatabaseHelper created once in the constructor. Each public
 * method opens the database, runs its statement or query and closes it again, so no handle stays
 * open between calls. insertAlarm acts as an upsert by checking alarmExists and handing existing
 * ids to updateAlarm. AlarmService writes rows when it schedules an alarm and deletes them on
 * cancel or when repeats run out.
 */
package brideRel.placementMe.attributeAs.mechanismSave;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltenix.template.StringFog;

import java.util.ArrayList;
import java.util.List;

public class AlarmDatabase {

	DatabaseHelper dbHelper = null;
	/**
	 * Handle for the operation in progress; open() replaces it, and close() must follow on the
	 * same path.
	 */
	SQLiteDatabase db;

	public AlarmDatabase(Context context) {
		this.dbHelper = new DatabaseHelper(context);
	}

	private void open() {
		this.db = this.dbHelper.getReadableDatabase();
	}

	private void close() {
		this.db.close();
	}

	/**
	 * The early return comes before open() because updateAlarm opens and closes the database
	 * itself, so a second open here is not needed.
	 */
	public void insertAlarm(int _id, long firingTime, int interval_sec, int repeat_count, String title, String content) {
		if (this.alarmExists(_id)) {
			this.updateAlarm(_id, firingTime, interval_sec, repeat_count, title, content);
			return;
		}

		this.open();

		ContentValues values = new ContentValues();
		values.put(StringFog.decrypt(""), _id);
		values.put(StringFog.decrypt(""), firingTime);
		values.put(StringFog.decrypt(""), interval_sec);
		values.put(StringFog.decrypt(""), repeat_count);
		values.put(StringFog.decrypt(""), title);
		values.put(StringFog.decrypt(""), content);
		this.db.insert(StringFog.decrypt(""), null, values);

		this.close();
	}

	/**
	 * Builds one AlarmRecord per row, looking each column up by name; an empty table yields an
	 * empty list, never null.
	 */
	public List<AlarmRecord> getAllAlarms() {
		List<AlarmRecord> list = new ArrayList<AlarmRecord>();
		this.open();

		String sql = StringFog.decrypt("");
		Cursor cursor = this.db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			AlarmRecord tmp = new AlarmRecord();
			int id = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
			long firingTime = cursor.getLong(cursor.getColumnIndex(StringFog.decrypt("")));
			int interval = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
			int repeat_count = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
			String title = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
			String content = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
			tmp.setId(id);
			tmp.setFiringTime(firingTime);
			tmp.setIntervalSec(interval);
			tmp.setRepeatCount(repeat_count);
			tmp.setTitle(title);
			tmp.setContent(content);
			list.add(tmp);
		}
		this.close();
		return list;
	}

	public boolean alarmExists(int _id) {
		this.open();
		// The id is passed as a bound string argument rather than spliced into the SQL.
		String key = "" + _id;
		String sql = StringFog.decrypt("");
		Cursor cursor = this.db.rawQuery(sql, new String[]{key});
		// True when the query returns at least one row.
		boolean result = cursor.moveToNext();
		this.close();
		return result;
	}

	public void updateAlarm(int _id, long firingTime, int interval_sec, int repeat_count, String title, String content) {
		this.open();
		// Every value is turned into a string for the bound-argument array.
		String key = "" + _id;
		String firing = "" + firingTime;
		String interval = "" + interval_sec;
		String count = "" + repeat_count;
		String sql = StringFog.decrypt("");
		// The array order must match the placeholder order in the statement: firing time,
		// interval, count, title, content, then id last.
		this.db.execSQL(sql, new String[]{firing, interval, count, title, content, key});
		this.close();
	}

	public void deleteAlarm(int _id) {
		this.open();
		// An id with no row deletes nothing and raises no error.
		String key = "" + _id;
		this.db.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{key});
		this.close();
	}

}
