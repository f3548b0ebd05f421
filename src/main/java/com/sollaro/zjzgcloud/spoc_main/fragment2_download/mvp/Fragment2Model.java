/*
 * A model with no members; the presenter reads records from service singletons directly.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment2_download.mvp;

public class Fragment2Model implements Fragment2Contract.Model {
}
