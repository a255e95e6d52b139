/*
 * Fetches the day's notices and turns the response into HomeItemBean rows. postTodayNotice posts
 * the request and leaves the result to the given callback. handleTodayNotice maps each returned
 * entry to a row and appends the rows to the adapter.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import android.text.TextUtils;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.beans.BaseBean;
import com.dranemex.hbggfw.beans.responsebeans.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeModel {

    public void postTodayNotice(ProgressDialogCallBack progressDialogCallBack){
        // Asks for page 1 with nine entries per page; the response is handed to the callback as a
        // String.
        EasyHttp.post("mobile/api/getJrjy")
                .params("currentPage","1")
                .params("pageSize","9")
                .execute(progressDialogCallBack);
    }

    public void handleTodayNotice(HomeBean bean, HomeRecylerAdapter adapter){
        // Any status other than 200 adds nothing and leaves the adapter untouched.
        if(bean.getStatus()==200){
            List<BaseBean> datas = new ArrayList<>();
            for(int i=0;i<bean.getData().size();i++){
                HomeItemBean homeItemBean = new HomeItemBean();
                homeItemBean.setType(1);
                homeItemBean.setBtext(bean.getData().get(i).getBulletinName());
                // Type "1" and "2" map to the two category labels; any other type leaves the label
                // null, so HomeItemHolder builds no detail URL for that row.
                if(bean.getData().get(i).getType().equals("1")) {
                    homeItemBean.setBtype("建设工程");
                }else if(bean.getData().get(i).getType().equals("2")){
                    homeItemBean.setBtype("政府采购");
                }
                // issue time is "yyyyMMdd..."; shown as yyyy-MM-dd
                if(!TextUtils.isEmpty(bean.getData().get(i).getBulletinIssuetime())
                        &&bean.getData().get(i).getBulletinIssuetime().length()>8){
                    // Digits 0–3 are the year, 4–5 the month and 6–7 the day. A value of exactly
                    // eight characters fails the length check and leaves the date null.
                    String YY=bean.getData().get(i).getBulletinIssuetime().substring(0,4);
                    String MM=bean.getData().get(i).getBulletinIssuetime().substring(4,6);
                    String DD=bean.getData().get(i).getBulletinIssuetime().substring(6,8);
                    homeItemBean.setBtime(YY+"-"+MM+"-"+DD);
                }
                homeItemBean.setGuid(bean.getData().get(i).getGuid());
                datas.add(homeItemBean);
            }
            // Rows are appended, not replaced, so a second call adds the same notices again after
            // the first set.
            adapter.addDatas(datas);
        }
    }
}
