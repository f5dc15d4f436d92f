package com.pelsarix.cinitalia.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import cn.soltetro.protocol.GeneralBaseData;

/** Rows of tomorrow's programme schedule (nothing on air yet). */
public class TomorrowProgramAdapter extends TodayProgramAdapter {
    public TomorrowProgramAdapter(Context context, ArrayList<GeneralBaseData> programs, Fragment fragment) {
        super(context, programs, fragment);
    }
}
