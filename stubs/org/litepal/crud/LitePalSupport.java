// Stand-in for LitePal's row base class (not served by a registry).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    public void setBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    /**
     * Stores this row as a new one.
     */
    public boolean save() {
        // Always inserts a new row; LitePal updates a row that was already saved.
        baseObjId = LitePal.insert(this);
        return baseObjId != -1;
    }
}
