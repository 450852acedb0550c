/*
 * Declares queries for whether the left, right or either side menu is open and commands to open or
 * close them with an animation, optionally over a given duration.
 */
package com.baidu.bcpoem.base.widget.swipemenu;

/**
 * Opening and closing the side menus of a swipe item.
 */
public interface SwipSwitch {

    boolean isLeftMenuOpen();

    boolean isLeftMenuOpenNotEqual();

    boolean isMenuOpen();

    boolean isMenuOpenNotEqual();

    boolean isRightMenuOpen();

    boolean isRightMenuOpenNotEqual();

    void smoothCloseLeftMenu();

    void smoothCloseMenu(int duration);

    void smoothCloseMenu();

    void smoothCloseRightMenu();

    void smoothOpenLeftMenu(int duration);

    void smoothOpenLeftMenu();

    void smoothOpenMenu(int duration);

    void smoothOpenMenu();

    void smoothOpenRightMenu(int duration);

    void smoothOpenRightMenu();
}
