// Stand-in for LitePal (org.litepal), written from this app's calls.
package org.litepal;

import java.util.List;

/** A query under construction: LitePal.where(...).order(...).limit(...).offset(...).find(Class). */
public class FluentQuery {
    private final String[] conditions;
    private String orderBy;
    private int limit = -1;
    private int offset = -1;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** An ORDER BY clause such as "search_time desc". */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String lim = null;
        if (limit >= 0) lim = offset > 0 ? offset + "," + limit : String.valueOf(limit);
        else if (offset > 0) lim = offset + ",-1";
        return LitePalStore.query(modelClass, conditions, orderBy, lim);
    }
}
