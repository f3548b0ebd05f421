/*
 * Carries the details of one course: name, cover, url, source, hit count, summary, teachers, a
 * catalog of items, related courses as HomeDataItemBean, and the favourite and praise flags. The
 * outer fields are getter-only. CourseCatalogBean's setTitle is the only setter, so a caller can
 * relabel a catalog entry after loading while every other value stays as deserialized.
 */
package com.sollaro.zjzgcloud.public_course.model;

import com.sollaro.zjzgcloud.main.fragment1_home.model.HomeDataItemBean;
import com.sollaro.zjzgcloud.net_model.TeacherBean;

import java.util.List;

public class PublicCourseDetailDataBean {
    private String name;
    private String cover_img;
    private String url;
    private String courseSource;
    private int hitcount;
    private String summary;
    private List<TeacherBean> teacher;
    private List<CourseCatalogBean> course_catalog;
    private List<HomeDataItemBean> relevant_course;
    private boolean favorite;
    private boolean is_praise;

    public String getName() {
        return name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getUrl() {
        return url;
    }

    public String getCourseSource() {
        return courseSource;
    }

    public int getHitcount() {
        return hitcount;
    }

    public String getSummary() {
        return summary;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public List<CourseCatalogBean> getCourse_catalog() {
        return course_catalog;
    }

    public List<HomeDataItemBean> getRelevant_course() {
        return relevant_course;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    /**
     * One catalog entry with id, title, path and the hasEnctyVideo flag, where title is the only
     * field a caller can change.
     */
    public static class CourseCatalogBean {
        private int id;
        private String title;
        private String path;
        private boolean hasEnctyVideo;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPath() {
            return path;
        }

        public boolean isHasEnctyVideo() {
            return hasEnctyVideo;
        }
    }
}
