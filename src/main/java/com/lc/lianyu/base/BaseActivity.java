/*
 * Abstract base activity that locks portrait orientation and builds its ViewBinding by reflection
 * from the subclass's generic type argument. It sets the binding's root as the content view, then
 * calls iniBar, iniView, iniData, iniClick and setInput in that order. It also hides the soft
 * keyboard when a touch lands outside the focused EditText. Subclasses must pass a ViewBinding
 * type argument and implement iniView and iniClick.
 */
package com.lc.lianyu.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基类
 */

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Set in onCreate before iniView runs; it stays null if the reflective inflate call throws,
     * because those exceptions are only printed.
     */
    public T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Type type;
        // A subclass of BaseDataBindingListActivity reads the type argument one level higher; any
        // other subclass reads its own generic superclass, so Foo extends BaseActivity<FooBinding>
        // yields FooBinding.
        if ("BaseDataBindingListActivity".equals(getClass().getSuperclass().getSimpleName())) {
            type = getClass().getSuperclass().getGenericSuperclass();
        } else {
            type = getClass().getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Class<T> cls = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                // Generated binding classes declare a static inflate(LayoutInflater), so invoke is
                // given a null receiver.
                Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
                setContentView(binding.getRoot());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Reached when the chosen type has no type arguments, as with a raw subclass.
            throw new NullPointerException(getClass().getName() + "  没有传viewbind泛型");
        }
        // iniView and every later step run only after the binding and content view are set.
        iniBar();
        iniView();
        iniData();
        iniClick();
        setInput();
    }

    private void iniBar() {
        QMUISwipeBackActivityManager.init(getApplication());
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    protected abstract void iniView();

    public void iniData() {

    }

    protected abstract void iniClick();

    //点击空白区域 自动隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down events are checked, and every event still goes to super so views keep
        // receiving touches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true for a focused non-EditText view, and false for no focus or for a touch inside
     * the EditText. For example, an EditText at (100, 300) sized 400x80 spans x 100..500 and y
     * 300..380. A touch at (250, 340) keeps the keyboard, while one at (250, 400) hides it; exact
     * edges count as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return v != null ? true : false;
    }

    //隐藏键盘的方法
    private void hideSoftInput(IBinder token) {
        // A view that is not attached to a window has no token, and then nothing is done.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    private void setInput() {

    }
}
