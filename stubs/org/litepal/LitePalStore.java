// Stand-in for LitePal (org.litepal), written from this app's calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The store under LitePal: one SQLite table per model class (its simple name, lower case), created
 * on first use and widened when the class gains fields. Columns are the class's non-static,
 * non-transient fields of simple types (String, numbers, boolean, char, as TEXT/INTEGER/REAL),
 * plus the auto id column "id", which also fills a model field named id. Values in conditions are
 * always bound as parameters.
 */
public final class LitePalStore {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> checkedTables = new HashSet<>();

    private LitePalStore() {
    }

    static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // a new application (process) opens its own database
        db = null;
        checkedTables.clear();
    }

    /** The database named by assets/litepal.xml (dbname), or "litepal". */
    private static synchronized SQLiteDatabase db() {
        if (db != null && db.isOpen()) return db;
        if (context == null) context = com.blankj.utilcode.util.Utils.getApp();
        String name = "litepal";
        try (InputStream in = context.getAssets().open("litepal.xml"); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // Only the dbname entry of litepal.xml is read here. LitePal also reads the version
            // and the mapping list from that file to create and upgrade tables. Here, each table
            // is built from its class on first use instead.
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(s.hasNext() ? s.next() : "");
            if (m.find()) name = m.group(1);
        } catch (Exception ignored) {
            // no litepal.xml: default name
        }
        if (!name.endsWith(".db")) name += ".db";
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        checkedTables.clear();
        return db;
    }

    public static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /** Mapped fields of the class and its superclasses below LitePalSupport (the id field excluded). */
    static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                // Fields of any other type are left out here, so they are neither stored nor read
                // back. LitePal also stores Date fields and keeps associations between models.
                if (sqlType(f.getType()) == null || isIdField(f)) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (isIdField(f) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return "id".equalsIgnoreCase(f.getName()) && (t == long.class || t == int.class || t == Long.class || t == Integer.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) return "REAL";
        return null;
    }

    /** Creates the class's table, or adds columns it lacks. */
    public static synchronized SQLiteDatabase ready(Class<?> c) {
        SQLiteDatabase d = db();
        String table = table(c);
        if (checkedTables.contains(table)) return d;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        List<Field> fields = columns(c);
        for (Field f : fields) sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(sqlType(f.getType()));
        d.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cur = d.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cur.moveToNext()) existing.add(cur.getString(cur.getColumnIndex("name")).toLowerCase());
        }
        for (Field f : fields) {
            String col = f.getName().toLowerCase();
            // Columns are only ever added here, so a field removed from the class keeps its column
            // and a changed field type keeps the old column type. LitePal's version upgrade drops
            // removed columns and applies type changes.
            if (!existing.contains(col)) d.execSQL("ALTER TABLE " + table + " ADD COLUMN " + col + " " + sqlType(f.getType()));
        }
        checkedTables.add(table);
        return d;
    }

    /** Column values of a model; with skipDefaults, fields still at their Java default are left out. */
    public static ContentValues values(Object model, boolean skipDefaults) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                String col = f.getName().toLowerCase();
                if (skipDefaults && isDefault(v)) continue;
                if (v == null) cv.putNull(col);
                else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
                else if (v instanceof Character) cv.put(col, v.toString());
                else if (v instanceof String) cv.put(col, (String) v);
                else if (v instanceof Double || v instanceof Float) cv.put(col, ((Number) v).doubleValue());
                else cv.put(col, ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    private static boolean isDefault(Object v) {
        if (v == null) return true;
        if (v instanceof Boolean) return !(Boolean) v;
        if (v instanceof Character) return (Character) v == 0;
        if (v instanceof Number) return ((Number) v).doubleValue() == 0;
        return false;
    }

    public static void setId(Object model, long id) {
        Field f = idField(model.getClass());
        if (f == null) return;
        try {
            if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
            else f.set(model, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rows of the class matching the where clause (first entry: SQL with ?, the rest: values). */
    public static synchronized <T> List<T> query(Class<T> c, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase d = ready(c);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = args(conditions);
        List<T> list = new ArrayList<>();
        try (Cursor cur = d.query(table(c), null, where, args, null, null, orderBy, limit)) {
            List<Field> fields = columns(c);
            Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cur.moveToNext()) {
                T model = ctor.newInstance();
                long id = cur.getLong(cur.getColumnIndex("id"));
                setId(model, id);
                if (model instanceof LitePalSupport) ((LitePalSupport) model).assignBaseObjId(id);
                for (Field f : fields) {
                    int i = cur.getColumnIndex(f.getName().toLowerCase());
                    if (i < 0 || cur.isNull(i)) continue;
                    f.set(model, read(cur, i, f.getType()));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + c.getName(), e);
        }
        return list;
    }

    private static Object read(Cursor cur, int i, Class<?> t) {
        if (t == String.class) return cur.getString(i);
        if (t == int.class || t == Integer.class) return cur.getInt(i);
        if (t == long.class || t == Long.class) return cur.getLong(i);
        if (t == short.class || t == Short.class) return cur.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) cur.getInt(i);
        if (t == boolean.class || t == Boolean.class) return cur.getInt(i) != 0;
        if (t == double.class || t == Double.class) return cur.getDouble(i);
        if (t == float.class || t == Float.class) return cur.getFloat(i);
        String s = cur.getString(i);
        return s == null || s.isEmpty() ? '\0' : s.charAt(0);
    }

    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
