/*
 * Offers a two-choice gender dialog and reports the pick through a GenderListener. onAttach stores
 * the Context that onCreateDialog uses for the builder and inflater. Tapping either option calls
 * the matching listener method, when one is set, and then dismisses. Unlike the text dialogs, it
 * needs no arguments bundle.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollaro.zjzgcloud.R;

public class GenderDialog extends DialogFragment {
    /**
     * Assigned in onAttach, which runs before onCreateDialog in the fragment lifecycle.
     */
    private Context mContext;

    private GenderListener genderListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gender, (ViewGroup) null,
                false);
        AlertDialog noticeDialog = builder.create();

        // Dims the background to 0.3 of full darkness; the window is available because create()
        // has already built the dialog.
        noticeDialog.getWindow().setDimAmount(0.3f);

        noticeDialog.setView(mView);

        mView.findViewById(R.id.tv_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (genderListener != null) {
                    genderListener.onMaleClick();
                }
                // Dismisses whether or not a listener was registered, so a tap always closes the
                // dialog.
                dismiss();
            }
        });

        mView.findViewById(R.id.tv_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (genderListener != null) {
                    genderListener.onFemaleClick();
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
     * Clears a previous fragment with the same tag before showing. The removal is committed with
     * state loss allowed, so it can run after onSaveInstanceState.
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

    public interface GenderListener{

        /**
         * 选择了男性
         */
        void onMaleClick();

        /**
         * 选择了女性
         */
        void onFemaleClick();

    }

    public void setGenderListener(GenderListener genderListener){
        this.genderListener = genderListener;
    }
}
