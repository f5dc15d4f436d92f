package cn.soltetro.protocol;

import java.util.ArrayList;

/**
 * A list the player plays: its items, the index playing, and in {@link #type} the play type
 * (1 live radio, 2 album chapters, 3 downloaded audio, 4 recordings, 5 radio programmes).
 */
public class BaseListData extends GeneralBaseData {
    private static final long serialVersionUID = 1L;
    public static final int PLAY_TYPE_RADIO = 1;
    public static final int PLAY_TYPE_ALBUM = 2;
    public static final int PLAY_TYPE_AOD = 3;
    public static final int PLAY_TYPE_RECORD = 4;
    public static final int PLAY_TYPE_PROGRAM = 5;

    public ArrayList<GeneralBaseData> mList = new ArrayList<GeneralBaseData>();
    public int playIndex = 0;

    public BaseListData() {
        super();
    }

    /** The item at playIndex; null when the index is outside the list. */
    public GeneralBaseData getCurPlayData() {
        if (playIndex >= 0 && playIndex < mList.size()) {
            return mList.get(playIndex);
        }
        return null;
    }

    public int size() {
        return mList.size();
    }
}
