/*
 * Robolectric checks of NoteList's two user actions. Tapping a row must open NoteView with that
 * note's rowid, title and description. Selecting rows and pressing Delete must remove exactly
 * those notes from both the database and the list.
 */
package com.ixratra.noteit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest {

    @Test
    public void tappingANoteOpensItInNoteView() {
        NoteList noteList = Screens.launch();
        ListView listView = noteList.noteList;

        listView.performItemClick(listView.getChildAt(0), 0, 0);

        NoteView view = Screens.follow(noteList, NoteView.class);
        Intent intent = view.getIntent();
        assertEquals(1, intent.getIntExtra("noteId", -1));
        assertEquals("Welcome", intent.getStringExtra("noteTitle"));
        assertEquals("Welcome to Noteit", ((TextView) view.findViewById(R.id.noteDescription)).getText().toString());
    }

    @Test
    public void deleteRemovesExactlyTheSelectedNotes() {
        StickNoteDBHelper helper = new StickNoteDBHelper(RuntimeEnvironment.getApplication());
        // Together with the seeded note, these give rowids 1, 2 and 3 in rows 0, 1 and 2.
        helper.addNewNote("Second", "two", helper.getWritableDatabase());
        helper.addNewNote("Third", "three", helper.getWritableDatabase());
        NoteList noteList = Screens.launch();

        // Checking rows 0 and 2 starts the multi-choice action mode, so the expected survivor is
        // the note with rowid 2.
        noteList.noteList.setItemChecked(0, true);
        noteList.noteList.setItemChecked(2, true);
        // Runs pending main-thread work so the action mode's Delete item exists as a view before
        // it is looked up by its text.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> delete = new ArrayList<>();
        noteList.getWindow().getDecorView().findViewsWithText(delete, "Delete", View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();

        assertEquals(Arrays.asList("2 Second/two"), Screens.stored());
        assertEquals(Arrays.asList("Second"), Screens.listed(noteList));
    }
}
