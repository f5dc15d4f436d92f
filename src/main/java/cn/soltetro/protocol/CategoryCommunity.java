package cn.soltetro.protocol;

/** A category list entry of kind community (type 37); its fields are the common ones of GeneralBaseData. */
public class CategoryCommunity extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
