package com.pelrarel.www.bean;

import java.util.List;

/**
 * One page of a list reply. Only the page content is read; fewer items than the page size means
 * there are no more pages.
 */
public class ListBean<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
