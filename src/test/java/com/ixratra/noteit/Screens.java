package com.ixratra.noteit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the screens as the app joins them, and reads what the list and the database hold. */
final class Screens {

    /** The activity that the manifest names as launcher, started with the launch intent. */
    static NoteList launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(NoteList.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NoteList.class, intent).setup().get();
    }

    /** The screen that the given one started last, started with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Types into the title and description fields that NoteCreate and NoteEdit share, then saves. */
    static void save(Activity screen, String title, String description) {
        ((TextView) screen.findViewById(R.id.noteTitle)).setText(title);
        ((TextView) screen.findViewById(R.id.noteText)).setText(description);
        screen.findViewById(R.id.saveButton).performClick();
    }

    static List<String> listed(NoteList noteList) {
        ListAdapter adapter = noteList.noteList.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add((String) adapter.getItem(i));
        }
        return titles;
    }

    /** Every stored note as "rowid title/description". */
    static List<String> stored() {
        StickNoteDBHelper helper = new StickNoteDBHelper(RuntimeEnvironment.getApplication());
        List<String> notes = new ArrayList<>();
        try (Cursor cursor = helper.getAllNotes(helper.getReadableDatabase())) {
            while (cursor.moveToNext()) {
                notes.add(cursor.getInt(0) + " " + cursor.getString(1) + "/" + cursor.getString(2));
            }
        }
        helper.close();
        return notes;
    }
}
