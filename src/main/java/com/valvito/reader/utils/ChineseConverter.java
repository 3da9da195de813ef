/*
 * Converts simplified Chinese text to traditional Chinese with the JChineseConvertor dictionary.
 * It returns null when the input is null or the dictionary fails to load.
 */
package com.valvito.reader.utils;

import java.io.IOException;

import taobe.tec.jcc.JChineseConvertor;

/**
 * 简体到繁体的字典转换
 */
public class ChineseConverter {

    public static String convertS2t(String input) {
        JChineseConvertor convertor = null;
        try {
            convertor = JChineseConvertor.getInstance();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != convertor && null != input) {
            return convertor.s2t(input);
        }
        return null;
    }
}
