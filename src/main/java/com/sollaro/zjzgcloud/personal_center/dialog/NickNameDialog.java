/*
 * Shows the dialog_nickname layout with a text field prefilled from the "name" argument and
 * reports confirm or cancel to a NickNameListener. getInstance supplies the arguments, and
 * onAttach supplies the Context used in onCreateDialog. Both buttons call the listener, when
 * present, before closing. Confirm with empty text instead shows a toast on the host activity and
 * keeps the dialog up.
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

public class NickNameDialog extends DialogFragment {
    /**
     * Saved by onAttach, which precedes onCreateDialog, so the builder never sees null here.
     */
    private Context mContext;
    private NickNameListener nickNameListener;

    /**
     * This is the only path that sets the "name" argument read in onCreateDialog; a dialog made
     * with new alone would hit a null bundle there.
     */
    public static NickNameDialog getInstance(String name){
        NickNameDialog nickNameDialog = new NickNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        nickNameDialog.setArguments(bundle);
        return nickNameDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_nickname, (ViewGroup) null,
                false);
        AlertDialog noticeDialog = builder.create();

        noticeDialog.getWindow().setDimAmount(0.3f);

        noticeDialog.setView(mView);

        EditText etContent = mView.findViewById(R.id.et_content);
        etContent.setText(getArguments().getString("name"));
        // Puts the caret after the prefilled text, e.g. at 3 for "abc".
        etContent.setSelection(etContent.getText().length());

        mView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText etContent = mView.findViewById(R.id.et_content);
                // TextUtils.isEmpty checks length only, so whitespace-only names reach the
                // listener. The toast path casts the host to PersonalCenterActivity and needs that
                // host type.
                if(TextUtils.isEmpty(etContent.getText().toString())){
                    ((PersonalCenterActivity) getActivity()).showToast(R.string.please_input_content);
                }else {
                    if (nickNameListener != null) {
                        nickNameListener.onConfirmClick(etContent.getText().toString());
                    }
                    dismiss();
                }
            }
        });

        mView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nickNameListener != null) {
                    nickNameListener.onCancelClick();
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
     * Removes an earlier fragment under the same tag before super.show adds this one. The removal
     * is queued ahead of the add, and commitAllowingStateLoss keeps it from throwing after state
     * is saved.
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

    public interface NickNameListener{

        /**
         * 点击了取消按钮
         */
        void onCancelClick();

        /**
         * 点击了确定的按钮
         */
        void onConfirmClick(String name);

    }

    public void setGenderListener(NickNameListener nickNameListener){
        this.nickNameListener = nickNameListener;
    }
}
