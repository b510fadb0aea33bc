/*
 * Creates the SQLite file for notes, with a note_info table holding one welcome row on first open,
 * and offers insert, list, update and bulk delete on it. Each data method uses the SQLiteDatabase
 * the caller passes in, so the caller opens it through this helper and closes the helper
 * afterwards, as NoteCreate does. Rows are addressed by SQLite's implicit rowid because the table
 * declares no key column.
 */
package com.ixratra.noteit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.ixratra.noteit.StickyNoteContract.NewNoteInfo;

import java.util.List;

public class StickNoteDBHelper extends SQLiteOpenHelper {


private static  final  String DATABASE_NAME="STICKY_NOTE_INFO.DB";
private static final int DATABASE_VERSION=1;
/**
 * Runs in onCreate so a fresh database starts with one row; the upper-case column names still
 * match because SQLite compares names case-insensitively.
 */
private static final String INSERT_QUERY="INSERT INTO "+NewNoteInfo.TABLE_NAME+" (TITLE, DESCRIPTION)VALUES ('Welcome','Welcome to Noteit');";
/**
 * No id column is declared, so NewNoteInfo.ID refers to the built-in rowid, and created_on is
 * filled by its default, which is why inserts set only title and description.
 */
private static final String CREATE_QUERY="CREATE TABLE "+NewNoteInfo.TABLE_NAME+" (title VARCHAR(50) , description TEXT , created_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP  )";
public StickNoteDBHelper(Context context){
    // Passing null for the factory gives the default cursor; version 1 means onUpgrade runs only
    // after the constant is raised.
    super(context,DATABASE_NAME,null,DATABASE_VERSION);
    Log.e("DATABASE_OPERATIONS","DATABASE CREATED/OPENED ..");
}

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Dropping first lets the create succeed even if a note_info table already exists.
        sqLiteDatabase.execSQL("drop table IF EXISTS "+NewNoteInfo.TABLE_NAME);
        sqLiteDatabase.execSQL(CREATE_QUERY);
        Log.e("DATABASE_OPERATIONS","creating db"+CREATE_QUERY);
        sqLiteDatabase.execSQL(INSERT_QUERY);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
    public void addNewNote(String title,String description,SQLiteDatabase sqLiteDatabase){

        ContentValues contentValues=new ContentValues();
        contentValues.put(NewNoteInfo.TITLE, title);
        contentValues.put(NewNoteInfo.DESCRIPTION, description);
        sqLiteDatabase.insert(NewNoteInfo.TABLE_NAME, null, contentValues);
        Log.e("DATABASE_OPERATIONS","INSERT SUCCESS");

}

    /**
     * Returns an open cursor over id, title and description of every row, with no filter or
     * ordering; the caller must close it while the database is still open.
     */
    public Cursor getAllNotes(SQLiteDatabase sqLiteDatabase) {
        String[] projections={NewNoteInfo.ID,NewNoteInfo.TITLE,NewNoteInfo.DESCRIPTION};
        return sqLiteDatabase.query(NewNoteInfo.TABLE_NAME, projections, null, null, null, null, null);
    }

    public void updateNote(Integer noteId,String title, String description, SQLiteDatabase sqLiteDatabase) {

        ContentValues contentValues=new ContentValues();
        contentValues.put(NewNoteInfo.TITLE, title);
        contentValues.put(NewNoteInfo.DESCRIPTION, description);
        // The where clause is built by concatenation, e.g. noteId 3 gives "rowid= 3"; a null
        // noteId gives "rowid= null", which matches no row.
        sqLiteDatabase.update(NewNoteInfo.TABLE_NAME, contentValues, NewNoteInfo.ID + "= " + noteId, null);
        Log.e("DATABASE_OPERATIONS","UPDATE SUCCESS");
    }

    public void deleteNotes(List<Integer> noteIds, SQLiteDatabase sqLiteDatabase) {
        // TextUtils.join puts ", " between the ids, e.g. [2, 5] gives "delete from note_info where
        // rowid in (2, 5)"; an empty list gives "in ()", which SQLite accepts and which deletes
        // nothing.
        String delete_statement="delete from "+NewNoteInfo.TABLE_NAME+" where "+NewNoteInfo.ID+" in ("+TextUtils.join(", ",noteIds)+")";
        sqLiteDatabase.execSQL(delete_statement);
                Log.e("DATABASE_OPERATIONS", "DELETE SUCCESS");
    }

}
