// Replacement for the storage part of the LitePal library, written for this project:
// maps LitePalSupport subclasses to SQLite tables through android.database.sqlite.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The database behind {@link org.litepal.LitePal} and {@link LitePalSupport}; not meant to be
 * called by the app itself. One table per class, named after its simple name, with an
 * INTEGER PRIMARY KEY AUTOINCREMENT "id" column and one column per stored field (boolean
 * and int as INTEGER, String as TEXT: the field types of the app's model). Tables are created
 * with CREATE TABLE IF NOT EXISTS the first time a class is used after {@link #open}.
 */
public final class TableStore {

    /** File name of the database, in the context's database folder. */
    public static final String DATABASE_NAME = "litepal.db";

    private static final String ID_COLUMN = "id";

    private static SQLiteOpenHelper helper;
    /** Classes whose table exists in the database of the current helper. */
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private TableStore() {
    }

    /** Opens the database of the given context, closing the one opened before, if any. */
    public static synchronized void open(Context context) {
        if (helper != null) {
            helper.close();
        }
        createdTables.clear();
        // The database version is fixed at 1 and onUpgrade does nothing, so stored tables are
        // never altered; LitePal instead changes tables when the version in litepal.xml rises.
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created on first use of each class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Every row of the class's table in id order, as new objects of that class. */
    public static synchronized <T extends LitePalSupport> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = tableFor(modelClass);
        List<Field> fields = storedFields(modelClass);
        Constructor<T> constructor = pickConstructor(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(modelClass.getSimpleName()), null, null, null,
                null, null, quote(ID_COLUMN))) {
            int idIndex = cursor.getColumnIndexOrThrow(ID_COLUMN);
            while (cursor.moveToNext()) {
                T object = newInstance(constructor);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        readColumn(cursor, index, field, object);
                    }
                }
                object.setRowId(cursor.getLong(idIndex));
                result.add(object);
            }
        }
        return result;
    }

    /** Inserts the object's row, or updates it when the object already has one. */
    static synchronized boolean save(LitePalSupport object) {
        Class<?> modelClass = object.getClass();
        SQLiteDatabase db = tableFor(modelClass);
        ContentValues values = new ContentValues();
        for (Field field : storedFields(modelClass)) {
            putColumn(values, field, object);
        }
        String table = quote(modelClass.getSimpleName());
        if (object.getRowId() > 0) {
            return db.update(table, values, quote(ID_COLUMN) + " = ?",
                    new String[]{String.valueOf(object.getRowId())}) > 0;
        }
        long rowId = db.insert(table, null, values);
        if (rowId == -1) {
            return false;
        }
        object.setRowId(rowId);
        return true;
    }

    /** Deletes the object's row; the object then has no row (id 0). */
    static synchronized int delete(LitePalSupport object) {
        if (object.getRowId() <= 0) {
            return 0;
        }
        Class<?> modelClass = object.getClass();
        SQLiteDatabase db = tableFor(modelClass);
        int count = db.delete(quote(modelClass.getSimpleName()), quote(ID_COLUMN) + " = ?",
                new String[]{String.valueOf(object.getRowId())});
        object.setRowId(0);
        return count;
    }

    /** The open database, with the class's table created if this is its first use. */
    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // CREATE TABLE IF NOT EXISTS keeps an existing table unchanged, so a field later added to
        // a model gets no column: findAll skips that field (index below 0), and insert returns -1,
        // so save gives false.
        if (createdTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(quote(modelClass.getSimpleName()))
                    .append(" (").append(quote(ID_COLUMN))
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : storedFields(modelClass)) {
                sql.append(", ").append(quote(field.getName())).append(' ')
                        .append(columnType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /**
     * The non-static, non-transient fields of a supported type declared in the class and its
     * superclasses below LitePalSupport, made accessible.
     */
    private static List<Field> storedFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** SQLite column type of a field type, or null when the type is not stored. */
    private static String columnType(Class<?> type) {
        if (type == boolean.class || type == int.class) {
            return "INTEGER";
        } else if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void putColumn(ContentValues values, Field field, Object object) {
        String column = field.getName();
        try {
            Class<?> type = field.getType();
            if (type == boolean.class) {
                values.put(column, field.getBoolean(object) ? 1 : 0);
            } else if (type == int.class) {
                values.put(column, field.getInt(object));
            } else {
                values.put(column, (String) field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot read field " + field, e);
        }
    }

    private static void readColumn(Cursor cursor, int index, Field field, Object object) {
        try {
            Class<?> type = field.getType();
            if (type == boolean.class) {
                field.setBoolean(object, cursor.getInt(index) != 0);
            } else if (type == int.class) {
                field.setInt(object, cursor.getInt(index));
            } else {
                field.set(object, cursor.isNull(index) ? null : cursor.getString(index));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot set field " + field, e);
        }
    }

    /** The class's no-argument constructor if it has one, else its one with fewest parameters. */
    @SuppressWarnings("unchecked")
    private static <T> Constructor<T> pickConstructor(Class<T> modelClass) {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (best == null || constructor.getParameterCount() < best.getParameterCount()) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new IllegalStateException("no constructor in " + modelClass);
        }
        best.setAccessible(true);
        return (Constructor<T>) best;
    }

    /** Calls the constructor with 0, false or null for each parameter. */
    private static <T> T newInstance(Constructor<T> constructor) {
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = defaultValue(types[i]);
        }
        try {
            return constructor.newInstance(args);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("cannot create " + constructor.getDeclaringClass(), e);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        }
        return null;
    }

    /** An identifier (table or column name, never a value) quoted for SQL text. */
    private static String quote(String identifier) {
        return '"' + identifier + '"';
    }
}
