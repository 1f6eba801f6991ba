/*
 * Stand-in for SlideAndDragListView (com.yydcdut.sdlv, not served). One button of a row's slide
 * menu. Direction -1 puts it on the row's right side (uncovered by a swipe to the left), 1 on the
 * left side (uncovered by a swipe to the right).
 */
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class MenuItem {
    final int width;
    final int direction;
    final Drawable background;
    final String text;
    final int textColor;
    final int textSize;

    private MenuItem(Builder builder) {
        width = builder.width;
        direction = builder.direction;
        background = builder.background;
        text = builder.text;
        textColor = builder.textColor;
        textSize = builder.textSize;
    }

    public static class Builder {
        private int width;
        private int direction = -1;
        private Drawable background;
        private String text;
        private int textColor;
        private int textSize;

        /** Width of the button in pixels. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Text size in sp. */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public MenuItem build() {
            return new MenuItem(this);
        }
    }
}
