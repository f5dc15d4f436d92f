package cn.soltetro.protocol;

/** A category list entry of kind star DJs (type 21); its fields are the common ones of GeneralBaseData. */
public class CategoryStarDJ extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
