/*
 * Empty marker interface; BaseActivity passes itself to presenters as one.
 */
package com.dranemex.hbggfw.base;

public interface BaseView {
}
