package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Stand-in for the Fragmentation library's ISupportFragment: the fragment type that SupportActivity
 * loads, shows and hides. Only what the app uses.
 */
public interface ISupportFragment {

    /**
     * Called once, the first time the fragment is visible.
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);
}
