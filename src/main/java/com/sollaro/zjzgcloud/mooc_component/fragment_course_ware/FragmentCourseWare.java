/*
 * Shows a course's catalog of content items in an expandable list and acts on taps. Depending on
 * the item's type, a tap opens a video, PDF, discussion, test, subjective-answer or HTML screen.
 * The list also toggles collect and praise and downloads an item together with its subtitle file.
 * Course id, name and cover come from the arguments or the saved state and are passed to the
 * presenter, which loads the catalog and reports back through showData and the success callbacks
 * that refresh the adapter. The last tapped group and child are remembered so the list can be
 * expanded back to them on each download event. Screens started with request code 101, or with 100
 * that return RESULT_OK, trigger a catalog reload.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.common.download.DownloadManager;
import com.common.download.event.DownloadEvent;
import com.jieyuebook.common.base.BaseMvpFragment;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.PdfViewerActivity;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.custom_html.CustomHtmlActivity;
import com.sollaro.zjzgcloud.discuss_detail.DiscussDetailActivity;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.adapter.CourseWareAdapter;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareAdapterBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareChildChildBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.TextUrlResultBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.mvp.CourseWareContract;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.mvp.CourseWarePresenter;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussItemBean;
import com.sollaro.zjzgcloud.player.VideoPlayerActivity;
import com.sollaro.zjzgcloud.subjective.SubjectiveAnswerActivity;
import com.sollaro.zjzgcloud.utils.OnExpandItemClickListener;
import com.sollaro.zjzgcloud.web.WebActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentCourseWare extends BaseMvpFragment<CourseWarePresenter> implements CourseWareContract.View {
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    private int mCourseId;
    private String mCourseName;
    private String mCoverImg;
    private CourseWareAdapter mAdapter;

    /**
     * -1 means no item has been tapped yet; the item click listener sets both positions and
     * setPotition reads them.
     */
    private int mExpandGroupPosition = -1;
    private int mExpandChildPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.view_expandable;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected CourseWarePresenter createPresenter() {
        return new CourseWarePresenter();
    }

    /**
     * Saved state wins over arguments; on first creation the fragment must carry arguments, and a
     * missing key gives 0 for the id and null for the strings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            mCourseId = savedInstanceState.getInt("CourseId");
            mCourseName = savedInstanceState.getString("CourseName");
            mCoverImg = savedInstanceState.getString("CoverImg");
        } else {
            mCourseId = getArguments().getInt("CourseId");
            mCourseName = getArguments().getString("CourseName");
            mCoverImg = getArguments().getString("CoverImg");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        expandList.setGroupIndicator(null);
        presenter.getCourseWareCatalog(mCourseId, mCourseName, mCoverImg);
        // The adapter starts with no data and is filled when the presenter calls showData.
        mAdapter = new CourseWareAdapter(null);
        expandList.setAdapter(mAdapter);
        setPotition();

        // The listener receives the current state, so an item already collected is uncollected and
        // any other item is collected.
        mAdapter.setCollectListener((isCollect, groupPosition, childPosition) -> {
            if (isCollect) {
                presenter.unCollect(mCourseId, groupPosition, childPosition);
            } else {
                presenter.collect(mCourseId, groupPosition, childPosition);
            }
        });

        // The last argument is the new praise state: an item already praised (true) sends 0 and
        // one not praised sends 1.
        mAdapter.setOnZanListener((isZan, groupPosition, childPosition) -> presenter.savePraise(mCourseId, groupPosition, childPosition, 1, isZan ? 0 : 1));

        mAdapter.setDownloadClickListener(bean -> {
            // An existing record is matched by item id together with the current access token and
            // agency id, so each login keeps its own record.
            DownloadInfo info = DownloadService.getInstance().getByDownloadIdAndUserinfo(
                    bean.getId(),
                    LoginService.getInstance().getAccessToken(),
                    AppUtil.getAgencyId());
            if (null == info) {
                // No record under this login yet: one is built from the item and stored below,
                // as the upgrade download does, so the download can fetch it and find it again.
                info = new DownloadInfo();
                info.setDownloadId(bean.getId());
                info.setUrl(bean.getFixPath());
                info.setTicket(LoginService.getInstance().getAccessToken());
                info.setAgencyId(AppUtil.getAgencyId());
                info.setCourseId(mCourseId);
                info.setCourseName(mCourseName);
                info.setTitle(bean.getTitle());
            }
            // The fragment may be detached when the click arrives; then nothing is saved or
            // downloaded.
            if (null == getContext()) {
                return;
            }
            // Returns null when external storage is not available, and the download is dropped in
            // that case.
            File extFileDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (null == extFileDir) {
                return;
            }
            // Files go in a per-login folder named after the access token; mkdir is enough because
            // getExternalFilesDir has already created the parent folder.
            String fileSavePath = extFileDir.getPath() + File.separator + LoginService.getInstance().getAccessToken();
            File file = new File(fileSavePath);
            if (!file.exists()) {
                if (!file.mkdir()) {
                    return;
                }
            }
            // The file name is the text after the last slash of the item path, e.g.
            // ".../v/lesson1.mp4" gives "<folder>/lesson1.mp4"; a path with no slash gives
            // lastIndexOf -1, so the whole path is kept.
            info.setFileSavePath(fileSavePath + File.separator + bean.getFixPath().substring(bean.getFixPath().lastIndexOf("/") + 1));
            // A record whose id is still 0 is stored before the download starts, so the download
            // manager can work with a saved entry.
            if (0 == info.getId()) {
                DownloadService.getInstance().save(info);
            }
            DownloadManager.getInstance().startDownload(info);
            // The subtitle is fetched into the same folder, named by item id, e.g. id 42 gives
            // "42.srt".
            presenter.getSrt(bean.getFixSrtPath(), fileSavePath, bean.getId() + ".srt");
        });

        mAdapter.setItemClickListener(new OnExpandItemClickListener<CourseWareChildChildBean>() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition, CourseWareChildChildBean childBean) {
                // Positions are saved before dispatch so setPotition can expand back to this item
                // after the list refreshes.
                mExpandGroupPosition = groupPosition;
                mExpandChildPosition = childPosition;
                // The item's type picks the screen: 1 video, 2 PDF, 3 discussion, 4 or 5 test, 6
                // HTML; any other type does nothing.
                if (1 == childBean.getType()) {
                    // Request code 100 reloads the catalog only if the player returns RESULT_OK.
                    startActivityForResult(new Intent(getContext(), VideoPlayerActivity.class)
                            .putExtra("VideoPath", childBean.getFixPath())
                            .putExtra("Title", childBean.getTitle())
                            .putExtra("CourseId", childBean.getCourseid())
                            .putExtra("OutlineId", childBean.getOutlineid())
                            .putExtra("ContentId", childBean.getId())
                            .putExtra("ContentType", childBean.getType())
                            .putExtra("VideoControl", childBean.getVideo_control())
                            .putExtra("SrtPath", childBean.getFixSrtPath())
                            .putExtra("HasEnctyVideo", childBean.isHasEnctyVideo())
                            .putExtra("Update", true)
                            .putExtra("ShareCoverImg", mCoverImg)
                            .putExtra("ShareUrl", childBean.getShareUrl())
                            .putParcelableArrayListExtra("RatioList", childBean.getRatioList()), 100);
                } else if (2 == childBean.getType()) {
                    String title = childBean.getTitle();
                    String pdfPath = childBean.getFixPath();
                    startActivityForResult(new Intent(getContext(), PdfViewerActivity.class)
                            .putExtra("pdfName", title)
                            .putExtra("pdfPath", pdfPath), 100);
                    // PDF and HTML items report their learning record when opened, with the type
                    // passed explicitly.
                    presenter.updateLearningRecord(mCourseId, childBean.getOutlineid(), childBean.getId(), 2, 0);
                } else if (3 == childBean.getType()) {
                    DiscussItemBean discussItemBean = new DiscussItemBean();
                    discussItemBean.setTopic_id(childBean.getContentid());
                    discussItemBean.setCourse_id(childBean.getCourseid());
                    // Opened without a request code, so returning from a discussion never reloads
                    // the catalog.
                    startActivity(new Intent(getContext(), DiscussDetailActivity.class)
                            .putExtra("DiscussItemBeanKey", discussItemBean));
                } else if (4 == childBean.getType() || 5 == childBean.getType()) {
                    // Topic type 0 fetches the test URLs and continues in showTextUrl. Topic type
                    // 1 depends on the mark status: 1 opens the answer screen, 0 and 2 show hint
                    // toasts, and any other value does nothing.
                    if (0 == childBean.getTopic_type()) {
                        presenter.getTextUrl(childBean.getId(), childBean.getCourseid(), childBean.getContentid(), childBean.getTitle());
                    } else if (1 == childBean.getTopic_type()) {
                        int status = childBean.getMark_status();
                        if (0 == status) {
                            showToast(R.string.subject_school_hint);
                        } else if (1 == status) {
                            startActivity(new Intent(getContext(), SubjectiveAnswerActivity.class)
                                    .putExtra("Title", childBean.getTitle())
                                    .putExtra("course_id", childBean.getCourseid())
                                    .putExtra("outline_id", childBean.getOutlineid())
                                    .putExtra("content_id", childBean.getId())
                                    .putExtra("contentType", childBean.getType())
                                    .putExtra("subjective_id", childBean.getContentid()));
                        } else if (2 == status) {
                            showToast(R.string.subject_school_time_hint);
                        }
                    }
                } else if (6 == childBean.getType()) {
                    startActivityForResult(new Intent(getContext(), CustomHtmlActivity.class)
                            .putExtra("title", childBean.getTitle())
                            .putExtra("contentStr", childBean.getContentStr()), 100);
                    presenter.updateLearningRecord(mCourseId, childBean.getOutlineid(), childBean.getId(), 6, 0);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler can touch the list directly; priority 100
     * places it ahead of lower-priority subscribers to the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(DownloadEvent event) {
        // Every event expands the list back to the last tapped item, but the adapter is rebuilt
        // only once the event reports it is no longer loading.
        setPotition();
        if (!event.isLoading()) {
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A child is selected only when a group is also set; with group -1 nothing happens.
     */
    private void setPotition() {
        if (-1 != mExpandGroupPosition) {
            expandList.expandGroup(mExpandGroupPosition, false);
            if (-1 != mExpandChildPosition) {
                expandList.setSelectedChild(mExpandGroupPosition, mExpandChildPosition, true);
            }
        }
    }

    @Override
    public void showData(List<CourseWareAdapterBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public void savePraiseSuccess() {
        mAdapter.zanSunccess();
    }

    @Override
    public void collectSuccess() {
        mAdapter.collectSunccess();
    }

    /**
     * Collect and uncollect both end in the same adapter refresh.
     */
    @Override
    public void unCollectSuccess() {
        mAdapter.collectSunccess();
    }

    /**
     * Kept so the option buttons and onDestroyView can dismiss the popup.
     */
    private PopupWindow mPop;

    @Override
    public void showTextUrl(TextUrlResultBean bean, String title) {
        // When is_showCheck is 1, a popup lets the user continue the paper or check the results,
        // both opened with IsExam false. Otherwise the paper opens directly with IsExam true. All
        // three paths use request code 101, so any return reloads the catalog.
        if (1 == bean.getIs_showCheck()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_show_select_platform, null);
            view.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvOptionLeft = view.findViewById(R.id.tv_option_left);
            TextView tvOptionRight = view.findViewById(R.id.tv_option_right);
            tvContent.setText(getString(R.string.please_select_option));
            tvOptionLeft.setText(getString(R.string.continue_answer));
            tvOptionLeft.setTextColor(0xff000000);
            tvOptionRight.setText(getString(R.string.check_answer));
            tvOptionRight.setTextColor(0xff000000);
            tvOptionLeft.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Alpha is restored before dismissing; the dismiss listener set below resets
                    // it again, which has no further effect.
                    setBackgroundAlpha(1F);
                    mPop.dismiss();
                    startActivityForResult(new Intent(getContext(), WebActivity.class)
                            .putExtra("Title", title)
                            .putExtra("Url", bean.getPaper_url())
                            .putExtra("IsExam", false), 101);
                }
            });
            tvOptionRight.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    setBackgroundAlpha(1F);
                    mPop.dismiss();
                    startActivityForResult(new Intent(getContext(), WebActivity.class)
                            .putExtra("Title", title)
                            .putExtra("Url", bean.getResult_url())
                            .putExtra("IsExam", false), 101);
                }
            });

            // The button listeners refer to mPop, but they run only on a click, which can happen
            // only after this assignment.
            mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPop.setOutsideTouchable(false);
            mPop.showAtLocation(expandList, Gravity.CENTER, 0, 0);
            // Dims the window behind the popup to 0.8 while it shows.
            setBackgroundAlpha(0.8f);
            mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    setBackgroundAlpha(1F);
                }
            });
        } else {
            startActivityForResult(new Intent(getContext(), WebActivity.class)
                    .putExtra("Title", title)
                    .putExtra("Url", bean.getPaper_url())
                    .putExtra("IsExam", true), 101);
        }
    }

    /**
     * Sets the window alpha and toggles dimming: 1 clears FLAG_DIM_BEHIND and any other value,
     * e.g. 0.8f, adds it. Needs an attached activity, since getActivity() is used directly.
     */
    private void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        if (f == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so 101 always reloads, even on RESULT_CANCELED, while 100
        // reloads only with RESULT_OK.
        if (100 == requestCode && Activity.RESULT_OK == resultCode || 101 == requestCode) {
            presenter.getCourseWareCatalog(mCourseId, mCourseName, mCoverImg);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read back in onCreate; tapped positions are not saved.
        outState.putInt("CourseId", mCourseId);
        outState.putString("CourseName", mCourseName);
        outState.putString("CoverImg", mCoverImg);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the popup while its anchor list still exists; the dismiss listener then
        // restores the window alpha.
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }
        super.onDestroyView();
    }
}
