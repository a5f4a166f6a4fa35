// Replacement for the LitePal library's org.litepal.LitePal, written for this project:
// opens the app's SQLite database and reads back every stored row of a model class.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.TableStore;

import java.util.List;

/**
 * Entry point of the small object store: {@link #initialize(Context)} once per application,
 * then {@link #findAll(Class)} for reading and {@link LitePalSupport#save()} /
 * {@link LitePalSupport#delete()} for writing.
 */
public final class LitePal {

    private LitePal() {
    }

    /**
     * Opens (or reopens) the database file "litepal.db" of the given context. Any database
     * opened by an earlier call is closed and replaced.
     */
    public static void initialize(Context context) {
        // The file name is fixed here, while LitePal reads the database name, version and model
        // classes from assets/litepal.xml.
        TableStore.open(context);
    }

    /**
     * Every stored row of the class's table, in the order the rows were first saved (id
     * order). Each object is built through a declared constructor of the class, then every
     * stored field and the row id are restored. The returned list is a new, modifiable list.
     */
    public static <T extends LitePalSupport> List<T> findAll(Class<T> modelClass) {
        return TableStore.findAll(modelClass);
    }
}
