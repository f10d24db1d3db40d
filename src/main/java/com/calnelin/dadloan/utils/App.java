package com.calnelin.dadloan.utils;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The Application. It keeps itself as the static instance and stores objects, one file per key
 * in the files dir, for the offline lists.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 保存对象到文件
     * @param ser 对象
     * @param key 文件名
     */
    public void saveObject(Serializable ser, String key) {
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(new File(getFilesDir(), key)))) {
            oos.writeObject(ser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取保存的对象
     * @param key 文件名
     * @return 没有保存过或读取失败时返回null
     */
    public Object readObject(String key) {
        File file = new File(getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
