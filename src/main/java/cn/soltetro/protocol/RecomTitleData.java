package cn.soltetro.protocol;

import android.view.View;

import cn.soltetro.utils.JsonUtils;

import org.json.JSONObject;

/**
 * The title row above a recommend section (row kind 1): its text, an optional "more" link
 * (shortcut) and, for picture sections, the content it stands for.
 */
public class RecomTitleData extends RecomBaseData {
    private static final long serialVersionUID = 1L;
    public String title = "";
    public ContentItem shortcut = new ContentItem();
    /** Whether the title shows its icon at the left. */
    public boolean left_drawalbe = true;
    public boolean under_line = false;
    public Content content = null;

    public RecomTitleData() {
        type = 1;
    }

    public void parse(JSONObject jsonObj) {
        if (jsonObj != null) {
            JSONObject jTitle = JsonUtils.getObject(jsonObj, "title");
            if (jTitle != null) {
                MoreTitle moreTitle = new MoreTitle();
                moreTitle.parse(jTitle);
                title = moreTitle.text;
                shortcut = moreTitle.shortcut;
            } else {
                title = JsonUtils.getString(jsonObj, "title");
            }
        }
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /** A tap on the title opens its "more" link, else the content it stands for. */
    @Override
    public void OnClick(View view) {
        if (shortcut.hasAction()) {
            shortcut.OnClick(view);
        } else if (content != null) {
            content.background.OnClick(view);
        }
    }
}
