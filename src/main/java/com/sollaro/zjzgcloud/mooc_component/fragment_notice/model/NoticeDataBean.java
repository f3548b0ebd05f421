package com.sollaro.zjzgcloud.mooc_component.fragment_notice.model;

import com.sollaro.zjzgcloud.utils.Model;

/**
 * A course notice. It extends Model only so that the my-course-notices subclass can travel as a
 * Parcelable extra.
 */
public class NoticeDataBean extends Model {
    private String title;
    // epoch millis
    private long createtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }
}
