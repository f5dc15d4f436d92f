/*
 * Lets the user pick Chinese or Italian by tapping one of two icons. The choice is saved through
 * LocaleHelper and the language is reapplied. It then sets the first-run preference to false and
 * opens the main screen.
 */
package com.pelsarix.cinitalia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.soltetro.protocol.CNGetLanguageListPageData;
import cn.soltetro.utils.PrefUtils;

import com.pelsarix.cinitalia.locale.LocaleHelper;

public class SelectLanguageActivity extends BaseAppCmpatActivity {

    private ImageView chineseIcon;
    private ImageView italianIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_language);

        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.select_lanuage_chinese_iv).setOnClickListener(this);
        findViewById(R.id.select_lanuage_italian_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two language icons produce data. Any other clicked view leaves it null, and
        // applyLanguage then does nothing.
        CNGetLanguageListPageData data = null;
        switch (v.getId()) {
            case R.id.select_lanuage_chinese_iv:
                data = new CNGetLanguageListPageData();
                // Chinese is stored with id 2 and Italian with id 1, each together with its
                // display name.
                data.setLan_id("2");
                data.setLan_name("中文");
                break;
            case R.id.select_lanuage_italian_iv:
                data = new CNGetLanguageListPageData();
                data.setLan_id("1");
                data.setLan_name("Italiano");
                break;
        }
        applyLanguage(data);
    }

    private void applyLanguage(CNGetLanguageListPageData data) {
        if (data != null) {
            LocaleHelper.saveLanguageName(SelectLanguageActivity.this, data.getLan_name());
            LocaleHelper.saveLanguageId(SelectLanguageActivity.this, data.getLan_id());
            // The language is reapplied on this activity only after both preferences have been
            // written.
            this.initLanguage();
            PrefUtils.putBoolean(this, Welcome.getFirstRunKey(), false);

            Navigator.openMain((Context) this);
            Navigator.close(this);
        }
    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }
}
