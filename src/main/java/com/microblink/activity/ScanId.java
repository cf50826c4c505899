/*
 * Extends the FOV scan activity so that it accepts every orientation and draws an ID-shaped quad,
 * while ignoring messages and detection feedback. After the base views are added, it registers
 * itself as the orientation listener. Each orientation change updates the quad transformer's
 * orientation and animates the quad view to the offset pair for that orientation. The pair's order
 * is swapped when the resource configuration is landscape.
 */
package com.microblink.activity;

import android.content.res.Configuration;

import com.microblink.geometry.Point;
import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.quadDrawers.IdQuadDrawer;
import com.microblink.geometry.quadTransform.IdQuadTransformer;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.hardware.orientation.OrientationChangeListener;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.viewfinder.QuadView;

import java.util.List;

/** Scan activity with an ID-shaped viewfinder that follows the device orientation. */
public class ScanId extends ScanFOV implements OrientationChangeListener {

    /**
     * Offset pairs passed to animateToNewDefault. The two values are passed in reverse order when
     * the configuration is landscape.
     */
    final double[] landscapeOffsets = { 0.3d, 0.3d };
    final double[] portraitOffsets = { 0d, 0.6d };

    @Override
    public boolean isOrientationAllowed( Orientation orientation ) {
        return true;
    }

    @Override
    protected QuadView createQuadView( boolean isMovable, int animationTime ) {
        // Starts with the transformer set to portrait and with the same 0 and 0.6 values as
        // portraitOffsets, so the first quad matches a vertical orientation in portrait
        // configuration.
        QuadView quadView = new QuadView( this, null, new IdQuadDrawer( new IdQuadTransformer( 0.45f, Orientation.ORIENTATION_PORTRAIT ) ), 0d, 0.6d, animationTime );
        quadView.setMovable( isMovable );
        return quadView;
    }

    @Override
    protected void addChildViews( RecognizerView recognizerView ) {
        super.addChildViews( recognizerView );
        // This registration is what routes the recognizer view's orientation updates to
        // onOrientationChange below.
        recognizerView.setOrientationChangeListener( this );
    }

    @Override
    protected void displayMessageImmediately( CharSequence message ) {
        // messages are not displayed
    }

    @Override
    public void onNothingDetected() {
        // nothing to show
    }

    @Override
    public void onDisplayPointsOfInterest( List<Point> currentPointsOfInterest, DetectionStatus detectionStatus ) {

    }

    @Override
    public void onDisplayQuadrilateralObject( Quadrilateral detectedQuadrilateral, DetectionStatus detectionStatus ) {

    }

    /**
     * The casts require that quadView's drawer is the IdQuadDrawer built in createQuadView; any
     * other drawer type would throw ClassCastException.
     */
    @Override
    public void onOrientationChange( Orientation orientation ) {
        ( (IdQuadTransformer) ( (IdQuadDrawer) quadView.getQuadDrawer() ).getQuadTransformer() ).setOrientation( orientation );
        // For example, in landscape configuration with a vertical orientation, portraitOffsets {0,
        // 0.6} is passed as (0.6, 0); in portrait configuration it is passed unchanged as (0,
        // 0.6).
        if ( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            if ( orientation.isVertical() ) {
                quadView.animateToNewDefault( portraitOffsets[1], portraitOffsets[0] );
            } else {
                // Both landscape values are 0.3, so swapping their order changes nothing.
                quadView.animateToNewDefault( landscapeOffsets[1], landscapeOffsets[0] );
            }
        } else {
            if ( orientation.isVertical() ) {
                quadView.animateToNewDefault( portraitOffsets[0], portraitOffsets[1] );
            } else {
                quadView.animateToNewDefault( landscapeOffsets[0], landscapeOffsets[1] );
            }
        }
    }
}
