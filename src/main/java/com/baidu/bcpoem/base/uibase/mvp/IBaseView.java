package com.baidu.bcpoem.base.uibase.mvp;

/**
 * The view side of the MVP contract: a screen that owns presenter P.
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    void startLoad();

    void endLoad();
}
