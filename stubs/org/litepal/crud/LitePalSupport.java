// Stand-in for LitePal (org.litepal), written from this app's calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalStore;

/** Base class of stored models: save() inserts or rewrites the row, update(id) writes changed fields. */
public class LitePalSupport {
    private transient long baseObjId;

    /** Inserts this object (its new id goes to baseObjId and the id field), or rewrites its row if saved. */
    public boolean save() {
        synchronized (LitePalSupport.class) {
            SQLiteDatabase db = LitePalStore.ready(getClass());
            ContentValues cv = LitePalStore.values(this, false);
            if (baseObjId > 0 && db.update(LitePalStore.table(getClass()), cv, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(LitePalStore.table(getClass()), null, cv);
            if (id <= 0) return false;
            baseObjId = id;
            LitePalStore.setId(this, id);
            return true;
        }
    }

    /**
     * Writes this object's fields into row id. As in LitePal, fields still at their Java default
     * (null, 0, false) are not written. Returns the number of rows changed.
     */
    public int update(long id) {
        synchronized (LitePalSupport.class) {
            ContentValues cv = LitePalStore.values(this, true);
            if (cv.size() == 0) return 0;
            return LitePalStore.ready(getClass()).update(LitePalStore.table(getClass()), cv, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /** Called by the store when the object is read from a row. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
