package com.zalvaza.fragment;

import androidx.fragment.app.Fragment;

/** Base of the programme-schedule pages (today, tomorrow) of the player. */
public class BaseFragment extends Fragment {
}
