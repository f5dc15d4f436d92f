package cn.soltetro.protocol;

/** A selected news item, as a list item (CommonListAdapter.setSelectedNewsList). */
public class CNGetSelectedNewsListPageData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
