package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the chat kit's base of the panels shown under the chat input.
 */
public class BaseInputFragment extends Fragment {
}
