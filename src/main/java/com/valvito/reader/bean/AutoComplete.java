/*
 * Holds a list of suggested keyword strings for search completion.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 * @desc 联想
 */
public class AutoComplete extends Base {

    public List<String> keywords;

}
