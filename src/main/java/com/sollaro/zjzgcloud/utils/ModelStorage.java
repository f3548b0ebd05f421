/*
 * Process-wide singleton map from integer keys to the models Model writes into parcels, where each
 * put hands out a key and each get removes it.
 */
package com.sollaro.zjzgcloud.utils;

import android.util.ArrayMap;

import java.util.Map;

public class ModelStorage {
    //存放模型的集合
    private Map<Integer, Model> map = new ArrayMap<>();
    private static class SingletonHolder{  
        private static final ModelStorage instance = new ModelStorage();  
    }  

    public static ModelStorage getInstance() {
        return SingletonHolder.instance;
    }

    //往集合内放入Model
    public int putModel(Model model) {
        // containsValue matches by equals, and the loop then finds the identical instance, so
        // writing the same model twice reuses its key.
        if (map.containsValue(model)) {
            //逐个遍历键值对，如果有对应的value，返回对应的key  
            //注意这里遍历键值对时直接把取出的model与参数对比，而不是用model.equals()  
            //这是为了确保取出的model就是原model，主要处理用户没实现equals方法时的情况  
            for (Map.Entry<Integer, Model> entry : map.entrySet())
                if (entry.getValue() == model)
                    return entry.getKey();

            //理论上不可能走到这里  
            //为防止编译器报错，最后还是return一个0表示model不在map中  
            return 0;
        }
        //把新的Model放入Map中，并返回键值key  
        int key = map.size();
        //跳过仍被占用的key，避免覆盖尚未取出的Model
        while (map.containsKey(key))
            key++;
        // Example: if keys 1 and 2 remain after key 0 was read, size is 2 and key 2 is taken, so
        // the new model gets key 3.
        map.put(key, model);
        return key;
    }

    //根据键值取对应的Model  
    public Model getModel(int index) {
        // An empty map, or a key that was already read, returns null.
        if (map.size() == 0)
            return null;

        //取完后立刻remove掉此Model，避免map不停增长  
        return map.remove(index);
    }
}
