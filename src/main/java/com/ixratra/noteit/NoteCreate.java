/*
 * Takes a title and a description from two text fields. When both hold non-blank text, it stores
 * them as a new row through StickNoteDBHelper and opens NoteList. onCreate binds the fields and
 * starts a smartwall interstitial through Main; createNote relies on those bound fields.
 */
package com.ixratra.noteit;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrelio.sdk.AdConfig;
import com.ralrelio.sdk.Main;

public class NoteCreate extends AppCompatActivity {
    /**
     * Holds the activity itself so createNote can build the database helper from it.
     */
    Context context =this;
    /**
     * Both are reassigned on every save in createNote and carry nothing from one save to the next.
     */
    SQLiteDatabase sqLiteDatabase;
    StickNoteDBHelper stickNoteDBHelper;
    TextView noteTitle,noteDescription;

    private Main main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_create);
        noteTitle=findViewById(R.id.noteTitle);
        noteDescription=findViewById(R.id.noteText);
        main =new Main(this);
        main.startInterstitialAd(AdConfig.AdType.smartwall);

    }

    /**
     * Takes a View so the layout can bind it as a click handler.
     */
    public void createNote(View view) {
        String noteTitleString = noteTitle.getText().toString();
        String noteDescriptionString = noteDescription.getText().toString();
        // trim() makes text of only spaces count as empty, e.g. "   " gives length 0 and the save
        // is refused; the untrimmed originals are what get stored.
        if(noteTitleString.trim().length()>0 && noteDescriptionString.trim().length()>0) {
            // A new helper and writable database are opened on each save and closed once the
            // note is written.
            stickNoteDBHelper = new StickNoteDBHelper(context);
            sqLiteDatabase = stickNoteDBHelper.getWritableDatabase();

            stickNoteDBHelper.addNewNote(noteTitleString, noteDescriptionString, sqLiteDatabase);
            // Closing the helper also closes the database it handed out on the line above.
            stickNoteDBHelper.close();
            Log.e("test logs", noteTitleString + ":" + noteDescriptionString);
            // NoteList starts on top of this activity without finishing it, so Back returns to the
            // filled form.
            Intent intent = new Intent(this, NoteList.class);
            startActivity(intent);
            Toast.makeText(getBaseContext(), "New note saved...", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(getBaseContext(), "empty title or description...", Toast.LENGTH_LONG).show();
        }
    }
}
