/*
 * Base class for MVP fragments. Subclasses supply a layout id, a presenter and a setup hook.
 * onCreateView inflates the layout, binds views with ButterKnife, creates and attaches the
 * presenter, then calls initData. onDestroyView reverses the binding and detaches the presenter,
 * so a recreated view gets a new presenter.
 */
package com.dranemex.hbggfw.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Presenter
     */
    protected P mPresenter;

    /**
     * Set in onAttach. onCreateView falls back to the host activity if it is still null.
     */
    protected Context mContext;

    private Unbinder mUnbinder;

    protected abstract int getLayout();

    protected abstract P createPresenter();

    protected abstract void initData(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        if (mContext == null) {
            mContext = getActivity();
        }
        // Binding runs before initData, so the view fields that subclasses read there are already
        // filled.
        mUnbinder = ButterKnife.bind(this, view);
        // A presenter is created at most once per view lifetime. createPresenter may return null,
        // so attaching is guarded.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs last, after view binding and presenter attach.
        initData(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Clearing mPresenter makes the next onCreateView call createPresenter again.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
