/*
 * Lets a page pass its floating action menu to the hosting activity and withdraw it again, while
 * the activity decides where the menu is shown.
 */
package com.draletor.teccommon;

/**
 * Implemented by an activity that shows the FloatingActionMenu of its current page. The page
 * hands over its menu when its view is created and clears it when the view is destroyed.
 */
public interface FloatingActionMenuLifecycleHandler {
    void setFloatingActionMenu(FloatingActionMenu floatingActionMenu);

    void clearFloatingActionMenu();
}
