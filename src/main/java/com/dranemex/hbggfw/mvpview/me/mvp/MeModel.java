/*
 * Model for the personal page, holding no state and no behaviour.
 */
package com.dranemex.hbggfw.mvpview.me.mvp;

public class MeModel {

    public MeModel() {
    }
}
