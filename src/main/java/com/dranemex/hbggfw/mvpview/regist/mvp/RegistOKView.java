/*
 * Callbacks through which the second screen's presenter delivers parsed SMS and registration
 * replies.
 */
package com.dranemex.hbggfw.mvpview.regist.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.RegistBean;
import com.dranemex.hbggfw.beans.responsebeans.SmsBean;

public interface RegistOKView extends BaseView{
    void onSms(SmsBean bean);
    void onRegist(RegistBean bean);
}
