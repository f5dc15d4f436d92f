package cn.soltetro.utils;

/** A file of the app's own folders that the user can list and delete (recordings, downloads). */
public interface LocalFileItem {
    String getPath();

    String getName();

    void setIsDelete(boolean isDelete);

    boolean getIsDelete();

    /** Deletes the file from storage. */
    void delMySelf();
}
