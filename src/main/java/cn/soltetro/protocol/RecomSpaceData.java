package cn.soltetro.protocol;

/** A blank spacer row between feed rows (row kind 3). */
public class RecomSpaceData extends RecomBaseData {
    private static final long serialVersionUID = 1L;
    /** Height of the gap in dp. */
    public int height = 10;

    public RecomSpaceData() {
        type = 3;
        hasDivid = false;
    }

    public RecomSpaceData(int height) {
        this();
        this.height = height;
    }
}
