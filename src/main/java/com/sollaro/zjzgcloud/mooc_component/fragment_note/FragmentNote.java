/*
 * Lists the notes of one course and opens the note editor to add or change a note. initView reads
 * the course id from the fragment arguments and loads the first list through the presenter, which
 * hands the result back through showData. Both editor launches use request code 100. When the
 * editor returns RESULT_OK for that code, the list is fetched again.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_note;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpFragment;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.adapter.NoteAdapter;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.model.NoteResultBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.mvp.NoteContract;
import com.sollaro.zjzgcloud.mooc_component.fragment_note.mvp.NotePresenter;
import com.sollaro.zjzgcloud.note_add_or_update.NoteAddActivity;

/**
 * 笔记列表
 */
public class FragmentNote extends BaseMvpFragment<NotePresenter> implements NoteContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private int mCourseId;
    private NoteAdapter mAdapter;

    @Override
    protected NotePresenter createPresenter() {
        return new NotePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initView() {
        // The fragment must be created with arguments, and a missing CourseId key reads as 0.
        mCourseId = getArguments().getInt("CourseId");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new NoteAdapter();
        recyclerview.setAdapter(mAdapter);
        presenter.getNoteList(mCourseId);
        mAdapter.setOnItemClickListener(new NoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int noteId,String content,int courseId) {
                startActivityForResult(new Intent(getContext(),NoteAddActivity.class)
                        .putExtra("AddOrUpdate",1)
                        .putExtra("Content",content)
                        .putExtra("NoteId",noteId)
                        .putExtra("CourseId",courseId), 100);
            }
        });
    }

    @Override
    public void showData(NoteResultBean noteResultBean) {
        mAdapter.setData(noteResultBean.getNotes());
    }

    @OnClick(R.id.tv_new)
    public void onClick() {
        // AddOrUpdate 0 with only this fragment's course id opens the editor for a new note.
        startActivityForResult(new Intent(getContext(), NoteAddActivity.class)
                .putExtra("AddOrUpdate", 0)
                .putExtra("CourseId", mCourseId), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //笔记发生变化
        if (100 == requestCode && Activity.RESULT_OK == resultCode){
            presenter.getNoteList(mCourseId);
        }
    }
}
