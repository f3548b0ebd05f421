/*
 * Shows a non-cancelable dialog that confirms removal of a collected course. newInstance stores
 * the title in the arguments. onCreateDialog inflates the custom layout, fills in the title and
 * message and sends OK and cancel taps to the registered listener. The context used to build the
 * dialog comes from onAttach, so the dialog must be attached before it is created. show first
 * drops any fragment already registered under the same tag.
 */
package com.sollaro.zjzgcloud.my_collection_course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollaro.zjzgcloud.R;

public class CollectionCourseDeleteDialog extends DialogFragment {

    /**
     * Argument key for the course title, read back in onCreateDialog.
     */
    public static final String ARG_TITLE = "course_title";

    private Context mContext;

    private String courseTitle;

    private CollectionCourseDeleteListener deleteListener;

    public interface CollectionCourseDeleteListener {
        void onOkClick(DialogFragment dialog);
        void onCancelClick(DialogFragment dialog);
    }

    public static CollectionCourseDeleteDialog newInstance(String title) {
        CollectionCourseDeleteDialog deleteDialog = new CollectionCourseDeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        deleteDialog.setArguments(bundle);
        // Back presses and taps outside the dialog do not close it; only the two buttons do.
        deleteDialog.setCancelable(false);
        return deleteDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_course_delete, null, false);
        AlertDialog alertDialog = builder.create();
        // Dims the activity behind the dialog at 0.3 on the 0-to-1 dim scale.
        alertDialog.getWindow().setDimAmount(0.3f);
        alertDialog.setView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Without arguments, courseTitle stays as it was (null on a fresh instance), and the title
        // view shows empty text.
        if (null != getArguments()) {
            courseTitle = getArguments().getString(ARG_TITLE);
        }
        tvTitle.setText(courseTitle);

        TextView tvDeleteContent = (TextView) view.findViewById(R.id.tv_delete_content);
        tvDeleteContent.setText(R.string.collection_course_delete);

        // The dialog is passed back so the listener can dismiss it. Without a listener, as after
        // recreation, a tap only dismisses the dialog.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (deleteListener != null) deleteListener.onOkClick(this); else dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (deleteListener != null) deleteListener.onCancelClick(this); else dismiss();
        });
        return alertDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The removal is committed before super.show queues its own add. An earlier dialog with
        // this tag is therefore taken off before the new one appears, and the two do not stack.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
        super.show(manager, tag);
    }

    public void setCollectionCourseDeleteListener(CollectionCourseDeleteListener listener) {
        this.deleteListener = listener;
    }
}
