package com.rennorex.basic.pattern;

import java.util.Map;

/**
 * Page number (from 1) and page size of a query. beginIndex is the offset of the page's first
 * item, (page - 1) * pageSize.
 */
public class Pagination {

    protected Integer page;

    protected Integer pageSize;

    protected Integer beginIndex;

    public Pagination() {
    }

    public Pagination(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * True when page and pageSize are both set and positive; beginIndex is then filled in.
     */
    public boolean available() {
        if (page == null || pageSize == null || page < 1 || pageSize < 1) {
            return false;
        }
        beginIndex = getBeginIndex();
        return true;
    }

    /**
     * A missing or non-positive page becomes pageDefault; a missing or non-positive pageSize
     * becomes pageSizeDefault, and one above pageSizeMax becomes pageSizeMax.
     */
    public void fix(int pageDefault, int pageSizeDefault, int pageSizeMax) {
        if (page == null || page < 1) {
            page = pageDefault;
        }
        if (pageSize == null || pageSize < 1) {
            pageSize = pageSizeDefault;
        }
        if (pageSize > pageSizeMax) {
            pageSize = pageSizeMax;
        }
        beginIndex = getBeginIndex();
    }

    /**
     * Puts page and pageSize, those that are set, into request parameters.
     */
    public void writeTo(Map<String, Object> params) {
        if (page != null) {
            params.put("page", page);
        }
        if (pageSize != null) {
            params.put("pageSize", pageSize);
        }
    }

    /** 0 while page or pageSize is not set. */
    public int getBeginIndex() {
        if (page == null || pageSize == null) {
            return 0;
        }
        return (page - 1) * pageSize;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
