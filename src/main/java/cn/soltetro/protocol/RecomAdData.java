package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A feed row holding one or more cells (contentList); {@link #type} is the row kind and so the
 * row layout. pos is the row's place in its section (0 first row, 1 a later one) and index the
 * item's place in a ranked section.
 */
public class RecomAdData extends RecomBaseData {
    private static final long serialVersionUID = 1L;
    public ArrayList<ContentBaseData> contentList = new ArrayList<ContentBaseData>();
    public int pos = 0;
    public int index = 0;
    /** Whether the row shows an arrow at its end. */
    public boolean hasArr = false;
    /** Whether the row draws a divider above itself. */
    public boolean hasDivid_top = false;

    public RecomAdData() {
        type = 5;
    }

    /** Reads the cells of a section ("content" array of getRecommendTriple). */
    public void parse(JSONArray array) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = JsonUtils.getObject(array, i);
                if (obj != null) {
                    Content content = new Content();
                    content.parse(obj);
                    contentList.add(content);
                }
            }
        }
    }

    /** The style of the item the row shows (its first cell's), 0 without one. */
    @Override
    public int getStyleType() {
        if (!contentList.isEmpty() && contentList.get(0) instanceof ContentGeneralBaseData) {
            GeneralBaseData data = ((ContentGeneralBaseData) contentList.get(0)).data;
            if (data != null) {
                return data.getStyleType();
            }
        }
        return styleType;
    }

    /** The row kind for an item style: styles 0, 12, 22 and 31 a one-line row (6), others 7. */
    public int getLayoutType(int styleType) {
        if (styleType == 0 || styleType == 12 || styleType == 22 || styleType == 31) {
            return 6;
        }
        return 7;
    }

    /**
     * The kind of the row that starts at item index of a section of size items shown columns per
     * row: base for the first row, base + 1 for the rows after it.
     */
    public int getPosType(int base, int index, int size, int columns) {
        if (columns <= 0 || index < columns) {
            return base;
        }
        return base + 1;
    }

    /** Marks each cell with the row kind, which picks how the cell is drawn. */
    public void initContentTypes() {
        for (ContentBaseData content : contentList) {
            content.contentType = type;
        }
    }
}
