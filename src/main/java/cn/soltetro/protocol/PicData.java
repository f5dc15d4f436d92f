package cn.soltetro.protocol;

/** A category list entry of kind picture (type 56); its fields are the common ones of GeneralBaseData. */
public class PicData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
