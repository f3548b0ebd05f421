/*
 * Lets the user edit one text value in an alert dialog and hands the result to an
 * ActualNameListener. getInstance puts the starting text into the arguments, and onAttach saves
 * the Context that onCreateDialog builds with. Each button notifies the listener, if one is set,
 * before dismissing. Empty input on confirm instead shows a toast through the host activity and
 * leaves the dialog open.
 */
package com.sollaro.zjzgcloud.personal_center.dialog;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.personal_center.PersonalCenterActivity;

public class ActualNameDialog extends DialogFragment {
    private Context mContext;
    private ActualNameListener actualNameListener;

    /**
     * onCreateDialog reads getArguments() without a null check, so create the dialog here rather
     * than with the constructor.
     */
    public static ActualNameDialog getInstance(String name){
        ActualNameDialog actualNameDialog = new ActualNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        actualNameDialog.setArguments(bundle);
        return actualNameDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_actualname, (ViewGroup) null,
                false);
        AlertDialog noticeDialog = builder.create();

        // Dims what lies behind the dialog to 0.3 on the window's 0 to 1 scale.
        noticeDialog.getWindow().setDimAmount(0.3f);

        noticeDialog.setView(mView);

        EditText etContent = mView.findViewById(R.id.et_content);
        etContent.setText(getArguments().getString("name"));
        // Moves the cursor to the end, e.g. index 4 for a four-character name, so typing extends
        // the prefilled text.
        etContent.setSelection(etContent.getText().length());

        mView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText etContent = mView.findViewById(R.id.et_content);
                // Only zero-length text is refused, so spaces alone pass. The cast requires the
                // host to be a PersonalCenterActivity.
                if(TextUtils.isEmpty(etContent.getText().toString())){
                    ((PersonalCenterActivity) getActivity()).showToast(R.string.please_input_content);
                }else {
                    if (actualNameListener != null) {
                        actualNameListener.onConfirmClick(etContent.getText().toString());
                    }
                    dismiss();
                }
            }
        });

        mView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actualNameListener != null) {
                    actualNameListener.onCancelClick();
                }
                dismiss();
            }
        });
        return noticeDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Any fragment already under this tag is removed in a separate transaction first, so repeated
     * calls keep one dialog per tag. commitAllowingStateLoss lets that removal commit even after
     * state was saved.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commitAllowingStateLoss();
        super.show(manager, tag);
    }

    public interface ActualNameListener{

        /**
         * 点击了取消按钮
         */
        void onCancelClick();

        /**
         * 点击了确定的按钮
         */
        void onConfirmClick(String name);

    }

    public void setGenderListener(ActualNameListener actualNameListener){
        this.actualNameListener = actualNameListener;
    }
}
