package com.microblink.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Receives the lifecycle calls of the {@link RecognizerRunnerFragment} it is registered with.
 */
public interface LifecycleObserver {

    void onCreate(@Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(@Nullable Configuration newConfig);

    void onSaveInstanceState(@Nullable Bundle outState);
}
