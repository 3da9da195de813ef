package com.valvito.reader.bean.base;

/**
 * Base class of the beans that the APIs return.
 */
public class Base {
}
