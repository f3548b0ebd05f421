/*
 * A non-cancelable confirmation dialog for un-collecting a video. newInstance puts the title in
 * the arguments. onCreateDialog builds an AlertDialog from a custom layout, using the context
 * stored in onAttach, and sends OK and Cancel taps to the listener, which must dismiss the dialog
 * itself. show first removes any fragment with the same tag, so only one copy is shown.
 */
package com.sollaro.zjzgcloud.video_collect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollaro.zjzgcloud.R;

public class CollectionVideoDialog extends DialogFragment {
    /**
     * Set in onAttach, which runs before onCreateDialog, so the builder and inflater always have a
     * context.
     */
    private Context mContext;
    private String courseTitle;
    public static final String ARG_TITLE = "course_title";
    private CollectionVideoListener deleteListener;

    public static CollectionVideoDialog newInstance(String courseTitle) {
        CollectionVideoDialog dialog = new CollectionVideoDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, courseTitle);
        dialog.setArguments(args);
        // Back presses and outside taps do not close it, so the dialog ends only through OK or
        // Cancel.
        dialog.setCancelable(false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_course_delete, null, false);

        AlertDialog mAlertDialog = builder.create();

        // 0.3 dims the screen behind the dialog lightly.
        mAlertDialog.getWindow().setDimAmount(0.3f);

        mAlertDialog.setView(dialogLayout);

        TextView tvTitle = dialogLayout.findViewById(R.id.tv_title);

        // The title is read from the arguments, which the fragment manager restores after
        // recreation, so the title still shows then.
        if (getArguments() != null) {
            courseTitle = getArguments().getString(ARG_TITLE);
        }
        tvTitle.setText(courseTitle);
        TextView tvContent=dialogLayout.findViewById(R.id.tv_delete_content);
        tvContent.setText(R.string.collection_video_cancel);

        // Button clicks call deleteListener. Without one, as after recreation, a tap only dismisses.
        dialogLayout.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            if (deleteListener != null) deleteListener.onOkClick(CollectionVideoDialog.this); else dismiss();
        });
        dialogLayout.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (deleteListener != null) deleteListener.onCancelClick(CollectionVideoDialog.this); else dismiss();
        });
        return mAlertDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Removing an earlier fragment with the same tag stops two dialogs from stacking.
     * commitAllowingStateLoss lets this run without throwing after state has been saved.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment oldFragment = manager.findFragmentByTag(tag);
        if (oldFragment != null) {
            ft.remove(oldFragment);
        }
        ft.commitAllowingStateLoss();
        super.show(manager, tag);
    }

    public void setCollectionCourseDeleteListener(CollectionVideoListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface CollectionVideoListener {
        void onOkClick(DialogFragment dialog);

        void onCancelClick(DialogFragment dialog);
    }
}
