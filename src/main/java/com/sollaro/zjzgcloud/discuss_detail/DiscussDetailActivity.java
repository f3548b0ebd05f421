/*
 * Shows one discussion topic with its paged child replies, and lets the user post either a comment
 * on the topic or a reply to a chosen child. The topic arrives in the intent and fills the header
 * at once. The header is then refreshed from the detail in each loaded page. Scrolling to the end
 * loads the next page while pages remain. replyType and mTopicId together decide which presenter
 * call sends the text and which topic id it targets.
 */
package com.sollaro.zjzgcloud.discuss_detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.bean.Event;
import com.jieyuebook.common.utils.EventBusUtils;
import com.jieyuebook.common.utils.KeyboardUtils;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.discuss_detail.adapter.DiscussDetailAdapter;
import com.sollaro.zjzgcloud.discuss_detail.model.AdapterBean;
import com.sollaro.zjzgcloud.discuss_detail.model.DiscussChildDataBean;
import com.sollaro.zjzgcloud.discuss_detail.mvp.DiscussDetailContract;
import com.sollaro.zjzgcloud.discuss_detail.mvp.DiscussDetailPresenter;
import com.sollaro.zjzgcloud.mooc_component.fragment_discuss.model.DiscussItemBean;

public class DiscussDetailActivity extends BaseMvpActivity<DiscussDetailPresenter> implements DiscussDetailContract.View {
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_lord)
    ImageView ivLord;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.status_view)
    ImageView statusView;
    @BindView(R.id.bg_title)
    View bgTitle;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * A tap on a reply item sets this to 1, a tap on the parent view sets it to 2, and a
     * successful send resets it to 0. Only 1 routes the send to sendDiscussReply.
     */
    private int replyType = 0;//评论类型，0、2：直接评论，1：回复

    private DiscussItemBean mData;
    /**
     * The last loaded page and the page count, taken from the latest non-empty result. Both start
     * at 0, so the scroll listener requests nothing before the first page arrives.
     */
    private int mPageNo;
    private int mTotlePage;

    private DiscussDetailAdapter mAdapter;
    /**
     * mParentTopicId is the topic shown in the header; mTopicId is the target of the next send,
     * either the parent or a tapped child.
     */
    private int mParentTopicId;
    private int mTopicId;

    @Override
    protected void initView() {
        tvHeader.setText(R.string.discuss_detail);
        initImmersionDarkFontBar(false);
        //判断颜色
        if (AppUtil.isSpoc()) {
            statusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            bgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            tvComment.setBackgroundResource(R.drawable.btn_spoc_radius_5);
        }

        // Everything inside the null check depends on this parcel; without it, only the header
        // text and the comment length filter are set up.
        mData = getIntent().getParcelableExtra("DiscussItemBeanKey");

        if (mData != null) {

            resetView();
            // Both ids start at the opened topic, so a send made before any tap targets the topic
            // itself.
            mParentTopicId = mTopicId = mData.getTopic_id();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerview.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
            mAdapter = new DiscussDetailAdapter(mData.getName());
            recyclerview.setAdapter(mAdapter);
            presenter.getChildDiscussList(mData.getTopic_id(), 1);
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Requests the next page only when scrolling stops, the last item is visible
                    // and pages remain. With mPageNo 2 and mTotlePage 3 it asks for page 3; at 3
                    // of 3 it asks for nothing. It uses mData's topic id.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == mAdapter.getItemCount() && mTotlePage > mPageNo) {
                        presenter.getChildDiscussList(mData.getTopic_id(), mPageNo + 1);
                    }
                }
            });

            // A tap on a child switches to reply mode. The child's topic id becomes the target,
            // its nick name is prefilled with the cursor after it, and the keyboard opens.
            mAdapter.setItemClickListener((position, topicId, nick_name) -> {

                replyType = 1;
                mTopicId = topicId;
                etComment.setText(nick_name);
                etComment.setSelection(nick_name.length());
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
            });

        }

        // Caps the comment at 100 characters; this runs even when no topic was passed.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    /**
     * Fills the header from the intent's item. Content is rendered as HTML only when it is
     * non-empty, so empty content leaves the previous text in place. The avatar shows the default
     * icon while loading and on failure.
     */
    private void resetView() {
        tvTitle.setText(mData.getTitle());
        tvUser.setText(mData.getName());
        tvTime.setText(mData.getCreatetime());
        ivGood.setVisibility(1 == mData.getIs_good() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mData.getContent())) {
            tvContent.setText(Html.fromHtml(mData.getContent()));
        }
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder()
                .url(mData.getFixPhoto())
                .imageView(ivImage)
                .placeholder(R.mipmap.user_default_icon)
                .errorPic(R.mipmap.user_default_icon)
                .isCircle(true)
                .build());
    }

    /**
     * Fills the header the same way as resetView, but from a loaded page's detail, whose topic id
     * also becomes the parent id.
     */
    private void resetView1(DiscussChildDataBean detail) {
        tvTitle.setText(detail.getTitle());
        tvUser.setText(detail.getName());
        tvTime.setText(detail.getCreatetime());
        ivGood.setVisibility(1 == detail.getIs_good() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(detail.getContent())) {
            tvContent.setText(Html.fromHtml(detail.getContent()));
        }
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder()
                .url(detail.getFixPhoto())
                .imageView(ivImage)
                .placeholder(R.mipmap.user_default_icon)
                .errorPic(R.mipmap.user_default_icon)
                .isCircle(true)
                .build());

        mParentTopicId = detail.getTopic_id();
        // mTopicId follows the parent only outside reply mode, so a chosen reply target is kept.
        if (replyType != 1) {
            mTopicId = mParentTopicId;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_comment, R.id.view_parent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comment:
                // Blank or whitespace-only input only shows a prompt, and the trimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showToast(getString(R.string.please_input_comment));
                    return;
                }
                // Reply mode calls sendDiscussReply, while modes 0 and 2 both call sendDiscuss.
                // Both use mTopicId as the target, plus the content flag and course id of the
                // opened item.
                if (replyType == 1) {
                    presenter.sendDiscussReply(etComment.getText().toString().trim(), mData.getIs_content(), mData.getCourse_id(), mTopicId);

                } else {
                    presenter.sendDiscuss(etComment.getText().toString().trim(), mData.getIs_content(), mData.getCourse_id(), mTopicId);
                }
                break;
            // A tap on the parent view leaves reply mode, points the target back at the parent
            // topic and clears any prefilled nick name.
            case R.id.view_parent:
                replyType = 2;
                mTopicId = mParentTopicId;
                etComment.setText("");
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);

                break;
        }
    }

    @Override
    protected DiscussDetailPresenter createPresenter() {
        return new DiscussDetailPresenter();
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // Hides the list so that only the empty view with its message and icon remains.
        recyclerview.setVisibility(View.GONE);
        showEmptyOrErrorView(getString(R.string.no_discuss), R.mipmap.normal_data_icon);
    }

    /**
     * A first page replaces the adapter data and later pages append to it. Page numbers are
     * updated only from non-empty results. A null or empty list calls onEmpty, whatever the page.
     */
    @Override
    public void showData(AdapterBean data) {

        //刷新头部
        if (data.getDetail() != null) {
            resetView1(data.getDetail());
        }

        if (data.getData() != null && data.getData().size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            hideEmptyView();
            mPageNo = data.getPageNo();
            mTotlePage = data.getTotalPage();
            if (1 == mPageNo) {
                mAdapter.setData(data.getData());
            } else {
                mAdapter.addData(data.getData());
            }
        } else {
            onEmpty("");
        }
    }

    /**
     * After a send, the input is cleared, the mode returns to direct comment and the keyboard
     * closes. Page 1 of the opened topic is reloaded, and a RefreshDiscussList event is posted on
     * the event bus.
     */
    @Override
    public void sendDiscussSuccess() {
        etComment.setText("");
        replyType = 0;
        KeyboardUtils.hideKeyboard(getContext(), etComment);
        presenter.getChildDiscussList(mData.getTopic_id(), 1);
        EventBusUtils.sendEvent(new Event<>("RefreshDiscussList"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }

}
