/*
 * Inflates a layout into a camera overlay and sizes a scan rectangle from the view width, a width
 * fraction and the card aspect ratio, then passes it to the viewfinder and sizes the flip-card
 * view to match. onSizeChanged builds scanRect, and onLayout then places the scan line, the
 * instructions and the ad image around it. ScanLineTranslateAnimation reads scanRect, scanLineImg
 * and scanLineBaseY from this class. A startLineAnimation call made before scanRect exists is
 * deferred through animationPending until onSizeChanged runs. setIsForVerticalCard switches the
 * geometry settings and recomputes the layout at the current size.
 */
package com.microblink.view.blinkid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.library.R;
import com.microblink.view.animation.interpolation.AccelerateDecelerateReverseInterpolator;
import com.microblink.view.viewfinder.RectangleViewfinder;

/**
 * Camera Overlay for BlinkID.
 */

public class BlinkidCameraOverlay extends FrameLayout {

    public static final int AD_MARGIN_DP = 24;

    private RectangleViewfinder viewfinder;
    private TextSwitcher scanInstructionsTv;
    private FrameLayout flipCardView;
    ImageView scanLineImg;
    private ImageView mbAdImg;
    Rect scanRect;
    private float defaultAspectRatio;
    private float cardAspectRatio;
    private Context context;
    /**
     * Share of the view width that the scan rectangle uses; the rest is split evenly, so 0.9
     * leaves 0.05 of the width on each side.
     */
    private float scanWidthFraction = 0.9f;
    /**
     * Y of the scan line when it is centered on the top edge of scanRect, set in onLayout; the
     * animation adds its offset to this value.
     */
    float scanLineBaseY = 0;
    private float scanLineScale = 1.0f;
    private Animation scanLineAnimation = new ScanLineTranslateAnimation(this);
    /**
     * True when startLineAnimation was called before scanRect existed; onSizeChanged then starts
     * the animation and clears the flag.
     */
    private boolean animationPending = false;

    public BlinkidCameraOverlay(@NonNull Context context) {
        this(context, null, 0);
    }

    public BlinkidCameraOverlay(@NonNull Context context, @Nullable  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlinkidCameraOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // colors read from attributes
        int hookColor;
        int overlayColor;
        int scanLineColor;
        int flipCardColor;
        // aspect ratio of the card (defaults to the one defined in dimen resources)
        float aspectRatio;

        TypedArray a;
        a = context.obtainStyledAttributes(attrs, R.styleable.BlinkidCameraOverlay, defStyleAttr, 0);

        hookColor = resolveColor(a, R.styleable.BlinkidCameraOverlay_mb_hookColor,
                R.color.mb_hook_color);
        overlayColor = a.getColor(R.styleable.BlinkidCameraOverlay_mb_overlayColor,
                ContextCompat.getColor(this.context, R.color.mb_overlay_camera_translucent));
        scanLineColor = a.getColor(R.styleable.BlinkidCameraOverlay_mb_scanLineColor,
                ContextCompat.getColor(this.context, R.color.mb_icon_scan_line));
        flipCardColor = a.getColor(R.styleable.BlinkidCameraOverlay_mb_flipCardColor,
                ContextCompat.getColor(this.context, R.color.mb_background_flip_card));
        TypedValue value = new TypedValue();
        context.getResources().getValue(R.dimen.mb_aspect_ratio_card_id1, value, true);
        // The attribute overrides the dimen resource, and both ratios start from the result, so
        // setIsForVerticalCard(false) restores this value.
        aspectRatio = a.getFloat(R.styleable.BlinkidCameraOverlay_mb_viewfinderAspectRatio, value.getFloat());
        defaultAspectRatio = aspectRatio;
        cardAspectRatio = aspectRatio;
        a.recycle();

        inflate(context, R.layout.mb_camera_overlay_blinkid, this);

        scanLineImg = (ImageView) findViewById(R.id.scanLineImg);
        // mutate() gives this view its own drawable state, so the color filter does not change
        // other users of the same drawable.
        scanLineImg.getDrawable().mutate().setColorFilter(scanLineColor, PorterDuff.Mode.MULTIPLY);
        mbAdImg = (ImageView) findViewById(R.id.mbAdImg);
        scanInstructionsTv = (TextSwitcher) findViewById(R.id.scanInstructionsTv);
        viewfinder = (RectangleViewfinder) findViewById(R.id.cameraOverlay);
        flipCardView = (FrameLayout) findViewById(R.id.flipCardView);

        // apply colors
        viewfinder.setHookColor(hookColor);
        viewfinder.setOverlayColor(overlayColor);
        ((FrameLayout) this.findViewById(R.id.flipCardView)).setBackgroundColor(flipCardColor);
    }

    private int resolveColor(TypedArray array, int index, @ColorRes int defaultColorRes) {
        return array.getColor(index, ContextCompat.getColor(this.context, defaultColorRes));
    }

    @NonNull
    public TextSwitcher getScanInstructionsTv() {
        return scanInstructionsTv;
    }

    @NonNull
    public FrameLayout getFlipCardView() {
        return flipCardView;
    }

    public void setMicroblinkAdVisibility(int visibility) {
        mbAdImg.setVisibility(visibility);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float width = w;
        float scanRectWidth = width * scanWidthFraction;
        // For w=1000, h=1600 and a ratio of 1.5, the rect is 900 wide and 600 high, left is 50,
        // right is about 950, top is 500 and bottom is 1100.
        float scanRectHeight = scanRectWidth / cardAspectRatio;
        float widthOffset = (1 - scanWidthFraction) / 2f;

        int left = (int) (w * widthOffset);
        int right = (int) (w * (scanWidthFraction + widthOffset));
        int top = (int) ((h - scanRectHeight) / 2f);
        int bottom = (int) (top + scanRectHeight);

        scanRect = new Rect(left, top, right, bottom);
        viewfinder.setScanRect(scanRect);

        // Copies the current params and sets the flip card to 90% of the scan width at the same
        // aspect ratio, centered.
        FrameLayout.LayoutParams flipCardLayoutParams = new FrameLayout.LayoutParams(flipCardView.getLayoutParams());
        flipCardLayoutParams.width = (int) (scanRectWidth * 0.9f);
        flipCardLayoutParams.height = (int) (flipCardLayoutParams.width / cardAspectRatio);
        flipCardLayoutParams.gravity = Gravity.CENTER;
        flipCardView.setLayoutParams(flipCardLayoutParams);
        // The deferred start happens here because startLineAnimation needs scanRect for its
        // duration.
        if (animationPending) {
            startLineAnimation();
            animationPending = false;
        }

        // Applied on every size change, so the 0.5 scale from vertical mode takes effect when
        // setIsForVerticalCard recomputes the layout.
        scanLineImg.setScaleX(scanLineScale);
        scanLineImg.setScaleY(scanLineScale);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // There is nothing to position against until onSizeChanged has created scanRect.
        if (scanRect == null) {
            return;
        }
        // scan line
        scanLineImg.setY(this.getHeight() / 2 - scanRect.height() / 2 - scanLineImg.getHeight() / 2);
        scanLineBaseY = scanLineImg.getY();
        //instructions
        scanInstructionsTv.setY(this.getHeight() / 2 - scanRect.height() / 2 - scanInstructionsTv.getHeight());
        // The ad image starts 24 dp below the bottom edge of the rect.
        this.mbAdImg.setY(this.getHeight() / 2f + scanRect.height() / 2f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AD_MARGIN_DP, this.getResources().getDisplayMetrics()));
    }

    public void startLineAnimation() {
        if (scanRect == null) {
            animationPending = true;
            return;
        }
        // A started animation is cancelled and replaced with a fresh instance instead of being
        // restarted.
        if (scanLineAnimation.hasStarted()) {
            scanLineAnimation.cancel();
            scanLineAnimation = new ScanLineTranslateAnimation(this);
        }
        scanLineImg.setVisibility(VISIBLE);
        float baseDuration = 1250f;
        float durationMult = 4.167f; //ms per dp
        float heightDp = scanRect.height() / context.getResources().getDisplayMetrics().density;
        // Example: a 600 px rect at density 2 is 300 dp, which gives 1250 + 300 × 4.167 ≈ 2500 ms.
        float duration = baseDuration + heightDp * durationMult;
        scanLineAnimation.setDuration((long) duration);
        // The interpolator goes 0 → 1 → 0 in each cycle, so the line moves down the rect and back,
        // repeating without end.
        scanLineAnimation.setInterpolator(new AccelerateDecelerateReverseInterpolator());
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineImg.startAnimation(scanLineAnimation);
    }

    public void cancelLineAnimation() {
        scanLineAnimation.cancel();
        // INVISIBLE keeps the view's layout space, so onLayout can still position it.
        scanLineImg.setVisibility(INVISIBLE);
    }

    public void setIsForVerticalCard(boolean value) {
        if (value) {
            // Vertical cards use the inverted ratio, half the width fraction and half the line
            // scale.
            cardAspectRatio = 1f / defaultAspectRatio;
            scanWidthFraction = 0.45f;
            scanLineScale = 0.5f;
        } else {
            cardAspectRatio = defaultAspectRatio;
            scanWidthFraction = 0.9f;
            scanLineScale = 1f;
        }
        // Reruns the geometry at the current size so the new ratio, fraction and scale take effect
        // without a real size change.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
        viewfinder.invalidate();
    }
}
