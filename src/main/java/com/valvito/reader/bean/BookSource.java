package com.valvito.reader.bean;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so default serialization covers each one.
 */
public class BookSource implements Serializable {

    /**
     * _id : 这是一个 bookid
     * lastChapter :
     * chaptersCount :
     * updated :
     * starting :
     * name :
     * host :
     * link : 换源的链接
     */

    public String _id;
    public String lastChapter;
    public int chaptersCount;
    public String updated;
    public boolean starting;
    public String name;
    public String link;
    public String host;
    public String source;
    public boolean isCharge;

}
