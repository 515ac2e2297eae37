package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AndroidPicker's wheel: a single-choice list of the items' texts; a click on a row
 * selects it, and the first row is selected when data is set.
 */
public class WheelView extends ListView {

    private List<?> data = Collections.emptyList();

    public WheelView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < this.data.size(); i++) {
            texts.add(formatItem(i));
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
        if (!texts.isEmpty()) {
            setItemChecked(0, true);
        }
    }

    public List<?> getData() {
        return data;
    }

    /** The text shown for the item at position: its provideText() if it has one, else toString(). */
    public String formatItem(int position) {
        if (position < 0 || position >= data.size()) {
            return "";
        }
        Object item = data.get(position);
        return item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
    }
}
