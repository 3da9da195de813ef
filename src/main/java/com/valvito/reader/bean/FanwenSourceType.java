/*
 * Holds one source type string.
 */
package com.valvito.reader.bean;

/**
 *Describe: （樊文）来源类型
 */

public class FanwenSourceType {

    public String type;

}
