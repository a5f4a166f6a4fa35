// Replacement for the LitePal library's org.litepal.crud.LitePalSupport, written for this
// project: the base class of objects stored one row each in a table named after their class.
package org.litepal.crud;

/**
 * Base class of a stored model. The stored columns are the non-static, non-transient fields
 * (boolean, int, String) declared in the subclasses; the table is
 * named after the class's simple name and has an "id" primary key, kept here.
 */
public class LitePalSupport {

    /** Row id in the class's table; 0 while the object has no row. */
    private long id;

    /**
     * Stores the object: inserts a new row the first time (and after {@link #delete()}),
     * afterwards updates the same row with the current field values.
     *
     * @return true when a row was inserted or updated
     */
    public boolean save() {
        // Exceptions from the store reach the caller here, while LitePal's save catches them and
        // returns false.
        return TableStore.save(this);
    }

    /**
     * Removes the object's row, if it has one. The object can be saved again afterwards,
     * which inserts a new row.
     *
     * @return the number of rows removed (0 or 1)
     */
    public int delete() {
        return TableStore.delete(this);
    }

    long getRowId() {
        return id;
    }

    void setRowId(long rowId) {
        id = rowId;
    }
}
