package cn.soltetro.protocol;

/** Live radios as a play list (play type 1). */
public class RadioListData extends BaseListData {
    private static final long serialVersionUID = 1L;

    public RadioListData() {
        super();
        type = PLAY_TYPE_RADIO;
    }

    /** A list holding the one radio, playing it. */
    public static RadioListData createListData(GeneralBaseData radio) {
        RadioListData list = new RadioListData();
        if (radio != null) {
            list.mList.add(radio);
        }
        list.playIndex = 0;
        return list;
    }
}
