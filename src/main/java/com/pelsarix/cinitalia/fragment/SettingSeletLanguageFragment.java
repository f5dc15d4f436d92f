/*
 * Lists the languages returned by CNGetLanguageListPage in a pull-to-refresh list and marks the
 * one whose id matches the id saved in LocaleHelper. loadData and each pull call
 * requestLanguageList, which makes a fresh request object bound to handler. That handler stops the
 * spinner and, on success or unchanged data, passes the request's datas to LanguageAdapter.
 * Tapping the current language only closes the screen. Tapping another saves its name and id,
 * closes the screen and restarts home with the new locale.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.CNGetLanguageListPage;
import cn.soltetro.protocol.CNGetLanguageListPageData;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import java.util.ArrayList;

public class SettingSeletLanguageFragment extends BaseInitFragment implements SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private LanguageAdapter adapter;
    private CNGetLanguageListPage languageListPage;

    @Override
    public void initViews(){
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull must travel down_pull_distance pixels before onRefresh fires.
        refreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.down_pull_distance));
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setOnRefreshListener(this);

        listView = (ListView) rootView.findViewById(R.id.listView);
        adapter = new LanguageAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick( View v ) {
        super.onClick(v);
    }

    @Override
    public void loadData() {
        requestLanguageList();
    }

    /**
     * Success and unchanged data are handled the same way. Failure only stops the spinner, so the
     * rows already shown stay on screen.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case CNGetLanguageListPage.MSG_WHAT_OK:
                case CNGetLanguageListPage.MSG_WHAT_DATA_NOT_CHANGE:
                    refreshLayout.setRefreshing(false);
                    if( adapter != null ){
                        // Reads datas from languageListPage, the request most recently created by
                        // requestLanguageList.
                        adapter.setItems(languageListPage.datas);
                    }
                    break;
                case CNGetLanguageListPage.MSG_WHAT_FAIL:
                    refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void requestLanguageList(){
        // A new request object is made on every call, replacing the field that the handler reads
        // datas from.
        languageListPage = new CNGetLanguageListPage(handler);
        languageListPage.refresh("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rec;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach( context );

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onRefresh() {
        requestLanguageList();
    }

    private class LanguageAdapter extends BaseAdapter{
        /**
         * Starts empty, so getCount is 0 and the list shows nothing until the first response
         * arrives.
         */
        ArrayList<CNGetLanguageListPageData> items = new ArrayList<CNGetLanguageListPageData>();

        @Override
        public Object getItem(int position) {
            return getLanguageAt(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public CNGetLanguageListPageData getLanguageAt(int position){
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. This is acceptable while hasStableIds stays false,
            // BaseAdapter's default.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. The click listener is replaced on every bind, so a reused
            // row never keeps another language's action.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_setting_languages, parent, false);
            }

            ImageView ivChecked = (ImageView)convertView.findViewById(R.id.iv_checked);
            TextView tvLanguage = (TextView)convertView.findViewById(R.id.tv_title);

            final CNGetLanguageListPageData language = getLanguageAt( position );

            // Assumes each language has a non-null id; the match decides both the checkmark and
            // which click action the row gets.
            if(language.getLan_id().equals(LocaleHelper.getLanguageId(convertView.getContext()))){
                ivChecked.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Navigator.finishActivity(getActivity());
                    }
                });
            }else{
                ivChecked.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // language is final, so the listener acts on this row's record even after
                        // the view is recycled.
                        LocaleHelper.saveLanguageName(v.getContext(), language.getLan_name());//切换语言
                        LocaleHelper.saveLanguageId(v.getContext(), language.getLan_id());
                        Navigator.finishActivity(getActivity());
                        Navigator.restartHome(v.getContext(), LocaleHelper.getLocale(v.getContext()));//重启主页
                    }
                });
            }

            tvLanguage.setText(language.getLan_name());


            return convertView;
        }

        /**
         * Keeps the given list itself rather than a copy, then redraws the list.
         */
        public void setItems( ArrayList<CNGetLanguageListPageData> list ) {
            items = list;
            notifyDataSetChanged();
        }
    }
}
