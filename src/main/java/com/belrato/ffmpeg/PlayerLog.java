/*
 * Wraps android.util.Log with an on/off switch and a minimum level, and prefixes each message with
 * the calling thread name, source file and line. Each level has one variant that logs under the
 * class name as tag and one that takes a tag. Every method checks logFlag first and then compares
 * logLevel with its own level. With logFlag false, as it starts, each method returns without
 * writing anything.
 */
package com.belrato.ffmpeg;

import android.util.Log;

public class PlayerLog {
    
    /**
     * Simple class name, used as the tag by the variants that take no tag.
     */
    private static final String TAG = PlayerLog.class.getSimpleName();
    /**
     * A message is written only when its level is at or above this; with the default DEBUG,
     * verbose calls are dropped and d, i, w and e pass.
     */
    public static int logLevel = Log.DEBUG;
    /**
     * Master switch checked before any level test or stack walk, so while it is false no method
     * inspects the stack.
     */
    private static boolean logFlag = false;
    
    /**
     * The caller location from getFunctionName is prefixed when found; otherwise msg.toString() is
     * logged alone.
     */
    public static void v(Object msg) {
        if (logFlag) {
            if (logLevel <= Log.VERBOSE) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.v(TAG, functionName + " - " + msg);
                } else {
                    Log.v(TAG, msg.toString());
                }
            }
        }
    }
    
    /**
     * Same pattern as v, at error level, which passes under any standard logLevel up to ERROR.
     */
    public static void e(Object msg) {
        if (logFlag) {
            if (logLevel <= Log.ERROR) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.e(TAG, functionName + " - " + msg);
                } else {
                    Log.e(TAG, msg.toString());
                }
            }
        }
    }
    
    /**
     * Same pattern at warning level.
     */
    public static void w(Object msg) {
        if (logFlag) {
            if (logLevel <= Log.WARN) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.w(TAG, functionName + " - " + msg);
                } else {
                    Log.w(TAG, msg.toString());
                }
            }
        }
    }
    
    /**
     * Same pattern at debug level, the lowest level the default logLevel lets through.
     */
    public static void d(Object msg) {
        if (logFlag) {
            if (logLevel <= Log.DEBUG) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.d(TAG, functionName + " - " + msg);
                } else {
                    Log.d(TAG, msg.toString());
                }
            }
        }
    }
    
    /**
     * Same pattern at info level.
     */
    public static void i(Object msg) {
        if (logFlag) {
            if (logLevel <= Log.INFO) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.i(TAG, functionName + " - " + msg);
                } else {
                    Log.i(TAG, msg.toString());
                }
            }
        }
    }
    
    /**
     * Tagged variants behave like the untagged ones but write under the tag given by the caller.
     */
    public static void v(String tag, Object msg) {
        if (logFlag) {
            if (logLevel <= Log.VERBOSE) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.v(tag, functionName + " - " + msg);
                } else {
                    Log.v(tag, msg.toString());
                }
            }
        }
    }
    
    public static void e(String tag, Object msg) {
        if (logFlag) {
            if (logLevel <= Log.ERROR) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.e(tag, functionName + " - " + msg);
                } else {
                    Log.e(tag, msg.toString());
                }
            }
        }
    }
    
    public static void w(String tag, Object msg) {
        if (logFlag) {
            if (logLevel <= Log.WARN) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.w(tag, functionName + " - " + msg);
                } else {
                    Log.w(tag, msg.toString());
                }
            }
        }
    }
    
    public static void d(String tag, Object msg) {
        if (logFlag) {
            if (logLevel <= Log.DEBUG) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.d(tag, functionName + " - " + msg);
                } else {
                    Log.d(tag, msg.toString());
                }
            }
        }
    }
    
    public static void i(String tag, Object msg) {
        if (logFlag) {
            if (logLevel <= Log.INFO) {
                String functionName = getFunctionName();
                if (functionName != null) {
                    Log.i(tag, functionName + " - " + msg);
                } else {
                    Log.i(tag, msg.toString());
                }
            }
        }
    }
    
    /**
     * Writes the exception with its stack trace under TAG and adds no caller prefix.
     */
    public static void e(Exception ex) {
        if (logFlag) {
            if (logLevel <= Log.ERROR) {
                Log.e(TAG, "error", ex);
            }
        }
    }
    
    /**
     * Walks the current stack from the top and returns the first frame that is not native and not
     * in Thread or PlayerLog, meaning the code that called the logger. The result looks like "[
     * threadName: File.java:line ]"; if every frame is skipped it returns null.
     */
    private static String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        
        if (sts == null) {
            return null;
        }
        
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }
            
            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            
            if (st.getClassName().equals(PlayerLog.class.getName())) {
                continue;
            }
            
            return "[ " + Thread.currentThread().getName() + ": "
                    + st.getFileName() + ":" + st.getLineNumber() + " ]";
        }
        
        return null;
    }
}
