/*
 * Holds paging figures for a search result: the page number, total pages, item count and page
 * size. It takes part in paging through IBLSPagingModelAdapter, and toString renders the four
 * figures as JSON.
 */
package com.bl.riso.service.search.model;

import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.IBLSPagingModelAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/*
 * 功能描述：分页查询
 */

public class BLSPage extends BLSBaseModel implements IBLSPagingModelAdapter {
    
    public BLSPage(String name) {
        super(name);
    }

    /**
     * In PageParser these are filled by Gson deserializing the pageModel object, not through the
     * setters.
     */
    private int pageNo;
    private int totalPage;
    private int count;
    private int pageSize;
    
    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<BLSBaseModel> list) {
        
    }
    
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Emits the keys in a fixed order. For example, page 2 of 5, with size 20 and 93 items, gives
     * {"totalPage":5,"pageSize":20,"pageNo":2,"count":93}.
     */
    @Override
    public String toString() {
        JsonObject object = new JsonObject();
        object.addProperty("totalPage", totalPage);
        object.addProperty("pageSize", pageSize);
        object.addProperty("pageNo", pageNo);
        object.addProperty("count", count);
        Gson g = new Gson();
        return g.toJson(object);
    }

}
