/*
 * Base holder for the home list, letting the adapter bind any row by passing a BaseBean. The
 * header and item holders each check the bean's type and ignore others.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranemex.hbggfw.beans.BaseBean;

public abstract class TypeViewHolder extends RecyclerView.ViewHolder {

    public TypeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(BaseBean bean);
}
