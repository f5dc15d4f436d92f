package cn.soltetro.protocol;

/** A category list entry of kind text (type 57); its fields are the common ones of GeneralBaseData. */
public class WordData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
