/*
 * Builds an AlertDialog from a custom layout with album, camera and cancel rows. The two choice
 * rows dismiss the dialog before calling the listener, and cancel only dismisses it. The listener
 * lives only in a field, so a fragment that the system recreates has none until
 * setSelectImageListener() is called again; a tap then just closes the dialog.
 */
package com.sollaro.zjzgcloud.subjective.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sollaro.zjzgcloud.R;

/**
 * 选择图片来源：相册或拍照。选中后关闭。
 */
public class SelectImageDialog extends DialogFragment {

    private SelectImageListener mSelectImageListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_select_image, null);
        view.findViewById(R.id.tv_photo).setOnClickListener(v -> {
            // Dismissed first, so the dialog closes whether or not a listener is set.
            dismiss();
            if (mSelectImageListener != null) {
                mSelectImageListener.onPhotoClick();
            }
        });
        view.findViewById(R.id.tv_photo_graph).setOnClickListener(v -> {
            dismiss();
            if (mSelectImageListener != null) {
                mSelectImageListener.onPhotoGraphClick();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(getContext()).setView(view).create();
    }

    public void setSelectImageListener(SelectImageListener selectImageListener) {
        mSelectImageListener = selectImageListener;
    }

    public interface SelectImageListener {
        /**
         * 从相册选择
         */
        void onPhotoClick();

        /**
         * 拍照
         */
        void onPhotoGraphClick();
    }
}
