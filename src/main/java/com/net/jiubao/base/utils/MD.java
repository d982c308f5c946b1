/*
 * Turns a string into the lowercase hex form of the digest computed by the MessageDigest passed
 * in. Both methods share that one instance, so calls should not run concurrently.
 */
package com.net.jiubao.base.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD {
  private final MessageDigest md5;
  public MD(MessageDigest facets) {
    this.md5 = facets;
  }
  public String compute(String input) {
    byte[] byteArray = null;
    try {
      byteArray =input.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    byte[] md5Bytes = md5.digest(byteArray);
    StringBuffer hexValue = new StringBuffer();
    for (int i = 0; i < md5Bytes.length; i++) {
      // Masking gives 0..255, and values under 16 get a leading zero so that each byte becomes two
      // characters; for example, 10 becomes "0a".
      int val = ((int) md5Bytes[i]) & 0xff;
      if(val < 16) {
        hexValue.append("0");
      }
      hexValue.append(Integer.toHexString(val));
    }
    return hexValue.toString();
  }

  public String computeBySHA1(String str) {
    MessageDigest messageDigest = md5;
    // Uses the platform default charset, unlike the UTF-8 encoding in compute.
    messageDigest.update(str.getBytes());
    byte[] dig = messageDigest.digest();

    if (null != dig) {
      /**
       * 字节数组转换为 十六进制 字符串
       *
       **/
      StringBuilder sb = new StringBuilder(2 * dig.length);
      for (int i = 0; i < dig.length; i++) {
        String temp = Integer.toString((dig[i] & 0xff), 16);
        if (temp.length() == 1) {
          temp = "0" + temp;
        }
        sb.append(temp);
      }
      return sb.toString();
    } else {
      return null;
    }
  }

}
