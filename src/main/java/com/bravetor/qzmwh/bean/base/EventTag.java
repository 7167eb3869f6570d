/*
 * Fixed set of event names carried in EventBusBean; Java serializes each constant by its name.
 */
package com.bravetor.qzmwh.bean.base;

import java.io.Serializable;

public enum EventTag implements Serializable {
    get_msgnum,
    nativeUpdateIndexSort,
    to_index,
    update_index_list,
    relogin_refresh_list,
    goto_news_fg,
    PAY_SUCCESS,PAY_CANCEL,PAY_FAILE
}
