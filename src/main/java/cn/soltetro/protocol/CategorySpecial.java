package cn.soltetro.protocol;

/** A category list entry of kind topics (type 22); its fields are the common ones of GeneralBaseData. */
public class CategorySpecial extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
