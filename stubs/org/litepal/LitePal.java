// Stand-in for LitePal (org.litepal), written from this app's calls.
package org.litepal;

import android.content.Context;

import java.util.List;

/** Static entry of the store (see LitePalStore for how classes map to tables). */
public class LitePal {
    public static void initialize(Context context) {
        LitePalStore.initialize(context);
    }

    /** conditions[0] is the SQL condition with ? marks, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** The row saved last (highest id), or null. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = LitePalStore.query(modelClass, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized int delete(Class<?> modelClass, long id) {
        return LitePalStore.ready(modelClass).delete(LitePalStore.table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching the conditions, or all rows when none are given. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        return LitePalStore.ready(modelClass).delete(LitePalStore.table(modelClass), where, LitePalStore.args(conditions));
    }
}
