/*
 * Supplies one shared SQLiteOpenHelper at schema version 1 whose onCreate runs a single SQL
 * statement; a(Context) must store the application context before the nested holder first builds
 * the instance from it.
 */
package com.umeng.cconfig.a;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seltenix.template.StringFog;

public final class a_2 extends SQLiteOpenHelper {
    private static Context b;
    private String a = null;

    private a_2(Context context) {
        super(context, StringFog.decrypt(""), null, 1);
    }

    a_2(Context context, byte b) {
        this(context);
    }

    public static a_2 a(Context context) {
        if (b == null) {
            b = context.getApplicationContext();
        }

        return a_3.a;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        try {
            a = StringFog.decrypt("");
            database.execSQL(a);
        } catch (SQLException e) {
        }

    }

    /**
     * Empty, so a higher version number leaves the existing schema unchanged.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    static final class a_3 {
        private static final a_2 a =
                new a_2(a_2.b, (byte) 0);
    }
}
