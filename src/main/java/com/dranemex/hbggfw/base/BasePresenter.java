/*
 * Holds one view reference, set by attachView and cleared by detachView. getView returns null
 * after detaching, so callers must check for null.
 */
package com.dranemex.hbggfw.base;

public class BasePresenter<V extends BaseView> {

    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    /**
     * @return 当前绑定的View，解绑后为null
     */
    public V getView() {
        return mView;
    }
}
