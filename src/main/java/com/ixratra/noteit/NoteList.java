/*
 * Shows every stored note's title in a ListView and routes the user from there. showNotes reads
 * StickNoteDBHelper.getAllNotes into three parallel lists (rowid, title, description) whose
 * positions match the list rows; it runs on each onResume and after a delete. A tap passes that
 * row's rowid, title and description as extras to NoteView, and the new-note button opens
 * NoteCreate. The multi-choice action mode collects the checked rows' rowids for deleteNotes. One
 * writable database, opened in onCreate, serves all of these and is closed in onDestroy.
 */
package com.ixratra.noteit;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen. Lists every note by title; a tap opens it, a long press starts selecting notes
 * for one delete.
 */
public class NoteList extends AppCompatActivity implements AdapterView.OnItemClickListener, AbsListView.MultiChoiceModeListener {
    SQLiteDatabase sqLiteDatabase;
    StickNoteDBHelper stickNoteDBHelper;
    ListView noteList;
    ArrayAdapter<String> noteListAdapter;
    // Row i of the list shows noteTitles[i] and stands for the note with rowid noteIds[i].
    List<Integer> noteIds = new ArrayList<>();
    List<String> noteTitles = new ArrayList<>();
    List<String> noteDescriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        stickNoteDBHelper = new StickNoteDBHelper(this);
        sqLiteDatabase = stickNoteDBHelper.getWritableDatabase();
        // The adapter wraps noteTitles itself, so showNotes refills that list in place and only
        // needs notifyDataSetChanged; the activated row layout marks checked rows during
        // selection.
        noteListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, noteTitles);
        noteList = findViewById(R.id.noteList);
        noteList.setAdapter(noteListAdapter);
        noteList.setOnItemClickListener(this);
        noteList.setMultiChoiceModeListener(this);
    }

    // Reloaded on every resume, so returning to this screen shows the notes as stored now.
    @Override
    protected void onResume() {
        super.onResume();
        showNotes();
    }

    @Override
    protected void onDestroy() {
        stickNoteDBHelper.close();
        super.onDestroy();
    }

    /**
     * Clears and refills the three lists in the cursor's row order, reading column 0 as rowid, 1
     * as title and 2 as description; an empty table leaves an empty list.
     */
    private void showNotes() {
        noteIds.clear();
        noteTitles.clear();
        noteDescriptions.clear();
        Cursor cursor = stickNoteDBHelper.getAllNotes(sqLiteDatabase);
        while (cursor.moveToNext()) {
            noteIds.add(cursor.getInt(0));
            noteTitles.add(cursor.getString(1));
            noteDescriptions.add(cursor.getString(2));
        }
        cursor.close();
        noteListAdapter.notifyDataSetChanged();
    }

    public void newNote(View view) {
        startActivity(new Intent(this, NoteCreate.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, NoteView.class);
        // The cast unboxes the Integer so the extra is stored as an int, which is read back with
        // getIntExtra.
        intent.putExtra("noteId", (int) noteIds.get(position));
        intent.putExtra("noteTitle", noteTitles.get(position));
        intent.putExtra("noteDescription", noteDescriptions.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the action mode start with its single Delete item.
        menu.add(R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    // The only action is Delete: every checked note goes in one deleteNotes call.
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Checked positions are the keys of this SparseBooleanArray and only entries whose value
        // is true are taken. Example: rows 0 and 2 checked while noteIds is [1, 2, 3] give
        // selectedIds [1, 3].
        SparseBooleanArray checked = noteList.getCheckedItemPositions();
        List<Integer> selectedIds = new ArrayList<>();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                selectedIds.add(noteIds.get(checked.keyAt(i)));
            }
        }
        stickNoteDBHelper.deleteNotes(selectedIds, sqLiteDatabase);
        // The action mode is ended first, then showNotes rebuilds the rows from the database so
        // positions again match noteIds.
        mode.finish();
        showNotes();
        return true;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false leaves the menu built in onCreateActionMode as it is.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
