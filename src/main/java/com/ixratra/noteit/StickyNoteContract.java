/*
 * Holds the table and column names shared by the database helper and its callers, so SQL strings
 * and ContentValues keys stay in agreement.
 */
package com.ixratra.noteit;

public class StickyNoteContract {

public StickyNoteContract(){

}


    public static abstract class NewNoteInfo{
        public static final String ID="rowid";
        public static final String TABLE_NAME="note_info";
        public static final String TITLE="title";
        public static final String DESCRIPTION="description";
        public static final String CREATED="created_on";
    }

}
