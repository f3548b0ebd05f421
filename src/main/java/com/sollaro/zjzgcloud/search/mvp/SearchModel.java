/*
 * Empty model for the search screen; it only satisfies SearchContract.Model.
 */
package com.sollaro.zjzgcloud.search.mvp;

public class SearchModel implements SearchContract.Model {
}
