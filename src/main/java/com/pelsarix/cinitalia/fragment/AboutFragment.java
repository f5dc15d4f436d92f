/*
 * An About screen that shows the app's version under a localized title, plus a hidden tap counter
 * on an image. initViews wires the tap listener and finds the version label. loadData reads the
 * package's versionName from the package manager and fills that label. Any failure in those
 * lookups is caught and printed, and the label keeps its layout text.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.pelsarix.cinitalia.AllExcListActivity;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

public class AboutFragment extends BaseInitFragment {
	
	TextView versionText;
	private int clickCount = 0;

	@Override
	public void initViews() {
		rootView.findViewById(R.id.about_iv_1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The counter is never reset. The eighth tap opens the debug screen (the crash-log list), and every
				// later tap opens it again.
				clickCount++;
				if (clickCount >= 8) {
					Navigator.openActivity(v.getContext(), AllExcListActivity.class);
				}
			}
		});
		versionText = (TextView) rootView.findViewById(R.id.tv_version0);
	}

	@Override
	public void loadData() {
		try {
			PackageInfo info = SolteTroApplication.getContext().getPackageManager()
					.getPackageInfo(SolteTroApplication.getContext().getPackageName(), 16384);
			String version = info.versionName;
			// For a versionName of 2.1 this shows the about_sub_title string, a full-width colon,
			// then "v2.1".
			versionText.setText(getResources().getString(R.string.about_sub_title) + "：v" + version);
			// The version text is already set at this point, so an exception from the metadata
			// lookup below is caught without affecting the label.
			ApplicationInfo appInfo = SolteTroApplication.getContext().getPackageManager()
					.getApplicationInfo(SolteTroApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
			String buildDate = (String) appInfo.metaData.get("BUILD_DATE");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_about;
	}

}
