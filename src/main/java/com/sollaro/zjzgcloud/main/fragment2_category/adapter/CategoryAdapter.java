/*
 * Turns a list of CategoryBean into grid cells. Each cell shows the category name and its app logo
 * image. Tapping a cell opens the course list for that category. setData swaps in a new list and
 * redraws every cell. Each ItemHolder finds its views once, and bindData fills them for whatever
 * item the holder is currently showing.
 */
package com.sollaro.zjzgcloud.main.fragment2_category.adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.classify_course.ClassifyCourseActivity;
import com.sollaro.zjzgcloud.main.fragment2_category.model.CategoryBean;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
	private List<CategoryBean> mDatas;
	
	/**
	 * The list is kept by reference and not copied, and the whole grid is redrawn because there is
	 * no per-item diff.
	 */
	public void setData(List<CategoryBean> data) {
		mDatas = data;
		notifyDataSetChanged();
	}
	
	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null parent drops the root's layout params from the XML, so the next
		// line sets full width and wrap-content height by hand.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, null);
		inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new ItemHolder(inflate);
	}
	
	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemHolder itemHolder = (ItemHolder) holder;
		// This only runs for positions below getItemCount, so mDatas is non-null here.
		itemHolder.bindData(mDatas.get(position));
	}
	
	@Override public int getItemCount() {
		// A null list, which is the state before the first setData, shows zero cells.
		return mDatas == null ? 0 : mDatas.size();
	}
	
	class ItemHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.cl) ConstraintLayout cl;
		@BindView(R.id.iv_image) ImageView ivImage;
		@BindView(R.id.tv_title) TextView tvTitle;
		
		public ItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
		public void bindData(CategoryBean item) {
			tvTitle.setText(item.getName());
			String fixAppLogoUrl = item.getFixAppLogoUrl();
			ImageLoader.getInstance().loadImage(ivImage.getContext(), ImageConfigImpl.builder().url(fixAppLogoUrl).imageView(ivImage)
					.placeholder(R.mipmap.course_default).errorPic(R.mipmap.course_default).isImageRadius(false).build());
			// The listener is set again on every bind, so a recycled holder opens the category it
			// now shows and not an earlier one.
			cl.setOnClickListener(v -> {
				// The target screen receives the category name under "Header" and the numeric
				// class id under "ClassifyId".
				cl.getContext().startActivity(new Intent(cl.getContext(),ClassifyCourseActivity.class).putExtra("Header",item.getName())
						.putExtra("ClassifyId",item.getClassid()));
			});
		}
	}
}
