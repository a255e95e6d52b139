/*
 * Empty model for the main screen; it declares no fields or methods.
 */
package com.dranemex.hbggfw.mvpview.main.mvp;

public class MainModel {
}
