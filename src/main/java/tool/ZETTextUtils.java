/*
 * Small string helpers: an empty check, a mobile-number format check and an MD5 hex digest.
 */
package tool;

import java.security.MessageDigest;

/**
 * 文本工具
 */
public class ZETTextUtils
{
    public static boolean isEmptyString(String str)
    {
        return str == null || str.length() == 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String mobile)
    {
        // matches tests the whole string: 13800000000 passes, 138000000001 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 32位小写十六进制 MD5
     */
    public static String getMD5(String str)
    {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest)
                builder.append(String.format("%02x", b & 0xff));
            return builder.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
