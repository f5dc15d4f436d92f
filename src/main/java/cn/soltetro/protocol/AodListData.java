package cn.soltetro.protocol;

import java.util.List;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.FileUtils;

/** Downloaded audio files of one folder, as a play list (play type 3). */
public class AodListData extends BaseListData {
    private static final long serialVersionUID = 1L;
    public String djName = "";

    public AodListData() {
        super();
        type = PLAY_TYPE_AOD;
    }

    /** The files of a folder listing as a play list (folders and the back entry left out). */
    public static AodListData convertListData(List<FileUtils.FileData> files) {
        return convertListData(files, "");
    }

    /** The same, each item showing the picture logo. */
    public static AodListData convertListData(List<FileUtils.FileData> files, String logo) {
        AodListData list = new AodListData();
        if (files != null) {
            for (FileUtils.FileData file : files) {
                if (file.isPath || file.isBackPath) {
                    continue;
                }
                AodData aod = new AodData();
                aod.id = file.filePath;
                aod.url = file.filePath;
                aod.fileName = file.fileName;
                aod.name = CommUtils.formatFileName(file.fileName);
                aod.length = file.length;
                aod.logo = logo == null ? "" : logo;
                list.mList.add(aod);
            }
        }
        return list;
    }
}
