/*
 * Resolves a data-binding object for an inflated view in two steps. First, layoutIds turns a
 * layout resource id into a small local key. Then getDataBinder checks the root view's tag for
 * that key before building WebPageBinding or CardDialogBinding. Layouts it does not know are left
 * to other mappers, and collectDependencies names the base adapters mapper as one of them.
 */
package com.dorlalor.supervpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardDialogBinding;
import app.databinding.WebPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Таблица с адресами для загружаемых макетов.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys 1 and 2 are the case labels in getDataBinder; a layout not put here reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_web_load, 1);
        layoutIds.put(R.layout.dialog_terms_condition, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so an unknown layout skips the tag check
        // and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // The tag must match exactly; any other tag on a known layout throws instead
                    // of returning null.
                    if ("layout/activity_web_load_0".equals(tag)) {
                        return new WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_load is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_terms_condition_0".equals(tag)) {
                        return new CardDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_terms_condition is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
}
