package com.ixvotix.eeefguide.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt database shipped in the APK assets and copies it over the app's database file
 * the first time it is needed.
 */
public class AssetDatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;
    private final Context context;
    private String databasePath;
    private static String databaseName= "eeef_database.db";

    public AssetDatabaseHelper(Context context) {
        super(context,databaseName,null,1);
        this.context=context;
        this.databasePath = context.getDatabasePath("eeef_database.db").getPath(); //detect db path

    }

    /**
     * Returns true only when this call did the copy. Throws IOException if the asset cannot be
     * read or the file cannot be written.
     */
    public boolean ensureDatabase() throws IOException {

        boolean databaseCreated = false;

        if (!databaseExists()) {
            // Creating the database first ensures the databases directory exists before
            // FileOutputStream opens the path; it is closed so that the copy overwrites a file
            // that no connection holds.
            this.getWritableDatabase();    //creating empty db
            close();
            copyDatabaseFromAssets();      //copying db
            databaseCreated = true;
        }

        return databaseCreated;
    }



    /**
     * A file that SQLite cannot open read-only counts as absent, so ensureDatabase will overwrite
     * it.
     */
    boolean databaseExists() {

        SQLiteDatabase checkdb = null;

        try {
            checkdb = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            Log.i("here","here");
            //db is not created yet.
        }


        if (checkdb != null) {
            checkdb.close();
        }

        return checkdb != null ? true : false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    private void copyDatabaseFromAssets() throws IOException {

        //opening stream for input and for output; both are closed however the copy ends
        try (InputStream inputStream = context.getAssets().open(databaseName);
             OutputStream databaseOutputStream = new FileOutputStream(databasePath)) {
            byte[] buffer = new byte[1024];


            //copying the asset into the database file using buffer
            int bytesRead;
            // read returns -1 at end of stream; the loop also stops on 0.
            while ((bytesRead = inputStream.read(buffer)) >0) {
                databaseOutputStream.write(buffer,0,bytesRead);
            }

            databaseOutputStream.flush();
        }
    }

    /**
     * Closes the field handle if it is set, then the helper's own connection.
     */
    @Override
    public synchronized void close() {
        if(database!=null){
            database.close();
        }
        super.close();
    }
}
