package com.example.xlw.share;

/**
 * 指数工具
 */

public class LogarithmUtil {
    /**
     * @param value 值
     * @param base  底数
     * @return log以base底时value的对数
     */
    public static double log(int value, int base) {
        return Math.log(value) / Math.log(base);
    }

    /**
     * @param n    正整数
     * @param base 底数
     * @return n本身是base的整数次幂时返回n，否则返回比n大的最小的base的整数次幂
     */
    public static int getLargePowerSize(int n, int base) {
        // For example, n=9 and base=2 gives a log of about 3.17, which truncates to 3, so 2^4=16
        // is returned.
        double b = log(n, base);
        int temp = (int) b;
        if (temp == b || (int) Math.pow(base, temp) == n) {
            // 是整数
            return n;
        }
        return (int) Math.pow(base, temp + 1);
    }
}
