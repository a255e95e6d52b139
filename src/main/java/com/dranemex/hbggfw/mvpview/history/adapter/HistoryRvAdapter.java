/*
 * Renders history entries as rows with a checkbox, title and publish time, and tracks which rows
 * are ticked for deletion. Ticked row indices live in checkedPositions, while the matching guids
 * go into the owning HistoryActivity's idData. The activity's delete bar is shown or hidden as the
 * selection changes. Row taps and long taps are forwarded with the row position stored in each
 * view's tag.
 */
package com.dranemex.hbggfw.mvpview.history.adapter;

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
import com.dranemex.hbggfw.beans.responsebeans.HistoryListBean;
import com.dranemex.hbggfw.mvpview.history.activity.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryRvAdapter extends RecyclerView.Adapter<HistoryRvAdapter.HistoryViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    /**
     * Public because the activity reads it to select every row; filled through setData.
     */
    public List<HistoryListBean.DataBean> data = new ArrayList<>();
    private HistoryActivity historyActivity;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private boolean isShowCb=false;
    /**
     * Indices into data of the ticked rows, read on each bind to restore the checked state.
     */
    public List<Integer> checkedPositions = new ArrayList<>();

    public HistoryRvAdapter(Context context) {
        mContext = context;
        // The context must be a HistoryActivity, since tick handling writes its idData and
        // llDelete directly; any other context fails this cast.
        historyActivity = (HistoryActivity) mContext;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_collect_rv, parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(view);
        // This adapter is the single click listener for all rows; the row is identified by the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        // Holders are kept out of reuse so a checked box and its listener are not carried over to
        // another row.
        holder.setIsRecyclable(false);
        if (isShowCb){holder.cb.setVisibility(View.VISIBLE);}
        for (int i=0;i<checkedPositions.size();i++){
            if (checkedPositions.get(i)==position){
                holder.cb.setChecked(true); //此checkbox已被点选，则点选
            }
        }
        // Ticking adds the row's index and guid and reveals the delete bar; unticking removes them
        // and hides the bar once no index remains.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    historyActivity.idData.add(data.get(position).getGuid());
                    checkedPositions.add(position);
                    historyActivity.llDelete.setVisibility(View.VISIBLE);
                } else{
                    for (int i=0;i<checkedPositions.size();i++){
                        if (checkedPositions.get(i)==position){
                            historyActivity.idData.remove(data.get(position).getGuid());
                            checkedPositions.remove(i);
                        }
                    }
                    if (checkedPositions.size()==0){historyActivity.llDelete.setVisibility(View.GONE);}
                }
            }
        });
        holder.title.setText(data.get(position).getGgName());
        holder.date.setText(data.get(position).getPublishTime());
        // Read back by onClick and onLongClick to report which row was tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list leaves the rows unchanged; a refresh replaces the rows, otherwise the page is
     * appended. The caller still has to notify the adapter.
     */
    public void setData(List<HistoryListBean.DataBean> data, boolean isRefresh) {
        if (data != null) {
            if (isRefresh) {
                this.data.clear();
                this.data.addAll(data);
            } else {
                this.data.addAll(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(v,(int)v.getTag(),data);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener!=null){
            mOnItemLongClickListener.onItemLongClick(v,(int)v.getTag(),data);
        }
        // Returning true consumes the long press even when no listener is set.
        return true;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collect_rv_cb)
        CheckBox cb;
        @BindView(R.id.collect_rv_tvTitle)
        TextView title;
        @BindView(R.id.collect_rv_tvDate)
        TextView date;

        private HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<HistoryListBean.DataBean> list);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, List<HistoryListBean.DataBean> list);
    }
}
