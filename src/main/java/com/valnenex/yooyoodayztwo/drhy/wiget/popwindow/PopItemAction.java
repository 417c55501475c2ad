package com.valnenex.yooyoodayztwo.drhy.wiget.popwindow;

/**
 * One button of a PopWindow action sheet: its text, style and click action.
 */
public class PopItemAction {

    public enum PopItemStyle {
        Normal, Warning, Cancel
    }

    public interface OnClickListener {
        void onClick();
    }

    final String text;
    final PopItemStyle style;
    final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }
}
