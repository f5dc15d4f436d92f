package cn.soltetro.protocol;

/** A category list entry of kind programme schedule (type 23); its fields are the common ones of GeneralBaseData. */
public class CategorySchedule extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
}
