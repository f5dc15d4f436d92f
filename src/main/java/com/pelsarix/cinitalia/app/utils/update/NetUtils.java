/*
 * Downloads a file over HTTP to a local path and skips the download when the saved copy still
 * matches the server's size and Last-Modified time. getHttpDataUseCache reads the response headers
 * and compares them with the saved file and with a sidecar file that holds the last stored
 * modification time. It then either reports a cache hit, or streams the body to a .tmp file and
 * renames that file over the target. Progress and outcome go to an optional Handler through
 * SendMessageEx using the message codes declared at the top, and the int result tells the caller
 * whether the file is usable.
 */
package com.pelsarix.cinitalia.app.utils.update;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bravotra.common.Tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络相关处理类
 */
public class NetUtils {

    /**
     * These values are placed in Message.what for the handler; this class never sends
     * CANCEL_DOWNLOAD itself.
     */
    public static final int CANCEL_DOWNLOAD = 9;
    public static final int DOWNLOAD_FAILED = 10;
    public static final int UPDATA_PROCESS = 11;
    public static final int UPDATA_PROCESS_SUCCESS = 12;
    public static final int ALREADY_DOWNLOAD = 13;

    /**
     * 在线获取新版本，ret = 1/2 可以使用
     * @param serverPath
     * @param savePath
     * @return int:
     *         1  表示下载成功
     *         2  表示使用保存的版本
     *         0  表示出错
     */
    public static int getHttpDataUseCache(String serverPath, String savePath)
    {
        // With a null handler no progress or result messages are sent, so only the return value
        // reports the outcome.
        return getHttpDataUseCache(serverPath, savePath, null);
    }
    /**
     * 在线获取新版本，ret = 1/2 可以使用
     * @param serverPath
     * @param savePath
     * @return int:
     *         1  表示下载成功
     *         2  表示使用保存的版本
     *         0  表示出错
     */
    public static int getHttpDataUseCache(String serverPath, String savePath,
                                          Handler mDownloadHandler)
    {
        int ret = 0;
        Tool.log().d("getHttpDataUseCache start serverUrl: " + serverPath + " savePath: " + savePath);
        // A null or empty server path returns 0 without opening a connection or notifying the
        // handler.
        if(TextUtils.isEmpty(serverPath))
        {
            return ret;
        }
        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        try
        {
            long fileLength = 0;
            long contentLength = 0;
            long lastModified = 0;
            String fileLastModified = "";
            // Data goes to savePath.tmp first so that a partial download never replaces the saved
            // file; savePath_lastModified stores the server timestamp of the saved copy.
            String savePathTemp = savePath + ".tmp";
            String saveLastModifiedPath = savePath + "_lastModified";

            URL url = new URL(serverPath);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);//允许输入流
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setInstanceFollowRedirects(true);

            // getResponseCode sends the request, and the length and time are read from that same
            // response; getContentLength gives -1 and getLastModified gives 0 when the header is
            // absent.
            int code =  connection.getResponseCode();
            contentLength = connection.getContentLength(); // 数据总长度
            lastModified = connection.getLastModified(); // 当前源文件的最后修改时间
            {
                File file = new File(savePath);
                if(file.exists())
                {
                    fileLength = file.length();
                }
                else
                {
                    // A missing target is created empty, and its length of 0 can never equal a
                    // positive content length, so the cache check then fails.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                file = new File(saveLastModifiedPath);
                if(file.exists())
                {//读取保存的最后修改时间
                    BufferedReader br = new BufferedReader(new FileReader(saveLastModifiedPath));
                    // Only the first line of the sidecar is read; it holds the decimal timestamp
                    // written after the last complete download.
                    fileLastModified = br.readLine();
                    br.close();
                }
            }
            Tool.log().d("getHttpDataUseCache contentLength: " + contentLength
                    + " lastModified: " + lastModified
                    + " fileLength: " + fileLength
                    + " fileLastModified: " + fileLastModified
                    + " url" + serverPath);
            // Any status other than 200 leaves ret at 0 and sends no handler message.
            if(code == 200)
            {//开始下载
                // A cache hit needs a positive length equal to the saved file's size and a
                // positive time whose decimal text equals the sidecar line. For example, a header
                // of 2048 bytes and time 123456 against a 2048-byte file with sidecar "123456"
                // gives ret 2.
                if(contentLength > 0 && contentLength == fileLength
                        && lastModified > 0 && (fileLastModified.equals("" + lastModified)))
                {
                    ret = 2;
                    Tool.log().d("getHttpDataUseCache use cache");
                    SendMessageEx(mDownloadHandler, ALREADY_DOWNLOAD, 0);
                }
                else
                {
                    is = connection.getInputStream();
                    boolean append = false;
                    // Because append is false, an old .tmp file is overwritten rather than
                    // extended; the same flag makes the sidecar write below overwrite as well.
                    fileOutputStream = new FileOutputStream(savePathTemp, append);
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    fileLength = 0;
                    Tool.log().d("getHttpDataUseCache down start");
                    while((length = is.read(buffer)) != -1)
                    {
                        if(length > 0)
                        {
                            fileLength += length;
                            fileOutputStream.write(buffer, 0, length);
                            // Reading stops as soon as the expected byte count arrives, and the
                            // success code is sent instead of a 100 percent progress message.
                            if(fileLength == contentLength)
                            {//下载完成，可以使用
                                SendMessageEx(mDownloadHandler, UPDATA_PROCESS_SUCCESS, 0);
                                break;
                            }
                            // The product is computed in long before the int cast, so large files
                            // do not overflow; 524288 of 1048576 bytes reports 50.
                            SendMessageEx(mDownloadHandler, UPDATA_PROCESS, (int)(fileLength * 100 / contentLength));
                        }
                    }
                    fileOutputStream.close();
                    // The file is kept only when the byte count reached exactly contentLength; a
                    // shorter stream leaves ret at 0 and the .tmp file in place.
                    if(contentLength == fileLength)
                    {
                        ret = 1;
                        //保存当前源文件的最后修改时间
                        File file = new File(saveLastModifiedPath);
                        if(!file.exists())
                        {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        // The timestamp is written before the rename, so the sidecar describes the
                        // file that is about to become savePath.
                        FileWriter fileWriter = new FileWriter(saveLastModifiedPath, append);
                        BufferedWriter bw = new BufferedWriter(fileWriter);
                        bw.write("" + lastModified);
                        bw.close();
                        fileWriter.close();

                        boolean valid = false;
                        //下载完成，可以使用
                        file = new File(savePathTemp);
                        // The rename result is only logged; ret is 1 in either case.
                        valid = file.renameTo(new File(savePath));
                        Tool.log().d("renameTo result: " + valid + " srcPath: " + savePathTemp + " desPath: " + savePath);

                        ret = 1;
                    }
                    is.close();
                }
            }
            connection.disconnect();
        }
        catch (Exception e)
        {
            // Reached from any exception thrown inside the try block; the handler gets
            // DOWNLOAD_FAILED, the open streams are closed, and ret keeps whatever value it held
            // before the failure.
            SendMessageEx(mDownloadHandler, DOWNLOAD_FAILED, 0);
            closeQuietly(fileOutputStream);
            closeQuietly(is);
            if(connection != null)
            {
                connection.disconnect();
            }
            Tool.log().e("error:" + e.getMessage());
        }
        Tool.log().d("getHttpDataUseCache end. ret: " + ret);
        return ret;
    }

    /**
     * Posts what and arg1 to the handler's thread; a null handler makes this a no-op, which is how
     * the two-argument overload stays silent.
     */
    public static void SendMessageEx(Handler mDownloadHandler, int what, int arg1) {
        if (mDownloadHandler != null) {
            Message msg = mDownloadHandler.obtainMessage();
            msg.what = what;
            msg.arg1 = arg1;
            mDownloadHandler.sendMessage(msg);
        }
    }

    /**
     * Errors from close are swallowed so that cleanup on the failure path cannot replace the
     * original exception that is logged.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
