/*
 * Writes Android log lines only when Tool.isDebug() is true, all under one shared log tag.
 * Single-argument methods take a location tag from the caller's stack frame into the shared field
 * mTag and are synchronized so it is not overwritten between building and printing; two-argument
 * methods take the location text from the caller. timer measures the gap between successive calls
 * through lastTime.
 */
package com.bravotra.common.tools;

import android.util.Log;

import com.bravotra.common.Tool;

/**
 * 日志打印类
 */
public final class LogTool {
    /**
     * Static, so a tag set through tag() changes the Android log tag for every later message from
     * all callers.
     */
    private static String AndroidToolsTAG = "LogTool";
    private static volatile LogTool instance;
    private static final Object lock = new Object();
    private String mTag ;

    //记录时间差的

    private long lastTime;

    public static LogTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LogTool();
                }
            }
        }
        return instance;
    }

    /**
     * 产生一个TAG,方法名(代码位置)
     * 可查看直接查看对应行信息
     */
    private void generateTag() {
        // Index 2 skips generateTag and the logging method that called it, so the frame is the
        // code that called i, d, v, e, w or timer(String); calling generateTag through a deeper
        // path would pick the wrong frame.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String tag = caller.getClassName();
        tag = tag.substring(tag.lastIndexOf(".") + 1);
        tag = String.format("%s.%s(%d)", tag, caller.getMethodName(), caller.getLineNumber());
        mTag = tag;
    }

    public LogTool tag(String tag) {
        AndroidToolsTAG = tag;
        return this;
    }

    public synchronized void i(String msg) {
        if (Tool.isDebug()) {
            generateTag();
            Log.i(AndroidToolsTAG, "{" + Thread.currentThread().getName() + "}[" + mTag + ":] => " + msg);
        }
    }

    public void i(String tag, String msg) {
        if (Tool.isDebug()) {
            Log.i(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg);
        }
    }

    public void i(String tag, String msg, Throwable tr) {
        if (Tool.isDebug()) {
            Log.i(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg, tr);
        }
    }

    public synchronized void d(String msg) {
        if (Tool.isDebug()) {
            generateTag();
            Log.d(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + mTag + ":] => " + msg);
        }
    }

    public void d(String tag, String msg) {
        if (Tool.isDebug()) {
            Log.d(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg);
        }
    }

    public void d(String tag, String msg, Throwable tr) {
        if (Tool.isDebug()) {
            Log.d(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg, tr);
        }
    }

    public synchronized void v(String msg) {
        if (Tool.isDebug()) {
            generateTag();
            Log.v(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + mTag + ":] => " + msg);
        }
    }

    public void v(String tag, String msg) {
        if (Tool.isDebug()) {
            Log.v(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg);
        }
    }


    public synchronized void e(String msg) {
        if (Tool.isDebug()) {
            generateTag();
            Log.e(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + mTag + ":] => " + msg);
        }
    }

    public void e(String tag, String msg) {
        if (Tool.isDebug()) {
            Log.e(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg);
        }
    }

    public void e(String tag, String msg, Throwable tr) {
        if (Tool.isDebug()) {
            Log.e(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg, tr);
        }
    }

    public synchronized void w(String msg) {
        if (Tool.isDebug()) {
            generateTag();
            Log.w(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + mTag + ":] => " + msg);
        }
    }

    public void w(String tag, String msg) {
        if (Tool.isDebug()) {
            Log.w(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg);
        }
    }


    /**
     * Prints to standard error through printStackTrace instead of Log, and only when
     * Tool.isDebug() is true.
     */
    public void stack(Throwable tr) {
        if (Tool.isDebug()) {
            tr.printStackTrace();
        }
    }

    /**
     * Synchronized for the same reason as the single-argument log methods: mTag is read right
     * after generateTag fills it.
     */
    public synchronized void timer(String tag){
        generateTag();
        timer(mTag,tag);
    }

    public void timer(String tag,String msg){
        if (Tool.isDebug()){
            long time = System.currentTimeMillis();
            // lastTime starts at 0, so the first call only records a timestamp; after calls at
            // 1000 ms and 1250 ms the second prints cost time:250ms. The gap counts from the
            // previous timer call on any thread and with any tag.
            if (lastTime != 0){
                Log.d(AndroidToolsTAG, "{Thread:" + Thread.currentThread().getName() + "}[tag=>" + tag + ":] => " + msg+ "  ^_^! cost time:"+(time-lastTime)+"ms");
            }
            lastTime = time;
        }
    }

}
