/*
 * Formats numeric strings to a fixed number of decimal places with half-up rounding. tenPower does
 * the scaling and IsNumeric screens the input. Empty, null, non-numeric or non-positive input
 * yields zero padded to the requested number of digits.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

public class DataUtils {
    /**
     * 数值型保留“digit”位小数，四舍五入
     * digit-保留“digit”位小数
     * (12.3375-----两位小数12.34)
     */
    public static String formatFloat(String b, int digit) {
        if (b != null && !b.equals("")) {
            if (IsNumeric(b)) {
                float b1 = Float.valueOf(b);
                String num = "";
                String zeroStr = "";
                // Any input whose float value is not positive returns "0." followed by digit
                // zeros; for example, digit 3 gives "0.000", and digit 0 gives "0".
                if (b1 <= 0) {
                    if (digit != 0)
                        for (int i = 0; i < digit; i++) {
                            zeroStr = zeroStr + "0";
                        }
                    num = "0." + zeroStr;
                    return digit == 0 ? "0" : num;
                } else {
                    // Scaling by one extra power of ten and adding 5 rounds on that extra digit,
                    // which is then cut off as text. For example, 12.3375 with digit 2 becomes
                    // about 12337.5 + 5, truncated to 12342.
                    long qqq = (long) (b1 * tenPower((digit + 1)) + 5);// 扩大10的(digit+1)次方再加5后取整,四舍五入法
                    // A scaled value below 10^(digit+1) has no integer part. For example, 0.05
                    // with digit 2 gives 55, which is padded with one zero and trimmed to "5",
                    // returning "0.05".
                    if (qqq < tenPower((digit + 1))) {
                        String qqq1 = String.valueOf(qqq);
                        String wsk = "";
                        for (int i = 0; i < digit - qqq1.length() + 1; i++) {
                            wsk = wsk + "0";
                        }//进行位数补0
                        qqq1 = qqq1.substring(0, qqq1.length() - 1);//去掉最后一位多余的数字
                        return digit == 0 ? "0" : "0." + wsk + qqq1;
                    } else {
                        String qqq1 = String.valueOf(qqq);
                        // Splits the digits from the end. For 12342 with digit 2, the integer part
                        // is "12" and the decimals are "34"; the final digit is the rounding digit
                        // and is dropped.
                        String zhengshu = qqq1.substring(0, qqq1.length() - (digit + 1));
                        String xiaoshu = qqq1.substring(qqq1.length() - (digit + 1), qqq1.length() - 1);
                        return digit == 0 ? zhengshu : zhengshu + "." + xiaoshu;
                    }
                }
            } else {
                String zeroStr = "";
                if (digit != 0)
                    for (int i = 0; i < digit; i++) {
                        zeroStr = zeroStr + "0";
                    }
                String num = "0." + zeroStr;
                return digit == 0 ? "0" : num;
            }
        } else {
            String zeroStr = "";
            if (digit != 0)
                for (int i = 0; i < digit; i++) {
                    zeroStr = zeroStr + "0";
                }
            String num = "0." + zeroStr;
            return digit == 0 ? "0" : num;
        }

    }

    /**
     * 计算10的n次方
     */
    public static int tenPower(int n) {
        // Results stay within int range only for n from 0 to 9.
        if (n == 0) {
            return 1;
        } else {
            int b = 1;
            for (int i = 0; i < n; i++) {
                b *= 10;
            }
            return b;
        }

    }

    /**
     * 判断是否全是数字(含浮点数)
     *
     */
    public static boolean IsNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Checks raw bytes: only ASCII digits (48 to 57) and the dot (46) pass, and a leading dot
        // is rejected. A minus sign fails, so negatives are treated as non-numeric. Each byte is
        // also printed to standard output.
        byte bytestr[] = str.getBytes();
        for (int i = 0; i < bytestr.length; i++) {
            System.out.print(bytestr[i] + "-----\n");
            if ((bytestr[i] < 48 || bytestr[i] > 57) && bytestr[i] != 46) {
                return false;
            }
            if (i == 0 && bytestr[i] == 46) {
                return false;
            }
        }
        return true;
    }
}
