/*
 * A list response with a generic element type. Status starts as an empty string and data as an
 * empty list, not null.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表返回：status、message、data
 */
public class ResponseBean<T> {

    private String status = "";
    private String message;
    /**
     * The element type T is chosen by whoever declares the ResponseBean.
     */
    private List<T> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
