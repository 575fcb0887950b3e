/*
 * Maps plain Java classes to SQLite tables through reflection. Columns come from the instance
 * fields of type int, long, String or byte[], named by the Id or DbColumn annotation or by the
 * field name, and each class's table is created on first use. Reads build every row into a new
 * instance through its no-argument constructor. put inserts with replace-on-conflict and writes a
 * generated id back, and remove deletes by the Id column. The data methods are synchronized on the
 * instance and share one helper and the set of tables already created.
 */
package brideRel.flexibilityIconRelational.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import brideRel.flexibilityIconRelational.common.db.annotation.DbColumn;
import brideRel.flexibilityIconRelational.core.db.annotation.Id;
import brideRel.flexibilityIconRelational.core.db.annotation.Table;
import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * A small object store over SQLite: one table per entity class, one column per int, long, String or byte[] field.
 */
public final class CacheFactory {

    private static final String TAG = "CacheFactory";

    private static final String DEFAULT_DB_NAME = "cache_factory.db";

    // Database work runs here, one task after another
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final SQLiteOpenHelper helper;

    private final boolean debug;

    /**
     * Holds the table names this instance has already issued CREATE TABLE IF NOT EXISTS for. A new
     * instance issues the statement again once per table, which IF NOT EXISTS makes harmless.
     */
    private final Set<String> createdTables = new HashSet<>();

    private CacheFactory(Context context, String dbName, boolean debug) {
        this.debug = debug;
        // The version is 1 and onCreate and onUpgrade are empty, so the schema comes only from
        // ensureTable. A field added to a class later gets no column in a table that already
        // exists.
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static CacheFactory create(Context context, boolean debug) {
        return new CacheFactory(context, DEFAULT_DB_NAME, debug);
    }

    // A database file of the given name in the given directory
    public static CacheFactory open(Context context, String dir, String name) {
        // The directory and name are joined with a separator, so "/data/x" and "c.db" give
        // "/data/x/c.db". Debug logging is off for stores opened this way.
        return new CacheFactory(context, new File(dir, name).getPath(), false);
    }

    public <T> List<T> query(Class<T> type, String where, String... whereArgs) {
        return select(type, where, null, whereArgs);
    }

    public <T> List<T> findAll(Class<T> type, String where, String orderBy) {
        return select(type, where, orderBy);
    }

    public <T> T findFirst(Class<T> type, String where) {
        // The where text is passed with no arguments. A null where returns the first row of the
        // whole table, and no rows gives null.
        List<T> items = query(type, where);
        return items.isEmpty() ? null : items.get(0);
    }

    private synchronized <T> List<T> select(Class<T> type, String where, String orderBy, String... whereArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, type);
        List<T> result = new ArrayList<>();
        // The where and orderBy strings are spliced into the SQL as text; only whereArgs values
        // are bound, through ? placeholders. For example, "url = ?" with {u} gives SELECT * FROM T
        // WHERE url = ?.
        String sql = "SELECT * FROM " + tableName(type)
                + (TextUtils.isEmpty(where) ? "" : " WHERE " + where)
                + (TextUtils.isEmpty(orderBy) ? "" : " ORDER BY " + orderBy);
        log(sql);
        Cursor cursor = db.rawQuery(sql, whereArgs);
        try {
            while (cursor.moveToNext()) {
                // The entity class needs a no-argument constructor of any visibility; if there is
                // none, the reflective error is rethrown as IllegalStateException.
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                T entity = constructor.newInstance();
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndex(columnName(field));
                    // A column missing from the table, or NULL in the row, leaves the field at the
                    // value the constructor gave it.
                    if (index >= 0 && !cursor.isNull(index)) {
                        readField(cursor, index, field, entity);
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // The cursor is closed in finally, even when building an entity fails.
            cursor.close();
        }
        return result;
    }

    public synchronized void put(Object entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, entity.getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columns(entity.getClass())) {
                if (field.isAnnotationPresent(Id.class)) {
                    idField = field;
                    // An int or long id of 0 is left out, so SQLite assigns the next AUTOINCREMENT
                    // value. Any other id is written and replaces the row with that id.
                    if (isAutoId(field, entity)) {
                        continue;
                    }
                }
                writeField(values, columnName(field), field.get(entity));
            }
            // With CONFLICT_REPLACE, an existing row with the same primary key is deleted and the
            // new one inserted. A failed insert returns -1.
            long rowId = db.insertWithOnConflict(tableName(entity.getClass()), null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            log("put " + values + " -> " + rowId);
            // The id is read again: if it is still 0, it was generated, so the new rowid is copied
            // into the entity. For example, an entity with id 0 stored as row 7 ends up with id 7.
            // For int fields, the cast truncates rowids above the int range.
            if (idField != null && rowId != -1 && isAutoId(idField, entity)) {
                if (idField.getType() == long.class) {
                    idField.setLong(entity, rowId);
                } else {
                    idField.setInt(entity, (int) rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void remove(Object entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, entity.getClass());
        // The class must have an Id field, because idField returns null when there is none.
        Field idField = idField(entity.getClass());
        try {
            Object id = idField.get(entity);
            int rows = db.delete(tableName(entity.getClass()), columnName(idField) + " = ?",
                    new String[]{String.valueOf(id)});
            log("remove " + id + " -> " + rows);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void ensureTable(SQLiteDatabase db, Class<?> type) {
        String table = tableName(type);
        if (createdTables.contains(table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        boolean first = true;
        for (Field field : columns(type)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            // For example, a long id with column "_id" and a String url give: CREATE TABLE IF NOT
            // EXISTS Name (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT).
            sql.append(columnName(field)).append(' ').append(sqlType(field.getType()));
            if (field.isAnnotationPresent(Id.class)) {
                sql.append(" PRIMARY KEY");
                // Only int and long keys get AUTOINCREMENT; a String or byte[] key is a plain
                // primary key.
                if (isIntegral(field.getType())) {
                    sql.append(" AUTOINCREMENT");
                }
            }
        }
        sql.append(')');
        log(sql.toString());
        db.execSQL(sql.toString());
        createdTables.add(table);
    }

    private void log(String message) {
        if (debug) {
            AppLogger.debug(TAG, message);
        }
    }

    private static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        // The Table annotation's name is used when present; otherwise the simple class name is the
        // table name.
        return table != null ? table.name() : type.getSimpleName();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Only fields declared in the class itself are used, not inherited ones, and the column
        // order follows the order getDeclaredFields returns.
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Fields of any type that sqlType does not map, such as boolean, Integer or double,
            // are skipped without notice.
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                    || sqlType(field.getType()) == null) {
                continue;
            }
            // Made accessible so that private fields can be read and written by the later get and
            // set calls.
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static Field idField(Class<?> type) {
        for (Field field : columns(type)) {
            if (field.isAnnotationPresent(Id.class)) {
                return field;
            }
        }
        return null;
    }

    private static String columnName(Field field) {
        Id id = field.getAnnotation(Id.class);
        DbColumn column = field.getAnnotation(DbColumn.class);
        // An Id annotation's column wins, then DbColumn's name, then the field name. DbColumn's
        // type value is not read; the SQL type comes from the Java type.
        return id != null ? id.column() : column != null ? column.name() : field.getName();
    }

    private static boolean isIntegral(Class<?> c) {
        // Only the primitives count, so boxed Integer and Long fields are not columns at all.
        return c == int.class || c == long.class;
    }

    private static boolean isAutoId(Field field, Object entity) throws IllegalAccessException {
        // The primitive value is read boxed and compared as a long, so both int and long ids of 0
        // count as unset.
        return isIntegral(field.getType()) && ((Number) field.get(entity)).longValue() == 0;
    }

    private static String sqlType(Class<?> c) {
        if (isIntegral(c)) {
            return "INTEGER";
        }
        if (c == String.class) {
            return "TEXT";
        }
        if (c == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static void writeField(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            // Because columns admits only int, long, String and byte[], a String is the only value
            // type left at this point.
            values.put(column, (String) value);
        }
    }

    private static void readField(Cursor cursor, int index, Field field, Object entity) throws IllegalAccessException {
        Class<?> c = field.getType();
        // The field's exact Java type picks the cursor getter, matching the four types that
        // sqlType maps.
        if (c == int.class) {
            field.set(entity, cursor.getInt(index));
        } else if (c == long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (c == String.class) {
            field.set(entity, cursor.getString(index));
        } else if (c == byte[].class) {
            field.set(entity, cursor.getBlob(index));
        }
    }
}
