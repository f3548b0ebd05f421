/*
 * Opens the course learning space screen the way the course detail starts it, finds rows of its
 * chapter outline by title, and reads one outline item straight from the server model so a test
 * can compare it with the screen. open returns only once the outline's expandable list has at
 * least one group, so outlineRow called after it has groups to expand. outlineRow opens every
 * group and lays the list out in a fixed 720 by 4000 pixel box, so rows are built without a real
 * screen. item fetches the catalog again and walks each chapter's "child" sections and each
 * section's "content" items.
 */
package com.sollaro.zjzgcloud.mooc_component;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.mvp.CourseWareModel;
import com.sollaro.zjzgcloud.utils.JsonUtil;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The course learning space as the tests of the course ware jobs reach it. */
public final class LearningSpace {
    private LearningSpace() {
    }

    /** MoocComponentActivity as the course detail starts it, with its outline loaded. */
    public static MoocComponentActivity open(int courseId, String name) {
        MoocComponentActivity activity = Robolectric.buildActivity(MoocComponentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoocComponentActivity.class)
                        .putExtra("Title", name)
                        .putExtra("ImageUrl", "http://files.courseplatform.example/files/img/cover-" + courseId + ".png")
                        .putExtra("CourseId", courseId)).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expand_list);
        // Returning before the outline arrives would leave outlineRow with no groups to expand,
        // and its search would fail.
        BrowseScreens.until(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        return activity;
    }

    /** The text of the outline row (chapter, section or item) showing title, all chapters expanded. */
    public static TextView outlineRow(MoocComponentActivity activity, String title) {
        ExpandableListView list = activity.findViewById(R.id.expand_list);
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            list.expandGroup(g);
        }
        // Expanding groups creates no row views by itself; an exact measure and layout make the
        // list build rows for whatever fits in 4000 pixels, and rows below that height are not
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.tv_name, R.id.tv_title}) {
                TextView text = list.getChildAt(i).findViewById(id);
                // Only a visible text counts, so a hidden view holding the same title is skipped;
                // the first match in row order is returned.
                if (text != null && text.getVisibility() == View.VISIBLE && title.contentEquals(text.getText())) {
                    return text;
                }
            }
        }
        throw new AssertionError("no outline row " + title);
    }

    /** The item as the server's outline now shows it to the logged-in user. */
    public static JSONObject item(int courseId, int itemId) {
        // blockingFirst waits for the first emission, so the result is what the server holds at
        // the moment of the call, not what the screen loaded earlier.
        String outline = new CourseWareModel().getCourseWareCatalog(courseId, "").subscribeOn(Schedulers.io()).blockingFirst();
        for (Object chapter : JsonUtil.toJsonArray(outline)) {
            for (Object section : ((JSONObject) chapter).getJSONArray("child")) {
                for (Object item : ((JSONObject) section).getJSONArray("content")) {
                    if (((JSONObject) item).getIntValue("id") == itemId) {
                        return (JSONObject) item;
                    }
                }
            }
        }
        throw new AssertionError("no item " + itemId);
    }
}
