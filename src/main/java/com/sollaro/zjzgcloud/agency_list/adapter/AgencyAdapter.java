/*
 * Shows agency items as a single column of labels in a RecyclerView and reports the tapped item
 * through an AgencyListener. The list is held by reference: setData replaces it and addData
 * appends to it, and each is followed by a full refresh. Rows are built from agency_item and
 * filled by the inner holder.
 */
package com.sollaro.zjzgcloud.agency_list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.agency_list.model.AgencyItemBean;

import java.util.List;

public class AgencyAdapter extends RecyclerView.Adapter {

    private List<AgencyItemBean> agencyItemBeans;
    private AgencyListener agencyListener;

    public void setAgencyListener(AgencyListener agencyListener) {
        this.agencyListener = agencyListener;
    }

    public void setData(List<AgencyItemBean> agencyItemBeans) {
        // The caller's list is kept, not copied, and addData later appends into that same list
        // object.
        this.agencyItemBeans = agencyItemBeans;
        notifyDataSetChanged();
    }

    public void addData(List<AgencyItemBean> agencyItemBeans){
        // Appending needs an existing list and a non-empty batch; otherwise nothing changes and no
        // refresh is fired.
        if (this.agencyItemBeans != null && agencyItemBeans != null && agencyItemBeans.size() > 0) {
            this.agencyItemBeans.addAll(agencyItemBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root layout params from the XML, so full width and
        // wrap-content height are set here.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agency_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AgencyItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AgencyItemHolder agencyItemHolder = (AgencyItemHolder)holder;
        agencyItemHolder.bindData(agencyItemBeans.get(position));
    }

    @Override
    public int getItemCount() {
        // The list shows zero rows until setData has supplied one.
        return agencyItemBeans == null ? 0 : agencyItemBeans.size();
    }

    class AgencyItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_agency)
        TextView tvAgency;

        public AgencyItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(AgencyItemBean agencyItemBean){
            tvAgency.setText(agencyItemBean.getLabel());
            // Each bind installs a new listener that captures the bean now shown, so a recycled
            // row reports its current item; agencyListener is read at click time, so a listener
            // set later still applies.
            tvAgency.setOnClickListener(view -> {
                if (agencyListener != null){
                    agencyListener.onItemClick(agencyItemBean);
                }
            });
        }
    }

    public interface AgencyListener {
        void onItemClick(AgencyItemBean agencyItemBean);
    }
}
