package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Fragmentation library's SupportFragment, on androidx fragments: an androidx
 * Fragment whose onLazyInitView runs once per view, the first time the fragment is visible
 * (resumed and not hidden).
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mLazyInited;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a new view needs its own first-visible init
        mLazyInited = false;
    }

    private void dispatchLazyInit() {
        if (!mLazyInited && isResumed() && !isHidden()) {
            mLazyInited = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }
}
