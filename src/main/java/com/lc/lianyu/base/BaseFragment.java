/*
 * Base for fragments whose view comes from a view binding class given as the type argument.
 * onCreateView finds that class by reflection, calls its static inflate and returns the root.
 * onViewCreated then calls iniView, iniData and iniClick in that order; each is empty here and
 * meant to be overridden.
 */
package com.lc.lianyu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment base: inflates the binding named by the type argument, then runs iniView, iniData and
 * iniClick once the view exists.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the first type argument of the direct superclass, so a subclass must extend
        // BaseFragment<SomeBinding> itself. A subclass of a non-generic subclass gets a plain
        // class here and fails the cast.
        Class<?> cls = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // attachToParent is false because the fragment system adds the returned root to the
            // container itself.
            binding = (T) cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // Reached when the binding class has no such inflate method or the reflective call
            // fails.
            throw new IllegalStateException(getClass().getName() + "  没有传viewbind泛型", e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iniView();
        iniData();
        iniClick();
    }

    public void iniView() {
    }

    public void iniData() {
    }

    public void iniClick() {
    }
}
