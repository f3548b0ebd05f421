/*
 * Shows the message list, opens a message on tap, and deletes either the selected messages or all
 * of them. initView sets up the header and the RecyclerView, then asks the presenter for the list.
 * showData and onEmpty switch the screen between the filled list and the empty view. A long press
 * reveals the cancel and delete buttons while the adapter enters its select mode. Delete and
 * delete-all both pass through a confirm dialog to presenter.deleteMessage, and deleteSuccess
 * leaves select mode and reloads the list.
 */
package com.sollaro.zjzgcloud.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseMvpActivity;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.message.adapter.MessageAdapter;
import com.sollaro.zjzgcloud.message.model.MessageDataBean;
import com.sollaro.zjzgcloud.message.mvp.MessageContract;
import com.sollaro.zjzgcloud.message.mvp.MessagePresenter;
import com.sollaro.zjzgcloud.message_detail.MessageDetailActivity;

import java.util.List;

public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.tv_delete_all)
    TextView tvDeleteAll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.status_view)
    ImageView statusView;
    @BindView(R.id.bg_title)
    View bgTitle;

    /**
     * Created once in initView; it holds the list and the per-item select flags that the delete
     * actions read.
     */
    private MessageAdapter mAdapter;
    /**
     * Built on the first showPop and then reused; each call replaces the title and both buttons,
     * so the positive button always carries the latest isDeleteAll.
     */
    private AlertDialog.Builder mBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView() {
        tvHeader.setText(R.string.message);
        initImmersionDarkFontBar(false);

        // Under isSpoc the status area, the title background and the delete button take
        // color_spoc; otherwise the layout's own colours stay.
        if (AppUtil.isSpoc()) {
            statusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            bgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            tvDelete.setBackgroundColor(getResources().getColor(R.color.color_spoc));
        }

        // Cancel and delete only make sense in select mode, which a long press turns on.
        tvCancel.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(manager);
        mAdapter = new MessageAdapter();
        recyclerview.setAdapter(mAdapter);

        presenter.getMessageList();

        mAdapter.setClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MessageDataBean bean) {
                // Marks the message read through the presenter by id, then opens the detail screen
                // with only the content text under the "Content" key; the adapter flips its own
                // read icon after this callback returns.
                presenter.updateMessage(bean.getId());
                startActivity(new Intent(getContext(), MessageDetailActivity.class).putExtra("Content", bean.getContent()));
            }
        });
        mAdapter.setLongClickListener(new MessageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // Only shows the buttons; the adapter itself turns on select mode and marks the
                // pressed item selected.
                tvCancel.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void showData(List<MessageDataBean> list) {
        // Reverses what onEmpty hid, so the list and delete-all come back after an empty result.
        hideEmptyView();
        recyclerview.setVisibility(View.VISIBLE);
        tvDeleteAll.setVisibility(View.VISIBLE);
        mAdapter.setData(list);
    }

    @Override
    public void deleteSuccess() {
        // Turning the mode off also clears every bean's select flag at its next bind, so the
        // reloaded list starts with nothing selected.
        mAdapter.setMultiSelectMode(false);
        tvCancel.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        presenter.getMessageList();
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        showEmptyOrErrorView(getString(R.string.no_system_message), R.mipmap.normal_data_icon);
        recyclerview.setVisibility(View.GONE);
        tvDeleteAll.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_delete, R.id.tv_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                tvDelete.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                mAdapter.setMultiSelectMode(false);
                break;
            case R.id.tv_delete:
                // getDeleteMessageIds returns null when nothing is selected, which isEmpty counts
                // as empty, so a toast shows and no dialog opens.
                if (TextUtils.isEmpty(mAdapter.getDeleteMessageIds())) {
                    showToast(R.string.no_message_select);
                    return;
                }
                showPop(false);
                break;
            case R.id.tv_delete_all:
                // Delete-all skips the selection check; whatever ids are selected, possibly null,
                // are still passed along.
                showPop(true);
                break;
        }
    }

    private void showPop(boolean isDeleteAll) {
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
        }
        mBuilder.setTitle(getString(R.string.confirm_delete));
        mBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The ids are read when confirm is pressed, not when the dialog opened, so they
                // match the selection at that moment.
                presenter.deleteMessage(isDeleteAll, mAdapter.getDeleteMessageIds());
            }
        });
        mBuilder.setNegativeButton(getString(R.string.cancel), null);
        mBuilder.show();
    }
}
