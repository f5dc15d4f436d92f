package cn.soltetro.protocol;

/** A comment on a live broadcast, as a list item (CommonListAdapter.setLiveCommentList). */
public class CNLiveCommentPageData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
