/*
 * Shows the saved search history as a list and runs searches typed on the keyboard or picked from
 * a history row. Each search opens the result screen, records the text in the SearchHistory
 * singleton, then reloads the list. refreshHistory is the one place that copies history into
 * HistoryAdapter and shows or hides the clear footer. The footer clears all history, each row's
 * delete icon removes one entry, and the singleton is released when this screen is destroyed.
 */
package com.pelsarix.cinitalia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsarix.cinitalia.history.SearchHistory;

import java.util.ArrayList;

/**
 * 搜索activity
 */
public class SearchActivity extends BaseAppCmpatActivity {

    private ListView listView;
    private HistoryAdapter historyAdapter;
    private EditText searchEdit;
    private TextView clearHistoryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        initViews();

        handleIntent();
    }

    private void initViews() {
        findViewById(R.id.tv_search).setOnClickListener(this);

        listView = (ListView)findViewById(R.id.listView);
        // The clear-history footer is added before setAdapter, the order that older ListView
        // versions require for footer views.
        listView.addFooterView(createFooterView());
        historyAdapter = new HistoryAdapter();
        listView.setAdapter(historyAdapter);

        searchEdit = (EditText)findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = textView.getText().toString();
                    performSearch(text);
                }
                return false;
            }
        });

        // Fills the list from saved history right away. historyAdapter and clearHistoryView
        // already exist at this point, so the null guard in refreshHistory passes.
        refreshHistory();
    }

    private View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_search_his_clear, null);
        clearHistoryView = (TextView)footerView.findViewById(R.id.textView);
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchHistory.getInstance().clear();
                refreshHistory();
            }
        });
        return footerView;
    }

    private void refreshHistory() {
        if (historyAdapter != null) {
            historyAdapter.updateData(SearchHistory.getInstance().getHistory());
            // The clear footer is hidden when the history is empty, for example after the footer
            // itself clears everything. It appears again once a search adds an entry.
            clearHistoryView.setVisibility(historyAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The tv_search view closes this screen rather than running a search.
            case R.id.tv_search:
                Navigator.close(this);
                break;
            default:
                break;
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {

        }
    }

    private void performSearch(String text) {
        // Empty or null text is ignored, so a blank submission neither opens results nor enters
        // the history.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Navigator.openSearchResult(this, text);

        // The list is reloaded after adding, so the new entry is already present when this screen
        // is shown again.
        SearchHistory.getInstance().add(text);

        refreshHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the SearchHistory singleton together with this screen.
        SearchHistory.release();
    }

    private class HistoryAdapter extends BaseAdapter {
        /**
         * Holds the very list passed to updateData, which is replaced as a whole on every refresh.
         */
        private ArrayList<String> items = new ArrayList<String>();

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public String getItemText(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they change whenever the list changes.
            return position;
        }

        /**
         * Rows are recycled, so both click listeners are set again on every bind to capture the
         * current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_his, parent, false);
            }
            TextView textView = (TextView)convertView.findViewById(R.id.textView);
            textView.setText(getItemText(position));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performSearch(getItemText(position));
                }
            });

            View deleteView = convertView.findViewById(R.id.iv_delete);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal is by the row's text, not by its position, so it depends on
                    // SearchHistory matching that string.
                    SearchHistory.getInstance().remove(getItemText(position));
                    refreshHistory();
                }
            });

            return convertView;
        }

        public void updateData(ArrayList<String> newItems) {
            items = newItems;
            notifyDataSetChanged();
        }
    }
}
