/*
 * Records each uncaught exception by appending the thread name and stack trace to crash.log in the
 * app's files directory, then passes the same thread and exception to whatever default handler was
 * set before a() ran, if any. Calling a() twice chains two collectors, so each crash is written
 * twice.
 */
package com.callelia.ex;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 崩溃收集：记下未捕获的异常，再交给原来的处理器
 */
public class ExCollector implements Thread.UncaughtExceptionHandler {
    private final File logFile;
    private final Thread.UncaughtExceptionHandler previous;

    private ExCollector(File logFile, Thread.UncaughtExceptionHandler previous) {
        this.logFile = logFile;
        this.previous = previous;
    }

    public static void a(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new ExCollector(new File(context.getFilesDir(), "crash.log"),
                Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(logFile, true));
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.e("quick", "ExCollector write erro" + e.toString());
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
