/*
 * Wraps a list of FanwenBookDetail entries for a home summary.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 *Describe: （樊文）首页摘要
 */

public class HomePageSummary extends Base {

    public List<FanwenBookDetail> listData;

}
