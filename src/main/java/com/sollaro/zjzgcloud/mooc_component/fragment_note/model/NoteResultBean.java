/*
 * Wraps a list of notes, where each NotesBean carries an id, its text, a numeric createtime and
 * its course_id. Every field is getter-only, so values arrive only by reflection.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_note.model;

import java.util.List;

public class NoteResultBean {
    private List<NotesBean> notes;

    public List<NotesBean> getNotes() {
        return notes;
    }

    public static class NotesBean {
        private int id;
        private String content;
        /**
         * A long rather than text, so callers format it themselves before display.
         */
        private long createtime;
        private int course_id;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getCourse_id() {
            return course_id;
        }
    }
}
