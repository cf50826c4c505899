package com.microblink.uisettings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Helper class for running activity
 */
public abstract class ActivityRunner {


    /**
     * starts the activity from given activity
     * @param activity activity from which to start the target activity
     * @param requestCode request code
     * @param intentDataTransfer UI settings that define and configure the target activity
     */
    public static void startActivityForResult( @NonNull Activity activity, int requestCode, @NonNull UISettings intentDataTransfer ) {
        // The settings choose the target activity and write their configuration into the intent
        // before launch. The result returns to the caller's onActivityResult with requestCode.
        Intent intent = new Intent(activity, intentDataTransfer.getTargetActivity() );
        intentDataTransfer.saveToIntent(intent);
        activity.startActivityForResult( intent, requestCode );
    }

    /**
     * starts the activity from given fragment
     * @param fragment fragment from which to start the target activity
     * @param requestCode request code
     * @param intentDataTransfer UI settings that define and configure the target activity
     */
    public static void startActivityForResult( @NonNull Fragment fragment, int requestCode, @NonNull UISettings intentDataTransfer ) {
        // The fragment must be attached, since its activity is the intent's context. The result is
        // delivered to the fragment's onActivityResult.
        Intent intent = new Intent( fragment.getActivity(), intentDataTransfer.getTargetActivity());
        intentDataTransfer.saveToIntent( intent );
        fragment.startActivityForResult( intent, requestCode );
    }

    /**
     * starts the activity from given support fragment
     * @param fragment support fragment from which to start the target activity
     * @param requestCode request code
     * @param intentDataTransfer UI settings that define and configure the target activity
     */
    public static void startActivityForResult( @NonNull android.support.v4.app.Fragment fragment, int requestCode, @NonNull UISettings intentDataTransfer ) {
        // Same as the platform fragment variant, for support library fragments.
        Intent intent = new Intent( fragment.getActivity(), intentDataTransfer.getTargetActivity());
        intentDataTransfer.saveToIntent( intent );
        fragment.startActivityForResult( intent, requestCode );
    }

}
