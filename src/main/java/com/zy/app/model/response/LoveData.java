/*
 * ColumnData with an added isSelected flag, rebuilt from a parcel by ColumnData's reader.
 */
package com.zy.app.model.response;

import android.os.Parcel;

public class LoveData extends ColumnData {

    public boolean isSelected;

    public LoveData(Parcel in) {
        super(in);
    }
}
