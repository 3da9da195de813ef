/*
 * Holds a list of popular search word strings.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 * @desc 热词搜索
 */
public class HotWord extends Base {

    public List<String> hotWords;

}
