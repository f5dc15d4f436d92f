package cn.soltetro.protocol;

/** A feed cell that shows a list item the server sent (an article, album, radio ...). */
public class ContentGeneralBaseData extends ContentBaseData {
    private static final long serialVersionUID = 1L;
    public GeneralBaseData data;
}
