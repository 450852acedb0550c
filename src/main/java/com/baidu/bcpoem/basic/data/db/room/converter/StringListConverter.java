/*
 * Lets Room keep a List<String> in one text column: fastjson writes the list out as a JSON array
 * string and parses that string back into a list of strings.
 */
package com.baidu.bcpoem.basic.data.db.room.converter;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * @desc : 集合类转换器
 */
public class StringListConverter {

    @TypeConverter
    public static List<String> fromString(String stringListString) {
        return JSON.parseArray(stringListString, String.class);
    }

    @TypeConverter
    public static String fromStringList(List<String> stringList){
        return JSON.toJSONString(stringList);
    }
}
