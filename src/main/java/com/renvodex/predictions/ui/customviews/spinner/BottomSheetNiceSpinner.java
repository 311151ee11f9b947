package com.renvodex.predictions.ui.customviews.spinner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renvodex.predictions.R;
import com.renvodex.predictions.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner-like text view: it shows the selected item's text, and its list opens in a ListView
 * inside a bottom sheet that the screen owns. Items are shown with toString().
 */
public class BottomSheetNiceSpinner extends AppCompatTextView {

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean keepSelectedItemInList = true;
    @Nullable
    private Activity activity;
    @Nullable
    private ListView listView;
    @Nullable
    private BottomSheetBehavior<?> bottomSheetBehavior;
    @Nullable
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public BottomSheetNiceSpinner(Context context) {
        super(context);
    }

    public BottomSheetNiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetNiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the items; the first one becomes the selected item, or none for an empty list.
     */
    public <T> void attachDataSource(@NonNull List<T> list) {
        items.clear();
        items.addAll(list);
        selectedIndex = -1;
        setText("");
        setSelectedIndex(0);
    }

    /**
     * Text size of the spinner itself, in sp.
     */
    public void setHeaderTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * With false, the selected item is left out of the list when it opens.
     */
    public void setKeepSelectedItemInList(boolean keepSelectedItemInList) {
        this.keepSelectedItemInList = keepSelectedItemInList;
    }

    /**
     * The list opens in listView inside the sheet of bottomSheetBehavior; without both,
     * showDropDown does nothing. peekHeight is the collapsed height of the sheet; with 0,
     * collapsing the sheet hides it.
     */
    public void setListView(@Nullable Activity activity, @Nullable ListView listView,
            @Nullable BottomSheetBehavior<?> bottomSheetBehavior, int peekHeight) {
        this.activity = activity;
        this.listView = listView;
        this.bottomSheetBehavior = bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setPeekHeight(peekHeight);
        }
    }

    public void setOnItemSelectedListener(
            @Nullable AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Shows the item at position without calling the listener; a position outside the items is
     * ignored.
     */
    public void setSelectedIndex(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    /**
     * Fills the list view and expands the sheet. Tapping a row selects its item, collapses the
     * sheet and tells the listener the item's index in the data source.
     */
    public void showDropDown() {
        if (listView == null || bottomSheetBehavior == null) {
            return;
        }
        UIUtilities.INSTANCE.hideKeyboard(activity);
        final List<Integer> positions = new ArrayList<>();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (keepSelectedItemInList || i != selectedIndex) {
                positions.add(i);
                shown.add(items.get(i));
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.row_spinner_dropdown, shown));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int index = positions.get(position);
            setSelectedIndex(index);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(parent, view, index, id);
            }
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
