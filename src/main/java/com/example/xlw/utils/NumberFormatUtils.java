/*
 * Turns a count into a short display label: values under 10000 are shown as they are, values below
 * 100000000 are divided by 10000 and suffixed 万, and larger ones are divided by 100000000 and
 * suffixed 亿. The decimal part is cut to one digit, or dropped when that digit is 0. The int and
 * long overloads can instead cap the label at "99+". All three methods repeat the same
 * branch-and-truncate steps on a BigDecimal and return a new StringBuffer.
 */
package com.example.xlw.utils;

import java.math.BigDecimal;

public class NumberFormatUtils {
    //格式化角标数据
    public static StringBuffer formatNumWan(BigDecimal num) {
        StringBuffer s = new StringBuffer();

        BigDecimal bfWan = new BigDecimal("10000");
        BigDecimal bfYi = new BigDecimal("100000000");

        String unit = "";
        String numText = "";
        if (num.compareTo(bfWan) == -1) {//num < bfWan
            numText = num.toString();
            unit = "";
        } else if (num.compareTo(bfWan) == 0 && num.compareTo(bfWan) == 1 || num.compareTo(bfYi) == -1) {// num >= bfWan && num < bfYi
            // Dividing by a power of ten always has an exact quotient, so divide needs no rounding
            // mode, e.g. 12345 becomes 1.2345.
            BigDecimal num2 = num.divide(bfWan);

            numText = num2.toString();
            unit = "万";

        } else if (num.compareTo(bfYi) == 0 || num.compareTo(bfYi) == 1) {// num >= bfYi
            BigDecimal num2 = num.divide(bfYi);
            numText = num2.toString();
            unit = "亿";
        }

        if (!"".equals(numText)) {
            int pos = numText.indexOf(".");

            if (pos == -1) {
                s.append((numText));
                s.append(unit);
            } else {

                // Keeps at most one decimal digit, truncating rather than rounding: 1.2345 gives
                // "1.2万" and 1.05 gives "1万". A quotient with no decimal point, such as
                // 10000/10000 = 1, takes the branch above and gives "1万".
                String firstDecimal = numText.substring(pos + 1, pos + 2);
                if (!firstDecimal.equals("0")) {
                    s.append(numText.substring(0, pos + 2));
                    s.append(unit);
                } else {

                    s.append(numText.substring(0, pos));
                    s.append(unit);
                }


            }

        }

        // Fallback so the caller never receives an empty buffer.
        if (s.length() == 0) {
            s.append("0");
        }
        return s;
    }

    /**
     * 数字格式转文字
     *
     * @param num 数字
     * @return 文字
     */
    public static StringBuffer formatNum(int num, Boolean maxSize) {
        StringBuffer s = new StringBuffer();

        BigDecimal bfMax = new BigDecimal("100");
        BigDecimal bfWan = new BigDecimal("10000");
        BigDecimal bfYi = new BigDecimal("100000000");
        BigDecimal bf = new BigDecimal(num);

        // maxSize is unboxed here, so passing null throws NullPointerException; when it is true,
        // 100 or more becomes "99+" and anything smaller, negatives included, is printed
        // unchanged, e.g. 42 gives "42".
        if (maxSize) {
            if (bf.compareTo(bfMax) == 0 || bf.compareTo(bfMax) == 1) {
                return s.append("99+");
            } else {
                return s.append(num);
            }
        }

        String unit = "";
        String numText = "";
        if (bf.compareTo(bfWan) == -1) {//bf < bfWan
            numText = bf.toString();
            unit = "";
        } else if (bf.compareTo(bfWan) == 0 && bf.compareTo(bfWan) == 1 || bf.compareTo(bfYi) == -1) {// bf >= bfWan && bf < bfYi
            BigDecimal num2 = bf.divide(bfWan);

            numText = num2.toString();
            unit = "万";

        } else if (bf.compareTo(bfYi) == 0 || bf.compareTo(bfYi) == 1) {// bf >= bfYi
            BigDecimal num2 = bf.divide(bfYi);
            numText = num2.toString();
            unit = "亿";

        }

        if(!"".equals(numText)) {
            int pos = numText.indexOf(".");

            if (pos == -1) {
                s.append((numText));
                s.append(unit);
            } else {

                String firstDecimal = numText.substring(pos + 1, pos + 2);
                if (!firstDecimal.equals("0")) {
                    s.append(numText.substring(0, pos + 2));
                    s.append(unit);
                } else {

                    s.append(numText.substring(0, pos));
                    s.append(unit);
                }


            }

        }

        if(s.length() == 0){
            s.append("0");
        }
        return s;
    }


    /**
     * Same steps as the int overload, but the long range lets values far above 100000000 reach the
     * 亿 branch, e.g. 12345678901 divides to 123.45678901 and becomes "123.4亿".
     */
    public static StringBuffer formatNum(long num, Boolean maxSize) {
        StringBuffer s = new StringBuffer();

        BigDecimal bfMax = new BigDecimal("100");
        BigDecimal bfWan = new BigDecimal("10000");
        BigDecimal bfYi = new BigDecimal("100000000");
        BigDecimal bf = new BigDecimal(num);

        if (maxSize) {
            if (bf.compareTo(bfMax) == 0 || bf.compareTo(bfMax) == 1) {
                return s.append("99+");
            } else {
                return s.append(num);
            }
        }

        String unit = "";
        String numText = "";
        if (bf.compareTo(bfWan) == -1) {//bf < bfWan
            numText = bf.toString();
            unit = "";
        } else if (bf.compareTo(bfWan) == 0 && bf.compareTo(bfWan) == 1 || bf.compareTo(bfYi) == -1) {// bf >= bfWan && bf < bfYi
            BigDecimal num2 = bf.divide(bfWan);

            numText = num2.toString();
            unit = "万";

        } else if (bf.compareTo(bfYi) == 0 || bf.compareTo(bfYi) == 1) {// bf >= bfYi
            BigDecimal num2 = bf.divide(bfYi);
            numText = num2.toString();
            unit = "亿";

        }

        if (!"".equals(numText)) {
            int pos = numText.indexOf(".");

            if (pos == -1) {
                s.append((numText));
                s.append(unit);
            } else {

                String firstDecimal = numText.substring(pos + 1, pos + 2);
                if (!firstDecimal.equals("0")) {
                    s.append(numText.substring(0, pos + 2));
                    s.append(unit);
                } else {

                    s.append(numText.substring(0, pos));
                    s.append(unit);
                }


            }

        }

        if (s.length() == 0) {
            s.append("0");
        }
        return s;
    }
}
