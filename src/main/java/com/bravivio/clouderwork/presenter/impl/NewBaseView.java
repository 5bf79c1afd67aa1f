package com.bravivio.clouderwork.presenter.impl;

/**
 * Description：所有业务View的基类
 */
public interface NewBaseView {
}
