package cn.soltetro.protocol;

import org.json.JSONObject;

/** Item of the action kinds recommend and special_list: a section of recommendations (CategoryRecommend). */
public class CategoryRecommend extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    /** The section the recommendation names (rtp, rid), titled with its name. */
    public UpRecommendTripleData triple = new UpRecommendTripleData();

    @Override
    public void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            super.parse(jsonObject);
            triple.parse(jsonObject);
            triple.name = getTitle();
        }
    }

    @Override
    public String getKey() {
        return id + "_" + url + "_" + name;
    }
}
