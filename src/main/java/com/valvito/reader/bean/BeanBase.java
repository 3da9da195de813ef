package com.valvito.reader.bean;

/**
 * @desc 基本Bean
 */
abstract class BeanBase {

    /**
     * The class is package-private and abstract, so only beans in this package can extend it.
     */
    public String key;

}
