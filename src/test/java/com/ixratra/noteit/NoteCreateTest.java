/*
 * Robolectric checks of NoteCreate, reached as a user would reach it. openFromList launches
 * NoteList, clicks its new-note button, then starts the NoteCreate intent that click sent. A save
 * with both fields filled adds a row after the seeded Welcome note and returns to a list showing
 * both titles. A save whose description is only whitespace stores nothing, shows the empty-field
 * toast and starts no screen.
 */
package com.ixratra.noteit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NoteCreateTest {

    private static NoteCreate openFromList() {
        NoteList noteList = Screens.launch();
        noteList.findViewById(R.id.newNoteButton).performClick();
        return Screens.follow(noteList, NoteCreate.class);
    }

    @Test
    public void newNoteIsStoredAndListedBesideTheSeededOne() {
        assertEquals(Arrays.asList("Welcome"), Screens.listed(Screens.launch()));
        NoteCreate create = openFromList();

        Screens.save(create, "Shopping", "milk, bread");

        assertEquals("New note saved...", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1 Welcome/Welcome to Noteit", "2 Shopping/milk, bread"), Screens.stored());
        assertEquals(Arrays.asList("Welcome", "Shopping"), Screens.listed(Screens.follow(create, NoteList.class)));
    }

    @Test
    public void blankFieldStoresNothing() {
        NoteCreate create = openFromList();

        Screens.save(create, "Shopping", "  \n ");

        assertEquals("empty title or description...", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1 Welcome/Welcome to Noteit"), Screens.stored());
        // Null means saveNote started no activity, so the user stays on the form.
        assertNull(shadowOf(create).getNextStartedActivity());
    }
}
