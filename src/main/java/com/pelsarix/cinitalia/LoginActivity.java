/*
 * Shows the login screen by placing a LoginFragment in layout_content, and forwards activity
 * results it receives to that fragment.
 */
package com.pelsarix.cinitalia;

import android.content.Intent;
import android.os.Bundle;

import com.pelsarix.cinitalia.fragment.BaseFragment;
import com.pelsarix.cinitalia.fragment.LoginFragment;

public class LoginActivity extends BaseAppCmpatActivity {

	
	private BaseFragment fragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initTitle();
		if(fragment == null) {
			fragment = new LoginFragment();
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();
	}

	
	@Override
	public boolean isFullSrceen() {
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results delivered to this activity are handed on to the held fragment, but only when it
		// is a LoginFragment.
		if(fragment != null && fragment instanceof LoginFragment) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
}
