/*
 * Shows one stored exception record: onCreate reads the name, time and content extras that the
 * exception list puts into the launching Intent. It writes them into two text views and an
 * editable content field.
 */
package com.pelsarix.cinitalia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 
 * <p>Title: 异常详情Activity, 显示异常名称/时间/内容</p>
 *
 */
public class AllExcDetailActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.excinfo);
		TextView name = (TextView) this.findViewById(R.id.exc_name);
		TextView time = (TextView) this.findViewById(R.id.exc_time);
		EditText content = (EditText) this.findViewById(R.id.exc_content);
		
		Bundle bundle = this.getIntent().getExtras();
		// Without extras, the views keep their layout defaults.
		if(bundle != null){
			String c_name = bundle.getString("name");
			String c_time = bundle.getString("time");
			String c_content = bundle.getString("content");
			
			name.setText(c_name);
			time.setText(c_time);
			content.setText(c_content);
		}
	}	
}
