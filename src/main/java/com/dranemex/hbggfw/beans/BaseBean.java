/*
 * Declares one method exposing an int type code per bean.
 */
package com.dranemex.hbggfw.beans;

public interface BaseBean {
    int getType();
}
