/*
 * Holds a status string and a list of chapter entries.
 */
package com.valvito.reader.bean;

import java.util.List;

/**
 *Describe: （樊文）章节信息
 *
 */

public class FanwenChapter {

    /**
     * status : 1
     * info : [{"oid":"","name":"","cid_url":"","body":"","bcid":""}]
     */

    public String status;
    /**
     * Each Chapter gives oid, name, cid_url and body; null when never set.
     */
    public List<Chapter> info;

    public static class Chapter {
        /**
         * oid :
         * name :
         * cid_url :
         * body :
         * bcid :
         */

        public String oid;
        public String name;
        public String cid_url;
        public String body;
    }
}
