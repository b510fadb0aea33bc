/*
 * Robolectric checks of NoteEdit along the path from the launcher. openSecondNote adds a second
 * note through StickNoteDBHelper, taps its list row and follows NoteView's edit button. It asserts
 * the extras and field texts at each step, so a broken hand-off fails there before any save. The
 * tests then check that saving changes only rowid 2 and that a blank title leaves the database as
 * it was.
 */
package com.ixratra.noteit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NoteEditTest {

    /** From the launcher: tap the second note, then NoteView's edit button. */
    private static NoteEdit openSecondNote() {
        StickNoteDBHelper helper = new StickNoteDBHelper(RuntimeEnvironment.getApplication());
        // The seeded Welcome note holds rowid 1, so this note gets rowid 2, which the extras check
        // below expects.
        helper.addNewNote("Second", "two", helper.getWritableDatabase());
        NoteList noteList = Screens.launch();
        ListView listView = noteList.noteList;
        // Position 1 is the second row; its title is checked in NoteView before the edit button is
        // pressed.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        NoteView view = Screens.follow(noteList, NoteView.class);
        assertEquals("Second", ((TextView) view.findViewById(R.id.noteTitle)).getText().toString());
        view.findViewById(R.id.editButton).performClick();
        NoteEdit edit = Screens.follow(view, NoteEdit.class);
        Intent intent = edit.getIntent();
        assertEquals(2, intent.getIntExtra("noteId", -1));
        assertEquals("Second", intent.getStringExtra("noteTitle"));
        assertEquals("two", intent.getStringExtra("noteDescription"));
        assertEquals("Second", ((TextView) edit.findViewById(R.id.noteTitle)).getText().toString());
        assertEquals("two", ((TextView) edit.findViewById(R.id.noteText)).getText().toString());
        return edit;
    }

    @Test
    public void savingUpdatesThatNoteOnly() {
        NoteEdit edit = openSecondNote();

        Screens.save(edit, "Renamed", "changed");

        assertEquals(Arrays.asList("1 Welcome/Welcome to Noteit", "2 Renamed/changed"), Screens.stored());
        assertEquals(Arrays.asList("Welcome", "Renamed"), Screens.listed(Screens.follow(edit, NoteList.class)));
    }

    @Test
    public void blankFieldChangesNothing() {
        NoteEdit edit = openSecondNote();

        Screens.save(edit, " ", "changed");

        assertEquals("empty title or description...", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1 Welcome/Welcome to Noteit", "2 Second/two"), Screens.stored());
        // No started activity shows that the rejected save kept the user on the edit screen.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
