/*
 * Shows one note whose id, title and description arrive as intent extras, and passes the same
 * three values on to NoteEdit from editNote. onCreate reads the values once into fields, so
 * editNote forwards what is displayed without going back to the database. onCreate also starts a
 * banner ad through Main.
 */
package com.ixratra.noteit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralrelio.sdk.Main;

public class NoteView extends AppCompatActivity {


    /**
     * Defaults to -1 when the intent has no noteId extra, and NoteEdit receives that -1 unchanged.
     */
    Integer noteId;
    String noteTitleString;
    String noteDescriptionString;

    private Main main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        main =new Main(this);
        main.start360BannerAd(this);
        final Intent intent=getIntent();
        noteId=intent.getIntExtra("noteId",-1);
        // getStringExtra yields null for an absent extra, and that null is kept and forwarded as
        // is.
        noteTitleString=intent.getStringExtra("noteTitle");
        noteDescriptionString=intent.getStringExtra("noteDescription");
        TextView noteViewTitle=findViewById(R.id.noteTitle);
        TextView noteViewDescription=findViewById(R.id.noteDescription);

        noteViewTitle.setText(noteTitleString);
        noteViewDescription.setText(noteDescriptionString);

    }

    public void editNote(View view) {

        Log.e("view",noteTitleString+":"+noteDescriptionString);
        // All three extras use the same keys this activity read them with.
        Intent editIntent = new Intent(getBaseContext(),NoteEdit.class);
        editIntent.putExtra("noteId", noteId);
        editIntent.putExtra("noteTitle", noteTitleString);
        editIntent.putExtra("noteDescription", noteDescriptionString);
        startActivity(editIntent);
    }
}
