/*
 * Scan activity variant that accepts only the two landscape orientations, draws its viewfinder
 * with an FOV quad drawer and hides the inherited hiddenView.
 */
package com.microblink.activity;

import android.view.View;

import com.microblink.geometry.quadDrawers.FOVQuadDrawer;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.viewfinder.QuadView;

public class ScanFOV extends ScanActivity {

    @Override
    public boolean isOrientationAllowed( Orientation orientation ) {
        // Portrait and every other orientation return false.
        return orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT || orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT;
    }

    @Override
    protected QuadView createQuadView( boolean isMovable, int animationTime ) {
        QuadView quadView = new QuadView( this, null, new FOVQuadDrawer(), 0.2d, 0d, animationTime);
        quadView.setMovable( isMovable );
        return quadView;
    }

    @Override
    protected void addChildViews( RecognizerView recognizerView ) {
        super.addChildViews( recognizerView );
        // Runs after the superclass has added its children. INVISIBLE keeps the view's layout
        // space, unlike GONE.
        hiddenView.setVisibility( View.INVISIBLE );
    }

}
