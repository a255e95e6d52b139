/*
 * Shows collected items as a list of rows with title and publish time, plus a checkbox for
 * choosing items to delete. The list is filled through setData, and the caller must then notify
 * the adapter. Row clicks and long clicks reach the registered listeners with the position stored
 * in the row's tag. Checkbox changes keep the adapter's checkedPositions and the activity's idData
 * in step and show or hide the activity's delete bar. The context must be a CollectActivity, which
 * the constructor casts to.
 */
package com.dranemex.hbggfw.mvpview.collect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.CollectListBean;
import com.dranemex.hbggfw.mvpview.collect.activity.CollectActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionRvAdapter extends RecyclerView.Adapter<CollectionRvAdapter.CollectionViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Public, so callers can read it, but it should be changed only through setData followed by a
     * notify call.
     */
    public List<CollectListBean.DataBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private boolean isShowCb = false;
    private CollectActivity collectActivity;
    /**
     * Holds adapter positions of checked rows, while the activity's idData holds the matching
     * guids.
     */
    public List<Integer> checkedPositions = new ArrayList<>();

    public CollectionRvAdapter(Context mContext) {
        this.mContext = mContext;
        // Throws ClassCastException if the adapter is built with any other context.
        collectActivity = (CollectActivity) this.mContext;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_collect_rv, parent, false);
        CollectionViewHolder collectionViewHolder = new CollectionViewHolder(inflate);
        // The adapter is itself the listener for every row root and finds which row was hit from
        // the tag set during binding.
        inflate.setOnClickListener(this);
        inflate.setOnLongClickListener(this);
        return collectionViewHolder;
    }

    @Override
    public void onBindViewHolder(final CollectionViewHolder holder, final int position) {
        // Keeps this holder from going back to the pool, so its checkbox state and listener stay
        // with the position they were bound for.
        holder.setIsRecyclable(false);
        if (isShowCb) holder.cb.setVisibility(View.VISIBLE);
        // Restores the checked state from checkedPositions; the Integer is unboxed, so the values
        // are compared. With [0, 3] stored, binding position 3 checks its box.
        for (int i = 0; i < checkedPositions.size(); i++) if (checkedPositions.get(i) == position) holder.cb.setChecked(true);
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds the row's guid and its position, then shows the delete bar.
                if (isChecked) {
                    collectActivity.idData.add(data.get(position).getGuid());
                    checkedPositions.add(position);
                    collectActivity.llDelete.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking drops the stored position along with its guid, and hides the
                    // delete bar once no positions remain.
                    for (int i = 0; i < checkedPositions.size(); i++)
                        if (checkedPositions.get(i) == position) {
                            collectActivity.idData.remove(data.get(position).getGuid());
                            checkedPositions.remove(i);
                        }
                    if (checkedPositions.size() == 0) collectActivity.llDelete.setVisibility(View.GONE);
                }
            }
        });
        holder.title.setText(data.get(position).getGgName());
        holder.date.setText(data.get(position).getPublishTime());
        // onClick and onLongClick read this back as the row's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list is ignored. reFresh true replaces the contents, and false appends, as when the
     * next page is loaded.
     */
    public void setData(List<CollectListBean.DataBean> data, boolean reFresh) {
        if (data != null)
            if (reFresh) {
                this.data.clear();
                this.data.addAll(data);
            } else this.data.addAll(data);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), data);
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        mOnItemClickListener = itemListener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null)
            mOnItemLongClickListener.onItemLongClick(v, (Integer) v.getTag(), data);
        // Returns true even when no listener is set, so the long press is consumed.
        return true;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Receives the clicked view, its position and the whole backing list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion, List<CollectListBean.DataBean> data);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int postion, List<CollectListBean.DataBean> data);
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collect_rv_cb)
        CheckBox cb;
        @BindView(R.id.collect_rv_tvTitle)
        TextView title;
        @BindView(R.id.collect_rv_tvDate)
        TextView date;

        private CollectionViewHolder(View bindView) {
            super(bindView);
            // Fills cb, title and date from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, bindView);
        }
    }
}
