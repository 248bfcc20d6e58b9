/*
 * Checks that AssetDatabaseHelper.ensureDatabase copies the bundled database on the first call,
 * returning true, and does nothing on the second, returning false. Between the two calls it reads
 * the copy through SchemaHelper and expects four rows in halls.
 */
package com.ixvotix.eeefguide.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private int halls() {
        // Opening through SchemaHelper checks that the copied file is the database the app's own
        // helper reads; try-with-resources closes the cursor.
        try (Cursor c = new SchemaHelper(context).getReadableDatabase().rawQuery("SELECT count(*) FROM halls", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void theBundledDatabaseIsCopiedOnce() throws Exception {
        assertTrue(new AssetDatabaseHelper(context).ensureDatabase());
        assertEquals(4, halls());
        assertFalse(new AssetDatabaseHelper(context).ensureDatabase());
    }
}
