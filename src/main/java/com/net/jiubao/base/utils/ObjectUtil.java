/*
 * Converts objects to and from Base64 text using Java serialization, so an object can be stored as
 * a string, for example in preferences, and read back later. Every failure is printed and turned
 * into a null result instead of being thrown.
 */
package com.net.jiubao.base.utils;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

//对象的序列化与反序列化
public class ObjectUtil {

    public static String objectToBaseString(Object object) {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        try {
            // 序列化
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            // The object and everything it references must be Serializable; otherwise writeObject
            // throws an IOException and null is returned.
            oos.writeObject(object);
            byte[] bytes = baos.toByteArray();
            return Base64Local.encodeToString(bytes, 0);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * T is an unchecked cast, so a stored object of a different type fails only where the caller
     * assigns the result. Null or empty input, bad Base64 and unreadable data all return null.
     */
    public static <T> T  baseStringToObject(String baseString) {

        if (TextUtils.isEmpty(baseString))
            return null;
        byte[] bytes;
        try {
            bytes = Base64Local.decode(baseString, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            //反序列化回对象
            return  (T)ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                bais.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
