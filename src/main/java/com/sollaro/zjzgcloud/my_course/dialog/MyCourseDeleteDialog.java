/*
 * Asks the user to confirm removing a course from their list and shows the course title.
 * newInstance stores the title in the fragment arguments and makes the dialog non-cancelable, so
 * only its two buttons close it. onCreateDialog builds the view with the context kept by onAttach,
 * and each button forwards to the listener given to setMyCourseDeleteListener.
 */
package com.sollaro.zjzgcloud.my_course.dialog;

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

/**
 * Description:删除我的课程弹窗
 */
public class MyCourseDeleteDialog extends DialogFragment {

    public static final String ARG_TITLE = "course_title";

    private String courseTitle;
    private Context mContext;

    public static MyCourseDeleteDialog newInstance(String title) {
        MyCourseDeleteDialog tipsDialog = new MyCourseDeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        tipsDialog.setArguments(bundle);
        tipsDialog.setCancelable(false);
        return tipsDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mContext comes from onAttach, which the fragment lifecycle runs before onCreateDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_course_delete, null, false);

        AlertDialog dialog = builder.create();
        // Sets the dim behind the dialog to 0.3 on a scale from 0 to 1.
        dialog.getWindow().setDimAmount(0.3f);
        dialog.setView(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);

        // The title is read from the arguments on each creation, so it comes back when the
        // fragment is re-created.
        if (null != getArguments()) {
            courseTitle = getArguments().getString(ARG_TITLE);
        }

        tvTitle.setText(courseTitle);
        TextView tvContent = view.findViewById(R.id.tv_delete_content);
        tvContent.setText(R.string.course_delete);
        // Dismisses first, then notifies. Without a listener set, a tap only dismisses the dialog.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            if (deleteListener != null) {
                deleteListener.onOkClick();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (deleteListener != null) {
                deleteListener.onCancelClick();
            }
        });
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any fragment already shown under the same tag is removed before showing, so repeated
        // long presses do not stack dialogs. commitAllowingStateLoss lets the removal commit even
        // after the host has saved its state.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commitAllowingStateLoss();
        super.show(manager, tag);
    }

    private MyCourseDeleteListener deleteListener;

    public void setMyCourseDeleteListener(MyCourseDeleteListener listener) {
        this.deleteListener = listener;

    }

    public interface MyCourseDeleteListener {

        void onOkClick();

        void onCancelClick();
    }

}
