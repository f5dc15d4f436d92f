package cn.soltetro.protocol;

import android.view.View;

import com.pelsarix.cinitalia.Navigator;

import org.json.JSONObject;

/** Item of the action kind subject_list (SubjectData): a subject, opened as its page of articles. */
public class SubjectData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            Navigator.openSubject(view.getContext(), id);
        }
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
