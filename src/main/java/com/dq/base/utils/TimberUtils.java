/*
 * Plants Timber trees that copy each log line to a file in the app's external "logs" directory,
 * together with the debug tree. Logging is turned on only when the log file already exists, so
 * creating that file is what enables it. FileTree pushes each log call into an RxJava Observable.
 * The write runs on the io scheduler, where each message opens the file in append mode, writes one
 * comma-separated line and closes the file again.
 */
package com.dq.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class TimberUtils {

    private static final String LOG_FILE_NAME = "dq.log";

    public static void setupLogPlan(Context context) {
        String logDirPath = context.getExternalFilesDir("logs").getAbsolutePath();
        File logFile = new File(logDirPath, LOG_FILE_NAME);
        // No file is created here; without an existing log file neither tree is planted, so
        // DebugTree output is off as well.
        if (logFile.exists()) {
            Timber.plant(new FileTree(logDirPath, LOG_FILE_NAME), new Timber.DebugTree());
        }
    }

    public static class FileTree extends Timber.Tree {
        private static final String SEPARATOR = ",";
        private final String mFileName;
        private final String mFilePath;
        /**
         * DATE_FORMAT is shared by every FileTree; within one tree it is only used from the
         * doOnNext chain, which handles one message at a time. Its locale is fixed when the class
         * is loaded.
         */
        @SuppressLint("ConstantLocale")
        private static final SimpleDateFormat DATE_FORMAT =
                new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.getDefault());

        /**
         * mWriter is only used inside the doOnNext chain, which handles one message at a time.
         */
        private BufferedWriter mWriter;
        private ObservableEmitter<LogMsgBean> mEmitter;

        public FileTree(String filePath, String fileName) {
            mFilePath = filePath;
            mFileName = fileName;
            // mEmitter is assigned during subscription, before the constructor returns, and is
            // serialized so several threads may log at once.
            Observable.<LogMsgBean>create(emitter -> mEmitter = emitter.serialize())
                    .observeOn(Schedulers.io()).subscribeOn(Schedulers.trampoline())
                    .doOnNext(msgBean -> {
                        // Runs on an io-scheduler worker because of observeOn, so the thread that
                        // logs never waits on disk I/O.
                        preparedWriter();
                        if (mWriter != null) {
                            doWrite(msgBean);
                        }
                    }).subscribe();
        }

        /**
         * Holds the arguments of one Timber call as it passes from log() to the io thread.
         */
        public static class LogMsgBean {
            final int priority;
            final String tag;
            final String message;
            final Throwable throwable;

            public LogMsgBean(int priority, String tag, String message, Throwable throwable) {
                this.priority = priority;
                this.tag = tag;
                this.message = message;
                this.throwable = throwable;
            }
        }

        private void preparedWriter() {
            if (mWriter == null) {
                try {
                    // The true flag opens the file in append mode, so lines from earlier messages
                    // and earlier runs are kept.
                    mWriter = new BufferedWriter(new FileWriter(new File(mFilePath, mFileName), true));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The writer is closed and nulled after every line, so each message reopens the file, then
         * writes, flushes and closes it. A failed open leaves mWriter null and the message is skipped.
         */
        private void doWrite(@NonNull LogMsgBean data) {
            try {
                mWriter.write(produceLogInfo(data.priority, data.tag, data.message, data.throwable));
                mWriter.newLine();
                mWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    mWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    mWriter = null;
                }
            }
        }

        /**
         * Gives a line of the form timestamp,LEVEL/tag,message; a null tag becomes empty.
         */
        private String produceLogInfo(int priority, String tag, String msg, Throwable tr) {
            StringBuilder builder = new StringBuilder();
            builder.append(DATE_FORMAT.format(new Date(System.currentTimeMillis())));
            builder.append(SEPARATOR).append(getLogLevel(priority)).append("/");
            builder.append(tag == null ? "" : tag).append(SEPARATOR).append(msg);
            return builder.toString();
        }

        /**
         * Maps android.util.Log priority constants to their names; any other value gives
         * "unknown".
         */
        private String getLogLevel(int priority) {
            String level = "unknown";
            switch (priority) {
                case Log.VERBOSE:
                    level = "VERBOSE";
                    break;
                case Log.DEBUG:
                    level = "DEBUG";
                    break;
                case Log.INFO:
                    level = "INFO";
                    break;
                case Log.WARN:
                    level = "WARN";
                    break;
                case Log.ERROR:
                    level = "ERROR";
                    break;
                case Log.ASSERT:
                    level = "ASSERT";
                    break;
            }
            return level;
        }

        @Override
        public void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
            // mEmitter was set during construction; it is serialized, so onNext may be called from
            // any logging thread.
            mEmitter.onNext(new LogMsgBean(priority, tag, message, t));
        }
    }

}
