/*
 * Supplies rows to a two-level expandable list: each group is a CourseWareAdapterBean, and each
 * child is a ChildBean holding either a type-0 entry with progress and pay icons or a type-1 topic
 * whose leading icon depends on its own type and learning state. Rows are recycled through holder
 * objects kept as view tags, and every bind resets the row before filling it. For topics of type
 * 1, a collect or praise tap first records the position, the state before the tap and the tapped
 * icon in adapter fields, then notifies a listener. The caller must then call collectSunccess or
 * zanSunccess to flip the stored state and redraw, so each success call relies on an earlier tap.
 * Download state is read from DownloadService for the logged-in user each time such a row is
 * bound.
 */
package com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.download.DownloadState;
import com.obnerio.database.AppUtil;
import com.obnerio.database.entities.DownloadInfo;
import com.obnerio.database.service.DownloadService;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareAdapterBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareChildBean;
import com.sollaro.zjzgcloud.mooc_component.fragment_course_ware.model.CourseWareChildChildBean;
import com.sollaro.zjzgcloud.utils.OnExpandItemClickListener;

import java.util.List;

/**
 * 课件经典列表适配器
 */

public class CourseWareAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "CourseWareAdapter";
    /**
     * May be null; every accessor below treats null as an empty list.
     */
    private List<CourseWareAdapterBean> mData;

    /**
     * Receives download taps on type-1 topics; while null those taps do nothing.
     */
    private OnDownloadClickListener mDownloadClickListener;

    /**
     * Receives taps on a topic's name for topic types 1 to 6; while null the taps are ignored.
     */
    private OnExpandItemClickListener<CourseWareChildChildBean> mItemClickListener;

    /**
     * State captured by the last praise tap: whether the topic was praised before the tap, its
     * group and child positions, and the tapped icon. zanSunccess reads all four.
     */
    private boolean mIsZan;
    private int mZanGroupPosition;
    private int mZanChildPosition;
    private ImageView mZanImageView;

    /**
     * Same four values for the last collect tap, read by collectSunccess.
     */
    private boolean mIsCollect;
    private int mCollectGroupPosition;
    private int mCollectChildPosition;
    private ImageView mCollectImageView;

    public void setOnZanListener(OnZanListener zanListener) {
        this.mZanListener = zanListener;
    }

    /**
     * Notified on praise taps; while null the praise icon does nothing.
     */
    private OnZanListener mZanListener;


    public void setCollectListener(OnCollectListener mCollectListener) {
        this.mCollectListener = mCollectListener;
    }

    /**
     * Notified on collect taps; while null the collect icon does nothing.
     */
    private OnCollectListener mCollectListener;

    public void setItemClickListener(OnExpandItemClickListener<CourseWareChildChildBean> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setDownloadClickListener(OnDownloadClickListener downloadClickListener) {
        this.mDownloadClickListener = downloadClickListener;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list appear after the next
     * notifyDataSetChanged.
     */
    public CourseWareAdapter(List<CourseWareAdapterBean> data) {
        this.mData = data;
    }

    /**
     * Replaces the list and makes the list view rebind all visible rows.
     */
    public void setData(List<CourseWareAdapterBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns 0 rather than throwing for a position past the end, a null group or a group without
     * a child list.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        if (mData != null && mData.size() > groupPosition) {
            CourseWareAdapterBean group = mData.get(groupPosition);
            if (group != null && group.getChild() != null) {
                size = group.getChild().size();
            }
        }
        return size;
    }

    @Override
    public CourseWareAdapterBean getGroup(int groupPosition) {
        if (mData != null && mData.size() > groupPosition) {
            return mData.get(groupPosition);
        }
        return null;
    }

    @Override
    public CourseWareAdapterBean.ChildBean getChild(int groupPosition, int childPosition) {
        if (mData != null && mData.size() > groupPosition) {
            CourseWareAdapterBean group = mData.get(groupPosition);
            if (group != null && group.getChild() != null && group.getChild().size() > childPosition) {
                return group.getChild().get(childPosition);
            }
        }
        return null;
    }

    /**
     * Ids are just positions, and hasStableIds reports false, so rows are not tracked by identity
     * when the data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_courseware_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.bindData(getGroup(groupPosition), isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_courseware_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.bindData(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds the title view of one group row, filled by ButterKnife from the inflated layout.
     */
    class GroupHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the title when the bean is present; a null bean leaves the text unchanged. The end
         * drawable shows the expansion state: course_expandable_gruop_down while expanded and
         * course_expandable_gruop_up while collapsed.
         */
        public void bindData(CourseWareAdapterBean bean, boolean isExpand) {
            if (bean != null) {
                tvName.setText(bean.getTitle());
            }
            if (isExpand) {
                android.graphics.drawable.Drawable drawableupdtail = tvName.getResources().getDrawable(R.mipmap.course_expandable_gruop_down);
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableupdtail, null);
            } else {
                android.graphics.drawable.Drawable drawableDown = tvName.getResources().getDrawable(R.mipmap.course_expandable_gruop_up);
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            }
        }
    }

    /**
     * Holds one child row: tvTitle is used for type-0 entries, and tvName plus the three action
     * icons for type-1 topics.
     */
    class ChildHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_download)
        ImageView ivDownload;

        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Rows are recycled, so all three icons are hidden and any download animation is cleared
         * first. Only the branch for the current entry shows what it needs. The listeners capture
         * the positions as finals, so they point at the row's position at bind time.
         */
        public void bindData(final int groupPosition, final int childPosition) {
            ivCollect.setVisibility(View.GONE);
            ivZan.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            ivDownload.setAnimation(null);

            // bean.getType() chooses the layout: 0 shows the title line with progress and pay
            // icons, and 1 shows the name line for a topic.
            final CourseWareAdapterBean.ChildBean bean = getChild(groupPosition, childPosition);
            if (bean.getType() == 0) {
                CourseWareChildBean child = bean.getChildBean();
                tvTitle.setText(child.getTitle());
                tvTitle.setVisibility(View.VISIBLE);

                // Progress 0, 1 and 2 map to three progress images, and any other value keeps the
                // first image. For example, process 2 selects expand_icon_video_progress_there.
                int process = child.getProcess();
                int payIco = R.mipmap.apsh;
                int processIco = R.mipmap.expand_icon_video_progress_one;

                if (0 == process) {
                    processIco = R.mipmap.expand_icon_video_progress_one;
                } else if (1 == child.getProcess()) {
                    processIco = R.mipmap.expand_icon_video_progress_two;
                } else if (2 == child.getProcess()) {
                    processIco = R.mipmap.expand_icon_video_progress_there;
                }

                // A pay flag of 1 or 2 selects its own end icon; every other value falls back to
                // apsh.
                if (1 == child.getPay_ico()) {
                    payIco = R.mipmap.expand_icon_pay;
                } else if (2 == child.getPay_ico()) {
                    payIco = R.mipmap.expand_icon_no_pay;
                } else {
                    payIco = R.mipmap.apsh;
                }
                Resources res = tvTitle.getResources();
                // The progress icon goes at the start and the pay icon at the end of the title, in
                // relative positions so they follow layout direction.
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(res.getDrawable(processIco), null, res.getDrawable(payIco), null);

                // Hidden so that a recycled row that last showed a topic shows only the title
                // line.
                this.tvName.setVisibility(View.GONE);
            } else if (1 == bean.getType()) {
                tvTitle.setVisibility(View.GONE);
                this.tvName.setVisibility(View.VISIBLE);

                final CourseWareChildChildBean child = bean.getChildChildBean();
                if (child != null) {
                    this.tvName.setText(child.getTitle());
                    // Topic type 1 is the only type that shows the collect, praise and download
                    // icons. Types 2 to 6 only choose the leading icon and attach a name tap.
                    if (1 == child.getType()) {
                        ivCollect.setVisibility(View.VISIBLE);
                        ivZan.setVisibility(View.VISIBLE);
                        ivDownload.setVisibility(View.VISIBLE);

                        // An everLearn of 0 selects the _select variant of the icon and any other
                        // value the _unselect one; types 2 to 6 use the same rule.
                        if (child.getEverLearn() == 0) {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_video_select), null, null, null);
                        } else {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_video_unselect), null, null, null);
                        }

                        // A topic counts as collected only when the string is exactly "1". Because
                        // equals is called on the literal, a null value reads as not collected.
                        if ("1".equals(child.getIs_collection())) {
                            ivCollect.setImageResource(R.mipmap.collection_select);
                        } else {
                            ivCollect.setImageResource(R.mipmap.collection_normal);
                        }

                        if (child.isIs_Praise()) {
                            ivZan.setImageResource(R.mipmap.expand_collection_select);
                        } else {
                            ivZan.setImageResource(R.mipmap.expand_collection_unselect);
                        }

                        // Looks up this topic's download record for the current access token and
                        // agency. A missing record or the UNDOWNLOAD state shows the plain
                        // download icon, FINISHED shows the done icon, and any other state shows a
                        // rotating icon.
                        final DownloadInfo info = DownloadService.getInstance().getByDownloadIdAndUserinfo(child.getId(), LoginService.getInstance().getAccessToken(), AppUtil.getAgencyId());
                        if (info != null && info.getState() != DownloadState.UNDOWNLOAD.value()) {
                            if (info.getState() == DownloadState.FINISHED.value()) {
                                ivDownload.setImageResource(R.mipmap.downlod_sucess);
                                ivDownload.setAnimation(null);
                            } else {
                                ivDownload.setImageResource(R.mipmap.component_rotate_anim);
                                // A new animation with a linear interpolator is attached on each
                                // bind, so the rotation runs at an even speed. Clearing the
                                // animation on the other paths keeps it from carrying over to a
                                // recycled row.
                                Animation mAnimation = AnimationUtils.loadAnimation(ivDownload.getContext(), R.anim.download_imge_anim);
                                LinearInterpolator lin = new LinearInterpolator();
                                mAnimation.setInterpolator(lin);
                                ivDownload.setAnimation(mAnimation);
                            }
                        } else {
                            ivDownload.setImageResource(R.mipmap.course_component_download);
                            ivDownload.setAnimation(null);
                        }

                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A getPayIco value of 1 blocks opening: a toast is shown and the
                                // item listener is not called.
                                if (1 == child.getPayIco()) {
                                    Toast.makeText(tvName.getContext(), R.string.no_permission_to_watch, Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClick(tvName, groupPosition, childPosition, child);
                                }
                            }
                        });

                        // Reads the topic again through getChild at tap time and records its
                        // position, its state before the tap and the tapped view. The icon and
                        // bean change only later, when collectSunccess runs.
                        ivCollect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mCollectListener != null) {
                                    CourseWareChildChildBean childBean = getChild(groupPosition, childPosition).getChildChildBean();
                                    mCollectGroupPosition = groupPosition;
                                    mCollectChildPosition = childPosition;
                                    mIsCollect = "1".equals(childBean.getIs_collection());
                                    mCollectImageView = (ImageView) v;
                                    mCollectListener.onCollect(mIsCollect, childBean.getOutlineid(), childBean.getId());
                                }
                            }
                        });

                        // Mirrors the collect tap. mIsZan holds the praise state before the tap,
                        // and zanSunccess uses it to pick the new state.
                        ivZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mZanListener != null) {
                                    CourseWareChildChildBean childBean = getChild(groupPosition, childPosition).getChildChildBean();
                                    mZanGroupPosition = groupPosition;
                                    mZanChildPosition = childPosition;
                                    mIsZan = childBean.isIs_Praise() ? true : false;
                                    mZanImageView = (ImageView) v;
                                    mZanListener.zan(mIsZan, childBean.getOutlineid(), childBean.getId());
                                }
                            }
                        });

                        // The check uses the download record read when the row was bound. A new
                        // download is requested only when there was no record or it was
                        // UNDOWNLOAD, and taps on a finished or running download do nothing.
                        ivDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (info == null || info.getState() == DownloadState.UNDOWNLOAD.value()) {
                                    if (mDownloadClickListener != null) {
                                        mDownloadClickListener.onDownloadClick(child);
                                    }
                                }
                            }
                        });
                    } else if (2 == child.getType()) {
                        if (child.getEverLearn() == 0) {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_word_select), null, null, null);
                        } else {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_word_unselect), null, null, null);
                        }

                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClick(tvName, groupPosition, childPosition, child);
                                }
                            }
                        });
                    } else if (3 == child.getType()) {
                        if (child.getEverLearn() == 0) {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_discuss_select), null, null, null);
                        } else {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_discuss_unselect), null, null, null);
                        }

                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClick(tvName, groupPosition, childPosition, child);
                                }
                            }
                        });
                    } else if (4 == child.getType()) {
                        // With topic_type 1 the subjective icons are used; any other topic_type
                        // uses the work icons.
                        if (1 == child.getTopic_type()) {
                            if (child.getEverLearn() == 0) {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_subjective_select), null, null, null);
                            } else {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_subjective_unselect), null, null, null);
                            }
                        } else {
                            if (child.getEverLearn() == 0) {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_work_select), null, null, null);
                            } else {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_work_unselect), null, null, null);
                            }
                        }

                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClick(tvName, groupPosition, childPosition, child);
                                }
                            }
                        });
                    } else if (5 == child.getType()) {
                        // Same split as type 4, but any topic_type other than 1 uses the exam
                        // icons.
                        if (1 == child.getTopic_type()) {
                            if (child.getEverLearn() == 0) {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_subjective_select), null, null, null);
                            } else {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_subjective_unselect), null, null, null);
                            }
                        } else {
                            if (child.getEverLearn() == 0) {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_exam_select), null, null, null);
                            } else {
                                this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_exam_unselect), null, null, null);
                            }
                        }

                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClick(tvName, groupPosition, childPosition, child);
                                }
                            }
                        });

                    } else if (6 == child.getType()) {
                        // Type 6 follows the everLearn rule with its own icon pair and only
                        // forwards name taps.
                        if (child.getEverLearn() == 0) {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_http_select), null, null, null);
                        } else {
                            this.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(this.tvName.getResources().getDrawable(R.mipmap.expand_icon_http_unselect), null, null, null);
                        }
                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClick(tvName, groupPosition, childPosition, child);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Completes a praise toggle: it flips the praise flag of the topic recorded by the last praise
     * tap, sets its icon and redraws. It needs an earlier praise tap, because the icon view and
     * positions are set only there. For example, a tap on a praised topic stores mIsZan true, so
     * success sets the unselect icon and setIs_Praise(false).
     */
    public void zanSunccess() {
        if (mIsZan) {
            mZanImageView.setImageResource(R.mipmap.expand_collection_unselect);
            mData.get(mZanGroupPosition).getChild().get(mZanChildPosition).getChildChildBean().setIs_Praise(false);
        } else {
            mZanImageView.setImageResource(R.mipmap.expand_collection_select);
            mData.get(mZanGroupPosition).getChild().get(mZanChildPosition).getChildChildBean().setIs_Praise(true);
        }
        // The rebind redraws the icon from the updated bean; the direct setImageResource above
        // updates the tapped view right away.
        notifyDataSetChanged();
    }

    /**
     * Completes a collect toggle the same way, writing "0" when the topic was collected at tap
     * time and "1" otherwise. It needs an earlier collect tap, which sets mCollectImageView and
     * the positions.
     */
    public void collectSunccess() {
        if (mIsCollect) {
            mCollectImageView.setImageResource(R.mipmap.collection_normal);
            mData.get(mCollectGroupPosition).getChild().get(mCollectChildPosition).getChildChildBean().setIs_collection("0");
        } else {
            mCollectImageView.setImageResource(R.mipmap.collection_select);
            mData.get(mCollectGroupPosition).getChild().get(mCollectChildPosition).getChildChildBean().setIs_collection("1");
        }
        notifyDataSetChanged();
    }

    /**
     * 点击下载
     */
    public interface OnDownloadClickListener {
        /**
         * Receives the topic to download; it fires only for a topic whose record was missing or
         * UNDOWNLOAD when the row was bound.
         */
        void onDownloadClick(CourseWareChildChildBean child);
    }

    public interface OnZanListener {
        /**
         * isZan is the praise state before the tap; outlineid and topicid come from the topic's
         * getOutlineid and getId.
         */
        void zan(boolean isZan, int outlineid, int topicid);
    }

    public interface OnCollectListener {
        /**
         * collect is the collected state before the tap, using the same ids as the praise
         * callback.
         */
        void onCollect(boolean collect, int outlineid, int topicid);
    }
}
