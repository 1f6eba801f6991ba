/*
 * Stand-in for SlideAndDragListView (com.yydcdut.sdlv, not served). The slide menu of the rows of
 * one adapter view type: its buttons, in the order added.
 */
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    final boolean slideRow;
    final boolean closeOnTouch;
    final int viewType;
    final List<MenuItem> items = new ArrayList<>();

    /**
     * @param slideRow      true: the row moves aside to uncover the buttons; false: the row stays
     *                      and the buttons slide in over it
     * @param closeOnTouch  true: a touch anywhere but on the open row's buttons closes that row
     *                      and goes no further; false: the touch goes on as usual and the row
     *                      stays open until swiped back
     * @param viewType      the adapter view type whose rows get this menu
     */
    public Menu(boolean slideRow, boolean closeOnTouch, int viewType) {
        this.slideRow = slideRow;
        this.closeOnTouch = closeOnTouch;
        this.viewType = viewType;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }
}
