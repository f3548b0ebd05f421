/*
 * A marker for models; it declares nothing and serves as the bound of BasePresenter's model type.
 */
package com.jieyuebook.common.base.mvp;

public interface IBaseModel {
}
