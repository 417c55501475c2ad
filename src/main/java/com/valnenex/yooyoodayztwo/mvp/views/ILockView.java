package com.valnenex.yooyoodayztwo.mvp.views;

/**
 * View of the safety-lock keypad.
 */
public interface ILockView {
    void setText(String text);

    /**
     * Fills (or empties) the dot of digit index.
     */
    void setImageView(int index, boolean filled);

    void show(int code);
}
