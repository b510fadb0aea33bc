/*
 * Checks that AdActivity, started with an action it does not recognise, is finishing once it has
 * been set up and destroyed.
 */
package com.ralrelio.sdk;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void unrecognisedIntentFinishes() {
        Intent intent = new Intent("com.ixratra.noteit.UNKNOWN");

        AdActivity activity = Robolectric.buildActivity(AdActivity.class, intent).setup().destroy().get();

        assertTrue(activity.isFinishing());
    }
}
