/*
 * Converts byte counts into binary units, where 1 KB is 1024 bytes. It gives either a number in a
 * chosen unit or text in the largest unit the count reaches, through a lazily created shared
 * instance.
 */
package com.bravotra.common.tools.unit;

public class MemoryUnitTool {

    public static MemoryUnitTool instance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new MemoryUnitTool();
                }
            }
        }
        return instance;
    }

    private static volatile MemoryUnitTool instance;

    private static final Object lock = new Object();

    public enum MemoryUnit {
        BYTE, KB, MB, GB
    }

    /**
     * Byte转为其它存储单位
     *
     * @param byteNumber 字节数
     * @param unit       存储单位
     * @return 存储单位下的多少字节
     */
    public double byte2MemorySize(final long byteNumber, final MemoryUnit unit) {
        // A negative count yields -1 as a marker, not a size.
        if (byteNumber < 0) {
            return -1;
        }
        switch (unit) {
            // Example: 1536 bytes with KB gives 1536 / 1024 = 1.5.
            case KB:
                return (double) byteNumber / 1024;
            case MB:
                return (double) byteNumber / 1048576;
            case GB:
                return (double) byteNumber / 1073741824;
            // BYTE reaches this branch and returns the count unchanged.
            default:
                return byteNumber;
        }
    }

    /**
     * Byte转合适内存大小
     * <p>
     * 保留3位小数
     *
     * @param byteNumber 字节数
     * @return 合适存储单位及单位大小
     */
    public String byte2FitMemorySize(final long byteNumber) {
        // Negative input returns an error message instead of a size.
        if (byteNumber < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNumber < 1024) {
            return String.format("%.3fB", (double) byteNumber);
        } else if (byteNumber < 1048576) {
            // Uses float division and three decimals; for example, 1536 gives "1.500KB".
            // String.format uses the default locale, so the decimal mark may be a comma.
            return String.format("%.3fKB", byteNumber / 1024F);
        } else if (byteNumber < 1073741824) {
            return String.format("%.3fMB", byteNumber / 1048576F);
        } else {
            return String.format("%.3fGB", byteNumber / 1073741824F);
        }
    }
}
