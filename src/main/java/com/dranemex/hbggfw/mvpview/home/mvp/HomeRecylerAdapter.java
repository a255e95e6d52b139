/*
 * Feeds the home RecyclerView a fixed header row followed by notice rows. Position 0 always gets a
 * HomeHeaderHolder, and every later position gets a HomeItemHolder bound to the list entry one
 * index lower. Rows only grow through addDatas, which appends and redraws the whole list.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRecylerAdapter extends RecyclerView.Adapter {

    private List<BaseBean> datas;
    private Context mContext;
    private LayoutInflater mInflater;

    public HomeRecylerAdapter(Context mContext){
        this.mContext=mContext;
        this.mInflater=LayoutInflater.from(mContext);
        this.datas=new ArrayList<>();
    }

    /**
     * Appends to the list already held and redraws everything; earlier rows are kept.
     */
    public void addDatas(List<BaseBean> data){
        this.datas.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type equals the position, so 0 means the header and every other value means an
        // item.
        if (i == 0) {
            return new HomeHeaderHolder(mInflater.inflate(R.layout.home_cyclerview_header, viewGroup, false),mContext);
        }
        return new HomeItemHolder(mInflater.inflate(R.layout.home_cyclerview_item, viewGroup, false),mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The data list has no entry for the header, so position 5 binds datas.get(4).
        if (i == 0) {
            ((TypeViewHolder) viewHolder).bindHolder(new HomeHeaderBean(0, ""));
        } else {
            ((TypeViewHolder) viewHolder).bindHolder(datas.get(i - 1));
        }
    }

    // view type 0 is the header, every other position is a list item
    @Override
    public int getItemViewType(int position) {
        // Because each position has its own type, a holder is never reused for a different
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        // One more than the data size for the header, so an empty list still shows the header.
        return datas.size()+1;
    }
}
