/*
 * Shows the videos a user has collected for one course and lets them play or un-collect each one.
 * initView reads the course id, cover and name from the launching intent, shows the cover and
 * name, and asks the presenter for the list. The presenter's initSuccessView callback builds the
 * adapter: a tap opens the player and a long press opens a confirm dialog. On OK the row position
 * is kept in deleteItemIndex until unCollectSuccess removes that row, so the request and its
 * success callback must come in that order.
 */
package com.sollaro.zjzgcloud.video_collect;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.video_collect.adapter.VideoListAdapter;
import com.sollaro.zjzgcloud.video_collect.dialog.CollectionVideoDialog;
import com.sollaro.zjzgcloud.video_collect.model.CollectionVideoBean;
import com.sollaro.zjzgcloud.video_collect.mvp.MyCollectionVideoCantract;
import com.sollaro.zjzgcloud.video_collect.mvp.MyCollectionVideoPresenter;

import java.util.List;

public class MyCollectionVideo extends BaseMvpActivity<MyCollectionVideoPresenter> implements MyCollectionVideoCantract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.iv_image)
    ImageView ivCover;
    @BindView(R.id.course_name)
    TextView tvCourseName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private VideoListAdapter adapter;
    /**
     * Position of the row waiting to be removed, or -1 when nothing is pending. It is set when the
     * user confirms, cleared on cancel, and read by unCollectSuccess.
     */
    private int deleteItemIndex=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection_video;
    }

    @Override
    protected MyCollectionVideoPresenter createPresenter() {
        return new MyCollectionVideoPresenter();
    }

    @Override
    protected void initView() {
        tvHeader.setText(R.string.collection_video_title);
        // If the extra is missing, courseId is 0 and the presenter is still asked for that id.
        int courseId=getIntent().getIntExtra("courseid",0);
        String cover=getIntent().getStringExtra("cover");
        String name=getIntent().getStringExtra("name");

        // The same default image is the placeholder and the error image, so it shows while the
        // cover loads and when loading fails.
        ImageLoader.getInstance().loadImage(ivCover.getContext(),
                ImageConfigImpl
                        .builder()
                        .url(cover)
                        .imageView(ivCover)
                        .placeholder(R.mipmap.course_default)
                        .errorPic(R.mipmap.course_default)
                        .isCircle(false)
                        .build());
        tvCourseName.setText(name);
        // The list shows only when the presenter calls initSuccessView; until then the recycler
        // view keeps the visibility set in the layout.
        presenter.getMyCollectionVideoList(courseId);

    }
    @OnClick({R.id.iv_back})
    public void onClick(View view){
        // Only iv_back is bound to this handler, and it closes the screen.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initSuccessView(List<CollectionVideoBean> list) {
        // Each call makes a new layout manager and adapter, so a second call replaces the earlier
        // list and listener.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoListAdapter();
        adapter.setData(list);
        adapter.setCollectionVideoListener(new VideoListAdapter.CollectionVideoListener() {
            @Override
            public void onItemClick(CollectionVideoBean courseBean) {
                // The course cover from the intent is sent as the share image, so every video in
                // the list shares the same cover.
                String cover=getIntent().getStringExtra("cover");
                startActivity(new Intent(getContext(),
                        VideoPlayerActivity.class)
                        .putExtra("VideoPath", courseBean.getFixPath())
                        .putExtra("Title",courseBean.getContent_title())
                        .putExtra("CourseId",courseBean.getCourse_id())
                        .putExtra("OutlineId",courseBean.getOutline_id())
                        .putExtra("ContentId",courseBean.getContent_id())
                        .putExtra("ContentType",courseBean.getCollection_type())
                        .putExtra("VideoControl",0)
                        .putExtra("SrtPath",courseBean.getFixSrtPath())
                        .putExtra("HasEnctyVideo",courseBean.isHasEnctyVideo())
                        .putExtra("Update",true)
                        .putExtra("ShareUrl",courseBean.getUrl())
                        .putExtra("ShareCoverImg",cover)
                        .putParcelableArrayListExtra("RatioList",courseBean.getRatioList()));
            }

            @Override
            public void onItemLongClick(CollectionVideoBean collectionCourseNumber, int position) {
                // The dialog title joins the parent name and the content title, the same text the
                // row shows.
                CollectionVideoDialog dialog= CollectionVideoDialog.newInstance(collectionCourseNumber.getParentNname()+collectionCourseNumber.getContent_title());
                dialog.setCollectionCourseDeleteListener(new CollectionVideoDialog.CollectionVideoListener() {
                    @Override
                    public void onOkClick(DialogFragment dialog) {
                        dialog.dismiss();
                        // The position is saved before the request so that unCollectSuccess can
                        // find the row. It is the adapter position read at long-press time.
                        deleteItemIndex = position;
                        presenter.unCollect(collectionCourseNumber.getCourse_id(),collectionCourseNumber.getOutline_id(),collectionCourseNumber.getContent_id());
                    }

                    @Override
                    public void onCancelClick(DialogFragment dialog) {
                        dialog.dismiss();
                        // Cancelling clears any pending index, so a later success callback does
                        // not act on this row.
                        deleteItemIndex=-1;
                    }
                });
                dialog.show(getSupportFragmentManager(),"CollectionVideoDelete");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void unCollectSuccess() {
        // Removes the row saved by onOkClick and animates it out through notifyItemRemoved.
        adapter.deleteData(deleteItemIndex);
    }
}
