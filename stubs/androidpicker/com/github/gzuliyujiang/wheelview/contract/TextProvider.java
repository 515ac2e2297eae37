package com.github.gzuliyujiang.wheelview.contract;

/**
 * Stand-in for AndroidPicker's item text contract: an item that gives its own label to the wheel.
 */
public interface TextProvider {
    String provideText();
}
