/*
 * Hosts one list fragment chosen by the tag extra of the launching intent, and attaches it to
 * layout_content only if one was built.
 */
package com.pelsarix.cinitalia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.soltetro.protocol.UpRecommendTripleData;

import com.pelsarix.cinitalia.fragment.ArticleListFragment;
import com.pelsarix.cinitalia.fragment.BaseFragment;
import com.pelsarix.cinitalia.fragment.RecommendFragment;
import com.pelsarix.cinitalia.fragment.RecommendSpecialFragment;

import java.io.Serializable;

public class ListActivity extends BaseAppCmpatActivity {

	/**
	 * Key of the int extra that selects one of the TYPE_ constants below; a missing extra reads as
	 * -1, which matches none of them.
	 */
	public static final String EXTRA_TAG = "tag";
	public static final int TYPE_ARTICLE = 0;
	public static final int TYPE_RECOMMEND = 1;
	public static final int TYPE_RECOMMEND_SPECIAL = 2;
	
	private View contentLayout;
	private BaseFragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		contentLayout = findViewById(R.id.layout_content);
		createFragment();
		if(fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();
		}
	}

	@Override
	public boolean isFullSrceen() {
		return true;
	}
	
	private void createFragment() {
		
		Intent intent = getIntent();
		if (intent != null) {
			int tag = intent.getIntExtra(EXTRA_TAG, -1);
			// The payload under "data" is read for every type but only used by the two recommend
			// types.
			Serializable object = intent.getSerializableExtra("data");
			
			if(tag == TYPE_ARTICLE) {
				fragment = new ArticleListFragment();
			}else if(tag == TYPE_RECOMMEND) {
				// If the payload is absent or of another type, fragment stays null and onCreate
				// attaches nothing, which leaves the content area empty.
				if(object instanceof UpRecommendTripleData) {
					UpRecommendTripleData bean = (UpRecommendTripleData)object;
					fragment = new RecommendFragment();
					Bundle bundle = new Bundle();
					// The payload is passed on under the same "data" key in the fragment's
					// arguments.
					bundle.putSerializable("data", bean);
					fragment.setArguments(bundle);
				}
				
			}else  if(tag == TYPE_RECOMMEND_SPECIAL) {
				if(object instanceof UpRecommendTripleData) {
					UpRecommendTripleData bean = (UpRecommendTripleData)object;
					fragment = new RecommendSpecialFragment();
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", bean);
					fragment.setArguments(bundle);
				}
			}
		}
	}
	
}
