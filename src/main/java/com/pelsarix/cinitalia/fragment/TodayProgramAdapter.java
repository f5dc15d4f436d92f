package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.ProgramData;
import cn.soltetro.protocol.RadioDetailsPageData;
import cn.soltetro.utils.CommUtils;

/**
 * Rows of one day's programme schedule (time span and name); on today's list the programme on
 * air now is set in bold.
 */
public class TodayProgramAdapter extends BaseAdapter {
    protected final Context context;
    protected final Fragment fragment;
    protected ArrayList<GeneralBaseData> programs = new ArrayList<GeneralBaseData>();
    protected int day;
    protected RadioDetailsPageData current;

    public TodayProgramAdapter(Context context, ArrayList<GeneralBaseData> programs, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        if (programs != null) {
            this.programs = programs;
        }
    }

    /** The programmes of day (0 today, 1 tomorrow). */
    public void setData(ArrayList<GeneralBaseData> programs, int day) {
        this.programs = programs == null ? new ArrayList<GeneralBaseData>() : programs;
        this.day = day;
    }

    /** The radio (with its schedule) that plays. */
    public void setCurrent(RadioDetailsPageData current) {
        this.current = current;
    }

    @Override
    public int getCount() {
        return programs.size();
    }

    @Override
    public Object getItem(int position) {
        return programs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        GeneralBaseData item = programs.get(position);
        TextView time = (TextView) convertView.findViewById(android.R.id.text1);
        TextView name = (TextView) convertView.findViewById(android.R.id.text2);
        if (item instanceof ProgramData) {
            time.setText(((ProgramData) item).start_time + " - " + ((ProgramData) item).end_time);
        }
        name.setText(item.name);
        boolean onAir = day == 0 && current != null && position == CommUtils.getPlayingIndex(programs);
        name.setTypeface(null, onAir ? Typeface.BOLD : Typeface.NORMAL);
        return convertView;
    }
}
