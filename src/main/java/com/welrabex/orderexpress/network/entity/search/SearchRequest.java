/*
 * Request body of the paged product search, written out by Gson. The no-arg constructor leaves
 * every field null, so each value a search needs is set through its setter before sending.
 */
package com.welrabex.orderexpress.network.entity.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the product search: {"searchTerm", "pageSize", "pageNumber", "searchProfile"}.
 */
public class SearchRequest {
    @Expose
    @SerializedName("searchTerm")
    protected String searchTerm;
    /**
     * Boxed so that a size or page number that is never set stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("pageSize")
    protected Integer pageSize;
    @Expose
    @SerializedName("pageNumber")
    protected Integer pageNumber;
    @Expose
    @SerializedName("searchProfile")
    protected String searchProfile;

    public SearchRequest() {
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSearchProfile(String searchProfile) {
        this.searchProfile = searchProfile;
    }
}
