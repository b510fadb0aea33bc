/*
 * Lets the user change one stored note. onCreate fills the title and text fields from the intent
 * extras noteId, noteTitle and noteDescription. saveNote writes both fields back through
 * StickNoteDBHelper.updateNote under that noteId, then opens NoteList. Nothing is written unless
 * both fields hold non-blank text; otherwise a toast is shown and the screen stays.
 */
package com.ixratra.noteit;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Edit screen. It starts from the extras NoteView passes on and writes the changed text back to
 * that note's rowid.
 */
public class NoteEdit extends AppCompatActivity {
    SQLiteDatabase sqLiteDatabase;
    StickNoteDBHelper stickNoteDBHelper;
    TextView noteTitle,noteDescription;
    /**
     * Rowid of the note being edited; it is -1 when the intent carries no noteId extra, and that
     * value is passed to updateNote unchanged.
     */
    Integer noteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_edit);
        Intent intent=getIntent();
        noteId=intent.getIntExtra("noteId",-1);
        noteTitle=findViewById(R.id.noteTitle);
        noteDescription=findViewById(R.id.noteText);
        noteTitle.setText(intent.getStringExtra("noteTitle"));
        noteDescription.setText(intent.getStringExtra("noteDescription"));
    }

    public void saveNote(View view) {
        String noteTitleString = noteTitle.getText().toString();
        String noteDescriptionString = noteDescription.getText().toString();
        // The same rule as NoteCreate.createNote: both fields must hold non-blank text.
        if(noteTitleString.trim().length()>0 && noteDescriptionString.trim().length()>0) {
            // The helper is opened for each save and closed right after the update, so the
            // activity holds no open database between saves.
            stickNoteDBHelper = new StickNoteDBHelper(this);
            sqLiteDatabase = stickNoteDBHelper.getWritableDatabase();
            stickNoteDBHelper.updateNote(noteId, noteTitleString, noteDescriptionString, sqLiteDatabase);
            stickNoteDBHelper.close();
            // A new NoteList is started rather than this screen finished; its onResume reload then
            // shows the changed note.
            startActivity(new Intent(this, NoteList.class));
        }else{
            Toast.makeText(getBaseContext(), "empty title or description...", Toast.LENGTH_LONG).show();
        }
    }
}
