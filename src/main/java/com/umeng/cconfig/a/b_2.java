/*
 * Wraps one shared writable SQLite database from the a_2 helper and runs each query or statement
 * inside its own transaction. Each public operation follows the same order: a() opens or reuses
 * the database and raises a reference count, the work runs between beginTransaction and
 * endTransaction, and b() lowers the count. Rows are handed back as d objects with three string
 * fields. Corrupt-database exceptions are printed and other Throwables swallowed, so these methods
 * do not throw to callers.
 */
package com.umeng.cconfig.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.seltenix.template.StringFog;
import com.umeng.cconfig.envelope.d;
import com.umeng.commonsdk.statistics.common.ULog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 {
    /**
     * Application context, set by the first a(Context) call that passes a non-null context; later
     * contexts are ignored.
     */
    private static Context d = null;
    /**
     * Helper shared across the process, created from d; it stays null while a(Context) has only
     * seen null contexts.
     */
    private static SQLiteOpenHelper c = null;
    /**
     * Open database handle, reassigned only when the reference count goes from zero to one.
     */
    public SQLiteDatabase a;
    /**
     * Number of current holders of the database; each a() must be matched by one b(), as every
     * method here does in its finally block.
     */
    private AtomicInteger b = new AtomicInteger();

    private b_2() {
    }

    b_2(byte b) {
        this();
    }

    /**
     * Caches the application context and helper on the first non-null context, then returns the
     * holder's single instance, which takes no context of its own.
     */
    public static b_2 a(Context context) {
        if (d == null) {
            if (context != null) {
                d = context.getApplicationContext();
                c = com.umeng.cconfig.a.a_2.a(d);
            }

        }
        return a_2.a;
    }

    // Reference-counted open: only the first caller obtains the writable database.
    public final synchronized SQLiteDatabase a() {
        // Example: two overlapping users raise the count to 1 then 2, so only the first opens the
        // database and the second shares it.
        if (b.incrementAndGet() == 1) {
            this.a = c.getWritableDatabase();
        }
        return this.a;
    }

    /**
     * Runs the passed SQL fragment between a fixed prefix and suffix as one statement in a
     * transaction; returns false only for a corrupt database and true otherwise, even when another
     * error stopped the statement.
     */
    public final boolean a(String sql) {
        try {
            this.a();
            this.a.beginTransaction();
            String formatSql = StringFog.decrypt("") + sql + StringFog.decrypt("");
            ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + formatSql);
            this.a.execSQL(formatSql);
            this.a.setTransactionSuccessful();
        } catch (SQLiteDatabaseCorruptException ex) {
            ex.printStackTrace();
            return false;
        } catch (Throwable ex) {
            // other failures are ignored
        } finally {
            try {
                if (this.a != null) {
                    this.a.endTransaction();
                }
            } catch (Throwable ex) {
            }

            // Releases the reference taken by a() so the database closes once no one else holds
            // it.
            this.b();
        }

        return true;
    }

    // Closes the database once the last opener has released it.
    public final synchronized void b() {
        try {
            // Example: with a count of 2 the first release leaves it open at 1 and the second
            // closes it at 0.
            if (this.b.decrementAndGet() == 0) {
                this.a.close();
            }
        } catch (Throwable ex) {
        }

    }

    /**
     * Reads every row of one query, keeps rows whose first value is non-empty and differs from
     * except, then issues one statement built from the kept values; an empty kept list executes
     * nothing. Returns false only for a corrupt database.
     */
    public final boolean b(String except) {
        List<d> list = new ArrayList<>();

        try {
            this.a();
            this.a.beginTransaction();
            String rawSql = StringFog.decrypt("");
            Cursor rawQuery = this.a.rawQuery(rawSql, (String[]) null);
            if (rawQuery != null) {
                while (rawQuery.moveToNext()) {
                    String rawResult = rawQuery.getString(rawQuery.getColumnIndex(StringFog.decrypt("")));
                    String id = rawQuery.getString(rawQuery.getColumnIndex(StringFog.decrypt("")));
                    String signature = rawQuery.getString(rawQuery.getColumnIndex(StringFog.decrypt("")));
                    String content = rawQuery.getString(rawQuery.getColumnIndex(StringFog.decrypt("")));
                    new StringBuilder()
                            .append(String.format(StringFog.decrypt(""), rawResult, id, signature, content))
                            .append("\n");
                    d record = new d();
                    record.a = rawResult;
                    record.b = id;
                    record.c = signature;
                    // Only the first value decides inclusion; rows whose value is null, empty or
                    // equal to except are left out.
                    if (!TextUtils.isEmpty(rawResult) && !except.equals(rawResult)) {
                        list.add(record);
                    }
                }
            }

            String firstPart = StringFog.decrypt("");
            int listSize = list.size();
            String secondPart = "";

            // Kept values are wrapped by fixed pieces and appended in order; the last one uses its
            // own pieces and triggers the single execSQL. Example: three kept values give two
            // middle pieces, one final piece, then one execution.
            for (int i = 0; i < listSize; ++i) {
                d record = list.get(i);
                if (i != listSize - 1) {
                    secondPart += StringFog.decrypt("") + record.a + StringFog.decrypt("");
                } else {
                    secondPart += StringFog.decrypt("") + record.a + StringFog.decrypt("");
                    String finalWhere = firstPart + secondPart;
                    ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + finalWhere);
                    this.a.execSQL(finalWhere);
                    // Success is marked only after that statement, so an empty list leaves the
                    // transaction unmarked and endTransaction closes it without changes.
                    this.a.setTransactionSuccessful();
                }
            }
        } catch (SQLiteDatabaseCorruptException ex) {
            ex.printStackTrace();
            return false;
        } catch (Throwable ex) {
            // other failures are ignored
        } finally {
            try {
                if (this.a != null) {
                    this.a.endTransaction();
                }
            } catch (Throwable ex) {
            }

            this.b();
        }

        return true;
    }

    /**
     * Returns the first three string columns of a query's first row as a d, or an empty d when
     * there is no row or an error occurs.
     */
    public final d c() {
        d errorRecord = new d();

        try {
            this.a();
            this.a.beginTransaction();
            String sql = StringFog.decrypt("");
            Cursor cursor = this.a.rawQuery(sql, (String[]) null);
            if (cursor != null && cursor.moveToNext()) {
                String firstId = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String eventType = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String eventId = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String eventTime = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String logLine = String.format(StringFog.decrypt(""), firstId, eventType, eventId, eventTime)
                        + "\n";
                ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + logLine);
                d result = new d();
                result.a = firstId;
                result.b = eventType;
                result.c = eventId;
                return result;
            }

            this.a.setTransactionSuccessful();
        } catch (SQLiteDatabaseCorruptException ex) {
            ex.printStackTrace();
        } catch (Throwable ex) {
            // other failures are ignored
        } finally {
            try {
                if (this.a != null) {
                    this.a.endTransaction();
                }
            } catch (Throwable ex) {
            }

            this.b();
        }

        return errorRecord;
    }

    /**
     * Collects ids from a query in row order and deletes all but the last five with one statement
     * inside a transaction; the result is false on every path.
     */
    public final boolean d() {
        List<String> idList = new ArrayList<>();

        try {
            this.a();
            this.a.beginTransaction();
            String sql = StringFog.decrypt("");
            Cursor cursor = this.a.rawQuery(sql, (String[]) null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    idList.add(id);
                }
            }

            String deletePrefix = StringFog.decrypt("");
            // every id except the last five is removed
            int removeCount = idList.size() - 5;
            String removePart = "";
            // Example: eight ids give removeCount 3, so ids at positions 0, 1 and 2 are appended,
            // the last with the closing pieces; five or fewer ids skip the delete entirely.
            if (removeCount > 0) {
                for (int i = 0; i < removeCount; ++i) {
                    StringBuilder builder;
                    if (i != removeCount - 1) {
                        builder = new StringBuilder();
                        builder.append(removePart);
                        builder.append(StringFog.decrypt(""));
                        builder.append(idList.get(i));
                        builder.append(StringFog.decrypt(""));
                    } else {
                        builder = new StringBuilder();
                        builder.append(removePart);
                        builder.append(StringFog.decrypt(""));
                        builder.append(idList.get(i));
                        builder.append(StringFog.decrypt(""));
                    }
                    removePart = builder.toString();
                }

                String deleteSql = deletePrefix + removePart;
                ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + deleteSql);
                this.a.execSQL(deleteSql);
                this.a.setTransactionSuccessful();
            }
        } catch (SQLiteDatabaseCorruptException ex) {
            ex.printStackTrace();
        } catch (Throwable ex) {
            // other failures are ignored
        } finally {
            try {
                if (this.a != null) {
                    this.a.endTransaction();
                }
            } catch (Throwable ex) {
            }

            this.b();
        }

        return false;
    }

    /**
     * Copies each row's first three columns into the same d, returning at the first row with a
     * non-null id; otherwise the last row's values remain, or an empty d when there are no rows or
     * an error occurs.
     */
    public final d e() {
        d errorRecord = new d();

        try {
            this.a();
            this.a.beginTransaction();
            String sql = StringFog.decrypt("");
            Cursor cursor = this.a.rawQuery(sql, (String[]) null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String column1 = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String column2 = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String column3 = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String logLine = String.format(StringFog.decrypt(""), id, column1, column2, column3)
                            + "\n";
                    ULog.i(StringFog.decrypt(""), StringFog.decrypt("") + logLine);
                    errorRecord.a = id;
                    errorRecord.b = column1;
                    errorRecord.c = column2;
                    // stop at the first row that has an id
                    if (id != null) {
                        return errorRecord;
                    }
                }
            }

            this.a.setTransactionSuccessful();
        } catch (SQLiteDatabaseCorruptException ex) {
            ex.printStackTrace();
        } catch (Throwable ex) {
            // other failures are ignored
        } finally {
            try {
                if (this.a != null) {
                    this.a.endTransaction();
                }
            } catch (Throwable ex) {
            }

            this.b();
        }

        return errorRecord;
    }

    /**
     * Lazy holder: the instance is created when this class is first initialized, which the JVM
     * does once and thread-safely.
     */
    static final class a_2 {
        private static final b_2 a = new b_2((byte) 0);
    }
}
