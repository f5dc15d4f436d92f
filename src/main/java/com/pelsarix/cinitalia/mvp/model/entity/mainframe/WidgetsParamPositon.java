/*
 * Serializable wrapper for a single int position, which defaults to 0 when unset.
 */
package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;

public class WidgetsParamPositon implements Serializable {
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
